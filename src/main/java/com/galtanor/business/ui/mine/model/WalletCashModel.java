/*
 * Reads the user's balance and submits a withdrawal request to the OFFICIAL_SERVER host, passing
 * both results through RxHelper.handleResult().
 */
package com.galtanor.business.ui.mine.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.ui.mine.contract.WalletCashContract;

import java.util.Map;

import rx.Observable;

public class WalletCashModel implements WalletCashContract.Model {

    @Override
    public Observable<BalanceInfo> userBalance(Map<String, String> map) {
        // Both calls have the same shape: the caller's map is forwarded unchanged, and only the
        // endpoint and the result type differ.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .userBalance(map)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<Boolean> applywithdraw(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .applywithdraw(map)
                .compose(RxHelper.handleResult());
    }
}
