package com.galtanor.business.ui.main.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BannerInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Contract for the shop management tab and its banner.
 */
public interface ShopManageContract {

    interface Model extends BaseModel {

        /**
         * 轮播图
         */
        Observable<List<BannerInfo>> getBannerInfo(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        /**
         * 返回轮播图
         *
         * @param urlList 图片地址
         * @param webList 点击打开的网页地址，与 urlList 一一对应
         */
        void returnBannerInfoList(List<String> urlList, List<String> webList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getBannerInfo();
    }
}
