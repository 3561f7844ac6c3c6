/*
 * Sends a keyword order search for the current shop and feeds the result list to the view. The
 * request carries token, userid and shopid from SpUtils plus the key, and every outcome closes the
 * loading dialog. An empty result, a network error and a generic failure all end in errorAlert,
 * while token and server errors show an error tip instead.
 */
package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.ui.order.contract.OrderSearchContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchPresenter extends OrderSearchContract.Presenter {

    /**
     * 按关键字（订单号、联系人、电话、地址、商品名）搜索本店订单
     */
    @Override
    public void orderSearch(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("key", key);

        mRxManage.add(mModel.orderSearch(map).subscribe(new RxSubscriber<List<MultiOrdersInfo>>(mContext, false) {
            @Override
            public void onStart() {
                // Closing any open dialog first keeps repeated searches from stacking loading
                // dialogs.
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(List<MultiOrdersInfo> multiOrdersInfos) {
                mView.dismissDialog();
                // 没有结果时清空上次的列表并提示
                if (CollectionUtils.isNullOrEmpty(multiOrdersInfos)) {
                    mView.returnGetOrders(new ArrayList<MultiOrdersInfo>());
                    mView.errorAlert();
                    return;
                }
                mView.returnGetOrders(multiOrdersInfos);
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.errorAlert();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                // The server's message is replaced by a fixed invalid-token string, and no login
                // screen is opened from here.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
                mView.dismissDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.dismissDialog();
                // A generic failure shows the same errorAlert as an empty result, not the message
                // text.
                mView.errorAlert();
            }
        }));
    }
}
