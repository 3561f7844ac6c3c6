package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;

import java.util.Map;

import rx.Observable;

/**
 * 创建新活动
 */

public class NewActivityModel implements NewActivityContract.Model {
    /**
     * Both requests go through Api.getDefault(1) and RxHelper.handleResult(). The map is sent as
     * given; the presenter fills in token, userid and shopid.
     */
    @Override
    public Observable<AppActivityInfo> createNewActivity(Map<String, String> requestMap) {
        return Api.getDefault(1)
                .createNewActivity(requestMap)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<BusinessDetailsInfo> businessDetails(Map<String, String> requestMap) {
        return Api.getDefault(1)
                .businessDetails(requestMap)
                .compose(RxHelper.handleResult());
    }
}
