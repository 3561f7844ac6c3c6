/*
 * Loads one ware's details for the goods detail screen. It sends token, userid and shopid from
 * SpUtils with the given wareid, passes the result to returnWaresDetails and closes the progress
 * dialog on every outcome.
 */
package com.galtanor.business.ui.goods.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.GoodsDetailContract;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {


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
                            }
                        }));
    }

}
