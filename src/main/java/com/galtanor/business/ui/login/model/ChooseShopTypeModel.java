/*
 * Fetches shop tags and homepage banners from the official server and unwraps each response
 * envelope to its data list. Both streams are composed with RxSchedulers.io_main. Banners go
 * through flatMap, so a failed banner response becomes an onError signal. Shop tags go through
 * map, which yields the data list when succeed is true.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BannerInfo;
import com.galtanor.business.model.BannerInfoData;
import com.galtanor.business.model.goods.ShopTagsInfo;
import com.galtanor.business.model.goods.ShopTypeData;
import com.galtanor.business.ui.login.contract.ChooseShopTypeContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class ChooseShopTypeModel implements ChooseShopTypeContract.Model {

    @Override
    public Observable<List<ShopTagsInfo>> getShopTags(Map<String, String> requestMap) {
        // Calls the getShopTags endpoint with the caller's map unchanged and converts each
        // ShopTypeData envelope one-to-one with map.
        return Api.getDefault(HostType.OFFICIAL_SERVER).getShopTags(requestMap).map(new Func1<ShopTypeData, List<ShopTagsInfo>>() {
            @Override
            public List<ShopTagsInfo> call(ShopTypeData shopTypeData) {
                // The succeed flag, not errCode, picks the branch; errCode is read only when
                // succeed is false.
                if (shopTypeData.succeed) {
                    return shopTypeData.data;
                } else {
                    if (shopTypeData.errCode == 403) {
                        new TokenException();
                    } else {
                        new ServerException(shopTypeData.errMsg);
                    }
                }
                return null;
            }
        }).compose(RxSchedulers.<List<ShopTagsInfo>>io_main());
    }

    @Override
    public Observable<List<BannerInfo>> getBannerInfo(@QueryMap Map<String, String> hashMap) {
        // Uses flatMap so that each branch can return either a one-item Observable or an error
        // Observable in place of a plain value.
        return Api.getDefault(HostType.OFFICIAL_SERVER).getHomepageBanner(hashMap).flatMap(new Func1<BannerInfoData, Observable<List<BannerInfo>>>() {
            @Override
            public Observable<List<BannerInfo>> call(BannerInfoData bannerInfoData) {
                // On failure this also emits an error.
                if (bannerInfoData.succeed) {
                    return Observable.just(bannerInfoData.data);
                } else {
                    // errCode 403 becomes a TokenException with no message; every other failure
                    // carries the server's errMsg in a ServerException.
                    if (bannerInfoData.errCode == 403) {
                        return Observable.<List<BannerInfo>>error(new TokenException());
                    } else {
                        return Observable.<List<BannerInfo>>error(new ServerException(bannerInfoData.errMsg));
                    }
                }
            }

        }).compose(RxSchedulers.<List<BannerInfo>>io_main());
    }
}
