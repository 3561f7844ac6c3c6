/*
 * Declares the MVP contract for picking wares for an activity. The Model can load all wares or the
 * shop's ware catalogs from a query map. The View receives either a flat ware list, or catalogs
 * together with a ware list in one callback.
 */
package com.galtanor.business.ui.activitys.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface SelectActivityGoodContract {

    interface Model extends BaseModel {
        //查询所有商品
        Observable<List<WaresInfo>> queryWaresAll(@QueryMap Map<String, String> map);

        /**
         * 商品分类查询
         */
        Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String,String> map);
    }

    interface View extends BaseView {

        //查询所有产品返回
        void returnAllWares(List<WaresInfo> waresInfos);


        void showProgressDialog(String msg);

        void dimissDialog();

        /**
         * Takes no message, unlike errorAlert in the other activity contracts.
         */
        void errorAlert();

        /**
         * 商家分类返回
         */
        void returnGetShopManage(List<WareCatalogInfo> list, List<WaresInfo> waresInfoList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        //查询所有产品
        public abstract void queryWaresAll();

        /**
         * 商铺类别管理
         */
        public abstract void getShopManage();
    }
}
