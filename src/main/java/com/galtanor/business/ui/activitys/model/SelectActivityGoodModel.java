/*
 * Loads ware catalogue lists and ware lists from the server. Each method unwraps the response
 * wrapper itself and hands the payload to createData on success. A failure code becomes a
 * TokenException or a ServerException, and RxSchedulers.io_main() is applied last. The two methods
 * share no state.
 */
package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.goods.WaresInfoData;
import com.galtanor.business.model.goods.WaresInfos;
import com.galtanor.business.ui.activitys.contract.SelectActivityGoodContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Stateless: a new request is built through Api.getDefault on every call.
 */
public class SelectActivityGoodModel implements SelectActivityGoodContract.Model {

    @Override
    public Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .shopsManage(map)
                .flatMap(new Func1<WaresInfos, Observable<List<WareCatalogInfo>>>() {
                    @Override
                    public Observable<List<WareCatalogInfo>> call(WaresInfos waresInfos) {
                        // On success, data is passed on unchanged, even if empty. Every failure
                        // code is delivered to subscribers as an error.
                        if(waresInfos.succeed) {
                            return createData(waresInfos.data);
                        } else {
                            // Here 403, 412 and 410 all count as token failures, while
                            // queryWaresAll and MineActiveModel treat only 403 that way.
                            if(waresInfos.errCode == 403 ||
                                    waresInfos.errCode == 412 ||
                                    waresInfos.errCode == 410) {
                                return Observable.error(new TokenException());
                            } else {
                                // Any other failure code is reported with the server's errMsg as
                                // the message.
                                return Observable.error(new ServerException(waresInfos.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<WareCatalogInfo>>io_main());
    }

    @Override
    public Observable<List<WaresInfo>> queryWaresAll(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .queryWaresAll(map)
                .flatMap(new Func1<WaresInfoData, Observable<List<WaresInfo>>>() {
                    @Override
                    public Observable<List<WaresInfo>> call(WaresInfoData waresInfoData) {
                        if(waresInfoData.succeed) {
                            // Same unwrapping as shopsManage: a successful response with an empty
                            // or null data list is still emitted.
                            return createData(waresInfoData.data);
                        } else {
                            if(waresInfoData.errCode == 403) {
                                return Observable.error(new TokenException());
                            } else {
                                return Observable.error(new ServerException(waresInfoData.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<WaresInfo>>io_main());
    }

    /**
     * Emits one value and then completes, separately for every subscriber, and each subscriber
     * receives the same data reference. A null value is passed on like any other. If the
     * subscriber's onNext throws, the exception is handed back to that subscriber's onError.
     */
    private static <T>Observable<T> createData(final T data) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
