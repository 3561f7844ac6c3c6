package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderDetailsContract;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {

    /**
     * Null until getOrderDetail succeeds. After that, every action except deleteOrder replaces it
     * with the order the server returns. All actions read ordernum and statue from it, so they
     * need a loaded order first.
     */
    private OrderDetailInfo orderDetailsInfo;
    /**
     * Stays -1 until the first detail loads, so both button handlers do nothing before then. Only
     * setOrderStatus changes it.
     */
    private int orderType = -1;

    /**
     * Only types 1 and 8 have a first-button action. It opens a confirmation alert and sends no
     * request here.
     */
    @Override
    public void orderOperateOne() {
        switch (orderType) {
            case 1:
                //拒绝接单
                mView.operateTakeOrderAlert(mContext.getString(R.string.order_accept_reject), "是否" + mContext.getString(R.string.order_accept_reject));
                break;
            case 8:
                //退款拒绝
                mView.operateOrderRefundAlert(mContext.getString(R.string.order_refund_reject), "是否" + mContext.getString(R.string.order_refund_reject));
                break;
        }
    }

    /**
     * Handles the second button. For example, statue 201 gives orderType 8, so this calls
     * refundorderComfirmAgree. Types 0 and 9 do nothing here.
     */
    @Override
    public void orderOperateTwo() {
        switch (orderType) {
            case 1:
                //接受订单
                takeOrderAgree();
                break;
            case 2:
                //开始配送
                startDelivery();
                break;
            case 3:
                //结束配送
                if (orderDetailsInfo.whethercheck != 1) {
                    confirmDelivery();
                }
                break;
            case 4:
                //评价
                if (orderDetailsInfo.bsellerassessed != 1) {
                    mView.gotoComment(orderDetailsInfo.ordernum, String.valueOf(orderDetailsInfo.statue));
                }
                break;
            case 5:
            case 6:
            case 7:
                //删除订单
                deleteOrder();
                break;
            case 8:
                //退款同意
                refundorderComfirmAgree();
                break;
        }
    }

    @Override
    public void getOrderDetail(String ordernum) {
        // Here ordernum comes from the caller. All other requests take it from the loaded order.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", ordernum);

        mRxManage.add(mModel.getOrderDetail(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                // Closes any open dialog before showing the loader so dialogs do not stack. Every
                // outcome below dismisses it again.
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                orderDetailsInfo = orderInfo;
                // The view gets the new order before the status text and buttons are recomputed
                // from it.
                mView.returnOrderDetail(orderDetailsInfo);

                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    @Override
    public void startDelivery() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", orderDetailsInfo.ordernum);
        // Sends the server statue, not orderType.
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));

        mRxManage.add(mModel.startDelivery(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                // No returnOrderDetail call here. Only the status text and buttons refresh from
                // the returned order.
                mView.operateSuccessAlert(mContext.getString(R.string.order_start_deliver_success));
                orderDetailsInfo = orderInfo;
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    @Override
    public void confirmDelivery() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", orderDetailsInfo.ordernum);
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));

        mRxManage.add(mModel.confirmDelivery(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                // No returnOrderDetail call here. Only the status text and buttons refresh from
                // the returned order.
                mView.operateSuccessAlert(mContext.getString(R.string.order_end_deliver_success));
                orderDetailsInfo = orderInfo;
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    @Override
    public void deleteOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("ordernum", orderDetailsInfo.ordernum);
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));

        mRxManage.add(mModel.deleteOrder(map).subscribe(new RxSubscriber<Boolean>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(Boolean result) {
                mView.dismissDialog();
                // orderDetailsInfo and orderType are left as they were. The view decides what
                // happens after a delete.
                mView.deleteOrderSuccess();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    @Override
    public void takeOrderAgree() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));
        map.put("ordernum", orderDetailsInfo.ordernum);
        // 1 accepts. takeOrderRefuse sends the same fields with 0, plus rejecttype and msg.
        map.put("baccept", String.valueOf(1));

        mRxManage.add(mModel.takeOrderAgree(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_accept_success));
                orderDetailsInfo = orderInfo;
                mView.returnOrderDetail(orderDetailsInfo);
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    /**
     * Reads orderDetailsInfo without checking orderType, so call it only after a detail has
     * loaded.
     */
    @Override
    public void takeOrderRefuse(String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));
        map.put("ordernum", orderDetailsInfo.ordernum);
        map.put("baccept", String.valueOf(0)); //拒绝时为0
        // Sent with the same fixed value on every refusal from this screen.
        map.put("rejecttype", String.valueOf(3));
        map.put("msg", msg);

        mRxManage.add(mModel.takeOrderRefuse(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_accept_reject_already));
                orderDetailsInfo = orderInfo;
                mView.returnOrderDetail(orderDetailsInfo);
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    @Override
    public void refundorderComfirmAgree() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));
        map.put("ordernum", orderDetailsInfo.ordernum);
        // 1 agrees. refundorderComfirmRefuse sends 0 plus msg.
        map.put("bagree", String.valueOf(1));

        mRxManage.add(mModel.refundorderComfirmAgree(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_refund_ing));
                orderDetailsInfo = orderInfo;
                mView.returnOrderDetail(orderDetailsInfo);
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    /**
     * Reads orderDetailsInfo without checking orderType, so call it only after a detail has
     * loaded.
     */
    @Override
    public void refundorderComfirmRefuse(String msg) {

        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("curorderstatue", String.valueOf(orderDetailsInfo.statue));
        map.put("ordernum", orderDetailsInfo.ordernum);
        map.put("bagree", String.valueOf(0));
        map.put("msg", msg);

        mRxManage.add(mModel.refundorderComfirmRefuse(map).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert(mContext.getString(R.string.order_refund_reject_already));
                orderDetailsInfo = orderInfo;
                mView.returnOrderDetail(orderDetailsInfo);
                setOrderStatus();
                setOrderOperate();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                mView.showToastMessage(exception);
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
        }));
    }

    /**
     * Maps the server statue onto the local orderType that both button handlers switch on. Statue
     * 0 to 5 map to the same number, 101 to 6, 102 to 7, 201 to 8 and 205 to 9. Any other statue
     * leaves orderType and the status text as they were.
     */
    private void setOrderStatus() {
        switch (orderDetailsInfo.statue) {
            case 0:
                orderType = 0;
                mView.setOrderStatusText(mContext.getString(R.string.order_wait_pay));
                break;
            case 1:
                orderType = 1;
                mView.setOrderStatusText(mContext.getString(R.string.order_wait));
                break;
            case 2:
                orderType = 2;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_waitexpress));
                break;
            case 3:
                orderType = 3;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_expressing));

                // Overrides the text set just above, so this check must stay after the default
                // text.
                if (orderDetailsInfo.whethercheck == 1) {
                    mView.setOrderStatusText(mContext.getString(R.string.order_wait_user_confirm_delivery));
                }
                break;
            case 4:
                orderType = 4;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_waitcomment));

                // Overrides the default text just above, so this check must stay after it.
                if (orderDetailsInfo.bsellerassessed == 1) {
                    mView.setOrderStatusText(mContext.getString(R.string.order_wait_user_comment));
                }
                break;
            case 5:
                orderType = 5;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_complete));
                break;
            // From here on orderType no longer equals statue, so never compare the two directly.
            case 101:
                orderType = 6;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_cancel));
                break;
            case 102: //退款成功
                orderType = 7;
                mView.setOrderStatusText(mContext.getString(R.string.order_refund_ed));
                // The three refund-related statues show the refund reason. Nothing in this class
                // hides it again.
                mView.setTextViewRefundReasonVisible();
                break;
            case 201: //申请退款
                orderType = 8;
                mView.setOrderStatusText(mContext.getString(R.string.order_apply_refund));
                mView.setTextViewRefundReasonVisible();
                break;
            case 205: //拒绝退款
                orderType = 9;
                mView.setOrderStatusText(mContext.getString(R.string.order_details_status_refuse));
                mView.setTextViewRefundReasonVisible();
                break;
        }
    }

    /**
     * Reads orderType, so it must run after setOrderStatus, and every success handler calls them
     * in that order. Only case 8 calls setOrderOperateTwoVisible. The other cases only change
     * button two's text or hide it, so otherwise its visibility carries over from the previous
     * state.
     */
    private void setOrderOperate() {
        switch (orderType) {
            case 0:
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoGone();
                break;
            case 1:
                mView.setOrderOperateOneVisible();
                mView.setOrderOperateOneText(mContext.getString(R.string.order_accept_reject));
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_accept_agree));
                mView.setOrderWaitTime(orderDetailsInfo.autoexpiretime);
                break;
            case 2:
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_start_deliver));
                break;
            case 3:
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_end_deliver_comment));
                // The text set here is never seen, because the button is hidden right after.
                if (orderDetailsInfo.whethercheck == 1) {
                    mView.setOrderOperateTwoText(mContext.getString(R.string.order_wait_user_confirm_delivery));
                    mView.setOrderOperateTwoGone();
                }
                break;
            case 4:
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_comment));
                // The button stays visible with this text, and orderOperateTwo ignores taps while
                // bsellerassessed is 1.
                if (orderDetailsInfo.bsellerassessed == 1) {
                    mView.setOrderOperateTwoText(mContext.getString(R.string.order_wait_user_comment));
                }
                break;
            case 5:
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoGone();
                break;
            // Types 6 and 7 both offer delete, and orderOperateTwo sends 5, 6 and 7 to
            // deleteOrder.
            case 6: //订单已取消
            case 7: //退款完成
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_delete));
                break;
            // Here both buttons are made visible explicitly, since earlier states may have hidden
            // either one.
            case 8: //等待退款操作
                mView.setOrderOperateOneVisible();
                mView.setOrderOperateTwoVisible();
                mView.setOrderOperateOneText(mContext.getString(R.string.order_refund_reject));
                mView.setOrderOperateTwoText(mContext.getString(R.string.order_refund_agree));
                break;
            case 9: //拒绝退款
                mView.setOrderOperateOneGone();
                mView.setOrderOperateTwoGone();
                break;
        }
    }
}
