package com.galtanor.business.api;

/**
 * hosts type
 *
 */
public class HostType {
    public static final int OFFICIAL_SERVER = 0X01;// 正式服务器
    public static final int OFFICIAL_PHOTO = 0X02;// 图片服务器

    public static final int TYPE_COUNT = OFFICIAL_PHOTO;// 服务器类型总数
}
