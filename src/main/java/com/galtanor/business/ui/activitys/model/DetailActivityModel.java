/*
 * Model behind the activity detail screen: its delete, load and alter calls each pass the caller's
 * query map unchanged to the matching Api method and return the composed observable. It keeps no
 * state, so the calls can be made in any order.
 */
package com.galtanor.business.ui.activitys.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every call goes through Api.getDefault(HostType.OFFICIAL_SERVER) and RxHelper.handleResult(), so each observable emits
 * the unwrapped payload (Boolean or AppActivityInfo), not the response wrapper.
 */
public class DetailActivityModel implements DetailActivityContract.Model {
	/**
	 * Unlike MineActiveModel and SelectActivityGoodModel, these methods add no RxSchedulers step
	 * of their own.
	 */
	@Override
	public Observable<Boolean> delActivity(@QueryMap Map<String, String> map) {
		return Api.getDefault(HostType.OFFICIAL_SERVER)
				.delActivity(map)
				.compose(RxHelper.handleResult());
	}

	@Override
	public Observable<AppActivityInfo> myActivityDetails(@QueryMap Map<String, String> map) {
		return Api.getDefault(HostType.OFFICIAL_SERVER)
				.myActivityDetails(map)
				.compose(RxHelper.handleResult());
	}

	@Override
	public Observable<AppActivityInfo> alterActivity(@QueryMap Map<String, String> map) {
		return Api.getDefault(HostType.OFFICIAL_SERVER)
				.alterActivity(map)
				.compose(RxHelper.handleResult());
	}
}
