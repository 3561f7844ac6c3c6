/*
 * Drives the login screen. checkInput validates the phone and password, puts the login button into
 * its validating state and starts userLoginRequest after a two-second timer. Login success hands
 * the UserInfo to the view, and every failure resets the button. whetherApplyShops uses the stored
 * token and user id to fetch shop review status, and its bverify code decides which screen
 * follows. reqGetui sends the push client id to the server only when one exists. All subscriptions
 * are added to mRxManage.
 */
package com.galtanor.business.ui.login.presenter;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.igexin.sdk.PushManager;
import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.ValidatorUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Current password visibility. It starts hidden and is flipped by each setPwdVisible call.
     */
    private boolean isVisible = false;

    @Override
    public void userLoginRequest(String phone, String verifycode, String dxtype, String passWord, String type) {
        Map<String, String> requestMap = new HashMap<>();
        //手机号
        requestMap.put("phone", phone);
        //验证码
        requestMap.put("verifycode", "");
        //短信类型
        requestMap.put("dxtype", "");
        requestMap.put("passWord", passWord);
        //用户身份
        requestMap.put("type", String.valueOf(1));

        mRxManage.add(mModel.userLogin(requestMap).subscribe(new RxSubscriber<UserInfo>(mContext, false) {
            @Override
            protected void onSuccess(UserInfo userInfo) {
                // The view is switched to its success state before it receives the user data.
                mView.setLoginSuccess();
                mView.returnUserInfo(userInfo);
            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
                mView.resetLoginButton();
            }

            @Override
            protected void onTokenException(String exception) {
                // A token failure at login re-enables the button and shows the register prompt,
                // not an error text.
                mView.resetLoginButton();
                mView.registerAlert();
            }

            @Override
            protected void onServerException(String exception) {
                mView.showErrorTip(exception);
                mView.resetLoginButton();
            }

            @Override
            protected void onFailure(String message) {
                mView.resetLoginButton();
            }
        }));
    }


    @Override
    public void checkInput(final String phone, final String passwod) {
        if (!ValidatorUtil.isMobileNO(phone)) {
            mView.showErrorTip("请输入正确的手机号");
        } else if (passwod == null || "".equals(passwod) || passwod.length() < 6) {
            mView.showErrorTip("请输入正确的密码");
        } else {
            // The button stays in its validating state until a failure callback of
            // userLoginRequest resets it.
            mView.setLoginButtonValitor();

            // The timer emits once after two seconds. Because the subscription is held in
            // mRxManage, clearing it before then also drops the pending login.
            mRxManage.add(Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    userLoginRequest(phone, "", "", passwod, String.valueOf(1));
                }
            }));

        }
    }


    @Override
    public void setPwdVisible() {
        isVisible = !isVisible;
        mView.setPwdVisible(isVisible);
    }

    @Override
    public void checkCurrentFocusAndIsActive() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. isActive() with no argument
        // reports whether any view is currently served by the input method.
        InputMethodManager im = (InputMethodManager) mContext.getSystemService("input_method");
        if (im.isActive()) {
            mView.hideSoftInput();
        }
    }

    @Override
    public void whetherApplyShops() {

        Map<String, String> requestMap = new HashMap<>();
        //用户token
        requestMap.put("token", SpUtils.getString("token"));
        //用户id
        requestMap.put("userid", SpUtils.getString("userid"));

        mRxManage.add(mModel.whetherApplyShops(requestMap).subscribe(new RxSubscriber<ShopsInfo>(mContext, false) {
            @Override
            public void onStart() {
                // Any open dialog is dismissed first, so only the shop-info dialog is on screen
                // while the request runs.
                super.onStart();
                mView.dismissLoadingDialog();
                mView.showLoadingDialog(mContext.getString(R.string.shop_info));
            }

            @Override
            protected void onSuccess(ShopsInfo shopsInfo) {
                // The dialog is closed on success and on every error callback.
                mView.dismissLoadingDialog();

                // 0 opens shop application, 1 and 2 open the status screen, and 3 returns the shop
                // info. Any other value only closes the dialog. For status 2 with a null or empty
                // reject reason, the view gets "信息有误".
                switch (shopsInfo.bverify) {
                    case 0:
                        mView.toApplyShop();
                        break;
                    case 1:
                    case 2:
                        mView.toApplyStatus(shopsInfo.bverify.shortValue(),
                                shopsInfo.rejectreason != null && !"".equals(shopsInfo.rejectreason) ? shopsInfo.rejectreason : "信息有误");
                        break;
                    case 3:
                        mView.returnShopsInfo(shopsInfo);
                        break;
                }
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissLoadingDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissLoadingDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.dismissLoadingDialog();
            }

            @Override
            protected void onFailure(String message) {
                mView.dismissLoadingDialog();
            }
        }));
    }

    @Override
    public void reqGetui() {
        // When the push SDK has no client id yet, no request is sent and no view method is called.
        String cid = PushManager.getInstance().getClientid(mContext);
        if (!TextUtils.isEmpty(cid)) {
            Map<String, String> requestMap = new HashMap<>();
            //用户id
            requestMap.put("userid", SpUtils.getString("userid"));
            //用户token
            requestMap.put("token", SpUtils.getString("token"));
            //用户设备id
            requestMap.put("deviceid", cid);
            //设备类型
            requestMap.put("devicetype", "a");
            //用户身份
            requestMap.put("usertype", String.valueOf(1));

            // The result of success is ignored, while errors reuse the login button handling from
            // userLoginRequest.
            mRxManage.add(mModel.reqGetui(requestMap).subscribe(new RxSubscriber<Boolean>(mContext, false) {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                }

                @Override
                protected void onNetWorkError() {
                    mView.showNetErrorTip();
                    mView.resetLoginButton();
                }

                @Override
                protected void onTokenException(String exception) {
                    mView.resetLoginButton();
                    mView.registerAlert();
                }

                @Override
                protected void onServerException(String exception) {
                    mView.showErrorTip(exception);
                    mView.resetLoginButton();
                }

                @Override
                protected void onFailure(String message) {
                    mView.resetLoginButton();
                }
            }));
        }
    }
}
