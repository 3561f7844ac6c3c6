/*
 * Response wrapper that groups wares by catalog: each data entry is a WareCatalogInfo carrying its
 * own waresInfo list, so the result is two levels deep.
 */
package com.galtanor.business.model.goods;

import java.util.List;

public class WaresInfos {
    /**
     * data : [{"warecatalogid":8,"name":"测试13","shopid":4,"waresInfo":[{"wareid":27,"shopid":4,"warecatalogid":8,"name":"测试","type":0,"price":0.01,"photo1":"/uploadfile/im/201611221551201b9664298e14425.png","photo2":"/uploadfile/im/20161122155129c4f320dfc7641fa.png","photo3":"/uploadfile/im/201611221551233ee794ea1964bee.png","description":"按实际规定，按实际规定给异地n各","limitation":1,"weight":1,"discountproportion":"10"}]},{"warecatalogid":1,"name":"测试","shopid":4,"waresInfo":[]}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    /**
     * A catalog may come back with an empty waresInfo list, as the second sample entry shows.
     */
    public List<WareCatalogInfo> data;

}
