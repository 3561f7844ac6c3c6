/*
 * Group summary with week and time labels, exact totals received and paid out, and an order count.
 */
package com.galtanor.business.model.mine;

import java.math.BigDecimal;

public class ReceiptInfoTitle {
    public String week;
    public String time;
    public BigDecimal allPayGet;
    public BigDecimal allPayOut;
    public int orderSum;
}
