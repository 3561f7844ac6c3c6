/*
 * Forwards the mine screen's query map to the official server's getShopInfo endpoint and returns
 * the shop details as a typed Observable. It keeps no state, and its result type is the same
 * ShopHomePageInfo the home page endpoint returns.
 */
package com.galtanor.business.ui.main.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.main.contract.MineContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Same pattern as HomePageModel: Api.getDefault(HostType.OFFICIAL_SERVER) plus RxHelper.handleResult, typed to
 * ShopHomePageInfo.
 */
public class MineModel implements MineContract.Model {
    @Override
    public Observable<ShopHomePageInfo> getShopInfo(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).getShopInfo(map)
                .compose(RxHelper.<ShopHomePageInfo>handleResult());
    }
}
