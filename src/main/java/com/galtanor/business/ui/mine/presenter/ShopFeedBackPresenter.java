/*
 * Submits shop feedback with an optional set of up to three evidence images. checkInput validates
 * the input first. A blank description triggers errorAlert, and more than three photos shows an
 * error tip. Any photos take the upload path, and no photos means a direct submission. The upload
 * path stores the returned URLs in photoString and then calls shopFeedBack, which copies non-blank
 * slots into img1 to img3 and clears them. The shared slots couple the two calls: shopFeedBack
 * picks up the URLs only when it runs after the upload's onSuccess.
 */
package com.galtanor.business.ui.mine.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.ui.mine.contract.ShopFeedBackContract;
import com.galtanor.business.util.FilesToMultipartBodyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopFeedBackPresenter extends ShopFeedBackContract.Presenter {
    /**
     * The three slots become img1 to img3 in the feedback request. They are filled by a successful
     * upload and cleared once the feedback request has been built from them.
     */
    private String[] photoString = {"", "", ""};

    @Override
    public void shopFeedBack(int problemtype, String problemdescribe) {
        Map<String, String> map = new HashMap<>();
        String token = SpUtils.getString("token");
        String userId = SpUtils.getString("userid");
        String shopId = SpUtils.getString("shopid");
        map.put("token", token);
        map.put("userid", userId);
        map.put("shopid", shopId);
        // problemtype is sent as its decimal string.
        map.put("problemtype", String.valueOf(problemtype));
        map.put("problemdescribe", problemdescribe); // 问题描述
        // 问题证据图片1-3
        for (int i = 0; i < photoString.length; i++) {
            if (!StringUtil.isBlank(photoString[i]))
                map.put("img" + (i + 1), photoString[i]);
            photoString[i] = "";
        }
        mRxManage.add(mModel.shopFeedBack(map)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // The Boolean result is not inspected; any success response reports
                        // completion to the view.
                        mView.returnShopFeedBackResult();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showErrorTip("");
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }

    @Override
    public void uploadFiles(ArrayList<String> selectListPhoto, int problemtype, String problemdescribe) {
        // When checkUploadPhoto returns null, nothing is sent, no dialog is shown and shopFeedBack
        // is not called.
        MultipartBody requestBody = checkUploadPhoto(selectListPhoto);
        if (requestBody != null) {
            mRxManage.add(mModel.uploadFiles(requestBody)
                    .subscribe(new RxSubscriber<List<String>>(mContext, false) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            mView.stopProgressDialog();
                            // The dialog shows the uploading_images string while the upload is
                            // pending.
                            mView.startProgressDialog(mContext.getString(R.string.uploading_images));
                        }

                        @Override
                        protected void onSuccess(List<String> photoUrl) {
                            mView.stopProgressDialog();
                            if (!CollectionUtils.isNullOrEmpty(photoUrl)) {
                                // Returned URL i fills slot i, so the image numbering follows the
                                // order of the server's list.
                                for (int i = 0; i < photoUrl.size(); i++) {
                                    photoString[i] = photoUrl.get(i);
                                }
                            }
                            // The feedback is submitted even when the URL list is null or empty,
                            // in which case it goes without images.
                            shopFeedBack(problemtype, problemdescribe);
                        }

                        @Override
                        protected void onNetWorkError() {
                            mView.stopProgressDialog();
                        }

                        @Override
                        protected void onTokenException(String errorMessage) {
                            mView.stopProgressDialog();
                            mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                        }

                        @Override
                        protected void onServerException(String errorMessage) {
                            mView.stopProgressDialog();
                            mView.showErrorTip(errorMessage);
                        }

                        // Network and generic upload failures only close the dialog. The feedback
                        // is not submitted in any upload failure case.
                        @Override
                        protected void onFailure(String msg) {
                            mView.stopProgressDialog();
                        }
                    }));
        }
    }

    @Override
    public void checkInput(ArrayList<String> selectListPhoto, int problemtype, String problemdescribe) {
        if (StringUtil.isBlank(problemdescribe)) {
            mView.errorAlert();
        } else if (selectListPhoto.size() > 3) {
            mView.showErrorTip("图片超过3张，请重新选择");
        } else if (!CollectionUtils.isNullOrEmpty(selectListPhoto)) {
            uploadFiles(selectListPhoto, problemtype, problemdescribe);
        } else {
            shopFeedBack(problemtype, problemdescribe);
        }
    }

    /**
     * Delegates the conversion of the photo paths into a multipart body to
     * FilesToMultipartBodyUtil.
     */
    private MultipartBody checkUploadPhoto(ArrayList<String> photoList) {
        return FilesToMultipartBodyUtil.filesToMultipartBody(photoList);
    }
}
