/*
 * Loads the current shop's details for the mine screen and routes the outcome to the view.
 * getShopInfo builds the request from the stored token, user id and shop id, subscribes to the
 * model, and registers the subscription with mRxManage. Success hands the result to the view.
 * Token and server errors surface as messages, while network errors and other failures show
 * nothing.
 */
package com.galtanor.business.ui.main.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.main.contract.MineContract;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getShopInfo() {
        // All three values are read from SpUtils at call time, so a login or shop switch saved
        // earlier is picked up on the next call.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        mRxManage.add(mModel.getShopInfo(map)
                .subscribe(new RxSubscriber<ShopHomePageInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        // Adds nothing beyond the base class's start behaviour.
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(ShopHomePageInfo shopHomePageInfo) {
                        mView.returnGetShopInfo(shopHomePageInfo);
                    }

                    // Network errors are swallowed here, so the view gets no callback and keeps
                    // whatever it last showed.
                    @Override
                    protected void onNetWorkError() {

                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.showToastMessage(message);
                        // A token failure produces two outputs: the server's message as a toast
                        // and the localized invalid-token text as an error tip.
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.showToastMessage(message);
                    }

                    // Generic failures are also silent, like network errors.
                    @Override
                    protected void onFailure(String message) {

                    }
                }));
    }
}
