/*
 * Backs shop editing with two official-server calls. The first is a multipart file upload that
 * yields a list of stored paths. The second updates the shop fields and yields the refreshed
 * BusinessDetailsInfo. ShopInfoEditPresenter runs them in that order when a logo is uploaded.
 */
package com.galtanor.business.ui.shop.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.UploadFileInfo;
import com.galtanor.business.ui.shop.contract.ShopInfoEditContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;
import rx.functions.Func1;

public class ShopInfoEditModel implements ShopInfoEditContract.Model {
  @Override
  public Observable<List<String>> uploadFiles(@Body MultipartBody body) {
    // Unlike alterShops, this unwraps the UploadFileInfo envelope by hand: a succeeded result
    // yields result.data, and any other result is emitted as an error.
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .uploadFiles(body)
        .flatMap(
            new Func1<UploadFileInfo, Observable<List<String>>>() {
              @Override
              public Observable<List<String>> call(UploadFileInfo result) {
                // Stays null only on the failure branch, which returns early; a succeeded result
                // with null data still emits that null to the subscriber.
                List<String> path = null;
                if (result.succeed) {
                  path = result.data;
                } else {
                  // Error codes 403, 412 and 410 become a TokenException, so subscribers route
                  // them to their token handler; every other failure carries the server's errMsg
                  // in a ServerException.
                  if (result.errCode == 403
                      || result.errCode == 412
                      || result.errCode == 410) {
                    return Observable.error(new TokenException());
                  } else {
                    return Observable.error(new ServerException(result.errMsg));
                  }
                }
                return Observable.just(path);
              }
            })
        .compose(RxSchedulers.<List<String>>io_main());
  }

  @Override
  public Observable<BusinessDetailsInfo> alterShops(Map<String, String> map) {
    return Api.getDefault(HostType.OFFICIAL_SERVER)
        .alterShops(map)
        .compose(RxHelper.<BusinessDetailsInfo>handleResult());
  }
}
