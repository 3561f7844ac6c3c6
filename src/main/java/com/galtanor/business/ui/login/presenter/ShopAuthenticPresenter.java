/*
 * Submits shop authentication in two chained requests. uploadFiles first has checkUploadPhoto
 * verify that all seven photo fields are filled and build a multipart body from their paths. It
 * then uploads the files and, when exactly seven URLs come back, writes them into the same
 * ShopsInfo by position. Next it calls userCommercialTenantInfo, which sends the shop details and
 * the stored token to the model and hands the saved ShopsInfo to the view. Each result callback
 * stops the progress dialog that its onStart opened.
 */
package com.galtanor.business.ui.login.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.contract.ShopAuthenticContract;
import com.galtanor.business.util.FilesToMultipartBodyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopAuthenticPresenter extends ShopAuthenticContract.Presenter {

    /**
     * Holds local file paths in upload order and is rebuilt on each checkUploadPhoto call. This
     * order must match the indexes read back in onSuccess.
     */
    private ArrayList<String> photoPaths;
    /**
     * The number of photos sent, and the exact number of URLs the upload must return before the
     * shop details are submitted.
     */
    private static final int PHOTO_SIZE = 7;

    @Override
    public void uploadFiles(ShopsInfo commercialTenantInfo) {
        // A null body means a photo was missing and the view has already been alerted, so no
        // request is made.
        MultipartBody requestBody = checkUploadPhoto(commercialTenantInfo);
        if(requestBody != null) {
            mRxManage.add(mModel.uploadFiles(requestBody)
                    .subscribe(new RxSubscriber<List<String>>(mContext, false) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Closes any progress dialog still open before showing the upload one.
                            mView.stopProgressDialog();
                            mView.showProgressDialog(mContext.getString(R.string.uploading_images));
                        }

                        @Override
                        protected void onSuccess(List<String> photoUrl) {
                            mView.stopProgressDialog();
                            // URLs are matched to fields purely by position, mirroring
                            // checkUploadPhoto's list: index 0 is outerphoto, 1 is innerphoto, 2
                            // is logophoto, and 3 to 6 are photo1 to photo4. The local paths are
                            // overwritten with the returned URLs before submission. If the list is
                            // null, empty or not exactly seven long, for example six URLs, the
                            // dialog closes and nothing else happens.
                            if(!CollectionUtils.isNullOrEmpty(photoUrl) && photoUrl.size() == PHOTO_SIZE) {
                                commercialTenantInfo.outerphoto = photoUrl.get(0);
                                commercialTenantInfo.innerphoto = photoUrl.get(1);
                                commercialTenantInfo.logophoto = photoUrl.get(2);
                                commercialTenantInfo.photo1 = photoUrl.get(3);
                                commercialTenantInfo.photo2 = photoUrl.get(4);
                                commercialTenantInfo.photo3 = photoUrl.get(5);
                                commercialTenantInfo.photo4 = photoUrl.get(6);
                                userCommercialTenantInfo(commercialTenantInfo);
                            }
                        }

                        @Override
                        protected void onNetWorkError() {
                            mView.stopProgressDialog();
                        }

                        @Override
                        protected void onTokenException(String message) {
                            mView.stopProgressDialog();
                            mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                        }

                        @Override
                        protected void onServerException(String message) {
                            mView.stopProgressDialog();
                            mView.showErrorTip(message);
                        }

                        @Override
                        protected void onFailure(String message) {
                            mView.stopProgressDialog();
                        }
                    }));
        }
    }

    /**
     * 认证店铺的提交
     */
    private void userCommercialTenantInfo(ShopsInfo commercialTenantInfo) {
        Map<String, String> requestMap = new HashMap<>();
        // The token is read through SpUtils.getString rather than taken from the ShopsInfo. Every
        // other value comes from the object already filled with uploaded URLs.
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", commercialTenantInfo.userid);
        // Non-string fields are turned into text by concatenating an empty string, and lat and lon
        // below are handled the same way.
        requestMap.put("shoptagsid", commercialTenantInfo.shoptagsid + "");
        requestMap.put("username", commercialTenantInfo.username);
        requestMap.put("shopname", commercialTenantInfo.shopname);
        requestMap.put("logophoto", commercialTenantInfo.logophoto);
        requestMap.put("innerphoto", commercialTenantInfo.innerphoto);
        requestMap.put("outerphoto", commercialTenantInfo.outerphoto);
        requestMap.put("photo1", commercialTenantInfo.photo1);
        requestMap.put("photo2", commercialTenantInfo.photo2);
        requestMap.put("photo3", commercialTenantInfo.photo3);
        requestMap.put("photo4", commercialTenantInfo.photo4);
        requestMap.put("opentime", commercialTenantInfo.opentime);
        requestMap.put("closetime", commercialTenantInfo.closetime);
        requestMap.put("type", String.valueOf(1));
        requestMap.put("province", commercialTenantInfo.province);
        requestMap.put("city", commercialTenantInfo.city);
        requestMap.put("district", commercialTenantInfo.district);
        requestMap.put("address", commercialTenantInfo.address);
        requestMap.put("lat", commercialTenantInfo.lat + "");
        requestMap.put("lon", commercialTenantInfo.lon + "");
        mRxManage.add(mModel.insertCommercialTenantInfo(requestMap)
                .subscribe(new RxSubscriber<ShopsInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.stopProgressDialog();
                        // The submission dialog is shown with an empty message, unlike the
                        // localized text of the upload step.
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(ShopsInfo shopsInfo) {
                        mView.stopProgressDialog();
                        mView.returnCommercialTenantInfo(shopsInfo);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(message);
                    }

                    // Unlike the upload step's onFailure, this one also shows the failure message
                    // to the user.
                    @Override
                    protected void onFailure(String message) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * Returns null after calling showLackImageAlert when the info is null or any of the seven
     * photo fields is empty. Otherwise it builds the multipart body from the paths in the fixed
     * order outer, inner, logo, then photo1 to photo4. Only this list order matters for the URL
     * mapping in onSuccess.
     */
    private MultipartBody checkUploadPhoto(ShopsInfo commercialTenantInfo) {
        // 首先检查照片
        MultipartBody requestBody = null;
        if(commercialTenantInfo == null || StringUtil.isEmpty(commercialTenantInfo.logophoto)
                || StringUtil.isEmpty(commercialTenantInfo.innerphoto) || StringUtil.isEmpty(commercialTenantInfo.outerphoto)
                || StringUtil.isEmpty(commercialTenantInfo.photo1) || StringUtil.isEmpty(commercialTenantInfo.photo2)
                || StringUtil.isEmpty(commercialTenantInfo.photo3) || StringUtil.isEmpty(commercialTenantInfo.photo4) )
        {
            mView.showLackImageAlert();
        } else {
            photoPaths = new ArrayList<>();
            photoPaths.add(commercialTenantInfo.outerphoto);
            photoPaths.add(commercialTenantInfo.innerphoto);
            photoPaths.add(commercialTenantInfo.logophoto);
            photoPaths.add(commercialTenantInfo.photo1);
            photoPaths.add(commercialTenantInfo.photo2);
            photoPaths.add(commercialTenantInfo.photo3);
            photoPaths.add(commercialTenantInfo.photo4);
            requestBody = FilesToMultipartBodyUtil.filesToMultipartBody(photoPaths);
        }
        return requestBody;
    }
}
