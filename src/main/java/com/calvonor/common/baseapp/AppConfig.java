/*
 * Shared constants: the storage folder name, the user id and token key names, the FileProvider
 * authority that FileUriUtil uses, and codes for media file kinds.
 */
package com.calvonor.common.baseapp;

/**
 * 一些常量
 */

public class AppConfig {

    /**
     * 文件的根目录名
     */
    public static final String APP_NAME = "zrb-business";
    //微信支付key///////////////////////////
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Reuses APP_ID's value as the debug log tag.
     */
    public static final String DEBUG_TAG = APP_ID;
    public static final String USER_ID = "userid";
    public static final String TOKEN = "token";
    public static final String FILE_PROVIDER = "com.calvonor.common.fileprovider";

    //媒体存储类型
    public static final int MediaFilePicture = 0;
    public static final int MediaFileAudio = 1;
    public static final int MediaFileVideo = 2;
}
