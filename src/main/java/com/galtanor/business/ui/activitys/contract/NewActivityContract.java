/*
 * Declares the MVP contract for creating new activities. The Model creates an activity and loads
 * the shop's details, each as an Observable built from a plain string map. The Presenter exposes
 * one input check per activity kind, plus a create call that carries the final values, and the
 * View receives the created activity, the shop details, and dialog and alert calls.
 */
package com.galtanor.business.ui.activitys.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface NewActivityContract {

    interface Model extends BaseModel {

        //创建新活动
        Observable<AppActivityInfo> createNewActivity(Map<String, String> map);

        //用户商铺详情
        Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map);
    }

    interface View extends BaseView {

        //用户商铺详情返回
        void returnBizDetail(BusinessDetailsInfo businessDetailsInfo);

        //创建活动返回
        void returnActivityInfo(AppActivityInfo appActivityInfo);

        void showProgressDialog(String msg);

        void dimissDialog();

        void errorAlert(String msg);

        /**
         * Separate from returnActivityInfo, so the View can show a success message without
         * handling the returned data.
         */
        void operateSuccessAlert();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        //获取用户商铺详情
        public abstract void getBizDetail();

        //创建新活动
        public abstract void createNewActivity(String actName, String startTime, String endTime, String priceRule, double discountFee, double discountRate, String act);

        /**
         * The checks take raw form values, mostly as strings. Which fields each one takes differs
         * by kind, for example reduce-delivery takes a double deliveryPrice and full-present takes
         * a single WaresInfo gift.
         */
        public abstract void checkReduceInput(int status, String actName, String priceRule, String startTime, String end);

        public abstract void checkDiscountInput(int status, String actName, String discountRate, List<WaresInfo> buyWaresList, String actIntroduce);

        public abstract void checkFullPresentInput(int status, String actName, String priceRule, WaresInfo presentWare, String actIntroduce);

        /**
         * Takes both the wares to buy and the wares to give away.
         */
        public abstract void checkPresentInput(int status, String actName, String priceRule, List<WaresInfo> buyWaresList, List<WaresInfo> presentWaresList);

        public abstract void checkReduceDeliveryInput(int status, String actName, String priceRule, String startTime, String endTime, double deliveryPrice);

        public abstract void checkRushInput(int status, String actName, String priceRule, List<WaresInfo> buyWaresList);

        public abstract void checkSecKillInput(int status, String actName, String priceRule, List<WaresInfo> buyWaresList);
    }
}
