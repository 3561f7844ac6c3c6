package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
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
        // The AppActivityInfoData wrapper is unwrapped by hand here, not through RxHelper; the
        // result is then moved onto io_main scheduling.
        return Api.getDefault(1)
                .myActivity(map)
                .map(new Func1<AppActivityInfoData, List<AppActivityInfo>>() {
                    @Override
                    public List<AppActivityInfo> call(AppActivityInfoData myActivity) {

                        if(myActivity.succeed) {
                            return myActivity.data;
                        } else {
                            if (myActivity.errCode == 403) {
                                new TokenException();
                            } else {
                                new ServerException(myActivity.errMsg);
                            }
                        }
                        // Reached only when succeed is false, so the subscriber then receives null
                        // instead of a list.
                        return null;
                    }
                })
                .compose(RxSchedulers.<List<AppActivityInfo>>io_main());
    }
}
