/*
 * Wraps the goods detail, add, edit and image-upload requests to the official server as
 * Observables. The detail, add and edit calls delegate response handling to RxHelper.handleResult.
 * uploadFiles unwraps its response inline: a success yields the data list, a failure becomes a
 * TokenException or a ServerException.
 */
package com.galtanor.business.ui.goods.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.UploadFileInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.AddGoodsContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;
import rx.functions.Func1;

public class AddGoodsModel implements AddGoodsContract.Model {

    /**
     *  查询商品详细
     */
    @Override
    public Observable<WaresInfo> waresDetails(Map<String, String> body) {

        // The detail lookup is the same call GoodsDetailModel makes, with the same handleResult
        // handling.
        return  Api.getDefault(HostType.OFFICIAL_SERVER)
                .waresDetails(body).compose(RxHelper.<WaresInfo>handleResult());
    }

    /**
     * 添加商品
     */
    @Override
    public Observable<WaresInfo> addWares(Map<String, String> body) {

        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .addWares(body).compose(RxHelper.<WaresInfo>handleResult());
    }

    /**
     * 编辑商品
     */
    @Override
    public Observable<WaresInfo> alterWares(Map<String, String> body) {

        // Sends the same kind of field map as addWares to the alterWares endpoint.
        return Api.getDefault(HostType.OFFICIAL_SERVER).alterWares(body).compose(RxHelper.<WaresInfo>handleResult());
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<List<String>> uploadFiles(@Body MultipartBody files) {
        // The multipart body is passed unchanged to the upload endpoint. flatMap then turns the
        // UploadFileInfo envelope into either its list of strings or an error, before io_main is
        // applied.
        return Api.getDefault(HostType.OFFICIAL_SERVER).uploadFiles(files).flatMap(new Func1<UploadFileInfo, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadFileInfo uploadFileInfo) {
                        // Only a succeed flag of true lets the data list through. Every other
                        // response becomes an error below.
                        if (uploadFileInfo.succeed) {
                            return Observable.just(uploadFileInfo.data);
                        } else {
                            //判断返回参数
                            if (uploadFileInfo.errCode == 403
                                    || uploadFileInfo.errCode == 412
                                    || uploadFileInfo.errCode == 410) {
                                // errCodes 403, 412 and 410 are grouped as token errors. Any other
                                // code keeps the server's errMsg in a ServerException.
                                return Observable.<List<String>>error(new TokenException());
                            } else {
                                return Observable.<List<String>>error(new ServerException(uploadFileInfo.errMsg));
                            }
                        }
                    }
                }).compose(RxSchedulers.<List<String>>io_main());
    }
}
