/*
 * Response wrapper for a list of ware catalogs: succeed, errCode and errMsg report the call's
 * outcome, and data carries the WareCatalog entries.
 */
package com.galtanor.business.model.goods;

import java.util.List;

public class WareCatalogData {
    /**
     * data : [{"warecatalogid":1,"name":"测试","shopid":4,"status":0,"bdelete":0,"description":"填写描述"},{"warecatalogid":4,"name":"测试","shopid":5,"status":0,"bdelete":0,"description":"填写描述"}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    public List<WareCatalog> data;
}
