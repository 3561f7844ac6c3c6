package com.galtanor.business.ui.main.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.order.ShopHomePageInfo;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Contract for the home page: shop summary, open/closed switch, the shop application check and
 * the unread message count.
 */
public interface HomePageContract {

    interface Model extends BaseModel {

        /**
         * 首页店铺数据
         */
        Observable<ShopHomePageInfo> shopHomePage(@QueryMap() Map<String, String> params);

        /**
         * 设置营业状态
         */
        Observable<Boolean> setShopStatus(@QueryMap() Map<String, String> params);

        /**
         * 查询门店申请状态
         */
        Observable<ShopsInfo> whetherApplyShops(@QueryMap() Map<String, String> params);

        /**
         * 未读消息数量
         */
        Observable<UnreadMessageInfo> getUnreadMessageInfo(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        void showLoadingDialog(String msg);

        void dismissDialog();

        void showNetErrorTip();

        /**
         * 返回首页店铺数据
         *
         * @param shopHomePageInfo
         */
        void returnGetShopHomePage(ShopHomePageInfo shopHomePageInfo);

        /**
         * 营业状态设置成功
         *
         * @param shopStatus 0 营业中，1 休息
         */
        void setShopStatus(int shopStatus);

        /**
         * 登录失效，重新登录
         */
        void startLogin();

        /**
         * 未申请门店，去申请
         */
        void toApplyShop();

        /**
         * 门店审核中或审核失败
         *
         * @param status       1 审核中，2 审核失败
         * @param rejectReason 失败原因
         */
        void toApplyStatus(int status, String rejectReason);

        /**
         * 消息图标上的未读数，0 及以下不显示
         */
        void showImageViewCount(int count);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void shopHomePage();

        /**
         * @param shopStatus 0 营业中，1 休息
         */
        public abstract void setShopStatus(int shopStatus);

        public abstract void whetherApplyShops();

        /**
         * 获取并保存未读消息数（Constants.NEW_MESSAGE_COUNT）
         */
        public abstract void getUnreadMessageCount();
    }
}
