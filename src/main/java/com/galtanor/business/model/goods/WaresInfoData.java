/*
 * Response wrapper whose data list holds flat WaresInfo entries, while succeed, errCode and errMsg
 * carry the outcome; errCode is 0 in the successful sample.
 */
package com.galtanor.business.model.goods;

import java.util.List;

public class WaresInfoData {
    /**
     * data : [{"wareid":5,"shopid":1,"warecatalogid":1,"name":"菜品","type":2,"price":33,"photo1":"/sdsads","photo2":"/sdsad","photo3":"/ashjdsaj","description":"描述","limitation":10,"weight":50,"discountproportion":"100"}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    public List<WaresInfo> data;
}
