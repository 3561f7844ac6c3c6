/*
 * Fetches a shop's comments: shopComments sends the caller's query map to the official server's
 * shopComments endpoint and runs the reply through RxHelper.handleResult, giving the presenter an
 * Observable of OrderCommentsInfos to subscribe to.
 */
package com.galtanor.business.ui.order.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.OrderCommentsInfos;
import com.galtanor.business.ui.order.contract.OrderCommentContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderCommentModel implements OrderCommentContract.Model {

    @Override
    public Observable<OrderCommentsInfos> shopComments(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).shopComments(map)
                .compose(RxHelper.<OrderCommentsInfos>handleResult());
    }
}
