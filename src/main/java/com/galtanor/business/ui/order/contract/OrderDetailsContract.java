/*
 * Declares the roles for one order's detail screen. The model wraps each server action (fetching
 * detail, refund agree and refuse, delivery start and confirm, taking or refusing the order, and
 * deletion) as an Observable built from a query-parameter map. The view is driven piecewise
 * through status text, two operate buttons, dialogs, alerts and a wait timer. Except for
 * getOrderDetail, the presenter's actions take no order id.
 */
package com.galtanor.business.ui.order.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.OrderDetailInfo;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderDetailsContract {

    /**
     * Every call takes its arguments as one query-parameter map. Every call except deleteOrder
     * emits an OrderDetailInfo; deleteOrder emits a Boolean.
     */
    interface Model extends BaseModel {

        /**
         * 获取订单详情
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> getOrderDetail(@QueryMap() Map<String, String> params);

        /**
         * 同意退款
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> refundorderComfirmAgree(@QueryMap() Map<String, String> params);


        /**
         * 拒绝退款
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> refundorderComfirmRefuse(@QueryMap() Map<String, String> params);


        /**
         * 开始配送
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> startDelivery(@QueryMap() Map<String, String> params);


        /**
         * 确认送达
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> confirmDelivery(@QueryMap() Map<String, String> params);


        /**
         * 确认接单
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> takeOrderAgree(@QueryMap() Map<String, String> params);


        /**
         * 拒绝接单
         *
         * @param params 接口聚合参数
         * @return Observable
         */
        Observable<OrderDetailInfo> takeOrderRefuse(@QueryMap() Map<String, String> params);


        /**
         * 删除订单
         *
         * @param params
         * @return
         */
        Observable<Boolean> deleteOrder(@QueryMap() Map<String, String> params);
    }

    /**
     * The screen state is set through separate calls rather than one bind method, so the caller
     * decides which pieces change after each response.
     */
    interface View extends BaseView {

        /**
         * 返回订单详情
         *
         * @param ret
         */
        void returnOrderDetail(OrderDetailInfo ret);

        /**
         * 顶部操作  操作成功提示
         *
         * @param message
         */
        void operateSuccessAlert(String message);

        /**
         * 设置状态
         *
         * @param status
         */
        void setOrderStatusText(String status);

        /**
         * Operate 1 单一方法
         */
        void setOrderOperateOneGone();

        /**
         * Visibility and text of the first button are set separately, so showing it does not
         * change its label.
         */
        void setOrderOperateOneVisible();

        void setOrderOperateOneText(String orderOperateOne);

        /**
         * Operate 两个方法
         */
        void setOrderOperateTwoGone();

        void setOrderOperateTwoVisible();

        /**
         * Mirrors setOrderOperateOneText for the second button; the parameter keeps the name
         * orderOperateOne.
         */
        void setOrderOperateTwoText(String orderOperateOne);

        /**
         * 显示退单理由容器
         */
        void setTextViewRefundReasonVisible();

        void showLoadingDialog(String message);

        void dismissDialog();

        /**
         * Both alert calls take a status and a reason string, keeping the refund and take-order
         * prompts apart.
         */
        void operateOrderRefundAlert(String status, String reason);

        void operateTakeOrderAlert(String status, String reason);

        /**
         * Called only for deletion, whose model call emits a Boolean rather than an order.
         */
        void deleteOrderSuccess();

        /**
         * 等待承接订单confirm
         *
         * @param orderWaitTime
         */
        void setOrderWaitTime(long orderWaitTime);

        void showNetErrorTip();

        /**
         * Receives both the order id and the shop id, so the comment screen gets both ids as
         * arguments.
         */
        void gotoComment(String orderId, String shopId);

        void showToastMessage(String tip);
    }

    /**
     * Apart from getOrderDetail and the two refuse methods, which add a reply, these actions take
     * no arguments, so the order they act on is not passed in by the caller.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 获取订单详情
         *
         * @param orderId 订单号
         */
        public abstract void getOrderDetail(String orderId);


        /**
         * 同意退款
         */
        public abstract void refundorderComfirmAgree();


        /**
         * 拒绝退款
         *
         * @param reply
         */
        public abstract void refundorderComfirmRefuse(String reply);


        /**
         * 开始配送
         */
        public abstract void startDelivery();


        /**
         *商家  订单确认送达
         */
        public abstract void confirmDelivery();


        /**
         *商家 确认接单
         */
        public abstract void takeOrderAgree();


        /**
         *商家 拒绝接单
         *
         * @param reply
         */
        public abstract void takeOrderRefuse(String reply);


        /**
         * These no-argument actions match the view's first and second operate buttons; what each
         * one runs is left to the implementation.
         */
        public abstract void orderOperateOne();


        public abstract void orderOperateTwo();

        /**
         * 删除订单
         */
        public abstract void deleteOrder();
    }
}
