/*
 * Serializable shop promotion with its type, time window, discount, condition and cut prices,
 * promotion type, start flag and the wares it covers. Start and end times arrive as strings, and
 * each covered ware is a full WaresInfo record.
 */
package com.galtanor.business.model.order;

import com.galtanor.business.model.goods.WaresInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AppActivityInfo implements Serializable {
    /**
     * activityid : 1
     * shopid : 1
     * type : 1
     * starttime : 1970-01-01 07:59:29
     * endtime : 1970-01-01 07:59:29
     * activityname : 1
     * discount : 1
     * conditionprice : 1
     * cutprice : 1
     * promotetype : 1
     * whetherbegin : 0
     * waresInfos : [{"wareid":1,"shopid":1,"warecatalogid":1,"name":"","type":1,"price":1,"photo1":"","photo2":"","photo3":"","description":"","limitation":1,"weight":1,"index":1,"discountproportion":"","praise":1,"image":"","brand":"","lastsaletime":"","totalsale":1,"monthsale":1,"deletetime":"","updatetime":"","createtime":"","status":1,"inventory":1,"unit":"","classify":""},{"wareid":2,"shopid":1,"warecatalogid":1,"name":"","type":2,"price":2,"photo1":"","photo2":"","photo3":"","description":"","limitation":2,"weight":2,"index":2,"discountproportion":"","praise":0,"image":"","brand":"","lastsaletime":"","totalsale":2,"monthsale":2,"deletetime":"","updatetime":"","createtime":"","status":2,"inventory":2,"unit":"","classify":""}]
     * createtime :
     * createtimet :
     * starttimet :
     * endtimet :
     * discountproportion : 0.000000
     */

    public int activityid;
    public int shopid;
    public int type;
    public String starttime;
    public String endtime;
    public String activityname;
    /**
     * discount, conditionprice and cutprice are BigDecimal, so price thresholds and reductions
     * compare without rounding.
     */
    public BigDecimal discount;
    public BigDecimal conditionprice;
    public BigDecimal cutprice;
    public int promotetype;
    /**
     * whetherbegin is 0 in the sample response; because it is an int, it is also 0 when never set.
     */
    public int whetherbegin;
    public String createtime;
    public String createtimet;
    public String starttimet;
    public String endtimet;
    /**
     * discountproportion is a Double here, while WaresInfo keeps its own discountproportion as a
     * String.
     */
    public Double discountproportion;
    public List<WaresInfo> waresInfos;

}
