/*
 * Colors the status bar on API 21 and later by taking the window out of translucent-status mode
 * and letting it draw the system bar background; earlier versions are left as they are.
 */
package com.calvonor.common.commonwidget;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarCompat {

    /**
     * 把状态栏设成 statusColor；Android 5.0 以下系统不支持，保持原样。
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The color set below has no effect while the window has FLAG_TRANSLUCENT_STATUS or
            // lacks FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }
}
