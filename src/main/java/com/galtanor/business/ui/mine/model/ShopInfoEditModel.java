/*
 * Uploads shop images and submits edited shop information to the OFFICIAL_SERVER host. The shop
 * update goes through RxHelper.handleResult() and returns the BusinessDetailsInfo the server sends
 * back. The upload response is unwrapped by hand into the list of image URLs.
 */
package com.galtanor.business.ui.mine.model;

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

import rx.Observable;
import rx.functions.Func1;

public class ShopInfoEditModel implements ShopInfoEditContract.Model {

    @Override
    public Observable<List<String>> uploadFiles(MultipartBody requestBody) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .uploadFiles(requestBody)
                .flatMap(new Func1<UploadFileInfo, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadFileInfo uploadFileInfo) {
                        // Assigned only on the success path, because both failure branches return
                        // an error Observable first.
                        List<String> photoUrl = null;
                        if (uploadFileInfo.succeed) {
                            photoUrl = uploadFileInfo.data;
                        } else {
                            if (uploadFileInfo.errCode == 403
                                    || uploadFileInfo.errCode == 412
                                    || uploadFileInfo.errCode == 410) {
                                return Observable.<List<String>>error(new TokenException());
                            } else {
                                return Observable.<List<String>>error(new ServerException(uploadFileInfo.errMsg));
                            }
                        }
                        // Emits the URL list once and then completes.
                        return Observable.just(photoUrl);
                    }
                }).compose(RxSchedulers.<List<String>>io_main());
    }

    @Override
    public Observable<BusinessDetailsInfo> alterShops(Map<String, String> map) {
        // The edit parameters are sent unchanged; the caller builds the map.
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .alterShops(map)
                .compose(RxHelper.handleResult());
    }
}
