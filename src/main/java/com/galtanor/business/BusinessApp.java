/*
 * Application class for the merchant app: on creation it starts BInitializeService when
 * isProcessExit() is true, and its static helpers finish every activity tracked by AppManager.
 */
package com.galtanor.business;

import com.calvonor.common.baseapp.AppManager;
import com.calvonor.common.baseapp.BaseApplication;
import com.galtanor.business.service.BInitializeService;

/**
 * 商家端 Application：全局上下文、Activity 栈管理，启动时初始化第三方SDK
 */
public class BusinessApp extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs first, so the base application's setup is done before the service is started.
        super.onCreate();
        // 第三方SDK在服务中初始化，只在主进程做一次（推送等SDK的其他进程也会创建 Application）
        if (isProcessExit()) {
            BInitializeService.start(this);
        }
    }

    /**
     * 退出应用：关闭所有界面
     */
    public static void finishApp() {
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 清空界面栈，之后启动的界面成为新的根界面
     */
    public static void clearActivityStack() {
        AppManager.getAppManager().finishAllActivity();
    }
}
