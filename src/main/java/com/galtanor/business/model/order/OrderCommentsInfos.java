/*
 * A list of order comments returned together with a lastindicator string.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;
import java.util.List;

public class OrderCommentsInfos implements Serializable {
    public String lastindicator;
    public List<OrderCommentsInfo> infos;
}
