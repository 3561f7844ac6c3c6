package com.galtanor.business.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MultiOrdersInfo implements Serializable {
    /**
     * ordernum : 9201612300918236663A
     * last : 小伙
     * totalprice : 22
     * createtime : 2016-12-30 09:18:23
     * deliverhour : 等一等
     * delivertime : 2016-12-31 的 等一等
     * orderstatus : 0
     * ActivityTempInfos : [{"activityid":1,"type":1,"activityname":"减减减","discount":0.11,"price":10,"wareid":5,"warename":"dlh","amount":1},{"activityid":2,"type":2,"activityname":"减减减","discount":0.12,"price":20,"wareid":6,"warename":"dlh2","amount":2}]
     * express : 1
     * sellerassess : 111
     * buyerassess : 111
     * bsellerassessed : 1
     * bbuyerassessed : 0
     * contactname : 收件人
     * contactphone : 13800000000
     * shipaddress : http://192.168.10
     * rejectreason : 你干嘛了？
     * cancelreason : 小哥哥
     * whethercheck : 1
     */

    public String ordernum;
    public String last;
    /**
     * BigDecimal; the samples send 22 and 1.01.
     */
    public BigDecimal totalprice;
    /**
     * Text; the samples hold both a formatted date-time and a bare number, so don't assume one
     * format.
     */
    public String createtime;
    public String deliverhour;
    public String delivertime;
    public int orderstatus;
    /**
     * An amount, not a flag: the samples send 1 and 0.0000, and BigDecimal keeps each scale.
     */
    public BigDecimal express;
    public String sellerassess;
    public String buyerassess;
    public int bsellerassessed;
    public int bbuyerassessed;
    public String contactname;
    public String contactphone;
    public String shipaddress;
    public String rejectreason;
    public String cancelreason;
    public int whethercheck;
    public List<ActivityTempInfo> activityTempInfos;

}
