/*
 * Drives the add/edit goods screen: it checks a WaresInfo, uploads its one photo, then creates or
 * updates the ware on the server, and it can also load one ware's details. The save path starts at
 * uploadPhoto, which builds a multipart body through checkUploadPhoto (or shows the lack-image
 * alert and stops). If the upload returns exactly one string, that string replaces photo1 and the
 * flow branches on wareid into alterWares or addWares. Each request reads token, userid and shopid
 * from SpUtils and registers its subscription with mRxManage. Every callback closes the progress
 * dialog. checkInput is not called from here, so the caller decides when to run it.
 */
package com.galtanor.business.ui.goods.presenter;

import android.text.TextUtils;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.AddGoodsContract;
import com.galtanor.business.util.FilesToMultipartBodyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * mView, mModel, mRxManage and mContext come from AddGoodsContract.Presenter; this class holds no
 * state of its own beyond the WaresInfo objects passed through it.
 */
public class AddGoodsPresenter extends AddGoodsContract.Presenter {

    @Override
    public boolean checkInput(WaresInfo waresInfo) {
        if (TextUtils.isEmpty(waresInfo.name)) {
            mView.showErrorTip(mContext.getString(R.string.fill_goods_name_str));
            return false;
        }
        if (TextUtils.isEmpty(waresInfo.brand)) {
            mView.showErrorTip(mContext.getString(R.string.goods_brand_des));
            return false;
        }
        if (TextUtils.isEmpty(waresInfo.classify)) {
            mView.showErrorTip(mContext.getString(R.string.fill_category_str));
            return false;
        }
        if (TextUtils.isEmpty(waresInfo.unit)) {
            mView.showErrorTip(mContext.getString(R.string.goods_unit_des));
            return false;
        }
        // Only exactly 0 is rejected; for example an inventory of -3 passes this check.
        if (waresInfo.inventory == 0) {
            mView.showErrorTip(mContext.getString(R.string.store_quantity_des));
            return false;
        }
        // compareTo ignores scale, so a price of 0.00 counts as zero here and is rejected, where
        // BigDecimal.equals would have let it through.
        if (waresInfo.price.compareTo(new BigDecimal(0)) == 0) {
            mView.showErrorTip(mContext.getString(R.string.sale_price_des));
            return false;
        }
        // A missing photo only shows a hint; the input is still accepted
        if (TextUtils.isEmpty(waresInfo.photo1)) {
            mView.showErrorTip(mContext.getString(R.string.add_good_photo));
        }
        return true;
    }

