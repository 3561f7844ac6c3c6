/*
 * Declares the roles for a status-filtered order list with paging and delivery actions. The
 * presenter loads pages by status and LastId, resets its has-more state, and starts or confirms
 * delivery for an order id at a list position. The view gets the list, a clear call, dialogs,
 * per-action success callbacks, error tips and a redirect to login.
 */
package com.galtanor.business.ui.order.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.model.order.OrderDetailInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderStatusContract {

    interface Model extends BaseModel {

        /**
         * Returns a page of orders, while the two delivery calls each return a single
         * OrderDetailInfo.
         */
        Observable<List<MultiOrdersInfo>> ordersManage(@QueryMap() Map<String, String> params);


        Observable<OrderDetailInfo> startDelivery(@QueryMap() Map<String, String> params);

        Observable<OrderDetailInfo> confirmDelivery(@QueryMap() Map<String, String> params);

    }

    /**
     * clear and returnGetOrders are separate, so a reload can empty the list before the new page
     * arrives.
     */
    interface View extends BaseView {

        /**
         * 被清空
         */
        void clear();

        /**
         * 返回订单
         *
         * @param ret
         */
        void returnGetOrders(List<MultiOrdersInfo> ret);

        void showLoadingDialog(String string);

        void dismissDialog();

        void showNetErrorTip();

        void showToastMessage(String tip);

        /**
         * Sends the user to login, a path the other order views do not declare.
         */
        void startLogin();

        /**
         * startDelivery 返回成功
         */
        void startDeliverySuccess();

        /**
         * confirmDelivery 返回成功
         */
        void confirmDeliverySuccess();


        /**
         * 操作成功提示
         *
         * @param message
         */
        void operateSuccessAlert(String message);

    }

    /**
     * The LastId parameter below is kept as written.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 重置hasmore
         */
        public abstract void resetHasMore();

        /**
         * 查询订单列表
         *
         * @param status
         * @param LastId
         */
        public abstract void getOrdersManage(int status, String LastId);


        /**
         * The position is passed with the order id so that the result can be tied to a row; the
         * success callbacks themselves take no arguments.
         */
        public abstract void startDelivery(String orderId, int position);

        public abstract void confirmDelivery(String orderId, int position);

    }
}
