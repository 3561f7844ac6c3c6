/*
 * Sets out the contract for loading and showing one goods entry: the presenter is asked by ware
 * id, the model fetches through a parameter map as an Observable, and the view receives the
 * WaresInfo between progress dialog calls.
 */
package com.galtanor.business.ui.goods.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WaresInfo;

import java.util.Map;

import rx.Observable;

public interface GoodsDetailContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getWaresDetails(String wareId);
    }

    interface View extends BaseView {
        void returnWaresDetails(WaresInfo waresInfo);

        void showProgressDialog(String loadMsg);

        void stopProgressDialog();
    }

    interface Model extends BaseModel {
        Observable<WaresInfo> waresDetails(Map<String, String> map);
    }
}
