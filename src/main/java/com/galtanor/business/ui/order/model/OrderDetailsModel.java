/*
 * Network model for the order detail screen. Each method sends the caller's query map unchanged to
 * one endpoint on the official server and composes RxHelper.handleResult over the reply, returning
 * an Observable for the presenter to subscribe to. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.galtanor.business.ui.order.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderDetailsContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderDetailsModel implements OrderDetailsContract.Model {

    @Override
    public Observable<OrderDetailInfo> getOrderDetail(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).getOrderDetail(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());

    }

    @Override
    public Observable<OrderDetailInfo> startDelivery(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).startDelivery(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }

    @Override
    public Observable<OrderDetailInfo> confirmDelivery(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).confirmDelivery(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }

    /**
     * Unlike the other methods, this yields a Boolean rather than an order detail.
     */
    @Override
    public Observable<Boolean> deleteOrder(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).deleteOrder(map)
                .compose(RxHelper.<Boolean>handleResult());
    }

    /**
     * takeOrderAgree and takeOrderRefuse both call the takeOrder endpoint, so the decision that is
     * sent depends only on the parameters the caller puts in the map.
     */
    @Override
    public Observable<OrderDetailInfo> takeOrderAgree(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).takeOrder(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }

    @Override
    public Observable<OrderDetailInfo> takeOrderRefuse(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).takeOrder(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }

    /**
     * As with taking an order, agreeing to and refusing a refund share the refundOrderConfirm
     * endpoint and differ only by the map's contents.
     */
    @Override
    public Observable<OrderDetailInfo> refundorderComfirmAgree(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).refundOrderConfirm(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }

    @Override
    public Observable<OrderDetailInfo> refundorderComfirmRefuse(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).refundOrderConfirm(map)
                .compose(RxHelper.<OrderDetailInfo>handleResult());
    }
}
