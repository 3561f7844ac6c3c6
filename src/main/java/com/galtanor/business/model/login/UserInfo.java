/*
 * Serializable user profile filled from the data object of a user response, covering identity,
 * linked social accounts, location, status, points and balances.
 */
package com.galtanor.business.model.login;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfo implements Serializable {

    /**
     * {"data":{"id":101,"userid":"00000000000000000000000000000001","username":"user1","headportrait":"wwwwwwwww",
     * "sex":"男","age":18,"qqhao":"100000000","qqhaoname":"qq","weixinhao":"wx_example","weixinname":"wxname",
     * "qqhaotox":"qqqq","weixintox":"wwwww","zhima":"google","zmcreditrating":"1","sinaUrl":"sina",
     * "sinaAddress":"中国","sinaName":"测试","city":"青岛","province":"山东","area":"","phone":"13800000000"
     * ,"individualresume":"resume","personalLabel":"test","profession":"IT","voiceIntroduction":"no viedo"
     * ,"userstatus":"1","registertime":"2016-08-06 12:00:54","updatetime":"2017-07-19 14:54:13","lon":"",
     * "lat":"","iscourier":"0","useraddress":"北京","ip":"203.0.113.21","integral":0,"factorid":"3",
     * "Balance":5.0,"zhima":"","iszhima":""},"succeed":true,"errCode":0,"errMsg":"成功"}
     */

    public int id;
    /**
     * userid is a string id, separate from the numeric id field above it.
     */
    public String userid;
    public String username;
    public String nickname;
    public String headportrait;
    public String sex;
    /**
     * age is a String, although the sample response sends it as the number 18.
     */
    public String age;
    public String qqhao;
    public String qqhaoname;
    public String weixinhao;
    public String weixinname;
    public String qqhaotox;
    public String weixintox;
    public String zhima;
    public String zmcreditrating;
    public String sinaUrl;
    public String sinaAddress;
    public String sinaName;
    public String city;
    public String area;
    public String phone;
    public String individualresume;
    public String personalLabel;
    public String profession;
    public String voiceIntroduction;
    /**
     * userstatus and iscourier arrive as strings such as "1" and "0", so compare them as text, not
     * as ints.
     */
    public String userstatus;
    public String registertime;
    public String updatetime;
    public String lon;
    public String lat;
    public String iscourier;
    public String useraddress;
    public String ip;
    /**
     * integral is a primitive int and reads 0 when it is never set.
     */
    public int integral;
    public String factorid;
    /**
     * Balance is capitalised to match the key in the sample response.
     */
    public BigDecimal Balance;
    public String iszhima;
    /**
     * isRegisterUser is a Boolean, so null means no value was given, which is distinct from false.
     */
    public Boolean isRegisterUser;
    public String isSina;
    public BigDecimal freezebalance;
    public String isSetPassword;
    public String registerchannel;
    public String token;
}
