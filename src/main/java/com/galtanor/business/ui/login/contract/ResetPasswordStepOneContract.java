/*
 * Declares the roles for the first password-reset step. The presenter validates the phone number
 * and code input and requests a verification code through the model's String Observable. The view
 * can disable the send button, show a register alert, or go on through skipTwoStep.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface ResetPasswordStepOneContract {
    interface View extends BaseView {
        public void showNetErrorTip();

        public void skipTwoStep();

        public void registerAlert();

        public void setSendButtonUnEnable();

        public void hideSoftInput();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void checkCurrentFocusAndIsActive();

        public abstract void checkPhoneValitor(String phoneNum);

        public abstract void checkInput(String etPhoneNum, String etVerifyCode);

        public abstract void requestVerifycode(String phoneNum, String phoneType, String platform, String dev_guid);
    }

    interface Model extends BaseModel {
        public Observable<String> requestVerifycode(Map<String, String> hashMap);
    }
}
