package com.galtanor.business.model;

/**
 * 用户已保存的地址（useraddress.action 返回的列表项）
 */
public class AppUserAddressModel {
    public String address;
    public String addressDetail;
    public String contact;
    public String contactphone;
    public Double latitude;
    public Double lontitude;
    public String province;
    public String city;
    public String district;
}
