/*
 * Declares the contract for editing shop information. The presenter uploads the logo through the
 * model's uploadFiles, which yields the stored file paths. It then sends the edited fields through
 * alterShops and passes the returned BusinessDetailsInfo to the view's returnBizInfo.
 * showLackImageAlert covers the case where there is no image to upload.
 */
package com.galtanor.business.ui.shop.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BusinessDetailsInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

public interface ShopInfoEditContract {
  interface Model extends BaseModel {
    Observable<List<String>> uploadFiles(@Body MultipartBody body);

    Observable<BusinessDetailsInfo> alterShops(Map<String, String> map);
  }

  interface View extends BaseView {
    void returnBizInfo(BusinessDetailsInfo detailsInfo);

    void showLackImageAlert();

    void showProgressDialog(String msg);

    void stopProgressDialog();
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract boolean checkInput(BusinessDetailsInfo businessDetailsInfo);

    public abstract void uploadPhoto(BusinessDetailsInfo businessDetailsInfo);

    public abstract void alterShop(BusinessDetailsInfo businessDetailsInfo);
  }
}
