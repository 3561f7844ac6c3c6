/*
 * Serializable record of one shop's details: identity, contact, hours, status, fees, notice,
 * address, sales, images, catalog entries and activities. Delivery and express fees use
 * BigDecimal, so amounts keep exact decimal values. Being Serializable lets the whole record
 * travel between screens, provided the nested list element types are Serializable too.
 */
package com.galtanor.business.model;

import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.order.AppActivityInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BusinessDetailsInfo implements Serializable {

    //店铺ID
    public int shopid;
    //店铺名称
    public String shopname;
    //登录用户ID
    public String userid;
    //登录用户名
    public String username;
    //联系电话
    public String tel;
    //营业时间
    public String opentime;
    //歇业时间
    public String closetime;
    //店铺状态
    public int newstatus;
    //快递费
    public BigDecimal express;
    //配送费
    public BigDecimal delivery;
    //店铺类型
    public int shoptagsid;
    //商家公告
    public String notice;
    //店铺地址
    public String address;
    //月销售量
    public int monthsales;
    public int quality;
    //店铺头像
    public String logophoto;
    public String photo4;

    public List<WareCatalogInfo> wareCatalogInfo;

    public List<AppActivityInfo> activityInfos;
}
