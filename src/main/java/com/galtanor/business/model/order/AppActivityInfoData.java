/*
 * Serializable response wrapper whose data list holds AppActivityInfo promotions, each carrying
 * its nested WaresInfo list.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class implements Serializable, every nested AppActivityInfo and WaresInfo must be
 * Serializable too for Java serialization to succeed, and both are.
 */
public class AppActivityInfoData implements Serializable {
    /**
     * data : [{"activityid":1,"shopid":1,"type":1,"starttime":"1970-01-01 07:59:29","endtime":"1970-01-01 07:59:29","activityname":"1","discount":1,"conditionprice":1,"cutprice":1,"promotetype":1,"whetherbegin":0,"waresInfos":[{"wareid":1,"shopid":1,"warecatalogid":1,"name":"","type":1,"price":1,"photo1":"","photo2":"","photo3":"","description":"","limitation":1,"weight":1,"index":1,"discountproportion":"","praise":1,"image":"","brand":"","lastsaletime":"","totalsale":1,"monthsale":1,"deletetime":"","updatetime":"","createtime":"","status":1,"inventory":1,"unit":"","classify":""},{"wareid":2,"shopid":1,"warecatalogid":1,"name":"","type":2,"price":2,"photo1":"","photo2":"","photo3":"","description":"","limitation":2,"weight":2,"index":2,"discountproportion":"","praise":0,"image":"","brand":"","lastsaletime":"","totalsale":2,"monthsale":2,"deletetime":"","updatetime":"","createtime":"","status":2,"inventory":2,"unit":"","classify":""}],"createtime":"","createtimet":"","starttimet":"","endtimet":"","discountproportion":0}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    /**
     * errCode is 0 in the successful sample, with errMsg holding the matching message.
     */
    public int errCode;
    public String errMsg;
    /**
     * Each promotion nests full ware records under waresInfos, so this list is two levels deep:
     * first activities, then wares.
     */
    public List<AppActivityInfo> data;
}
