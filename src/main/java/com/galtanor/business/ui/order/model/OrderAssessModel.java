/*
 * Model side of the order-rating screen: orderAssess sends the caller's query map to the official
 * server's orderAssess endpoint and passes the reply through RxHelper.handleResult, returning an
 * Observable of the order detail.
 */
package com.galtanor.business.ui.order.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderAssessContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderAssessModel implements OrderAssessContract.Model {

    @Override
    public Observable<OrderDetailInfo> orderAssess(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).orderAssess(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }
}
