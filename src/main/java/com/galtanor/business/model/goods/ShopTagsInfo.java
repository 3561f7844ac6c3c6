/*
 * Serializable holder for one shop tag: an Integer id, a name and a remake string.
 */
package com.galtanor.business.model.goods;

import java.io.Serializable;

public class ShopTagsInfo implements Serializable {
    /**
     * shoptagsid : 3
     * name : 快餐
     * remake :
     */

    public Integer shoptagsid;
    public String name;
    public String remake;
}
