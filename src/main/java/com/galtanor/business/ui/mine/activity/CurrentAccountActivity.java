/*
 * Shows the app's cache size with options to clear it or log out. Clearing deletes the cache
 * through CacheDataManagerUtil. A one-shot three-second timer then re-reads the size on the main
 * thread and, if it now starts with "0", refreshes the label and confirms. Logging out wipes the
 * stored preferences and opens the login screen. The timer subscription is kept so that onDestroy
 * can cancel it.
 */
package com.galtanor.business.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityCurrentBinding;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.util.CacheDataManagerUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrentAccountActivity extends BaseActivity {

    private Context mContext;

    private AlertDialog.Builder builder;

    private ActivityCurrentBinding currentBinding;

    /**
     * Built once in initView; each subscribe starts its own three-second countdown that emits a
     * single value.
     */
    private Observable<Long> mObservable;

    /**
     * Latest timer subscription, cancelled in onDestroy so that the delayed callback does not run
     * after the screen is gone.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_current;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reads the total size as display text; if reading throws, the label keeps whatever text it
     * had.
     */
    private void getCacheSize() {
        try {
            currentBinding.tvSize.setText(CacheDataManagerUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mContext = this;
        mObservable = Observable.timer(3, TimeUnit.SECONDS);
        currentBinding = (ActivityCurrentBinding) mViewDataBinding;
        getCacheSize();

        currentBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        currentBinding.llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearAlert();
            }
        });

        currentBinding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        currentBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the SpUtils data before opening the login screen, and finish removes this
                // screen from the back stack.
                SpUtils.clearData();
                startActivity(LoginActivity.class);
                finish();
            }
        });


    }

    /**
     * Only the positive button clears the cache; if clearAllCache throws, the timer never starts
     * and no result dialog appears.
     */
    private void ClearAlert() {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.mine_set_clear_storage));
        builder.setMessage("是否" + getString(R.string.mine_set_clear_storage));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    CacheDataManagerUtil.clearAllCache(mContext);
                    // 延时后重新读取缓存大小，确认已清空
                    mSubscription = mObservable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long aLong) {

                                    try {
                                        // Success means the size text starts with "0"; otherwise
                                        // the label is left as it was and no dialog is shown.
                                        if (CacheDataManagerUtil.getTotalCacheSize(mContext).startsWith("0")) {

                                            getCacheSize();
                                            ClearAlertSuccess();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNegativeButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reuses the builder field for a title-only dialog whose single button just dismisses it.
     */
    private void ClearAlertSuccess() {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.mine_set_clear_storage) + "成功");
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Skips unsubscribing when no clear was confirmed (field still null) or the timer already
        // finished.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
