/*
 * Response wrapper whose data is a single OrderDetailInfo object rather than a list, alongside the
 * outcome fields.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;

public class OrderDetailInfoData implements Serializable {
    /**
     * data : {}
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    public OrderDetailInfo data;

}
