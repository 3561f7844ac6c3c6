/*
 * Fetches the data for the shop preview screen from the official server: business details, the
 * goods catalog list and shop details. The two detail calls go through RxHelper.handleResult. The
 * catalog call unwraps its WaresInfos response itself and then applies RxSchedulers.io_main.
 */
package com.galtanor.business.ui.shop.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfos;
import com.galtanor.business.ui.shop.contract.ShopPreviewContract;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class ShopPreviewModel implements ShopPreviewContract.Model {

  @Override
  public Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map) {
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .businessDetails(map)
        .compose(RxHelper.<BusinessDetailsInfo>handleResult());
  }
  @Override
  public Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> hashMap) {
    // The catalog list is unwrapped here rather than with handleResult. A succeeded response
    // yields dataInfos.data and anything else is emitted as an error.
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .shopsManage(hashMap)
        .flatMap(
            new Func1<WaresInfos, Observable<List<WareCatalogInfo>>>() {
              @Override
              public Observable<List<WareCatalogInfo>> call(WaresInfos dataInfos) {
                // Null is returned only through the error branches; a succeeded response whose
                // data is null emits null, which the null check in
                // ShopPreviewPresenter.getShopManage then ignores.
                List<WareCatalogInfo> data = null;
                if (dataInfos.succeed) {
                  data = dataInfos.data;
                } else {
                  // The same three codes as in ShopInfoEditModel.uploadFiles map to
                  // TokenException; getShopManage shows a token-invalid tip for it and stays
                  // silent for ServerException.
                  if (dataInfos.errCode == 403
                      || dataInfos.errCode == 412
                      || dataInfos.errCode == 410) {
                    return Observable.<List<WareCatalogInfo>>error(new TokenException());
                  } else {
                    return Observable.<List<WareCatalogInfo>>error(new ServerException(dataInfos.errMsg));
                  }
                }
                return Observable.just(data);
              }
            })
        .compose(RxSchedulers.<List<WareCatalogInfo>>io_main());
  }

  /**
   * The response carries the catalog list inside BusinessDetailsInfo.wareCatalogInfo, which
   * ShopPreviewPresenter.getShopDetails reads.
   */
  @Override
  public Observable<BusinessDetailsInfo> shopDetails(Map<String, String> data) {
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .shopDetails(data)
        .compose(RxHelper.<BusinessDetailsInfo>handleResult());
  }
}
