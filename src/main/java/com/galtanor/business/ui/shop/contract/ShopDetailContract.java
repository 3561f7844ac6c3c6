/*
 * Declares the model, view and presenter contract for showing one shop's details. The presenter's
 * getBizDetail asks the model's businessDetails for a BusinessDetailsInfo and hands it to the
 * view's returnBizDetail, with the progress dialog shown around the request.
 */
package com.galtanor.business.ui.shop.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BusinessDetailsInfo;

import java.util.Map;

import rx.Observable;

public interface ShopDetailContract {
  interface Model extends BaseModel {
    Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getBizDetail();
  }

  interface View extends BaseView {
    void returnBizDetail(BusinessDetailsInfo detailsInfo);

    void showProgressDialog(String msg);

    void stopProgressDialog();
  }
}
