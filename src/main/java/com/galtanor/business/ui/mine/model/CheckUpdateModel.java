/*
 * Requests the shop's version information from the OFFICIAL_SERVER host using the caller's
 * parameter map, and returns it as an Observable.
 */
package com.galtanor.business.ui.mine.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.mine.ShopVersionInfo;
import com.galtanor.business.ui.mine.contract.CheckUpdateContract;

import java.util.Map;

import rx.Observable;

public class CheckUpdateModel implements CheckUpdateContract.Model {

    @Override
    public Observable<ShopVersionInfo> checkUpdate(Map<String, String> map) {
        // The raw API result goes through RxHelper.handleResult() before the presenter subscribes
        // to it.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .checkUpdate(map)
                .compose(RxHelper.handleResult());
    }
}
