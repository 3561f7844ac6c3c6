/*
 * Serializable promotion line for one ware in an order, with activity, ware, price, discount and
 * amount, as held in the activityTempInfos lists of the order models.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 活动信息
 */
public class ActivityTempInfo implements Serializable {
    public int activityid;
    public String activityname;
    public Integer type;
    public BigDecimal discount;
    public BigDecimal price;
    public int wareid;
    public String warename;
    public int amount;
}
