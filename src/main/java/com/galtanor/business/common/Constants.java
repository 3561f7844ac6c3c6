/*
 * Gathers string literals that other code reads by name, mostly lowercase keys such as "shopid" or
 * "ordernum" and a few camel-case ones. The class holds no state and no methods. Each member is a
 * compile-time constant String, so javac copies its value into every class that reads it, and a
 * changed value only takes effect once those classes are recompiled too.
 */
package com.galtanor.business.common;

public class Constants {
    public static final String FROM              = "from";
    public static final String CURORDERSTATUE    = "curorderstatue";
    public static final String ACTIVITY_NAME     = "activityname";
    public static final String CONDITION_PRICE   = "conditionprice";
    public static final String ACTIVITY_ID       = "activityid";
    public static final String START_TIME        = "starttime";
    public static final String END_TIME          = "endtime";
    public static final String DISCOUNT          = "discount";
    public static final String TYPE              = "type";
    public static final String LIMIT             = "limit";
    public static final String NEW_STATUS        = "newstatus";
    public static final String SHOP_ID           = "shopid";
    public static final String LASTINDICATOR     = "lastindicator";
    public static final String BACCEPT           = "baccept";
    public static final String REJECTTYPE        = "rejecttype";
    public static final String BAGREE            = "bagree";
    public static final String STATUS            = "status";
    public static final String STATUS_DES        = "status_des";
    public static final String GOODS_DES         = "goods_des";
    public static final String ORDER_STATUS      = "order_status";
    public static final String ADDRESS           = "address";
    public static final String SHOP_NAME         = "shopname";
    public static final String SHOP_PHOTO        = "shopphoto";
    public static final String WARE_CATALOG_ID   = "warecatalogid";
    /**
     * Same literal as IntentExtra.ORDERNUM; WARE_ID, USER_ID and TOKEN below likewise equal their
     * IntentExtra counterparts, so editing one side without the other makes the two sets of keys
     * disagree.
     */
    public static final String ORDERNUM          = "ordernum";
    public static final String WARE_ID           = "wareid";
    public static final String CREATE_TIME       = "createtime";
    public static final String ZHEKOU_WARES      = "zhekouwares";
    public static final String EASE_PASSWORD     = "YOUR_EASE_PASSWORD";
    public static final String PROVINCE          = "province";
    public static final String CITY              = "city";
    public static final String DISTRICT          = "district";
    public static final String USER_ID           = "userid";
    public static final String USER_NICKNAME     = "nickname";
    public static final String TOKEN             = "token";
    /**
     * The constant is named LONTITUDE but its value is the short key "lon"; LATITUDE likewise
     * holds "lat".
     */
    public static final String LONTITUDE         = "lon";
    public static final String LATITUDE          = "lat";
    public static final String PROMOTE_TYPE      = "promotetype";
    public static final String ITEM_SWAP         = "item_swap";
    /**
     * Unlike the keys around it, this value is a file name ending in .db.
     */
    public static final String ORDER_SEARCH_DBNAME = "orderSearch.db";
    /**
     * These values switch to camel case, so a lookup that spells them all in lowercase would not
     * match.
     */
    public static final String IS_FIRST = "isFirst";
    public static final String IS_PUSH  = "isPush";
    public static final String FILE_PROVIDER = "com.calvonor.common.fileprovider";
    public static final String NEW_MESSAGE_COUNT = "new_message_count";
    public static final String SET_SILENT = "setSilent";
    public static final String SET_SOUND_ALERT = "setSoundAlert";
    public static final String MSG = "msg";
}
