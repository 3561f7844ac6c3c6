/*
 * Fetches banner entries for the shop management screen and turns the server's BannerInfoData
 * envelope into either the banner list or a typed error. The request goes to the official server,
 * flatMap inspects the succeed flag and error code, and only then is the RxSchedulers.io_main
 * transform applied before the stream reaches the presenter.
 */
package com.galtanor.business.ui.main.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BannerInfo;
import com.galtanor.business.model.BannerInfoData;
import com.galtanor.business.ui.main.contract.ShopManageContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class ShopManageModel implements ShopManageContract.Model {

    @Override
    public Observable<List<BannerInfo>> getBannerInfo(@QueryMap Map<String, String> map) {
        // Unlike the other models, this unwraps the BannerInfoData envelope itself through flatMap
        // instead of RxHelper.handleResult.
        return Api.getDefault(HostType.OFFICIAL_SERVER).getHomepageBanner(map)
                .flatMap(new Func1<BannerInfoData, Observable<List<BannerInfo>>>() {
                    // Runs once per response envelope and returns a one-item or error Observable,
                    // which flatMap merges into the outgoing stream.
                    @Override
                    public Observable<List<BannerInfo>> call(BannerInfoData result) {
                        // On success only the data list is emitted, and errCode and errMsg are
                        // ignored.
                        if (result.succeed) {
                            return Observable.just(result.data);
                        } else {
                            // A 403 error code is the only one singled out: it becomes a
                            // TokenException with no message, so subscribers can tell it apart
                            // from other failures.
                            if (result.errCode == 403) {
                                return Observable.<List<BannerInfo>>error(new TokenException());
                            } else {
                                // Any other failure code, for example 500, becomes a
                                // ServerException carrying the server's errMsg text.
                                return Observable.<List<BannerInfo>>error(new ServerException(result.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<BannerInfo>>io_main());
    }
}
