/*
 * Provides the login screen's three network calls against the official server. Each passes the
 * caller's map straight to the matching Api endpoint and composes the result with
 * RxHelper.handleResult, typed to the expected payload.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.LoginContract;

import java.util.Map;

import rx.Observable;

/**
 * Function: 登录界面 模型层
 */

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<UserInfo> userLogin(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).login(hashMap)
                .compose(RxHelper.<UserInfo>handleResult());
    }

    @Override
    public Observable<ShopsInfo> whetherApplyShops(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).whetherApplyShops(hashMap)
                .compose(RxHelper.<ShopsInfo>handleResult());
    }

    @Override
    public Observable<Boolean> reqGetui(Map<String, String> hashMap) {
        // Returns a Boolean stream. The map is forwarded unchanged, so the caller must put every
        // reqGetui parameter into it.
        return Api.getDefault(HostType.OFFICIAL_SERVER).reqGetui(hashMap)
                .compose(RxHelper.<Boolean>handleResult());
    }
}
