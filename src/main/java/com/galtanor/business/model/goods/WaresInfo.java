/*
 * Serializable record for one ware, holding shop and catalog ids, pricing, photos, stock, sales
 * counters, string timestamps and optional activity data.
 */
package com.galtanor.business.model.goods;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaresInfo implements Serializable {
    /**
     * wareid : 5
     * shopid : 1
     * warecatalogid : 1
     * name : 菜品
     * type : 2
     * price : 33.00
     * photo1 : /sdsads
     * photo2 : /sdsad
     * photo3 : /ashjdsaj
     * description : 描述
     * limitation : 10
     * weight : 50
     * discountproportion : 100
     */
    public boolean goodSelect;

    public int wareid;
    public int shopid;
    public int warecatalogid;
    public String name;
    public int type;
    /**
     * price is a BigDecimal, so decimal amounts such as 33.00 keep their exact value and scale.
     */
    public BigDecimal price;
    public String photo1;
    public String photo2;
    public String photo3;
    public String description;
    public int limitation;
    public int weight;
    public int index;
    /**
     * discountproportion is kept as a String, matching the quoted value in the sample responses.
     */
    public String discountproportion;
    public int praise;
    public String image;
    public String brand; //品牌
    public String lastsaletime;
    public int totalsale;
    public int monthsale;
    public String deletetime;
    public String updatetime;
    public String createtime;
    public int status;
    public int inventory;
    public String unit;
    public String classify;
    public int activityid;
    public int activitylimitation;
    /**
     * activitytype is an Integer and stays null when never set, unlike the int activity fields
     * beside it, which default to 0.
     */
    public Integer activitytype;
    public String activityprice;


}
