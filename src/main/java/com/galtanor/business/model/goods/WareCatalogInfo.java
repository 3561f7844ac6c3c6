/*
 * Serializable catalog group that pairs a catalog's id, name and shop id with its list of wares
 * and a typeClick flag.
 */
package com.galtanor.business.model.goods;

import java.io.Serializable;
import java.util.List;

public class WareCatalogInfo implements Serializable {
    public int warecatalogid;
    public String name;
    public int shopid;
    public boolean typeClick;
    public List<WaresInfo> waresInfo;

}
