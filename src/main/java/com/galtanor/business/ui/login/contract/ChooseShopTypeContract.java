/*
 * Declares the view, presenter and model roles for choosing a shop type. The presenter fetches
 * shop tags and banner info through the model's Observables and passes results to the view. The
 * model yields BannerInfo objects, but the view takes banners as two string lists, images and
 * links.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BannerInfo;
import com.galtanor.business.model.goods.ShopTagsInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Function: 选择商铺类型 契约
 */

public interface ChooseShopTypeContract {
    interface View extends BaseView {
        public void returnShopTags(List<ShopTagsInfo> list);

        public void returnBannerInfoList(List<String> images, List<String> links);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopTags(String access_token, String type);

        public abstract void getBannerInfo();
    }

    interface Model extends BaseModel {
        /**
         * Takes the request parameters as a ready-built map, while the presenter's getShopTags
         * receives access_token and type as separate strings.
         */
        public Observable<List<ShopTagsInfo>> getShopTags(Map<String, String> requestMap);

        public Observable<List<BannerInfo>> getBannerInfo(@QueryMap Map<String, String> hashMap);
    }
}
