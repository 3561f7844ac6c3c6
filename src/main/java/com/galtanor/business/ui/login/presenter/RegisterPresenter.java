/*
 * Drives the registration screen: validating the phone, sending the SMS code, checking input,
 * sending the registration request, password visibility and hiding the keyboard. getLocation
 * stores the location fields through an asynchronous callback, and userRegisterRequest reads those
 * fields when it builds its map. A registration built after a location fix therefore carries the
 * located region, while one built before it carries blank region fields and coordinates of
 * "10000". The register request starts on a Handler 1.5 seconds after checkInput passes.
 */
package com.galtanor.business.ui.login.presenter;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.AMapLocationWeakUtils;
import com.calvonor.common.commonutils.ValidatorUtil;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.RegisterContract;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter {

    /**
     * Password visibility, starting hidden and flipped by each setPwdVisible call.
     */
    private boolean isVisible = false;

    private String province;
    private String city;
    private String district;
    /**
     * Coordinates stay "10000" until the location callback overwrites them.
     */
    private String longitude = "10000";
    private String latitude = "10000";
    private String address = "";

    @Override
    public void requestVerifycode(String phone, String qd, String type, String dxtype) {
        Map<String, String> requestMap = new HashMap<>();
        //手机号
        requestMap.put("phone", phone);
        //渠道
        requestMap.put("qd", "az");
        //短信类型
        requestMap.put("type", "1");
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

            // A token error gets the already-registered prompt, as in userRegisterRequest, and
            // failures while sending a code are shown as tips.
            @Override
            protected void onTokenException(String exception) {
                mView.loginAlert();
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
    public void userRegisterRequest(String phone, String refid, String passWord, String verifycode) {
        Map<String, String> requestMap = new HashMap<>();
        //手机号
        requestMap.put("phone", phone);
        //推荐人ID
        requestMap.put("refid", refid == null || refid.equals("") ? "" : refid);
        //密码
        requestMap.put("passWord", passWord);
        //验证码
        requestMap.put("verifycode", verifycode);

        // Only city decides the branch. If city is null or empty, all three region fields are
        // blank even when province is set, and the coordinates are sent in both branches.
        if (city == null || city.equals("")) {
            requestMap.put("city", "");
            requestMap.put("area", "");
            requestMap.put("province", "");
            requestMap.put("longitude", longitude);
            requestMap.put("latitude", latitude);
        } else {
            requestMap.put("province", province);
            requestMap.put("city", city);
            requestMap.put("area", district);
            requestMap.put("longitude", longitude);
            requestMap.put("latitude", latitude);
        }

        mRxManage.add(mModel.userRegister(requestMap).subscribe(new RxSubscriber<UserInfo>(mContext, false) {
            @Override
            protected void onSuccess(UserInfo userInfo) {
                mView.returnUserInfo(userInfo);
                // The user data reaches the view before the button shows success.
                mView.setRegisterButtonSuccess();
            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
                mView.resetRegisterButton();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.resetRegisterButton();
                mView.loginAlert();
            }

            @Override
            protected void onServerException(String exception) {
                mView.resetRegisterButton();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.resetRegisterButton();
            }
        }));
    }

    @Override
    public void checkInput(final String phone, final String verifycode, final String password) {
        if (!ValidatorUtil.isMobileNO(phone)) {
            mView.showErrorTip("请输入正确的手机号");
        } else if (verifycode == null || "".equals(verifycode) || verifycode.length() != 4) {
            mView.showErrorTip("请输入正确的验证码");
        } else if (password == null || "".equals(password) || password.length() < 6) {
            mView.showErrorTip("请输入正确的密码");
        } else {
            // The button stays in its validating state until a callback of userRegisterRequest
            // resets it or marks success.
            mView.setRegisterButtonValitor();

            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread. The post is not held in
            // mRxManage, unlike LoginPresenter's timer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // checkInput never takes a referral id, so registration from here always sends
                    // an empty refid.
                    userRegisterRequest(phone, "", password, verifycode);
                }
            }, 1500);

        }
    }

    @Override
    public void checkPhoneValitor(String phone) {
        if (!ValidatorUtil.isMobileNO(phone)) {
            mView.showErrorTip("请输入正确的手机号");
        } else {
            requestVerifycode(phone, "", "", "");
            // The send button is disabled as soon as the request is issued, without waiting for
            // its result.
            mView.setSendButtonUnEnable();
        }
    }

    @Override
    public void setPwdVisible() {
        isVisible = !isVisible;
        mView.setPwdVisible(isVisible);
    }

    @Override
    public void checkCurrentFocusAndIsActive() {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService("input_method");
        if (im.isActive()) {
            mView.hideSoftInput();
        }
    }

    public void getLocation(){
        AMapLocationWeakUtils.getWeakInstance(mContext).setListener(new AMapLocationWeakUtils.LocationListener() {
            @Override
            public void locationBallback(AMapLocation aMapLocation) {
                // Each fix overwrites all six fields, so a later fix replaces an earlier one.
                // Concatenating with "" turns a double such as 116.4 into "116.4".
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                longitude = aMapLocation.getLongitude() + "";
                latitude = aMapLocation.getLatitude() + "";
                address = aMapLocation.getAddress();
            }
        }).location();
    }
}
