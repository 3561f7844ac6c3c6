/*
 * Wraps the shop's goods-category requests to the official server as Observables that presenters
 * subscribe to. getWareCatalog checks the response envelope itself and turns a failed response
 * into a TokenException or a ServerException. The insert, alter and delete calls instead pass the
 * raw response through RxHelper.handleResult.
 */
package com.galtanor.business.ui.goods.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.goods.WareCatalog;
import com.galtanor.business.model.goods.WareCatalogData;
import com.galtanor.business.ui.goods.contract.AddGoodsCategoryContract;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model for the shop's goods categories. Every call builds its request from Api.getDefault(HostType.OFFICIAL_SERVER) and
 * returns an Observable that the presenter subscribes to.
 */
public class AddGoodsCategoryModel implements AddGoodsCategoryContract.Model {
    /**
     * 获取分类列表
     */
    @Override
    public Observable<List<WareCatalog>> getWareCatalog(Map<String, String> map) {
        // flatMap replaces each response with either its data list or an error, so subscribers see
        // a single result or a single error. io_main is applied only after that check.
        return  Api.getDefault(HostType.OFFICIAL_SERVER).getWareCatalog(map).flatMap(new Func1<WareCatalogData, Observable<List<WareCatalog>>>() {
                    @Override
                    public Observable<List<WareCatalog>> call(WareCatalogData wareCatalogInfos) {
                        // A response with succeed true yields its data list as the only item;
                        // nothing else in the envelope reaches the subscriber.
                        if (wareCatalogInfos.succeed) {
                            return Observable.just(wareCatalogInfos.data);
                        } else {
                            //判断返回参数
                            if (wareCatalogInfos.errCode == 403
                                    || wareCatalogInfos.errCode == 412
                                    || wareCatalogInfos.errCode == 410) {
                                // errCodes 403, 412 and 410 all map to a TokenException carrying
                                // no message. Any other failed response falls through to a
                                // ServerException.
                                return Observable.<List<WareCatalog>>error(new TokenException());
                            } else {
                                // The server's errMsg becomes the exception text, so the presenter
                                // can show it as is.
                                return Observable.<List<WareCatalog>>error(new ServerException(wareCatalogInfos.errMsg));
                            }
                        }
                    }
                }).compose(RxSchedulers.<List<WareCatalog>>io_main());
    }

    /**
     * 添加商品分类
     */
    @Override
    public Observable<WareCatalog> insertWareCatalog(Map<String, String> body) {
        // Unlike getWareCatalog, the response goes through RxHelper.handleResult rather than an
        // inline succeed and errCode check.
        return Api.getDefault(HostType.OFFICIAL_SERVER).insertWareCatalog(body).compose(RxHelper.<WareCatalog>handleResult());
    }

    /**
     * 修改分类
     */
    @Override
    public Observable<WareCatalog> alterWareCatalog(Map<String, String> body) {
        // Follows the same path as insertWareCatalog. The map carries the catalog id and new name
        // built by the presenter.
        return Api.getDefault(HostType.OFFICIAL_SERVER).alterWareCatalog(body).compose(RxHelper.<WareCatalog>handleResult());
    }

    /**
     * 删除分类
     */
    @Override
    public Observable<Boolean> deleteWareCatalog(Map<String, String> body) {
        // The result is the server's Boolean for the delete.
        return Api.getDefault(HostType.OFFICIAL_SERVER).delWareCatalog(body).compose(RxHelper.<Boolean>handleResult());
    }
}
