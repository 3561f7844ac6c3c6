/*
 * Declares the roles for the home list of pending orders. The presenter loads pages by status and
 * lastId, can reset its has-more state, and runs refund and take-order actions on a row given by
 * position and id. The model returns order lists or an OrderDetailInfo per action. The view gets
 * the list, dialogs, success callbacks, and calls to clear the list or remove a row.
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

public interface OrderHomeContract {

    interface Model extends BaseModel {

        /**
         * Emits a whole page as a list of MultiOrdersInfo, which is the item type the order list
         * adapter binds.
         */
        Observable<List<MultiOrdersInfo>> shopHomePageForOrders(@QueryMap() Map<String, String> params);

        Observable<OrderDetailInfo> refundorderComfirmAgree(@QueryMap() Map<String, String> params);


        Observable<OrderDetailInfo> refundorderComfirmRefuse(@QueryMap() Map<String, String> params);


        Observable<OrderDetailInfo> takeOrderAgree(@QueryMap() Map<String, String> params);


        Observable<OrderDetailInfo> takeOrderRefuse(@QueryMap() Map<String, String> params);

    }

    /**
     * The view also declares a no-argument getShopHomePageForOrders, separate from the presenter's
     * two-argument query.
     */
    interface View extends BaseView {


        /**
         * 查询待处理订单
         */
        public void getShopHomePageForOrders();


        /**
         * 返回首页待处理订单
         *
         * @param ret
         */
        void returnGetHomeOrder(List<MultiOrdersInfo> ret);

        void showLoadingDialog(String string);

        void dismissDialog();


        /**
         * 顶部操作  操作成功提示
         *
         * @param message
         */
        void operateSuccessAlert(String message);


        /**
         * Refund agree and refuse each have their own success callback, separate from
         * operateSuccessAlert.
         */
        void refundorderComfirmAgreeSuccess();

        void refundorderComfirmRefuseSuccess();


        /**
         * 订单清空
         */
        void orderClear();

        /**
         * 与adapter交互移除订单
         */
        void adapterItemRemoved();

        void showNetErrorTip();

        void showToastMessage(String tip);
    }

    /**
     * Each row action takes the list position alongside the id, so the caller passes which row the
     * action came from.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void refundorderComfirmAgree(int position, String id);

        public abstract void refundorderComfirmRefuse(int position, String id, String reply);

        public abstract void takeOrderAgree(int position, String orderId);

        /**
         * The refuse variants add a reply string that the agree variants lack.
         */
        public abstract void takeOrderRefuse(int position, String orderId, String reply);

        /**
         * 重置hasmore
         */
        public abstract void resetHasMore();


        /**
         * 查询订单列表
         *
         * @param status
         * @param lastId
         */
        public abstract void getShopHomePageForOrders(int status, String lastId);
    }
}
