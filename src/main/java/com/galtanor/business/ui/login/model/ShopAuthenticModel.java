/*
 * Handles the shop-authentication network calls on the official server. insertCommercialTenantInfo
 * sends a parameter map and composes with RxHelper.handleResult to a ShopsInfo stream. uploadFiles
 * posts a multipart body, unwraps the UploadFileInfo envelope itself with flatMap, and composes
 * with RxSchedulers.io_main. Because of this, a failed upload reaches subscribers as a
 * TokenException or ServerException built here.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.UploadFileInfo;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.contract.ShopAuthenticContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;
import rx.functions.Func1;

/**
 * Function: 商户入驻认证界面 模型层
 */

public class ShopAuthenticModel implements ShopAuthenticContract.Model {

    @Override
    public Observable<ShopsInfo> insertCommercialTenantInfo(Map<String, String> hashMap) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).insertCommercialTenantInfo(hashMap)
                .compose(RxHelper.<ShopsInfo>handleResult());
    }

    @Override
    public Observable<List<String>> uploadFiles(@Body MultipartBody multipartBody) {
        // 不要忘记对结果进行转换
        return Api.getDefault(HostType.OFFICIAL_SERVER).uploadFiles(multipartBody).flatMap(new Func1<UploadFileInfo, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call(UploadFileInfo uploadFileInfo) {
                // Only a succeeded upload forwards its string list. Any other response reaches
                // subscribers as an error through onError.
                if (uploadFileInfo.succeed) {
                    return Observable.just(uploadFileInfo.data);
                } else {
                    // Only errCode 403 becomes TokenException; any other code becomes
                    // ServerException with the response's errMsg.
                    if (uploadFileInfo.errCode == 403) {
                        return Observable.<List<String>>error(new TokenException());
                    } else {
                        return Observable.<List<String>>error(new ServerException(uploadFileInfo.errMsg));
                    }
                }
            }
        }).compose(RxSchedulers.<List<String>>io_main());
    }
}
