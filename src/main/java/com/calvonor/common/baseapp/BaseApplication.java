/*
 * Application subclass that keeps a static reference to itself, so code with no Context, such as
 * SpUtils and FileUriUtil, can reach resources, preferences and system services. It installs
 * MultiDex at startup and can check whether the caller runs in the app's main process.
 */
package com.calvonor.common.baseapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set in onCreate; before then getAppContext returns null and getAppResources throws
     * NullPointerException.
     */
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        setAppContext(this);

    }

    public static void setAppContext(BaseApplication baseIntance) {
        baseApplication = baseIntance;
    }

    public static BaseApplication getAppContext() {
        return baseApplication;
    }

    public static Resources getAppResources() {
        return baseApplication.getResources();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行

        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so the extra dex files are loaded before
        // other app code needs them.
        MultiDex.install(this);
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @return 当前进程号对应的进程名与包名一致时返回true
     */
    public static boolean isProcessExit() {
        // Returns true only when the current pid appears in the running process list under the
        // package name, meaning this is the main process; any exception, such as a null process
        // list, gives false.
        boolean flag = false;
        try {
            ActivityManager am = (ActivityManager) BaseApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = BaseApplication.getAppContext().getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
