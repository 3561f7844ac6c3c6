/*
 * Sends shop feedback and uploads its evidence images to the OFFICIAL_SERVER host. The feedback
 * call goes through RxHelper.handleResult(). The upload response is unwrapped by hand into either
 * the list of returned image URLs or a typed exception.
 */
package com.galtanor.business.ui.mine.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.UploadFileInfo;
import com.galtanor.business.ui.mine.contract.ShopFeedBackContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class ShopFeedBackModel implements ShopFeedBackContract.Model {

    @Override
    public Observable<Boolean> shopFeedBack(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .shopFeedback(map)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<String>> uploadFiles(MultipartBody requestBody) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .uploadFiles(requestBody)
                .flatMap(new Func1<UploadFileInfo, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadFileInfo uploadFileInfo) {
                        // Set only when succeed is true, because both failure branches return an
                        // error Observable before the final emit.
                        List<String> photoUrl = null;
                        if (uploadFileInfo.succeed) {
                            photoUrl = uploadFileInfo.data;
                        } else {
                            if (uploadFileInfo.errCode == 403) {
                                return Observable.<List<String>>error(new TokenException());
                            } else {
                                return Observable.<List<String>>error(new ServerException(uploadFileInfo.errMsg));
                            }
                        }
                        return Observable.just(photoUrl);
                    }
                }).compose(RxSchedulers.<List<String>>io_main());
    }
}
