/*
 * Model for the create-activity screen: one call submits the new activity and the other fetches
 * BusinessDetailsInfo. Neither call keeps state between requests.
 */
package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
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
     * Both requests go through Api.getDefault(HostType.OFFICIAL_SERVER) and RxHelper.handleResult(). The map is sent as
     * given; the presenter fills in token, userid and shopid.
     */
    @Override
    public Observable<AppActivityInfo> createNewActivity(Map<String, String> requestMap) {
        // The presenter leaves out endtime, conditionprice, discount and zhekouwares when they are
        // empty or negative, so the service gets only the fields that were set.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .createNewActivity(requestMap)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<BusinessDetailsInfo> businessDetails(Map<String, String> requestMap) {
        // NewActivitylPresenter.getBizDetail is the caller, and its result reaches the view
        // through returnBizDetail.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .businessDetails(requestMap)
                .compose(RxHelper.handleResult());
    }
}
