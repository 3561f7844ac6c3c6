/*
 * Defines the three roles for checking the shop version: the presenter's getVersionInfo takes no
 * arguments, the model turns a query map into an observable ShopVersionInfo, and the view receives
 * that result through returnGetVersionInfo.
 */
package com.galtanor.business.ui.mine.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.mine.ShopVersionInfo;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface CheckUpdateContract {

    interface Model extends BaseModel {
        Observable<ShopVersionInfo> checkUpdate(@QueryMap Map<String, String> options);
    }

    interface View extends BaseView {
        void returnGetVersionInfo(ShopVersionInfo shopVersionInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVersionInfo();
    }
}
