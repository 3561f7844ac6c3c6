/*
 * Loads the home page's pending-order lists page by page and sends accept, refuse and
 * refund-decision requests for single orders. Every request sends token and userid from SpUtils
 * and runs through the private OrderSubscriber. That subscriber shows a loading dialog on start
 * and closes it with a toast or network tip on failure, so each call only writes onSuccess. Paging
 * is gated by the shared hasMore flag: an empty page stops further loads until resetHasMore is
 * called. All subscriptions go into mRxManage.
 */
package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderHomeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderHomePresenter extends OrderHomeContract.Presenter {

    /**
     * False once a page comes back empty; resetHasMore sets it again.
     */
    private boolean hasMore = true;

    /**
     * hasMore is not kept per status, so this must be called before reloading the first page, for
     * example after switching status. Otherwise getShopHomePageForOrders returns without sending a
     * request.
     */
    @Override
    public void resetHasMore() {
        hasMore = true;
    }

    /**
     * 首页待处理订单
     *
     * @param status 1 新订单，2 退款
     * @param lastId 上一页最后一项的 last，空为第一页
     */
    @Override
    public void getShopHomePageForOrders(int status, final String lastId) {
        // Returns silently, with no dialog and no view callback, so the view is not told that the
        // load was skipped.
        if (!hasMore) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("status", String.valueOf(status));
        // Leaving out lastindicator for a blank lastId makes this a first-page request. onSuccess
        // uses the same blank test to decide whether an empty result clears the list.
        if (!StringUtil.isBlank(lastId)) map.put("lastindicator", lastId);

        mRxManage.add(mModel.shopHomePageForOrders(map).subscribe(new OrderSubscriber<List<MultiOrdersInfo>>() {
            @Override
            protected void onSuccess(List<MultiOrdersInfo> multiOrdersInfos) {
                mView.dismissDialog();
                // Null and empty lists are treated alike. Example: page one returns 10 orders and
                // page two returns none, so hasMore becomes false and later scroll loads send
                // nothing.
                if (CollectionUtils.isNullOrEmpty(multiOrdersInfos)) {
                    hasMore = false;
                    // 第一页为空时显示空列表提示；加载更多为空时保留已有订单
                    if (StringUtil.isBlank(lastId)) {
                        mView.orderClear();
                    }
                    return;
                }
                mView.returnGetHomeOrder(multiOrdersInfos);
            }
        }));
    }

    /**
     * 接单。列表传入的是订单当前状态，作为 curorderstatue 发送
     */
    @Override
    public void takeOrderAgree(int orderStatus, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderStatus));
        map.put("ordernum", orderId);
        // baccept 1 marks acceptance; takeOrderRefuse sends the same fields with baccept 0, plus
        // rejecttype and msg.
        map.put("baccept", String.valueOf(1));

        mRxManage.add(mModel.takeOrderAgree(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_accept_success));
                // The view decides which adapter item to remove; the presenter does not track
                // which row the order came from.
                mView.adapterItemRemoved();
            }
        }));
    }

    @Override
    public void takeOrderRefuse(int orderStatus, String orderId, String reply) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderStatus));
        map.put("ordernum", orderId);
        map.put("baccept", String.valueOf(0)); //拒绝时为0
        // rejecttype is always 3 from this screen. msg carries the reply exactly as passed in.
        map.put("rejecttype", String.valueOf(3));
        map.put("msg", reply);

        mRxManage.add(mModel.takeOrderRefuse(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_accept_reject_already));
                mView.adapterItemRemoved();
            }
        }));
    }

    @Override
    public void refundorderComfirmAgree(int orderStatus, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderStatus));
        map.put("ordernum", id);
        // bagree 1 agrees to the refund; refundorderComfirmRefuse sends 0 with the reply in msg.
        // Unlike accept and refuse, success here calls a dedicated view callback instead of
        // removing an adapter item.
        map.put("bagree", String.valueOf(1));

        mRxManage.add(mModel.refundorderComfirmAgree(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_refund_ing));
                mView.refundorderComfirmAgreeSuccess();
            }
        }));
    }

    @Override
    public void refundorderComfirmRefuse(int orderStatus, String id, String reply) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderStatus));
        map.put("ordernum", id);
        map.put("bagree", String.valueOf(0));
        map.put("msg", reply);

        mRxManage.add(mModel.refundorderComfirmRefuse(map).subscribe(new OrderSubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_refund_reject_already));
                mView.refundorderComfirmRefuseSuccess();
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
            // Dismissing first closes any dialog left by an earlier request before the new loading
            // dialog opens, so dialogs do not stack.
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
            mView.dismissDialog();
            // The server's message is dropped and a fixed invalid-token string is shown. Unlike
            // OrderStatusPresenter, no login screen is opened.
            mView.showToastMessage(mContext.getString(R.string.error_token_invalid));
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
