/*
 * Requests a verification code for the first password-reset step through the same
 * requestVerifycode endpoint the registration model uses. It passes the caller's map unchanged and
 * composes with RxHelper.handleResult to a String stream.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.ui.login.contract.ResetPasswordStepOneContract;

import java.util.Map;

import rx.Observable;

public class ResetPasswordOneModel implements ResetPasswordStepOneContract.Model {
    @Override
    public Observable<String> requestVerifycode(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).requestVerifycode(hashMap)
                .compose(RxHelper.<String>handleResult());
    }
}
