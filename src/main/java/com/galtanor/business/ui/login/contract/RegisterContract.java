/*
 * Declares the view, presenter and model roles for registration. The presenter requests a
 * verification code and sends phone, code and password to register, through the model's
 * requestVerifycode and userRegister Observables. The view gets back a UserInfo, changes to the
 * register and send buttons, and password-visibility updates.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.UserInfo;

import java.util.Map;

import rx.Observable;

public interface RegisterContract {
    interface View extends BaseView {
        public void showNetErrorTip();

        public void returnUserInfo(UserInfo userInfo);

        public void loginAlert();

        public void setPwdVisible(boolean isPwdVisible);

        public void setRegisterButtonSuccess();

        public void setRegisterButtonValitor();

        public void resetRegisterButton();

        public void setSendButtonUnEnable();

        public void hideSoftInput();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * The verification-code request carries a phone type and platform that userRegisterRequest
         * does not take; the two requests share only phoneNum and dev_guid.
         */
        public abstract void requestVerifycode(String phoneNum, String phoneType, String platform, String dev_guid);

        public abstract void userRegisterRequest(String phoneNum, String verifyCode, String password, String dev_guid);

        public abstract void setPwdVisible();

        public abstract void checkPhoneValitor(String phoneNum);

        public abstract void checkCurrentFocusAndIsActive();

        public abstract void checkInput(String etPhoneNum, String etVerifyCode, String etPassword);

    }

    interface Model extends BaseModel {
        public Observable<String> requestVerifycode(Map<String, String> hashMap);

        public Observable<UserInfo> userRegister(Map<String, String> hashMap);
    }
}
