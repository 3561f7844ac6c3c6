/*
 * Edits a shop's details. uploadPhoto turns the logo path in the info object into a multipart body
 * and uploads it. When exactly one URL comes back, it writes that URL into info.logophoto and
 * chains into alterShop, which sends every shop field together with the stored token and userid.
 * The server's updated info then goes to the view. Each request's subscription is registered with
 * mRxManage, and every callback closes the progress dialog before doing anything else.
 */
package com.galtanor.business.ui.mine.presenter;

import android.text.TextUtils;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.shop.contract.ShopInfoEditContract;
import com.galtanor.business.util.FilesToMultipartBodyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopInfoEditPresenter extends ShopInfoEditContract.Presenter {

    @Override
    public boolean checkInput(BusinessDetailsInfo bizDetailInfo) {
        return false;
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadPhoto(BusinessDetailsInfo info) {
        // checkUploadPhoto returns null after showing the missing-image alert, so with no logo
        // path nothing is uploaded and alterShop is never reached.
        MultipartBody files = checkUploadPhoto(info);

        if (files != null){
            mRxManage.add(mModel.uploadFiles(files).subscribe(new RxSubscriber<List<String>>(mContext, false) {
                @Override
                public void onStart() {
                    super.onStart();
                    // Any progress dialog still open is closed first, then the uploading message
                    // is shown, so only one dialog is up.
                    mView.stopProgressDialog();
                    mView.showProgressDialog(mContext.getString(R.string.uploading_images));
                }

                @Override
                protected void onSuccess(List<String> photoUrls) {
                    mView.stopProgressDialog();
                    // Only a list of exactly one URL continues; an empty list or, say, two URLs
                    // just closes the dialog and the edit is not submitted.
                    if (!CollectionUtils.isNullOrEmpty(photoUrls) && photoUrls.size() == 1){
                        // Overwrites the caller's local file path with the server URL, so
                        // alterShop sends the uploaded address in logophoto.
                        info.logophoto = photoUrls.get(0);
                        alterShop(info);
                    }
                }

                @Override
                protected void onNetWorkError() { mView.stopProgressDialog();}

                @Override
                protected void onTokenException(String exception) {
                    mView.stopProgressDialog();
                }

                @Override
                protected void onServerException(String exception) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(exception);
                }

                @Override
                protected void onFailure(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                }
            }));
        }
    }

    /**
     * 提交修改
     */
    @Override
    public void alterShop(BusinessDetailsInfo bizDetailInfo) {
        // Every request carries the token and userid read from SpUtils under those keys, followed
        // by the shop fields.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));

        // Number fields are joined with "" to become strings, so a shopid of 12 is sent as "12";
        // string fields are put in as they are, null included.
        requestMap.put("shopid", ""+bizDetailInfo.shopid);
        requestMap.put("shopname", bizDetailInfo.shopname);
        requestMap.put("logophoto", bizDetailInfo.logophoto);
        requestMap.put("notice", bizDetailInfo.notice);
        requestMap.put("delivery", ""+bizDetailInfo.delivery);
        requestMap.put("express", ""+bizDetailInfo.express);
        requestMap.put("address", bizDetailInfo.address);
        requestMap.put("tel", bizDetailInfo.tel) ;
        requestMap.put("opentime", bizDetailInfo.opentime);
        requestMap.put("closetime", bizDetailInfo.closetime) ;

        mRxManage.add(mModel.alterShops(requestMap)
                .subscribe(new RxSubscriber<BusinessDetailsInfo>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.stopProgressDialog();
                        // An empty message is passed, so the dialog shows no text for this step.
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BusinessDetailsInfo info) {
                        mView.stopProgressDialog();
                        // The success text goes through showErrorTip, the only tip method the view
                        // offers here, before the updated info is handed back.
                        mView.showErrorTip("修改门店信息成功");
                        mView.returnBizInfo(info);
                    }
                    @Override
                    protected void onNetWorkError() {
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onTokenException(String exception) {
                        mView.stopProgressDialog();
                    }
                    @Override
                    protected void onServerException(String exception) {
                        // Unlike uploadPhoto, a server exception here only closes the dialog
                        // without showing its message.
                        mView.stopProgressDialog();
                    }
                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgressDialog();
                    }
                }));

    }

    /**
     * 检测上传图片
     */
    private MultipartBody checkUploadPhoto(BusinessDetailsInfo info){
        // Stays null when info is null or logophoto is empty, which is how uploadPhoto knows to
        // skip the upload.
        MultipartBody files = null;
        //上传图片
        if (info == null || TextUtils.isEmpty(info.logophoto)) {
            mView.showLackImageAlert();
        } else {
            // The multipart helper takes a list of paths, so the single logo path is wrapped in a
            // one-element list.
            ArrayList<String> photoPaths = new ArrayList<>();
            photoPaths.add(info.logophoto);
            //封装上传图片路径
            files = FilesToMultipartBodyUtil.filesToMultipartBody(photoPaths);
        }

        return files;
    }
}
