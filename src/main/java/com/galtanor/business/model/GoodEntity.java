/*
 * Serializable goods record with id, name, exact BigDecimal price, image url, stock count and an
 * isAdd selection flag.
 */
package com.galtanor.business.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodEntity implements Serializable {
    public String goodId;
    public String goodName;
    public BigDecimal goodPrice;
    public String goodUrl;
    public int goodStock;

    public boolean isAdd;
}