    @Override
    public void addWares(WaresInfo waresInfo) {
        // Identity fields come from SpUtils and ware fields from waresInfo; numeric fields are
        // turned into text by concatenating with an empty string.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("warecatalogid", waresInfo.warecatalogid + "");
        requestMap.put("shopid", SpUtils.getString("shopid"));
        requestMap.put("name", waresInfo.name);
        requestMap.put("brand", waresInfo.brand);
        requestMap.put("classify", waresInfo.classify);
        // The BigDecimal's toString is sent, keeping its scale: 12.50 goes out as "12.50", while a
        // value built as 1E3 would go out as "1E+3".
        requestMap.put("price", waresInfo.price + "");
        requestMap.put("unit", waresInfo.unit);
        requestMap.put("photo1", waresInfo.photo1);
        requestMap.put("inventory", waresInfo.inventory + "");
        requestMap.put("description", waresInfo.description);
        requestMap.put("limitation", waresInfo.limitation + "");
        requestMap.put("weight", waresInfo.weight + "");

        mRxManage.add(
                mModel.addWares(requestMap)
                        .subscribe(new RxSubscriber<WaresInfo>(mContext, false) {

                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.stopProgressDialog();
                                mView.showProgressDialog("");
                            }

                            @Override
                            protected void onSuccess(WaresInfo waresInfo) {
                                mView.stopProgressDialog();
                                mView.returnWares(waresInfo);
                            }

                            @Override
                            protected void onNetWorkError() {
                                mView.stopProgressDialog();
                            }

                            @Override
                            protected void onTokenException(String msg) {
                                mView.stopProgressDialog();
                                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                            }

                            @Override
                            protected void onServerException(String msg) {
                                mView.stopProgressDialog();
                                mView.showErrorTip(msg);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                mView.stopProgressDialog();
                            }
                        })
        );
    }

    @Override
    public void alterWares(WaresInfo waresInfo) {
        // Builds the same fields as addWares plus wareid, which tells the server which existing
        // ware to update.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("wareid", "" + waresInfo.wareid);
        requestMap.put("warecatalogid", "" + waresInfo.warecatalogid);
        requestMap.put("shopid", SpUtils.getString("shopid"));
        requestMap.put("name", waresInfo.name);
        requestMap.put("brand", waresInfo.brand);
        requestMap.put("classify", waresInfo.classify);
        requestMap.put("price", "" + waresInfo.price);
        requestMap.put("unit", waresInfo.unit);
        requestMap.put("photo1", waresInfo.photo1);
        requestMap.put("inventory", "" + waresInfo.inventory);
        requestMap.put("description", waresInfo.description);
        requestMap.put("limitation", "" + waresInfo.limitation);
        requestMap.put("weight", "" + waresInfo.weight);

        mRxManage.add(
                mModel.alterWares(requestMap)
                        .subscribe(new RxSubscriber<WaresInfo>(mContext, false) {

                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.stopProgressDialog();
                                mView.showProgressDialog("");
                            }

                            @Override
                            protected void onSuccess(WaresInfo waresInfo) {
                                mView.stopProgressDialog();
                                // The success notice is a hard-coded text sent through
                                // showErrorTip, the same channel used for errors.
                                mView.showErrorTip("修改商品成功");
                                mView.returnWares(waresInfo);
                            }

                            @Override
                            protected void onNetWorkError() {
                                mView.stopProgressDialog();
                            }

                            @Override
                            protected void onTokenException(String msg) {
                                mView.stopProgressDialog();
                            }

                            @Override
                            protected void onServerException(String msg) {
                                mView.stopProgressDialog();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                mView.showErrorTip(msg);
                                mView.stopProgressDialog();
                            }
                        })
        );
    }

    @Override
    public void uploadPhoto(WaresInfo waresInfo) {
        // A null body means checkUploadPhoto has already shown the lack-image alert, so no upload
        // or save is sent.
        MultipartBody multipartBody = checkUploadPhoto(waresInfo);
        if (multipartBody != null) {
            mRxManage.add(
                    mModel.uploadFiles(multipartBody)
                            .subscribe(new RxSubscriber<List<String>>(mContext, false) {

                                @Override
                                public void onStart() {
                                    super.onStart();
                                    mView.stopProgressDialog();
                                    mView.showProgressDialog(mContext.getString(R.string.uploading_images));
                                }

                                @Override
                                protected void onSuccess(List<String> fileBeen) {
                                    mView.stopProgressDialog();
                                    // Saving goes ahead only when exactly one string comes back.
                                    // For example, a null list, an empty list or ["a", "b"] closes
                                    // the dialog and saves nothing, with no tip.
                                    if (!CollectionUtils.isNullOrEmpty(fileBeen) && fileBeen.size() == 1) {
                                        // The caller's WaresInfo is changed in place, so the
                                        // following add or alter request sends the returned string
                                        // as photo1 instead of the value that was uploaded.
                                        waresInfo.photo1 = fileBeen.get(0);
                                        // wareid -1 marks a new ware
                                        if (waresInfo.wareid != -1) {
                                            alterWares(waresInfo);
                                        } else {
                                            addWares(waresInfo);
                                        }
                                    }
                                }

                                @Override
                                protected void onNetWorkError() {
                                    mView.stopProgressDialog();
                                }

                                @Override
                                protected void onTokenException(String msg) {
                                    mView.stopProgressDialog();
                                }

                                @Override
                                protected void onServerException(String msg) {
                                    mView.stopProgressDialog();
                                    mView.showErrorTip(msg);
                                }

                                @Override
                                protected void onFailure(String msg) {
                                    mView.stopProgressDialog();
                                    mView.showErrorTip(msg);
                                }
                            })
            );

        }

    }

    @Override
    public void getWaresDetails(String wareid) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));
        requestMap.put("wareid", wareid);


        mRxManage.add(
                mModel.waresDetails(requestMap)
                        .subscribe(new RxSubscriber<WaresInfo>(mContext, false) {
                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.stopProgressDialog();
                                mView.showProgressDialog("");
                            }

                            @Override
                            protected void onSuccess(WaresInfo item) {
                                mView.stopProgressDialog();
                                mView.returnWaresDetails(item);
                            }

                            @Override
                            protected void onNetWorkError() {
                                mView.stopProgressDialog();
                            }

                            @Override
                            protected void onTokenException(String msg) {
                                mView.stopProgressDialog();
                                mView.showErrorTip(msg);
                            }

                            @Override
                            protected void onServerException(String msg) {
                                mView.stopProgressDialog();
                                mView.showErrorTip(msg);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                mView.stopProgressDialog();
                                mView.showErrorTip(msg);
                            }
                        }));
    }

    /**
     * Puts photo1 into a one-entry list for FilesToMultipartBodyUtil. It returns null after
     * showing the lack-image alert when the ware is null or photo1 is empty.
     */
    private MultipartBody checkUploadPhoto(WaresInfo waresInfo) {

        if (waresInfo != null && !TextUtils.isEmpty(waresInfo.photo1)) {
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(waresInfo.photo1);


            return FilesToMultipartBodyUtil.filesToMultipartBody(filePaths);
        } else {
            mView.showLackImageAlert();
            return null;
        }

    }

}
