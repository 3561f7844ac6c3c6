/*
 * Serializable response wrapper for the order list on a shop's home page, with the same shape as
 * OrderManageOrderData.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.util.List;

public class ShopHomePageMultiOrderData implements Serializable {
    /**
     * data : [{"ordernum":"207201703020919365309","last":"放点红包","totalprice":1.01,"createtime":"1492760191","deliverhour":"","delivertime":"","whetherdeliver":1,"orderstatus":6,"ActivityTempInfos":[{"activityid":231,"type":2,"activityname":"至","discount":0.01,"price":1,"wareid":56,"warename":"红包","amount":1}],"express":0.0000,"sellerassess":"","buyerassess":"","bsellerassessed":0,"bbuyerassessed":0,"contactname":"回家看","contactphone":"","shipaddress":"","rejectreason":"","cancelreason":"","whethercheck":1}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    /**
     * Entries reuse MultiOrdersInfo, so any change to that class affects both this list and the
     * order management list.
     */
    public List<MultiOrdersInfo> data;

}
