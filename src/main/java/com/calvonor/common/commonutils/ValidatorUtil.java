/*
 * Checks strings against precompiled regular expressions for an 11-digit mobile number and a
 * discount with one decimal place, treating null as not matching.
 */
package com.calvonor.common.commonutils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidatorUtil {
    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 折扣：0.1 到 9.9，一位小数
     */
    private static final Pattern RATIO = Pattern.compile("^(0\\.[1-9]|[1-9]\\.\\d)$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() requires the whole string to fit the pattern, so surrounding spaces fail, and
        // so does "8.50" for isRatio.
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 是否为带一位小数的折扣（如 8.5）；1 到 9 的整数折扣由调用方另行判断
     */
    public static boolean isRatio(String ratio) {
        return ratio != null && RATIO.matcher(ratio).matches();
    }
}
