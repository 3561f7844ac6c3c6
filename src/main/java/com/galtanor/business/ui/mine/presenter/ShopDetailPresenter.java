/*
 * Loads the current shop's details with the stored token, userid and shopid, showing a progress
 * dialog while the request is pending. Every outcome closes the dialog first. Success passes the
 * details to the view, and token, server and generic failures each show their message. Network
 * failures only close the dialog.
 */
package com.galtanor.business.ui.mine.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.shop.contract.ShopDetailContract;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailPresenter extends ShopDetailContract.Presenter {

    @Override
    public void getBizDetail() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));

        mRxManage.add(mModel.businessDetails(requestMap)
                .subscribe(new RxSubscriber<BusinessDetailsInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is stopped before it is shown again, and it is shown with an
                        // empty message.
                        mView.stopProgressDialog();
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BusinessDetailsInfo businessDetailsInfo) {
                        mView.stopProgressDialog();
                        // Unlike the other presenters, the result is passed to the view without a
                        // null check.
                        mView.returnBizDetail(businessDetailsInfo);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // A network failure shows no tip; it only closes the dialog.
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        mView.stopProgressDialog();
                        // The token failure shows the server's message here, not the app's
                        // invalid-token string.
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
