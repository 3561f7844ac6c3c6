/*
 * Lifecycle base for MVP screens that ties each activity to three shared pieces: the AppManager
 * stack, which it joins in onCreate and leaves in onDestroy; a per-screen RxManager; and a
 * Presenter that gets this activity as its View, plus the Model. Presenter and Model come from
 * TypeArguments. They are null when the subclass's type arguments cannot be instantiated, so they
 * may be null inside initPresenter and initView. The remaining methods are shortcuts for
 * navigation, the loading dialog and toasts, and all of them use this activity as the context.
 */
package com.calvonor.common.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.calvonor.common.baseapp.AppManager;
import com.calvonor.common.baserx.RxManager;
import com.calvonor.common.commonwidget.LoadingDialog;

/**
 * Activity 基类。T 为 Presenter，E 为 Model，二者都由类型参数反射创建，子类不用自己 new。
 * onCreate 的顺序：setContentView(getLayoutId()) 得到 mViewDataBinding，创建 Presenter 和 Model，
 * 然后 initPresenter()，最后 initView()。
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public ViewDataBinding mViewDataBinding;
    public RxManager mRxManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first so that it exists for initPresenter and initView, and for the clear call
        // in onDestroy.
        mRxManager = new RxManager();
        // 把actvity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        // The binding is made before the Presenter and before initView, so both can reach views
        // through mViewDataBinding.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mContext = this;
        // Index 0 is T and index 1 is E. For example, a subclass declared as extends
        // BaseActivity<LoginPresenter, LoginModel> gets a LoginPresenter and a LoginModel, each
        // built with its no-argument constructor.
        mPresenter = TypeArguments.create(this, BaseActivity.class, 0);
        mModel = TypeArguments.create(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            // mContext is set before setVM because setVM calls the Presenter's onStart at once,
            // and that runs before initPresenter and initView. mModel may still be null here.
            mPresenter.mContext = this;
            mPresenter.setVM(this, mModel);
        }
        initPresenter();
        initView();
    }

    /**
     * 页面的布局
     */
    public abstract int getLayoutId();

    /**
     * 绑定 Presenter 的 View 和 Model
     */
    public abstract void initPresenter();

    /**
     * 初始化控件；此时 mViewDataBinding 已就绪
     */
    public abstract void initView();

    /**
     * 通过Class跳转界面
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 含有Bundle通过Class跳转界面
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 通过Class跳转界面，等待返回结果
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * 含有Bundle通过Class跳转界面，等待返回结果
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 开启加载进度条
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this, "加载中...", true);
    }

    /**
     * 开启加载进度条，显示 msg
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    /**
     * 停止加载进度条
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 短暂显示Toast提示
     */
    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络访问错误提醒
     */
    public void showNetErrorTip() {
        showShortToast("网络异常，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Presenter is null when it could not be created. Its onDestroy cancels the requests
        // it started, before this screen's own subscriptions are cleared.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        AppManager.getAppManager().removeActivity(this);
    }
}
