/*
 * Declares the presenter, model and view roles for a seller rating an order. Presenter.orderAssess
 * takes the order id, score and feedback as strings. The model call emits an OrderDetailInfo, and
 * the view receives it along with loading-dialog and success-alert callbacks.
 */
package com.galtanor.business.ui.order.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.OrderDetailInfo;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderAssessContract {

    interface Model extends BaseModel {

        Observable<OrderDetailInfo> orderAssess(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        /**
         * 返回订单详情
         *
         * @param orderDetailInfo
         */
        void returnOrderDetailInfo(OrderDetailInfo orderDetailInfo);

        void showLoadingDialog(String msg);

        void dismissDialog();

        void operateSuccessAlert();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 商家评价用户
         *
         * @param orderid  订单id
         * @param score    评分
         * @param feedback 评论内容
         */
        public abstract void orderAssess(String orderid, String score, String feedback);
    }
}
