/*
 * Backs the goods management screen with requests to the official server. shopsManage and
 * searchWares check the response envelope inline: a success yields the data list, and a failure
 * becomes a TokenException for errCodes 403, 412 or 410, otherwise a ServerException with the
 * server's errMsg. The delete, shelve, edit and add calls pass the raw response through
 * RxHelper.handleResult.
 */
package com.galtanor.business.ui.goods.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.goods.WaresInfos;
import com.galtanor.business.model.goods.WaresInfosSearch;
import com.galtanor.business.ui.goods.contract.GoodsManageContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GoodsManageModel implements GoodsManageContract.Model {


    /**
     * 获取商城商品
     */
    @Override
    public Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> map) {

        // Returns the shop's goods as a list of WareCatalogInfo taken from the WaresInfos
        // envelope. The query map is forwarded unchanged.
        return  Api.getDefault(HostType.OFFICIAL_SERVER).shopsManage(map).flatMap(new Func1<WaresInfos, Observable<List<WareCatalogInfo>>>() {
            @Override
            public Observable<List<WareCatalogInfo>> call(WaresInfos waresInfos) {

                // Only succeed true emits the data list. Every failure is turned into an error, so
                // the subscriber gets either one list or one error.
                if (waresInfos.succeed) {
                    return Observable.just(waresInfos.data);
                } else {
                    //判断返回参数
                    if (waresInfos.errCode == 403
                            || waresInfos.errCode == 412
                            || waresInfos.errCode == 410) {
                        // These three codes raise a TokenException carrying no message.
                        return Observable.<List<WareCatalogInfo>>error(new TokenException());
                    } else {
                        return Observable.<List<WareCatalogInfo>>error(new ServerException(waresInfos.errMsg));
                    }
                }
            }
        }).compose(RxSchedulers.<List<WareCatalogInfo>>io_main());
    }


    /**
     * Builds a cold Observable that emits the given value once and then completes, each time it is
     * subscribed. No schedulers are applied, so it runs on the subscribing thread.
     */
    private static <T> Observable<T> createData(final T data) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // If onNext or onCompleted throws, the exception is handed to onError instead of
                // escaping from call.
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 商品删除
     */
    @Override
    public Observable<Boolean> deleteWares(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).deleteWares(map).compose(RxHelper.<Boolean>handleResult());
    }

    /**
     * 上下架商品
     */
    @Override
    public Observable<Boolean> upOrDown(@QueryMap Map<String, String> map) {
        // The Boolean is the server's result for shelving or unshelving. Which of the two happens
        // depends on the map the caller builds.
        return Api.getDefault(HostType.OFFICIAL_SERVER).upOrDown(map).compose(RxHelper.<Boolean>handleResult());
    }

    /**
     * 修改商品内容
     */
    @Override
    public Observable<WaresInfo> alterWares(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).alterWares(map).compose(RxHelper.<WaresInfo>handleResult());
    }

    /**
     * 添加商品
     */
    @Override
    public Observable<WaresInfo> addWares(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).addWares(map).compose(RxHelper.<WaresInfo>handleResult());
    }

    /**
     * 查询商品
     */
    @Override
    public Observable<List<WaresInfo>> searchWares(@QueryMap Map<String, String> map) {

        // Searching unwraps a WaresInfosSearch envelope into a list of WaresInfo, using the same
        // succeed and errCode rules as shopsManage.
        return  Api.getDefault(HostType.OFFICIAL_SERVER).searchWares(map).flatMap(new Func1<WaresInfosSearch, Observable<List<WaresInfo>>>() {
                    @Override
                    public Observable<List<WaresInfo>> call(WaresInfosSearch waresInfo) {
                        if (waresInfo.succeed) {
                            return Observable.just(waresInfo.data);
                        } else {
                            //判断返回参数
                            if (waresInfo.errCode == 403
                                    || waresInfo.errCode == 412
                                    || waresInfo.errCode == 410) {
                                // errCodes 403, 412 and 410 give a TokenException. Any other
                                // failed response gives a ServerException with errMsg.
                                return Observable.<List<WaresInfo>>error(new TokenException());
                            } else {
                                return Observable.<List<WaresInfo>>error(new ServerException(waresInfo.errMsg));
                            }
                        }
                    }
                }).compose(RxSchedulers.<List<WaresInfo>>io_main());
    }


}
