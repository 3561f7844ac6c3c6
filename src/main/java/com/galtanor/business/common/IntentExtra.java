/*
 * Declares public string constants with no behaviour. Two pieces of code that exchange a value
 * under one of these keys match only when both use the identical literal, and "ordernum",
 * "wareid", "userid" and "token" are the same strings as entries in Constants.
 */
package com.galtanor.business.common;

public class IntentExtra {
    public static final String VERIFY_CODE = "verifycode";
    public static final String SHOPS_INFO  = "shopsinfo";
    public static final String BIZ_DETAILS_INFO = "bizDetailsInfo";
    public static final String LICENSE_URL = "licenseurl";
    public static final String ORDERSTATUS = "orderstatus";
    public static final String ORDERNUM    = "ordernum";
    public static final String SELECT_WARE = "selectWare";
    public static final String WEB_URL     = "webUrl";
    public static final String WEB_TITLE   = "webTitle";
    public static final String WARE_ID     = "wareid";
    public static final String USER_ID     = "userid";
    public static final String TOKEN       = "token";
    public static final String WARE_CATALOG_INFO = "wareCatalogInfo";
    public static final String SHOP_TAGS_ID      = "shopTagsId";
    public static final String SHOP_ADDRESS      = "shopAddress";
    /**
     * The key literal is "isSinggleChoice", spelled differently from the constant name, so code
     * must use the constant rather than retype the string.
     */
    public static final String IS_SINGLE_CHOICE = "isSinggleChoice";
    public static final String SET_GOOD_MONEY_LIMIT = "setGoodMoneyLimit";
    public static final String INPUT_CONTENT = "inputContent";
    public static final String SELECT_WARES_LIST = "selectWaresList";

}
