/*
 * Builds file Uris and starts the system package installer for an APK file. On API 24 and above
 * the file goes out through the app's FileProvider with a read grant, since plain file Uris can't
 * be shared with other apps there; older versions use a file Uri.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.calvonor.common.baseapp.AppConfig;
import com.calvonor.common.baseapp.BaseApplication;

import java.io.File;

public class FileUriUtil {
    /**
     * Returns true whenever startActivity returns; if no activity handles the intent,
     * startActivity throws instead.
     */
    public static Boolean installPackage(File mFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= 24) {

            intent.setDataAndType(getUriForFile(mFile), "application/vnd.android.package-archive");
            // 给目标应用一个临时授权
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(mFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        }
        // Needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 通过FileProvider创建一个content类型的Uri
     */
    public static Uri getUriForFile(File file) {
        // A null file fails fast. A file outside the paths set up for the FILE_PROVIDER authority
        // raises IllegalArgumentException, which is caught, so the result is null.
        if (file == null) {
            throw new NullPointerException();
        }
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(BaseApplication.getAppContext(), AppConfig.FILE_PROVIDER, file);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri;
    }
}
