/*
 * Registration screen that sends the phone, SMS code and password to the presenter and reacts to
 * its callbacks. The send-code button is a TimeButton: setSendButtonUnEnable starts its countdown
 * and blocks clicks, and timeFinishCallback restores its label and clickability when the countdown
 * ends. A returned user record stores the userid and token and opens the shop-type chooser. A
 * phone that is already registered leads to a dialog that hands the phone back to the caller as a
 * RESULT_OK result.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.ProgressGenerator;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.TimeButton;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityRegisterBinding;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.RegisterContract;
import com.galtanor.business.ui.login.model.RegisterModel;
import com.galtanor.business.ui.login.presenter.RegisterPresenter;
import com.galtanor.business.ui.webview.CommonWebViewActivity;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel>
        implements RegisterContract.View, View.OnClickListener, TimeButton.TimeFinishListener {

    /**
     * Assigned in initView; every callback below reads it.
     */
    private ActivityRegisterBinding registerBinding;

    /**
     * Animates the register button while a request is pending.
     */
    private ProgressGenerator progressGenerator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Location is requested from the presenter right after setVM wires it up.
        mPresenter.getLocation();
    }

    @Override
    public void initView() {
        registerBinding = (ActivityRegisterBinding) mViewDataBinding;
        registerBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerBinding.etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        registerBinding.btnSend.setOnClickListener(this);
        // This screen handles both clicks and the end of the countdown on the send button.
        registerBinding.btnSend.setTimeFinishListener(this);
        registerBinding.llPwdVis.setOnClickListener(this);
        registerBinding.btnRegister.setOnClickListener(this);
        registerBinding.tvProtocol.setOnClickListener(this);
        progressGenerator = new ProgressGenerator();
        // Filled when the screen is opened by either registerAlert, which passes the typed phone
        // as "userid". It stays empty when opened from the guide or from the login screen's
        // register link.
        registerBinding.etPhoneNum.setText(getIntent().getStringExtra("userid"));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd_vis:
                mPresenter.setPwdVisible();
                break;
            case R.id.btn_send:
                // The send click passes only the phone text to the presenter.
                mPresenter.checkCurrentFocusAndIsActive();
                mPresenter.checkPhoneValitor(registerBinding.etPhoneNum.getText().toString());
                break;
            case R.id.btn_register:
                mPresenter.checkCurrentFocusAndIsActive();
                // The arguments go in the order phone, SMS code, password, as raw text.
                mPresenter.checkInput(registerBinding.etPhoneNum.getText().toString(),
                        registerBinding.etPhoneCode.getText().toString(), registerBinding.etRegisterPwd.getText().toString());
                break;
            case R.id.tv_protocol:
                // Uses the same "webUrl" and "webTitle" keys as the login screen, set here
                // directly on the Intent.
                Intent webIntent = new Intent(mContext, CommonWebViewActivity.class);
                webIntent.putExtra("webUrl","http://api.merchant-portal.example/appServer/help/agreement.html");
                webIntent.putExtra("webTitle","用户协议");
                startActivity(webIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showShortToast(String content) {
        super.showShortToast(content);
    }

    @Override
    public void setPwdVisible(boolean visible) {
        // Same masking swap as the login screen, applied to the registration password field.
        if (visible) {
            registerBinding.ivPwdVis.setBackgroundResource(R.mipmap.icon_pwd_visible);
            registerBinding.etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            registerBinding.ivPwdVis.setBackgroundResource(R.mipmap.icon_pwd_gone);
            registerBinding.etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void timeFinishCallback() {
        setSendButtonEnable();
    }

    private void setSendButtonEnable() {
        // Makes the button clickable again and replaces the countdown text with the send-code
        // label.
        registerBinding.btnSend.setClickable(true);
        registerBinding.btnSend.setText(getResources().getText(R.string.login_send_code));
    }

    @Override
    public void setSendButtonUnEnable() {
        // Starts the countdown; the button stays unclickable until timeFinishCallback runs.
        registerBinding.btnSend.initButtonTimer();
        registerBinding.btnSend.setClickable(false);
    }

    @Override
    public void resetRegisterButton() {
        // Progress 0 returns the register button to its idle state and allows another attempt.
        registerBinding.btnRegister.setClickable(true);
        registerBinding.btnRegister.setProgress(0);
    }

    @Override
    public void setRegisterButtonValitor() {
        // Blocks clicks so that a pending registration cannot be submitted twice.
        progressGenerator.start(registerBinding.btnRegister);
        registerBinding.btnRegister.setClickable(false);
    }

    @Override
    public void setRegisterButtonSuccess() {
        registerBinding.btnRegister.setProgress(100);
    }

    @Override
    public void returnUserInfo(UserInfo userInfo) {
        // userInfo.userid and the token are stored under the same keys the login screen uses; no
        // nickname is stored here.
        SpUtils.putString("userid", userInfo.userid);
        SpUtils.putString("token", userInfo.token);
        startActivity(ChooseShopTypeActivity.class);
        finish();
    }

    AlertDialog.Builder builder;

    @Override
    public void loginAlert() {
        // Offers only a go-login button. It returns RESULT_OK with the phone under "userid"; only
        // the extra is read, not the LoginActivity target class. The result reaches the login
        // screen's onActivityResult only when this screen was started for result with code 100.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.register_already));
        builder.setMessage(getString(R.string.register_already_alert));
        builder.setPositiveButton(getString(R.string.go_login), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent loginIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                loginIntent.putExtra("userid", registerBinding.etPhoneNum.getText().toString());
                setResult(RESULT_OK, loginIntent);
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
