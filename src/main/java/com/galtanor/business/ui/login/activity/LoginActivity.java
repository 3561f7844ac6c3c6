/*
 * Login screen that forwards clicks to the presenter and turns the presenter's view callbacks into
 * button states, dialogs and screen changes. Clicking login passes the raw phone and password text
 * to the presenter. When returnUserInfo later receives a user record, it stores the phone,
 * nickname and token in SpUtils and asks the presenter for the shop application state and for
 * reqGetui. The register and reset-password screens are started for result with request code 100,
 * so a phone number they hand back refills the phone field. A launch from the launcher is sent to
 * the open-shop guide until returnShopsInfo has cleared the isFirst flag.
 */
package com.galtanor.business.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dd.processbutton.iml.ActionProcessButton;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.ProgressGenerator;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonwidget.LoadingDialog;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityLoginBinding;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.LoginContract;
import com.galtanor.business.ui.login.model.LoginModel;
import com.galtanor.business.ui.login.presenter.LoginPresenter;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.webview.CommonWebViewActivity;

/**
 * @ Describe
 *  登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View, View.OnClickListener {

    /**
     * Assigned in initView from the base class's binding; every callback below reads it, so none
     * of them may run before initView.
     */
    private ActivityLoginBinding loginBinding;

    /**
     * Drives the login button's progress while a request is pending; it is started in
     * setLoginButtonValitor.
     */
    private ProgressGenerator progressGenerator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model; every click handler below calls mPresenter,
        // so this wiring has to exist before the first click.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        loginBinding = (ActivityLoginBinding) mViewDataBinding;
        // The title bar's left area and the back icon both quit the whole app rather than just
        // finishing this activity.
        loginBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessApp.finishApp();
            }
        });
        loginBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessApp.finishApp();
            }
        });
        // The password starts masked; setPwdVisible swaps this transformation later.
        loginBinding.etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginBinding.llPwdVis.setOnClickListener(this);
        loginBinding.btnLogin.setOnClickListener(this);
        // ENDLESS mode gives the button an indeterminate animation that lasts until
        // setProgress(100) or setProgress(0) ends it.
        loginBinding.btnLogin.setMode(ActionProcessButton.Mode.ENDLESS);
        loginBinding.tvResetPwd.setOnClickListener(this);
        loginBinding.tvRegister.setOnClickListener(this);
        loginBinding.tvProtocol.setOnClickListener(this);
        progressGenerator = new ProgressGenerator();
        // Pre-fills the phone from a "userid" extra; when the extra is absent, getStringExtra
        // returns null and the field is left empty.
        loginBinding.etPhoneNum.setText(getIntent().getStringExtra("userid"));
        // 首次从桌面启动（还没登录成功过）先进开店流程页，由它进入登录或注册
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && SpUtils.getBooleanExt("isFirst", true)) {
            // Finishing right after starting the guide takes this activity off the stack. The
            // guide's login link starts a new LoginActivity with an explicit intent, which carries
            // no ACTION_MAIN, so that instance skips this redirect.
            startActivity(OpenShopGuideActivity.class);
            finish();
        }
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void setPwdVisible(boolean visible) {
        // When visible is true, HideReturnsTransformationMethod shows the plain characters;
        // otherwise the masking dots come back. The eye icon is swapped to match in both branches.
        if (visible) {
            loginBinding.ivPwdVis.setBackgroundResource(R.mipmap.icon_pwd_visible);
            loginBinding.etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            loginBinding.ivPwdVis.setBackgroundResource(R.mipmap.icon_pwd_gone);
            loginBinding.etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void resetLoginButton() {
        // Undoes setLoginButtonValitor: progress 0 returns the button to its idle look and clicks
        // are allowed again, so the user can retry.
        loginBinding.btnLogin.setClickable(true);
        loginBinding.btnLogin.setProgress(0);
    }

    @Override
    public void setLoginButtonValitor() {
        // Clicks are blocked once the animation starts, so repeated taps cannot send a second
        // login while the first is pending.
        progressGenerator.start(loginBinding.btnLogin);
        loginBinding.btnLogin.setClickable(false);
    }

    @Override
    public void setLoginSuccess() {
        loginBinding.btnLogin.setProgress(100);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Any dialog already showing is cancelled first, so at most one is visible. Exceptions
        // from the Activity cast or from showing the dialog are only printed and never stop the
        // flow.
        LoadingDialog.cancelDialogForLoading();
        try {
            LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void toApplyShop() {
        // The activity stack is cleared before the shop-type chooser opens, and this activity also
        // finishes.
        BusinessApp.clearActivityStack();
        startActivity(ChooseShopTypeActivity.class);
        finish();
    }

    @Override
    public void toApplySuccess() {

    }

    @Override
    public void toApplyStatus(int status, String rejectReason) {
        // The status and the reject reason go to the status screen as the "status" and
        // "status_des" extras.
        Intent commitIntent = new Intent(mContext, ShopInfoStatusActivity.class);
        commitIntent.putExtra("status", status);
        commitIntent.putExtra("status_des", rejectReason);
        startActivity(commitIntent);
        finish();
    }

    /**
     * Shared by applyFailureAlert and registerAlert; each call builds a new builder, so the field
     * holds only the latest one.
     */
    AlertDialog.Builder builder;

    @Override
    public void applyFailureAlert(final ShopsInfo shopsInfo) {
        // The message is the shop's rejectreason. The single button reopens the shop-type chooser
        // and finishes the login screen.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.shop_info_apply_failure));
        builder.setMessage(shopsInfo.rejectreason);
        builder.setPositiveButton(getString(R.string.shop_info_apply_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(ChooseShopTypeActivity.class);
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void registerAlert() {
        // The register button opens RegisterActivity with the typed phone under "userid", which
        // that screen copies into its own phone field. This activity stays open underneath.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.register_no));
        builder.setMessage(getString(R.string.register_no_alert));
        builder.setPositiveButton(getString(R.string.alert_register_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle reisterBundle = new Bundle();
                reisterBundle.putString("userid", loginBinding.etPhoneNum.getText().toString());
                startActivity(RegisterActivity.class, reisterBundle);
            }
        });
        builder.setNegativeButton(getString(R.string.alert_register_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void hideSoftInput() {
        // Uses the decor view's window token. HIDE_NOT_ALWAYS leaves the keyboard open if it was
        // shown with SHOW_FORCED.
        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void returnShopsInfo(ShopsInfo shopsInfo) {
        // Clearing isFirst turns off the launcher redirect in initView for later launches. The
        // shop id is stored as text, for example 42 becomes "42".
        SpUtils.putBooleanExt("isFirst", false);
        SpUtils.putString("shopid", String.valueOf(shopsInfo.shopid));
        SpUtils.putString("shopname", shopsInfo.shopname);
        SpUtils.putString("shopphoto", shopsInfo.logophoto);
        startActivity(HomeFragmentActivity.class);
        LoginActivity.this.finish();
    }

    @Override
    public void returnUserInfo(UserInfo userInfo) {
        // The phone, not userInfo.userid, is stored under "userid"; RegisterActivity stores
        // userInfo.userid under the same key. The stored values are written before the two
        // presenter requests start.
        SpUtils.putString("userid", userInfo.phone);
        SpUtils.putString("nickname", userInfo.nickname);
        SpUtils.putString("token", userInfo.token);
        mPresenter.whetherApplyShops();
        mPresenter.reqGetui();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd_vis:
                mPresenter.setPwdVisible();
                break;
            case R.id.btn_login:
                // The field text is passed exactly as typed; an empty field arrives as "".
                mPresenter.checkCurrentFocusAndIsActive();
                mPresenter.checkInput(loginBinding.etPhoneNum.getText().toString(), loginBinding.etLoginPwd.getText().toString());
                break;
            case R.id.tv_reset_pwd:
                // Both of these screens use request code 100, which is the only code
                // onActivityResult accepts.
                startActivityForResult(ResetPasswordStepOneActivity.class, 100);
                break;
            case R.id.tv_register:
                startActivityForResult(RegisterActivity.class, 100);
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl","http://api.merchant-portal.example/appServer/help/shopProtocol.html");
                bundle.putString("webTitle","入驻协议");
                startActivity(CommonWebViewActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for code 100 is used. RegisterActivity's go-login button returns
        // one with "userid", which refills the phone; a result with null data leaves the field
        // unchanged.
        if (resultCode != RESULT_OK || requestCode != 100)
            return;
        if (data != null) {
            loginBinding.etPhoneNum.setText(data.getStringExtra("userid"));
        }
    }

    //再按一次退出程序
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed here, so the default back handling never finishes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // exitTime starts at 0, so the first press always shows the toast. Example: with a toast
        // at t=10000 ms, a press at 11500 gives 1500 ≤ 2000 and quits the app, while a press at
        // 12500 gives 2500 and shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            BusinessApp.finishApp();
        }
    }
}
