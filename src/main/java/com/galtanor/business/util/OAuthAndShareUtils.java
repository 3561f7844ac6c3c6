/*
 * Keeps the third-party platform settings in one static field, which each init call replaces for
 * the whole process.
 */
package com.galtanor.business.util;

import com.elbbbird.android.socialsdk.model.SocialInfo;

/**
 * 第三方登录与分享的配置
 */
public class OAuthAndShareUtils {
    private static SocialInfo socialInfo;

    /**
     * 保存第三方平台的配置，供之后的登录、分享使用
     */
    public static void init(SocialInfo info) {
        socialInfo = info;
    }
}
