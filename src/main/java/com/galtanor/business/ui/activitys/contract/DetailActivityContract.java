/*
 * Declares the MVP contract for the screens that show, edit and delete one existing activity. The
 * Model returns RxJava Observables for saving, deleting and loading an activity, each built from a
 * string query map. The View receives those results and drives progress and error dialogs. The
 * Presenter is typed to this View and Model through BasePresenter, and it exposes one load method,
 * one delete method and one input check per activity kind.
 */
package com.galtanor.business.ui.activitys.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface DetailActivityContract {

    interface Model extends BaseModel {

        //添加或修改活动
        Observable<AppActivityInfo> alterActivity(@QueryMap Map<String, String> map);

        //删除活动
        Observable<Boolean> delActivity(@QueryMap Map<String, String> map);

        //根据活动ID获取我的活动详情
        Observable<AppActivityInfo> myActivityDetails(@QueryMap Map<String, String> map);
    }

    /**
     * Callbacks the presenter uses to hand back results; the three return methods match the three
     * Model calls one to one.
     */
    interface View extends BaseView {

        //更改返回
        void returnAlertResult(AppActivityInfo appActivityInfo);

        //删除活动返回
        void returnDelResult(Boolean bool);

        //活动详情返回
        void returnActivityDetail(AppActivityInfo appActivityInfo);

        /**
         * Shows a blocking progress dialog with the given message while a request runs.
         */
        void showProgressDialog(String msg);

        void stopProgressDialog();

        /**
         * Reports a failure as a message, for example a rejected input from one of the check
         * methods.
         */
        void errorAlert(String msg);
    }

    /**
     * Gets its View and Model from BasePresenter's type parameters, so an implementation works
     * only with this contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getActivityDetail(Integer activityId);

        /**
         * Each check method takes the form fields of one activity kind plus a status value. The
         * discount, reduce and delivery checks take count as Integer and startTime as int, while
         * the other checks take count as int and startTime as String.
         */
        public abstract void checkDiscountInput(int status, String actName, Integer count, int startTime, String discount, String endTime, List<WaresInfo> choiceWaresList, String actRemark);

        public abstract void checkReduceInput(int status, String actName, Integer count, int startTime, String reduce, String endTime, String actRemark, String ruleDesc);

        public abstract void checkFullPresentInput(int status, String actName, int count, String startTime, String endTime, List<WaresInfo> choiceWaresList, String actRemark);

        /**
         * Buy-and-present takes two separate ware lists: the wares to buy and the wares given
         * away.
         */
        public abstract void checkBuyPresentInput(int status, String actName, int count, String startTime, String endTime, List<WaresInfo> buyWaresList, List<WaresInfo> presentWaresList);

        /**
         * Only the seckill check takes a price, passed as an Integer.
         */
        public abstract void checkSecKillInput(int status, String actName, int count, Integer price, String startTime, String endTime, List<WaresInfo> choiceWaresList);

        public abstract void checkRushInput(int status, String actName, int count, String startTime, String endTime, List<WaresInfo> choiceWaresList);

        public abstract void checkReduceDeliveryInput(int status, String actName, Integer count, int startTime, String deliveryPrice, String endTime, String actRemark, String ruleDesc);

        public abstract void deleteActivity(Integer activityId);
    }
}
