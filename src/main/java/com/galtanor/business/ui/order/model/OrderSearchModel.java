/*
 * Runs an order search against the official server and turns the wrapped response into a plain
 * list of orders for the presenter. A succeeded response is emitted as a single list value
 * followed by completion. A failed one becomes an error emission with no value. The stream is
 * composed with RxSchedulers.io_main before it is returned, so callers subscribe to it directly.
 */
package com.galtanor.business.ui.order.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.model.order.OrderManageOrderData;
import com.galtanor.business.ui.order.contract.OrderSearchContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Order search. The response is unwrapped by hand as in OrderStatusModel.ordersManage: a 403 maps
 * to TokenException, other failures to ServerException with errMsg.
 */
public class OrderSearchModel implements OrderSearchContract.Model {

    @Override
    public Observable<List<MultiOrdersInfo>> orderSearch(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).searchOrders(map)
                .flatMap(new Func1<OrderManageOrderData, Observable<List<MultiOrdersInfo>>>() {
                    @Override
                    public Observable<List<MultiOrdersInfo>> call(OrderManageOrderData orderManageOrderData) {
                        // data is emitted as it stands, even when null; OrderSearchPresenter
                        // treats a null list the same as an empty one.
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
     * Nothing runs until subscription; then t is emitted once and the stream completes. If the
     * subscriber's onNext throws, the exception goes to onError instead of escaping the call.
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
