/*
 * Pages through the order-management list for one status and sends start-delivery and
 * confirm-delivery requests for a single order. Each request sends token and userid from SpUtils
 * and runs through the private OrderSubscriber, which handles the loading dialog and all failures,
 * so each call only writes onSuccess. The hasMore flag stops paging after an empty page until
 * resetHasMore is called. On an invalid token, the subscriber also sends the user to the login
 * screen.
 */
package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderStatusContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStatusPresenter extends OrderStatusContract.Presenter {

    /**
     * False once a page comes back empty; resetHasMore sets it again.
     */
    private boolean hasMore = true;

    /**
     * hasMore is shared by every status, so this must be called before reloading page one, for
     * example after switching tabs. Without it, getOrdersManage does nothing.
     */
    @Override
    public void resetHasMore() {
        hasMore = true;
    }

    /**
     * 订单管理列表
     *
     * @param status 1 进行中，2 已完成，3 已取消
     * @param lastId 上一页最后一项的 last，空为第一页
     */
    @Override
    public void getOrdersManage(int status, final String lastId) {
        if (!hasMore) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("status", String.valueOf(status));
        // A blank lastId leaves out lastindicator and asks for the first page. onSuccess reuses
        // the same test to decide whether an empty result clears the view.
        if (!StringUtil.isBlank(lastId)) map.put("lastindicator", lastId);

        mRxManage.add(mModel.ordersManage(map).subscribe(new OrderSubscriber<List<MultiOrdersInfo>>() {
            @Override
            protected void onSuccess(List<MultiOrdersInfo> multiOrdersInfos) {
                mView.dismissDialog();
                // Example: with status 2, page one returns 20 orders and the next page returns an
                // empty list. hasMore turns false, and later scroll loads send no request.
                if (CollectionUtils.isNullOrEmpty(multiOrdersInfos)) {
                    hasMore = false;
                    // 第一页为空时清空列表；加载更多为空时保留已有订单
                    if (StringUtil.isBlank(lastId)) {
                        mView.clear();
                    }
                    return;
                }
                mView.returnGetOrders(multiOrdersInfos);
            }
        }));
    }

    @Override
    public void startDelivery(String orderId, int orderStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", orderId);
        // curorderstatue carries the order's current status. startDelivery and confirmDelivery
        // build identical maps and differ only in the model call and the success callbacks.
        map.put("curorderstatue", String.valueOf(orderStatus));

        mRxManage.add(mModel.startDelivery(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_start_deliver_success));
                mView.startDeliverySuccess();
            }
        }));
    }

    @Override
    public void confirmDelivery(String orderId, int orderStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", orderId);
        map.put("curorderstatue", String.valueOf(orderStatus));

        mRxManage.add(mModel.confirmDelivery(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_end_deliver_success));
                mView.confirmDeliverySuccess();
            }
        }));
    }

    /**
     * 本页的请求共用：开始时显示加载框；失败时关闭加载框并提示。onSuccess 由各请求自己写。
     */
    private abstract class OrderSubscriber<T> extends RxSubscriber<T> {

        OrderSubscriber() {
            super(mContext, false);
        }

        @Override
        public void onStart() {
            // Dismissing first closes a dialog left by an earlier request before the new loading
            // dialog opens.
            mView.dismissDialog();
            mView.showLoadingDialog("");
        }

        @Override
        protected void onNetWorkError() {
            mView.dismissDialog();
            mView.showNetErrorTip();
        }

        @Override
        protected void onTokenException(String exception) {
            // 登录失效，重新登录
            mView.dismissDialog();
            mView.showToastMessage(mContext.getString(R.string.error_token_invalid));
            // startLogin runs after the toast; the server's own message is not shown.
            mView.startLogin();
        }

        @Override
        protected void onServerException(String exception) {
            mView.dismissDialog();
            mView.showToastMessage(exception);
        }

        @Override
        protected void onFailure(String message) {
            mView.dismissDialog();
            mView.showToastMessage(message);
        }
    }
}
