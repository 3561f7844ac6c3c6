/*
 * First step of password reset: it sends the phone and SMS code to the presenter, and skipTwoStep
 * opens step two with both values for request code 200. When step two returns RESULT_OK, this
 * screen passes that result on to its own caller and finishes. That lets the login screen, which
 * started it with code 100, refill the phone field. The send button follows the same TimeButton
 * countdown as registration.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.view.TimeButton;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityResetPasswordSteponeBinding;
import com.galtanor.business.ui.login.contract.ResetPasswordStepOneContract;
import com.galtanor.business.ui.login.model.ResetPasswordOneModel;
import com.galtanor.business.ui.login.presenter.ResetPasswordStepOnePresenter;

/**
 * 重置密码
 */

public class ResetPasswordStepOneActivity extends BaseActivity<ResetPasswordStepOnePresenter, ResetPasswordOneModel>
        implements ResetPasswordStepOneContract.View, View.OnClickListener, TimeButton.TimeFinishListener {

    /**
     * Rebuilt on each registerAlert call.
     */
    private AlertDialog.Builder builder;

    private ActivityResetPasswordSteponeBinding resetPasswordOneBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password_stepone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        resetPasswordOneBinding = (ActivityResetPasswordSteponeBinding) mViewDataBinding;
        resetPasswordOneBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The countdown listener is set before any click can start the timer.
        resetPasswordOneBinding.btnSend.setTimeFinishListener(this);
        resetPasswordOneBinding.btnSend.setOnClickListener(this);
        resetPasswordOneBinding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.checkCurrentFocusAndIsActive();
                // The phone and SMS code are passed as raw text in that order.
                mPresenter.checkInput(resetPasswordOneBinding.etPhoneNum.getText().toString(),
                        resetPasswordOneBinding.etPhoneCode.getText().toString());
                break;
            case R.id.btn_send:
                // Unlike the next button, this click makes no focus check before passing the phone
                // on.
                mPresenter.checkPhoneValitor(resetPasswordOneBinding.etPhoneNum.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void timeFinishCallback() {
        resetSendButton();
    }

    private void resetSendButton() {
        // Called when the countdown ends: clicks are allowed again and the send-code label
        // replaces the countdown text.
        resetPasswordOneBinding.btnSend.setClickable(true);
        resetPasswordOneBinding.btnSend.setText(getString(R.string.login_send_code));
    }


    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void setSendButtonUnEnable() {
        // Starts the countdown and blocks clicks until timeFinishCallback runs.
        resetPasswordOneBinding.btnSend.initButtonTimer();
        resetPasswordOneBinding.btnSend.setClickable(false);
    }

    @Override
    public void registerAlert() {
        // Sets RESULT_OK with null data, then opens registration with the typed phone while this
        // screen stays open. When this screen later finishes, the login screen gets RESULT_OK with
        // null data and keeps its phone text.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.register_no));
        builder.setMessage(getString(R.string.register_no_alert));
        builder.setPositiveButton(getString(R.string.alert_register_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle reisterBundle = new Bundle();
                reisterBundle.putString("userid", resetPasswordOneBinding.etPhoneNum.getText().toString());
                setResult(RESULT_OK, null);
                startActivity(RegisterActivity.class, reisterBundle);
            }
        });
        builder.show();
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void skipTwoStep() {
        // Step two receives the phone as "userid" and the typed code as "verifycode".
        Bundle bundle = new Bundle();
        bundle.putString("userid", resetPasswordOneBinding.etPhoneNum.getText().toString());
        bundle.putString("verifycode", resetPasswordOneBinding.etPhoneCode.getText().toString());
        startActivityForResult(ResetPasswordStepTwoActivity.class, bundle, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for code 200 is used. When data is null, the result is not
        // overwritten but finish still runs, so the caller gets whatever result was set before:
        // RESULT_OK if registerAlert set it, otherwise the default cancel.
        if (resultCode != RESULT_OK || requestCode != 200)
            return;
        if (data != null) {
            setResult(RESULT_OK, data);
        }

        finish();
    }

}
