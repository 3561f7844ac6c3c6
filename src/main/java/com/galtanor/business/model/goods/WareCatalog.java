package com.galtanor.business.model.goods;

import java.io.Serializable;

/**
 * shopid, status and bdelete are ints, so keys missing from the response read as 0, not null.
 */
public class WareCatalog implements Serializable {
    /**
     * warecatalogid : 1
     * name : 测试
     * shopid : 4
     * status : 0
     * bdelete : 0
     * description : 填写描述
     */

    public int warecatalogid;
    public String name;
    public int shopid;
    public int status;
    public int bdelete;
    public String description;
}
