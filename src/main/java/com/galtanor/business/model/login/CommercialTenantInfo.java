package com.galtanor.business.model.login;

import java.io.Serializable;

public class CommercialTenantInfo implements Serializable {
    /**
     * commercialid : 101
     * userid : 29
     * shopname : Test1
     * shoplogo : test1
     * shopphoto : 店2018
     * address : 北京海淀区
     * lon : 360000
     * lat : 260000
     * identityfront : test
     * identityreverse : test
     * license : test
     * status : 0
     * rejectreason :
     * createtime : 2017-07-19 13:53:19
     * updatetime : 2017-08-08 12:21:30
     * bdelete : 0
     * reserved1 : 0
     * reserved2 : 0
     * reserved3 :
     * reserved4 :
     * identityfrontbyhand : hand
     * industries : 美食,百货,饮品
     * city : 北京市
     * district : 海淀区
     * province : 北京
     * principal : 测试人
     * beginhours : 10:00
     * closehours : 21:00
     * twentyfourhours : 0
     * facadephoto : facadephoto
     */

    public int commercialid;
    /**
     * userid is text even though the sample value is numeric.
     */
    public String userid;
    public String shopname;
    public String shoplogo;
    public String shopphoto;
    public String address;
    /**
     * lon and lat are kept as text here, while ShopsInfo holds them as Double.
     */
    public String lon;
    public String lat;
    public String identityfront;
    public String identityreverse;
    public String license;
    public int status;
    public String rejectreason;
    public String createtime;
    public String updatetime;
    public int bdelete;
    /**
     * reserved1 and reserved2 are ints and reserved3 and reserved4 are text, matching the sample's
     * 0 and empty values.
     */
    public int reserved1;
    public int reserved2;
    public String reserved3;
    public String reserved4;
    public String identityfrontbyhand;
    /**
     * The sample packs several industries into one comma-separated string.
     */
    public String industries;
    public String city;
    public String district;
    public String province;
    public String principal;
    public String beginhours;
    public String closehours;
    /**
     * int flag; an absent key reads as 0, the sample value.
     */
    public int twentyfourhours;
    public String facadephoto;

}
