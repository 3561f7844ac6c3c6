/*
 * Serializable refund entry: a long time, a reason, an exact BigDecimal amount and a nullable
 * Integer RefundStatue code.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefundTxtInfo implements Serializable {
    /**
     * time : 1479132183000
     * reason : 理由
     * money : 100.00
     * RefundStatue : 8
     */

    public long time;
    public String reason;
    public BigDecimal money;
    public Integer RefundStatue;

}
