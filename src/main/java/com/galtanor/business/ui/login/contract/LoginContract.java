/*
 * Declares the view, presenter and model roles for login. The presenter takes raw phone and
 * password input and calls the model's userLogin, whetherApplyShops and reqGetui Observables. It
 * then drives the view through callbacks for loading dialogs, the login button state, password
 * visibility and shop-application outcomes. Model methods take prebuilt parameter maps, while
 * presenter methods take individual strings.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.login.UserInfo;

import java.util.Map;

import rx.Observable;

public interface LoginContract {
    interface View extends BaseView {
        public void showNetErrorTip();

        public void returnUserInfo(UserInfo userInfo);

        public void returnShopsInfo(ShopsInfo shopsInfo);

        public void registerAlert();

        public void applyFailureAlert(ShopsInfo shopsInfo);

        public void setPwdVisible(boolean isPwdVisible);

        public void toApplyShop();

        public void toApplyStatus(int applyStatus, String rejectReason);

        public void toApplySuccess();

        public void dismissLoadingDialog();

        public void showLoadingDialog(String text);

        public void setLoginSuccess();

        public void setLoginButtonValitor();

        public void resetLoginButton();

        public void hideSoftInput();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void setPwdVisible();

        /**
         * Takes device identifiers alongside the credentials, while the model's userLogin receives
         * every request value as entries of one map.
         */
        public abstract void userLoginRequest(String phone, String password, String platform, String dev_guid, String dev_token);

        public abstract void whetherApplyShops();

        public abstract void reqGetui();

        public abstract void checkCurrentFocusAndIsActive();

        public abstract void checkInput(String phone, String password);

    }

    interface Model extends BaseModel {
        public Observable<UserInfo> userLogin(Map<String, String> hashMap);

        public Observable<ShopsInfo> whetherApplyShops(Map<String, String> hashMap);

        public Observable<Boolean> reqGetui(Map<String, String> hashMap);
    }
}
