/*
 * The loading dialog is shared through LoadingDialog: onStart may open it, and both onCompleted
 * and onError close it, so only one of those needs to run for it to go away. onNext forwards each
 * item to onSuccess. onError turns the exception into exactly one of the four error callbacks.
 */
package com.calvonor.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.calvonor.common.commonwidget.LoadingDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * 订阅封装：结果交给 onSuccess，错误按种类分给
 * onTokenException（登录失效）、onServerException（服务器返回的错误信息）、
 * onNetWorkError（IOException：没有网络、连不上或超时）和 onFailure（其他错误，如 HTTP 错误码）。
 * showDialog 为 true 时，请求期间显示加载框（context 需是 Activity），结束或出错时关闭；
 * 为 false 时不显示，由调用方自己在 onStart 里处理。
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    /**
     * TokenException 不带信息，交给 onTokenException 的提示
     */
    public static final String TOKEN_MESSAGE = "登录已失效，请重新登录";
    private static final String LOADING_MESSAGE = "加载中...";
    private static final String FAILURE_MESSAGE = "请求失败，请稍后再试";

    /**
     * 名字不叫 mContext：匿名子类里的 mContext 指的是外面 Presenter 的字段
     */
    private Context loadingContext;
    private boolean showLoading;

    public RxSubscriber(Context context, boolean showDialog) {
        this.loadingContext = context;
        this.showLoading = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Showing the dialog needs an Activity, so any other context gets no dialog even with
        // showDialog true. Closing still runs whenever showLoading is set.
        if (showLoading && loadingContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) loadingContext, LOADING_MESSAGE, true);
        }
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before any error callback runs.
        if (showLoading) {
            LoadingDialog.cancelDialogForLoading();
        }
        // Types are checked in this order, and the first match wins. For example, a
        // SocketTimeoutException is an IOException and goes to onNetWorkError.
        if (e instanceof TokenException) {
            onTokenException(TOKEN_MESSAGE);
        } else if (e instanceof ServerException) {
            onServerException(e.getMessage());
        } else if (e instanceof IOException) {
            // 没有网络、连不上服务器或超时
            onNetWorkError();
        } else {
            // Errors without a message get the generic failure text.
            onFailure(e.getMessage() != null ? e.getMessage() : FAILURE_MESSAGE);
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onNetWorkError();

    protected abstract void onTokenException(String exception);

    protected abstract void onServerException(String exception);

    protected abstract void onFailure(String message);
}
