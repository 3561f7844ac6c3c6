/*
 * Shows a dialog that explains a denied permission. Its positive button opens this app's settings
 * page, and its negative button only closes the dialog.
 */
package com.calvonor.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * 权限被拒后的说明弹框，可直接去应用设置页打开权限
 */
public class DialogPermissionUtil {

    /**
     * 显示说明弹框；页面已不存在或正在关闭时不显示
     *
     * @param title   标题
     * @param message 为什么需要这个权限
     */
    public static void PermissionDialog(WeakReference<Context> context, String title, String message) {
        final Context mContext = context.get();
        // The reference may already be cleared. An Activity that is finishing is skipped as well.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        // From here on, the positive button's listener holds the Context strongly.
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI built with this app's package name tells the
                        // details-settings action which app's page to open.
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
