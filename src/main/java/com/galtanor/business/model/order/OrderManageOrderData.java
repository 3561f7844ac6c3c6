/*
 * Serializable response wrapper for order management lists: data holds MultiOrdersInfo orders,
 * each with its own activity lines.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.util.List;

public class OrderManageOrderData implements Serializable {
    /**
     * data : [{"ordernum":"9201612300918236663A","last":"小伙","totalprice":22,"createtime":"2016-12-30
     * 09:18:23","deliverhour":"等一等","delivertime":"2016-12-31 的 等一等","orderstatus":0,"ActivityTempInfos":[{"activityid":1,"type":1,"activityname":"减减减","discount":0.11,"price":10,"wareid":5,"warename":"dlh","amount":1},{"activityid":2,"type":2,"activityname":"减减减","discount":0.12,"price":20,"wareid":6,"warename":"dlh2","amount":2}],"express":1,"sellerassess":"111","buyerassess":"111","bsellerassessed":1,"bbuyerassessed":0,"contactname":"收件人","contactphone":"13800000000","shipaddress":"http://192.168.10","rejectreason":"你干嘛了？","cancelreason":"小哥哥","whethercheck":1}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    /**
     * An errCode of 0 together with succeed set to true marks the successful sample.
     */
    public int errCode;
    public String errMsg;
    /**
     * Orders in the sample send totalprice and express as numbers, which MultiOrdersInfo keeps as
     * BigDecimal, and orderstatus and whethercheck as int codes.
     */
    public List<MultiOrdersInfo> data;

}
