/*
 * Runs the second step of a password reset. checkInput validates the new password and its
 * confirmation, and only when both pass does it call resetPassword. resetPassword sends the user
 * id, password and verification code to the model and routes the outcome back to the view.
 * mContext, mView, mModel and mRxManage come from the contract's presenter base, and the request's
 * subscription is registered with mRxManage.
 */
package com.galtanor.business.ui.login.presenter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.calvonor.common.baserx.RxSubscriber;
import com.galtanor.business.R;
import com.galtanor.business.ui.login.contract.ResetPasswordStepTwoContract;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordStepTwoPresenter extends ResetPasswordStepTwoContract.Presenter {

    @Override
    public void checkCurrentFocusAndIsActive() {
        // Hides the soft keyboard only when the input method service reports itself active.
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            mView.hideSoftInput();
        }
    }

    /**
     * 校验输入的词是否符合
     * @param newPassword
     * @param confirmPassword
     */
    @Override
    public void checkInput(String newPassword, String confirmPassword, String userid, String code) {
        // Checks run in order and stop at the first failure, so at most one tip is shown. For
        // example, "abc12" has five characters and fails here before the confirmation is looked
        // at. Here only a length under six, an empty value or null is rejected.
        if (newPassword == null || "".equals(newPassword) || newPassword.length() < 6) {
            mView.showErrorTip("密码可由6~18位数字或字母组成");
        } else if (confirmPassword == null || "".equals(confirmPassword) || confirmPassword.length() < 6) {
            mView.showErrorTip("请检查确认密码");
        } else if (!newPassword.equals(confirmPassword)) {
            mView.showErrorTip("输入的密码不一致");
        } else {
            resetPassword(userid, newPassword, code);
        }
    }

    /**
     * 重置密码
     * @param userid
     * @param password
     * @param verifycode
     */
    @Override
    public void resetPassword(String userid, String password, String verifycode) {
        // The keys are the request parameter names handed to the model, and the password is sent
        // exactly as entered.
        Map<String, String> resetMap = new HashMap<>();
        resetMap.put("userid", userid);
        resetMap.put("password", password);
        resetMap.put("verifycode", verifycode);
        mRxManage.add(mModel.resetPassword(resetMap)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingDialog(mContext.getString(R.string.pwd_updating));
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        mView.loginAlert();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showNetErrorTip();
                        mView.dismissLoadingDialog();
                    }

                    // A token exception leads to registerAlert instead of an error tip, and each
                    // callback dismisses the loading dialog opened in onStart.
                    @Override
                    protected void onTokenException(String message) {
                        mView.registerAlert();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.showErrorTip(message);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }
}
