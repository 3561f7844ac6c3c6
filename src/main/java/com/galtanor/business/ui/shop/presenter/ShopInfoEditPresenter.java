/*
 * Saves edits to a shop's information, uploading the logo first. uploadPhoto builds a multipart
 * body from the logo path, uploads it, writes the returned path back into logophoto and then calls
 * alterShop. alterShop sends the edited fields and passes the saved BusinessDetailsInfo to the
 * view. The BusinessDetailsInfo passed in is changed along the way, so the caller's object ends up
 * holding the uploaded path.
 */
package com.galtanor.business.ui.shop.presenter;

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
  public boolean checkInput(BusinessDetailsInfo detailsInfo) {
    return false;
  }
  @Override
  public void uploadPhoto(final BusinessDetailsInfo businessDetailsInfo) {
    // A null body means there was no logo path and the view has already shown its missing-image
    // alert, so nothing is uploaded.
    MultipartBody body = checkUploadPhoto(businessDetailsInfo);
    if (body == null) {
      return;
    }
    mRxManage.add(
        mModel
            .uploadFiles(body)
            .subscribe(
                new RxSubscriber<List<String>>(mContext, false) {
                  @Override
                  public void onStart() {
                    super.onStart();
                    mView.stopProgressDialog();
                    mView.showProgressDialog(mContext.getString(R.string.uploading_images));
                  }

                  @Override
                  protected void onSuccess(List<String> uploadInfo) {
                    mView.stopProgressDialog();
                    // Exactly one path is expected because checkUploadPhoto sends a single file.
                    // An empty list or any other count closes the dialog and stops without saving
                    // the shop.
                    if (!CollectionUtils.isNullOrEmpty(uploadInfo) && uploadInfo.size() == 1) {
                      // The local logo path is replaced by the path the upload returned before
                      // alterShop runs, so the saved shop refers to the uploaded file.
                      businessDetailsInfo.logophoto = uploadInfo.get(0);
                      alterShop(businessDetailsInfo);
                    }
                  }

                  @Override
                  protected void onNetWorkError() {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onTokenException(String message) {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onServerException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }

                  @Override
                  protected void onFailure(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }
                }));
  }

  @Override
  public void alterShop(final BusinessDetailsInfo detailsInfo) {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("token", SpUtils.getString("token"));
    hashMap.put("userid", SpUtils.getString("userid"));
    // Concatenation with an empty string turns shopid, delivery and express into text for the
    // string map.
    hashMap.put("shopid", detailsInfo.shopid + "");
    // The string fields are put as they are, so a null value goes into the map as null.
    hashMap.put("shopname", detailsInfo.shopname);
    hashMap.put("logophoto", detailsInfo.logophoto);
    hashMap.put("notice", detailsInfo.notice);
    hashMap.put("delivery", "" + detailsInfo.delivery);
    hashMap.put("express", "" + detailsInfo.express);
    hashMap.put("address", detailsInfo.address);
    hashMap.put("tel", detailsInfo.tel);
    hashMap.put("opentime", detailsInfo.opentime);
    hashMap.put("closetime", detailsInfo.closetime);
    mRxManage.add(
        mModel
            .alterShops(hashMap)
            .subscribe(
                new RxSubscriber<BusinessDetailsInfo>(mContext, false) {
                  @Override
                  public void onStart() {
                    super.onStart();
                    mView.stopProgressDialog();
                    mView.showProgressDialog("");
                  }

                  @Override
                  protected void onSuccess(BusinessDetailsInfo detailsInfo) {
                    mView.stopProgressDialog();
                    // A fixed success message is shown through showErrorTip before the saved
                    // details reach returnBizInfo.
                    mView.showErrorTip("\u4fee\u6539\u95e8\u5e97\u4fe1\u606f\u6210\u529f");
                    mView.returnBizInfo(detailsInfo);
                  }

                  // Network, token and server errors only close the dialog; just the generic
                  // failure shows its message.
                  @Override
                  protected void onNetWorkError() {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onTokenException(String message) {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onServerException(String message) {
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
   * Wraps the logo path in a one-element list for FilesToMultipartBodyUtil. With a null
   * detailsInfo or an empty logophoto it shows the missing-image alert and returns null, which
   * uploadPhoto treats as a stop.
   */
  private MultipartBody checkUploadPhoto(BusinessDetailsInfo detailsInfo) {
    MultipartBody body;
    if (detailsInfo != null && !TextUtils.isEmpty(detailsInfo.logophoto)) {
      ArrayList<String> list = new ArrayList<>();
      list.add(detailsInfo.logophoto);
      body = FilesToMultipartBodyUtil.filesToMultipartBody(list);
    } else {
      mView.showLackImageAlert();
      body = null;
    }
    return body;
  }
}
