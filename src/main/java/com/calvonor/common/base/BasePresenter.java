package com.calvonor.common.base;

import android.content.Context;

import com.calvonor.common.baserx.RxManager;

/**
 * MVP 中 Presenter 的基类。T 为契约的 View，E 为契约的 Model。
 * mContext 由 BaseActivity / BaseFragment 在创建 Presenter 时设置。
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    /**
     * 收集本 Presenter 发起的订阅，onDestroy 时统一取消。
     */
    public RxManager mRxManage = new RxManager();

    /**
     * 绑定 View 和 Model，然后调用 onStart。
     */
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    /**
     * View 和 Model 绑定之后调用，子类可在此开始工作。
     */
    public void onStart() {
    }

    /**
     * 页面销毁时调用：取消所有未完成的请求。
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
