/*
 * Sets out the contract between presenter, view and model for managing goods categories: list,
 * add, rename and delete. The presenter takes plain arguments. The model turns string-keyed
 * parameter maps into rx Observables, and the view receives a single catalog, the full list, an
 * altered catalog or a delete result. It also exposes progress-dialog hooks around these calls.
 */
package com.galtanor.business.ui.goods.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WareCatalog;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface AddGoodsCategoryContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 获取商品大类列表
         */
        public abstract void getWareCatalog();

        /**
         * 新增商品大类
         *
         * @param className 大类名称
         */
        public abstract void insertWareCatalog(String className);

        /**
         * 提交当前修改结果
         */
        public abstract void alterWareCatalog(WareCatalog wareCatalog);

        /**
         * 删除商品大类
         *
         * @param wareCatalogId 大类ID
         */
        public abstract void deleteWareCatalog(int wareCatalogId);
    }

    interface View extends BaseView {
        void returnWareCatalog(WareCatalog wareCatalog);

        void returnWareCatalogList(List<WareCatalog> wareCatalogList);

        void showProgressDialog(String loadMsg);

        void stopProgressDialog();


        void returnAlterResult(WareCatalog wareCatalog);

        /**
         * The delete result comes back as a Boolean from the model's deleteWareCatalog Observable,
         * not as the removed catalog.
         */
        void returnDelCategory(Boolean isSuc);
    }

    interface Model extends BaseModel {
        Observable<List<WareCatalog>> getWareCatalog(Map<String, String> map);

        Observable<WareCatalog> insertWareCatalog(Map<String, String> map);

        Observable<WareCatalog> alterWareCatalog(Map<String, String> map);

        Observable<Boolean> deleteWareCatalog(Map<String, String> map);
    }
}
