/*
 * Serializable app version record with a display version string, an integer versionnum, a creation
 * Date and a download path.
 */
package com.galtanor.business.model.mine;

import java.io.Serializable;
import java.util.Date;

public class ShopVersionInfo implements Serializable {
    /**
     * id : 3
     * version : 1.0
     * versionnum : 1
     * createtime : 0
     * downloadaddr : /path
     */

    public int id;
    public String version;
    public int versionnum;
    public Date createtime;
    public String downloadaddr;
}
