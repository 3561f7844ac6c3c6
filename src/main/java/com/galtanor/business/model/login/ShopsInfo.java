package com.galtanor.business.model.login;

import java.io.Serializable;

public class ShopsInfo implements Serializable {
    /**
     * shopid : 4
     * userid : 8
     * shopname : 后r
     * outerphoto : /201608101148490102872826.png
     * innerphoto : /2016081011484908040006.png
     * bverify : 0
     * status : 0
     * tel : 13800000000;13900000000
     * newstatus : 0
     * province : 北京
     * city : 北京市
     * district : 海淀区
     * address : rggrgvfn
     * lon : 21.444533
     * lat : 41.887523
     * username : nihmb
     * notice : tujhn
     * bdelete : 0
     * reserved1 : 0
     * reserved2 : 0
     * reserved3 : 0
     * logophoto : /2016081011484904458612.png
     * rejectreason :
     * opentime : 10:00
     * closetime : 21:00
     * type : 2
     * lastsaletime : 2016-08-08 10:21:35
     * rate : 4.6
     * quality : 0
     * monthsales : 0
     * totalsales : 0
     * photo1 :
     * photo2 :
     * photo3 :
     * photo4 :
     */

    public int shopid;
    public String userid;
    public String shopname;
    public String outerphoto;
    public String innerphoto;
    public String username;
    /**
     * Short, so an absent bverify stays null and unboxing it throws.
     */
    public Short bverify;
    public int status;
    /**
     * One string can hold several numbers; the sample joins two with ';'.
     */
    public String tel;
    public int newstatus;
    public String province;
    public String city;
    public String district;
    public String address;
    /**
     * Double here, unlike the text lon/lat in CommercialTenantInfo; the sample sends 21.444533.
     */
    public Double lon;
    public Double lat;
    public String notice;
    public int bdelete;
    public int reserved1;
    /**
     * reserved2 and reserved3 are text while reserved1 is int, though all three are 0 in the
     * sample.
     */
    public String reserved2;
    public String reserved3;
    public String logophoto;
    public String rejectreason;
    public String opentime;
    public String closetime;
    public Short type;
    public String lastsaletime;
    /**
     * Nullable Double; the sample rate is 4.6.
     */
    public Double rate;
    public int quality;
    public int monthsales;
    public int totalsales;
    public String photo1;
    public String photo2;
    public String photo3;
    public String photo4;
    /**
     * shoptagsid is not in the response sample; as an int it reads 0 when absent.
     */
    public int shoptagsid;

}
