package com.galtanor.business.ui.main.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.ShopHomePageInfo;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Contract for the "mine" tab, which shows the shop's name and logo.
 */
public interface MineContract {

    interface Model extends BaseModel {

        /**
         * 商家店铺详情
         */
        Observable<ShopHomePageInfo> getShopInfo(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        void showToastMessage(String tip);

        /**
         * 返回店铺详情
         *
         * @param shopHomePageInfo
         */
        void returnGetShopInfo(ShopHomePageInfo shopHomePageInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getShopInfo();
    }
}
