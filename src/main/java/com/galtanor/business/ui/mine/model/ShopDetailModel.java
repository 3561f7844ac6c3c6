/*
 * Fetches a shop's business details from the OFFICIAL_SERVER host using the caller's parameter
 * map, passing the API result through RxHelper.handleResult().
 */
package com.galtanor.business.ui.mine.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.shop.contract.ShopDetailContract;

import java.util.Map;

import rx.Observable;

public class ShopDetailModel implements ShopDetailContract.Model {
    @Override
    public Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map) {
        // The map is forwarded unchanged; the caller chooses its keys.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .businessDetails(map)
                .compose(RxHelper.handleResult());
    }
}
