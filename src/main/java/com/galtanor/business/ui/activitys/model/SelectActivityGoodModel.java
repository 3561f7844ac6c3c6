package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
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
 * These methods unwrap the response by hand instead of using RxHelper. The list is taken from data
 * only when succeed is true, and the result moves onto io_main scheduling.
 */
public class SelectActivityGoodModel implements SelectActivityGoodContract.Model {

    @Override
    public Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> map) {
        return Api.getDefault(1)
                .shopsManage(map)
                .map(new Func1<WaresInfos, List<WareCatalogInfo>>() {
                    @Override
                    public List<WareCatalogInfo> call(WaresInfos waresInfos) {
                        // On success, data is passed on unchanged, even if empty. Every failure
                        // code falls through to the final return, so subscribers must accept a
                        // null list.
                        if(waresInfos.succeed) {
                            return waresInfos.data;
                        } else {
                            if(waresInfos.errCode == 403 ||
                                    waresInfos.errCode == 412 ||
                                    waresInfos.errCode == 410) {
                                new TokenException();
                            } else {
                                new ServerException(waresInfos.errMsg);
                            }
                        }
                        return null;
                    }
                })
                .compose(RxSchedulers.<List<WareCatalogInfo>>io_main());
    }

    /**
     * Same hand unwrapping as shopsManage, with WaresInfoData as the response type. Unlike
     * shopsManage, only 403 gets the token branch here.
     */
    @Override
    public Observable<List<WaresInfo>> queryWaresAll(@QueryMap Map<String, String> map) {
        return Api.getDefault(1)
                .queryWaresAll(map)
                .map(new Func1<WaresInfoData, List<WaresInfo>>() {
                    @Override
                    public List<WaresInfo> call(WaresInfoData waresInfoData) {
                        if(waresInfoData.succeed) {
                            return waresInfoData.data;
                        } else {
                            if(waresInfoData.errCode == 403) {
                                new TokenException();
                            } else {
                                new ServerException(waresInfoData.errMsg);
                            }
                        }
                        return null;
                    }
                })
                .compose(RxSchedulers.<List<WaresInfo>>io_main());
    }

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
