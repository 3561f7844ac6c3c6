/*
 * Resets the password by calling the Api's findPassword endpoint with the caller's map unchanged.
 * The result is composed with RxHelper.handleResult to a Boolean stream for the second reset step.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.ui.login.contract.ResetPasswordStepTwoContract;

import java.util.Map;

import rx.Observable;

public class ResetPasswordTwoModel implements ResetPasswordStepTwoContract.Model {

    @Override
    public Observable<Boolean> resetPassword(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).findPassword(hashMap)
                .compose(RxHelper.<Boolean>handleResult());
    }
}
