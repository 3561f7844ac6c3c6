package com.galtanor.business.model.goods;

import java.util.List;

public class ShopTypeData {

    /**
     * data : [{"shoptagsid":3,"name":"快餐","remake":""}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    /**
     * Defaults to 0, the sample's success code, when the key is absent; check succeed too.
     */
    public int errCode;
    public String errMsg;
    public List<ShopTagsInfo> data;

}
