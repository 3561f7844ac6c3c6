/*
 * Second step of a password reset. It takes the user id and verification code from the launching
 * intent. On the next button it hands the two typed passwords plus those extras to the presenter.
 * The presenter then drives the screen through the contract callbacks: showErrorTip shows a toast,
 * registerAlert offers registration, loginAlert follows a successful reset, and the loading-dialog
 * pair wraps the request. After a reset is confirmed, the activity returns RESULT_OK with the user
 * id to its caller and closes.
 */
package com.galtanor.business.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonwidget.LoadingDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityResetPasswordSteptwoBinding;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.ResetPasswordStepTwoContract;
import com.galtanor.business.ui.login.model.ResetPasswordTwoModel;
import com.galtanor.business.ui.login.presenter.ResetPasswordStepTwoPresenter;

public class ResetPasswordStepTwoActivity  extends BaseActivity<ResetPasswordStepTwoPresenter, ResetPasswordTwoModel>
        implements ResetPasswordStepTwoContract.View, View.OnClickListener{

    private ActivityResetPasswordSteptwoBinding resetPasswordTwoBinding;
    private AlertDialog.Builder builder;
    /**
     * Both are filled from the launching intent's "userid" and "verifycode" extras in initView;
     * userid is what the two alerts pass on.
     */
    private String userid,verifycode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password_steptwo;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are not declared here, so they come from BaseActivity; the
        // presenter gets this view and the model before any click can reach it.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // The cast to this binding type holds only because getLayoutId returns
        // activity_reset_password_steptwo; changing one without the other breaks it at runtime.
        resetPasswordTwoBinding= (ActivityResetPasswordSteptwoBinding) mViewDataBinding;

        resetPasswordTwoBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userid=getIntent().getStringExtra("userid");

        verifycode=getIntent().getStringExtra("verifycode");

        resetPasswordTwoBinding.btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Runs before validation on every tap. The id and code are read again from the
                // intent rather than from the fields, so they match the fields only while the
                // intent is unchanged.
                mPresenter.checkCurrentFocusAndIsActive();
                mPresenter.checkInput(
                        resetPasswordTwoBinding.etPwd.getText().toString(),
                        resetPasswordTwoBinding.etPwdConf.getText().toString(),
                        getIntent().getStringExtra("userid"),
                        getIntent().getStringExtra("verifycode"));
                break;
        }
    }

    @Override
    public void returnUserInfo(UserInfo userInfo) {

    }

    @Override
    public void resetNextButton() {

    }

    @Override
    public void setNextButtonValitor() {

    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void registerAlert() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.register_no));
        builder.setMessage(getString(R.string.register_no_alert));
        builder.setPositiveButton(getString(R.string.alert_register_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle reisterBundle = new Bundle();
                        reisterBundle.putString("userid", userid);
                        // RESULT_OK is set with no data, and registration is opened with the user
                        // id in a bundle without finishing this activity.
                        setResult(RESULT_OK, null);
                        startActivity(RegisterActivity.class,reisterBundle);
                    }
                });

        builder.show();
    }

    @Override
    public void loginAlert() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pwd_reset_success));
        builder.setPositiveButton(getString(R.string.go_login),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The target class only labels the intent; setResult delivers it to
                        // whichever activity started this one, carrying the user id back before
                        // this screen finishes.
                        Intent resultIntent = new Intent(ResetPasswordStepTwoActivity.this, ResetPasswordStepOneActivity.class);
                        resultIntent.putExtra("userid", userid);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open; the decor view's token covers
        // whichever field currently has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Any loading dialog already showing is cancelled first so repeated calls do not stack
        // dialogs; an exception while showing, such as mContext not being an Activity, is printed
        // and ignored.
        LoadingDialog.cancelDialogForLoading();
        try {
            LoadingDialog.showDialogForLoading((Activity)mContext, msg, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }
}
