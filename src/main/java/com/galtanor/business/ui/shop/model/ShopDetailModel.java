/*
 * Fetches a shop's business details from the official server, passing the response through
 * RxHelper.handleResult to yield the BusinessDetailsInfo stream that the presenter subscribes to.
 */
package com.galtanor.business.ui.shop.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.shop.contract.ShopDetailContract;

import java.util.Map;

import rx.Observable;

public class ShopDetailModel implements ShopDetailContract.Model {
  @Override
  public Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map) {
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .businessDetails(map)
        .compose(RxHelper.<BusinessDetailsInfo>handleResult());
  }
}
