/*
 * Activity id, type, name and discount; the id and type are nullable Integers.
 */
package com.galtanor.business.model.order;

import java.math.BigDecimal;

public class ActivityJoinInfo {

    public Integer activityid;
    public Integer type;
    public String activityname;
    public BigDecimal discount;
}
