/*
 * Loads the activity list and unwraps the response wrapper by hand rather than through RxHelper. A
 * successful wrapper yields its data list and a failed one becomes an error;
 * RxSchedulers.io_main() is then applied to the result.
 */
package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.model.order.AppActivityInfoData;
import com.galtanor.business.ui.activitys.contract.MineActiveContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * 优惠活动列表接口
 */

public class MineActiveModel implements MineActiveContract.Model {

    @Override
    public Observable<List<AppActivityInfo>> getMyActivity(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .myActivity(map)
                .flatMap(new Func1<AppActivityInfoData, Observable<List<AppActivityInfo>>>() {
                    @Override
                    public Observable<List<AppActivityInfo>> call(AppActivityInfoData myActivity) {

                        // On success the data list is emitted as it is, even when empty, and
                        // RxJava 1 lets a null list through just() as well.
                        if(myActivity.succeed) {
                            return Observable.just(myActivity.data);
                        } else {
                            // Only code 403 counts as a token failure here, whereas shopsManage
                            // also maps 410 and 412. Any other failure code becomes a
                            // ServerException carrying errMsg.
                            if (myActivity.errCode == 403) {
                                return Observable.<List<AppActivityInfo>>error(new TokenException());
                            } else {
                                return Observable.<List<AppActivityInfo>>error(new ServerException(myActivity.errMsg));
                            }
                        }
                    }
                })
                .compose(RxSchedulers.<List<AppActivityInfo>>io_main());
    }
}
