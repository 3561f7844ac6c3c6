/*
 * Fetches one product's details from the official server, passing the response through
 * RxHelper.handleResult.
 */
package com.galtanor.business.ui.goods.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.GoodsDetailContract;

import java.util.Map;

import rx.Observable;

public class GoodsDetailModel implements GoodsDetailContract.Model {
    /**
     *  查询商品详细
     */
    @Override
    public Observable<WaresInfo> waresDetails(Map<String, String> body) {

        return  Api.getDefault(HostType.OFFICIAL_SERVER)
                .waresDetails(body).compose(RxHelper.<WaresInfo>handleResult());

    }
}
