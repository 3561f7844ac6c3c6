/*
 * Lazily created singleton shared by every BaseActivity. The static stack is reached only through
 * the instance. getAppManager is synchronized, while the add, remove and finish methods are not.
 */
package com.calvonor.common.baseapp;

import android.app.Activity;

import java.util.Stack;

/**
 * activity管理栈：打开的页面入栈，销毁时出栈，可一次关闭全部页面。
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            // The stack is created together with the instance, so every method relies on
            // getAppManager having been called first.
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only schedules destruction. The stack is emptied here rather than waiting for
        // each onDestroy to remove its own entry.
        activityStack.clear();
    }
}
