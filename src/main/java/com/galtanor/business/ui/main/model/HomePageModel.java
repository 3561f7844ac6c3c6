/*
 * Wraps four home page endpoints of the official server, passing each caller's query map through
 * unchanged and returning the typed Observable. The model keeps no fields, so its methods share no
 * state and can be called in any order.
 */
package com.galtanor.business.ui.main.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.main.contract.HomePageContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every call uses Api.getDefault(HostType.OFFICIAL_SERVER) and composes RxHelper.handleResult, so presenters subscribe to
 * the typed result only. New endpoints added here should keep the same pattern so error handling
 * stays uniform.
 */
public class HomePageModel implements HomePageContract.Model {
    @Override
    public Observable<ShopHomePageInfo> shopHomePage(@QueryMap Map<String, String> map) {
        // Api.getDefault is looked up on every call rather than held in a field, so the model
        // never owns a client of its own.
        return Api.getDefault(HostType.OFFICIAL_SERVER).shopHomePage(map)
                .compose(RxHelper.<ShopHomePageInfo>handleResult());
    }

    @Override
    public Observable<Boolean> setShopStatus(@QueryMap Map<String, String> map) {
        // The Boolean emitted here is whatever handleResult extracts for this endpoint; nothing in
        // this model checks the keys or values placed in the map.
        return Api.getDefault(HostType.OFFICIAL_SERVER).setShopStatus(map)
                .compose(RxHelper.<Boolean>handleResult());
    }

    @Override
    public Observable<ShopsInfo> whetherApplyShops(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).whetherApplyShops(map)
                .compose(RxHelper.<ShopsInfo>handleResult());
    }

    @Override
    public Observable<UnreadMessageInfo> getUnreadMessageInfo(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).getUnreadMessageInfo(map)
                .compose(RxHelper.<UnreadMessageInfo>handleResult());
    }
}
