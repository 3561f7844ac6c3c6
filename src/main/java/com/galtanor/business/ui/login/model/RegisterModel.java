/*
 * Sends registration requests to the official server. requestVerifycode yields a String and
 * userRegister yields a UserInfo; both pass the caller's map unchanged and compose with
 * RxHelper.handleResult.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.ui.login.contract.RegisterContract;

import java.util.Map;

import rx.Observable;

/**
 * Function: 网络注册请求
 */

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<String> requestVerifycode(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).requestVerifycode(hashMap).compose(RxHelper.<String>handleResult());
    }

    @Override
    public Observable<UserInfo> userRegister(Map<String, String> hashMap) {
        // Calls the Api's register endpoint, whose name differs from the userRegister method that
        // wraps it.
        return Api.getDefault(HostType.OFFICIAL_SERVER).register(hashMap).compose(RxHelper.<UserInfo>handleResult());
    }
}
