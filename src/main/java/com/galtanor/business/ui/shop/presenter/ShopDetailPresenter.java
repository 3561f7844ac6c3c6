/*
 * Loads the current shop's business details and hands them to the detail view. The token, user id
 * and shop id come from SpUtils storage, and the subscription is added to mRxManage. Every outcome
 * closes the progress dialog, but only token, server and other failures also show their message as
 * a tip.
 */
package com.galtanor.business.ui.shop.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.shop.contract.ShopDetailContract;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailPresenter extends ShopDetailContract.Presenter {

  @Override
  public void getBizDetail() {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("token", SpUtils.getString("token"));
    hashMap.put("userid", SpUtils.getString("userid"));
    hashMap.put("shopid", SpUtils.getString("shopid"));

    mRxManage.add(
        mModel
            .businessDetails(hashMap)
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
                    mView.returnBizDetail(detailsInfo);
                  }

                  @Override
                  protected void onNetWorkError() {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onTokenException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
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
}
