/*
 * Lazy-loading MVP base for fragments shown in a ViewPager or in a hide/show container. Its state
 * lives in rootView and isVisible: lazyLoad runs from onVisible only while rootView exists.
 * onDestroyView clears rootView and cancels both the Presenter's subscriptions and this fragment's
 * own, so each recreated view gets a new Presenter and Model. Unlike BaseActivity, it does not
 * join the AppManager stack, and its toast helper checks for a detached fragment.
 */
package com.calvonor.common.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvonor.common.baserx.RxManager;
import com.calvonor.common.commonwidget.LoadingDialog;

/**
 * Fragment 基类，和 BaseActivity 相同：T 为 Presenter，E 为 Model，由类型参数反射创建。
 * onCreateView 里先 inflate 得到 mViewDataBinding，再 initPresenter()、initView()。
 * isVisible 记录页面当前是否对用户可见（ViewPager 的 setUserVisibleHint 和 hide/show 都会更新它），
 * 子类在 lazyLoad 里据此决定是否加载数据。
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public ViewDataBinding mViewDataBinding;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    /**
     * 页面是否可见
     */
    protected boolean isVisible;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        // When no binding comes back, the layout is inflated plainly. So rootView is always set,
        // while mViewDataBinding can be null.
        rootView = mViewDataBinding != null ? mViewDataBinding.getRoot() : inflater.inflate(getLayoutResource(), container, false);
        mRxManager = new RxManager();
        mPresenter = TypeArguments.create(this, BaseFragment.class, 0);
        mModel = TypeArguments.create(this, BaseFragment.class, 1);
        if (mPresenter != null) {
            // getActivity is used as the Presenter's context. setVM then runs the Presenter's
            // onStart before initPresenter is called.
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this, mModel);
        }
        // For example, a hidden fragment whose pager hint is still the default true starts with
        // isVisible false.
        isVisible = getUserVisibleHint() && !isHidden();
        initPresenter();
        initView();
        return rootView;
    }

    /**
     * 页面的布局
     */
    protected abstract int getLayoutResource();

    /**
     * 绑定 Presenter 的 View 和 Model
     */
    public abstract void initPresenter();

    /**
     * 初始化控件；此时 mViewDataBinding 已就绪
     */
    protected abstract void initView();

    /**
     * 懒加载：页面对用户可见时加载数据
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before onCreateView. onVisible then skips lazyLoad because rootView is
        // still null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again sets isVisible to true but does not call onVisible, so
        // lazyLoad is not triggered from here.
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        }
    }

    /**
     * 页面变为可见；视图已创建时才加载，还没创建时交给子类 onResume 里的加载
     */
    protected void onVisible() {
        if (rootView != null) {
            lazyLoad();
        }
    }

    /**
     * 页面变为不可见（ViewPager 翻走，或 LazyFragmentActivity 切换到别的 tab 之前）
     */
    protected void onInvisible() {
        isVisible = false;
    }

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
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 开启加载进度条
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity(), "加载中...", true);
    }

    /**
     * 开启加载进度条，显示 msg
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(getActivity(), msg, true);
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
        // getActivity is null once the fragment is detached, and then no toast is shown.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络访问错误提醒
     */
    public void showNetErrorTip() {
        showShortToast("网络异常，请检查网络");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        // With rootView cleared, a later visibility hint skips lazyLoad until a new view is
        // created.
        rootView = null;
    }
}
