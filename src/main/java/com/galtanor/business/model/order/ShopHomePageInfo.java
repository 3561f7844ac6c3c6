/*
 * Summary for a shop's home page: status, shopmame, today's order count and income, and the logo.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商家主页返回信息
 */
public class ShopHomePageInfo implements Serializable {
    public int newstatus;
    public String shopmame;
    public int todayordercount;
    public BigDecimal todayincome;
    public String shoplogo;

}
