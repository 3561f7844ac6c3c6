/*
 * Serializable delivery step: a long time value, 0 when unset, and a message text.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;

public class DeliverInfo implements Serializable {
    /**
     * time : 1479132183000
     * msg : 支付成功
     */

    public long time;
    public String msg;

}
