/*
 * Network model for the order home page. shopHomePageForOrders fetches the multi-order list,
 * unwraps the response envelope itself inside a flatMap so that success becomes the data list and
 * failure becomes an error, and then applies RxSchedulers.io_main. The take-order and
 * refund-confirm methods send the caller's map to their endpoints and use RxHelper.handleResult
 * instead. The class holds no state.
 */
package com.galtanor.business.ui.order.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.model.order.ShopHomePageMultiOrderData;
import com.galtanor.business.ui.order.contract.OrderHomeContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class OrderHomeModel implements OrderHomeContract.Model {

    @Override
    public Observable<List<MultiOrdersInfo>> shopHomePageForOrders(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).shopHomePageMultiOrder(map)
                .flatMap(new Func1<ShopHomePageMultiOrderData, Observable<List<MultiOrdersInfo>>>() {
                    @Override
                    public Observable<List<MultiOrdersInfo>> call(ShopHomePageMultiOrderData shopHomePageMultiOrderData) {
                        // A successful envelope is re-emitted as its data list through createData,
                        // and a null list is emitted as it is.
                        if (shopHomePageMultiOrderData.succeed) {
                            return createData(shopHomePageMultiOrderData.data);
                        } else {
                            // On failure, errCode 403 becomes a TokenException so subscribers can
                            // tell it apart from other errors. Any other code, for example 500,
                            // becomes a ServerException that carries the server's errMsg.
                            if (shopHomePageMultiOrderData.errCode == 403) {
                                return Observable.error(new TokenException());
                            } else {
                                return Observable.error(new ServerException(shopHomePageMultiOrderData.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<MultiOrdersInfo>>io_main());
    }

    /**
     * Agree and refuse both call takeOrder, so the decision is carried only by the caller's map.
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

    /**
     * Wraps one value in an Observable that emits it once and then completes on each subscription.
     * If a subscriber's onNext throws, the exception goes to onError instead of escaping.
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
