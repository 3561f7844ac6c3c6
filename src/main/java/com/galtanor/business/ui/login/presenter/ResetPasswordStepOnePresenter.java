/*
 * Handles the first step of a password reset: sending an SMS code to a phone number, then checking
 * the phone and code formats locally before moving to step two. checkPhoneValitor validates the
 * phone before requesting a code and disables the send button. checkInput makes no network call
 * and only calls skipTwoStep once both formats pass.
 */
package com.galtanor.business.ui.login.presenter;

import android.view.inputmethod.InputMethodManager;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.ValidatorUtil;
import com.galtanor.business.ui.login.contract.ResetPasswordStepOneContract;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordStepOnePresenter extends ResetPasswordStepOneContract.Presenter {

    @Override
    public void requestVerifycode(String phone, String qd, String type, String dxtype) {
        Map<String, String> requestMap = new HashMap<>();
        //手机号
        requestMap.put("phone", phone);
        //渠道
        requestMap.put("qd", "az");
        //短信类型
        requestMap.put("type", "3");
        //短信类型
        requestMap.put("dxtype", "1");

        mRxManage.add(mModel.requestVerifycode(requestMap).subscribe(new RxSubscriber<String>(mContext, false) {
            @Override
            protected void onSuccess(String data) {

            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                // A token failure here shows the register prompt, whereas registration shows the
                // login prompt.
                mView.registerAlert();
            }

            @Override
            protected void onServerException(String exception) {
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void checkInput(final String phone, final String verifycode) {
        if (!ValidatorUtil.isMobileNO(phone)) {
            mView.showErrorTip("请输入正确的手机号");
        } else if (verifycode == null || "".equals(verifycode) || verifycode.length() != 4) {
            mView.showErrorTip("请输入正确的验证码");
        } else {
            // The screen moves to step two with no request sent from this presenter.
            mView.skipTwoStep();
        }
    }

    @Override
    public void checkPhoneValitor(String phone) {
        if (!ValidatorUtil.isMobileNO(phone)) {
            mView.showErrorTip("请输入正确的手机号");
        } else {
            requestVerifycode(phone, "", "", "");
            // The send button is disabled right after the request is issued, before any response
            // arrives.
            mView.setSendButtonUnEnable();
        }
    }

    @Override
    public void checkCurrentFocusAndIsActive() {
        // "input_method" is Context.INPUT_METHOD_SERVICE, and the keyboard is hidden only while
        // the input method reports itself active.
        InputMethodManager im = (InputMethodManager) mContext.getSystemService("input_method");
        if (im.isActive()) {
            mView.hideSoftInput();
        }
    }
}
