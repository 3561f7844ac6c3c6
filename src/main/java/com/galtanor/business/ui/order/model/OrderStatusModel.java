/*
 * Network model for the order status lists. ordersManage fetches the managed orders, unwraps the
 * server envelope in a flatMap and then applies RxSchedulers.io_main. startDelivery and
 * confirmDelivery send the caller's map to their endpoints through RxHelper.handleResult. No state
 * is shared between the methods.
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
import com.galtanor.business.model.order.OrderManageOrderData;
import com.galtanor.business.ui.order.contract.OrderStatusContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class OrderStatusModel implements OrderStatusContract.Model {

    @Override
    public Observable<List<MultiOrdersInfo>> ordersManage(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).ordersManage(map)
                .flatMap(new Func1<OrderManageOrderData, Observable<List<MultiOrdersInfo>>>() {
                    @Override
                    public Observable<List<MultiOrdersInfo>> call(OrderManageOrderData orderManageOrderData) {
                        // Success emits the data list via createData. On failure, errCode 403
                        // yields a TokenException and any other errCode yields a ServerException
                        // built from errMsg, so a reply with succeed false and errCode 404 reaches
                        // onError as a ServerException.
                        if (orderManageOrderData.succeed) {
                            return createData(orderManageOrderData.data);
                        } else {
                            if (orderManageOrderData.errCode == 403) {
                                return Observable.error(new TokenException());
                            } else {
                                return Observable.error(new ServerException(orderManageOrderData.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<MultiOrdersInfo>>io_main());
    }

    /**
     * Both delivery calls yield an OrderDetailInfo Observable and keep no local state.
     */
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
     * Same helper as in the home model: each subscriber receives the value once, followed by
     * completion, and an exception thrown from its onNext is delivered through onError.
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
