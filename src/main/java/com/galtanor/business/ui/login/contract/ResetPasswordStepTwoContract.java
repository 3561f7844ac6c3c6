/*
 * Declares the roles for the second password-reset step. The presenter takes phone, verification
 * code and new password, and the model's resetPassword yields a Boolean Observable. The view shows
 * loading dialogs, next-button states and login or register alerts.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.UserInfo;

import java.util.Map;

import rx.Observable;

public interface ResetPasswordStepTwoContract {
    interface View extends BaseView {
        public void showNetErrorTip();

        public void returnUserInfo(UserInfo userInfo);

        public void registerAlert();

        public void loginAlert();

        public void setNextButtonValitor();

        public void resetNextButton();

        public void hideSoftInput();

        public void dismissLoadingDialog();

        public void showLoadingDialog(String text);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void resetPassword(String phoneNum, String verifyCode, String password);

        /**
         * Takes the password twice, as etPassword and etSurePassword, unlike resetPassword, which
         * takes it once.
         */
        public abstract void checkInput(String etPhoneNum, String etVerifyCode, String etPassword, String etSurePassword);

        public abstract void checkCurrentFocusAndIsActive();

    }

    interface Model extends BaseModel {
        public Observable<Boolean> resetPassword(Map<String, String> hashMap);
    }
}
