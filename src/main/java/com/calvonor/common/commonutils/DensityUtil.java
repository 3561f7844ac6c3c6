/*
 * Converts dp to pixels with the system display density, and reads the screen size from a
 * context's display metrics or the system's.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸换算和屏幕大小
 */
public class DensityUtil {

    /**
     * dp 转成 px（四舍五入）
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 3 dp at density 2.5 is 7.5, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）；context 为 null 时用系统的显示参数
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（px）；context 为 null 时用系统的显示参数
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }
}
