/*
 * Shows a short Toast using the application Context from BaseApplication, and skips it silently
 * when that Context is null.
 */
package com.calvonor.common.commonutils;

import android.widget.Toast;

import com.calvonor.common.baseapp.BaseApplication;

/**
 * Toast统一管理类
 */
public class ToastUitl {

    /**
     * 短时间显示Toast；用应用的 Context，BaseApplication 还没创建时不显示
     */
    public static void showShort(CharSequence message) {
        if (BaseApplication.getAppContext() != null) {
            Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
