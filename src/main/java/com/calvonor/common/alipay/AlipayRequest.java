/*
 * Runs an Alipay payment on a new background thread and passes the raw result string to the
 * caller's callback.
 */
package com.calvonor.common.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

public class AlipayRequest {

    public static void StartAlipay(final Activity activity, final String payInfo, final PayCallback payCallback) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The callback runs on this worker thread, not the UI thread, so a listener that
                // updates views must post back to the main thread.
                String resultInfo = alipay.pay(payInfo, true);//有可能会时间长，写着在子线程
                payCallback.payResult(resultInfo);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
