/*
 * Declares the MVP contract for the list of the merchant's own activities. The Model loads the
 * whole list as one Observable from a query map. The View gets the list back and shows or hides a
 * loading dialog, and the Presenter has a single no-argument trigger, myActivity.
 */
package com.galtanor.business.ui.activitys.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.AppActivityInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineActiveContract {
    interface Model extends BaseModel {

        Observable<List<AppActivityInfo>> getMyActivity(@QueryMap Map<String, String> map);
    }

    interface View extends BaseView {

        /**
         * Receives the whole list at once, so the caller replaces its content with each result
         * rather than adding to it.
         */
        void returnActivityList(List<AppActivityInfo> appActivityInfos);

        void showLoadingDialog(String msg);

        void dismissDialog();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes no arguments, so any query values must come from inside the presenter or model.
         */
        public abstract void myActivity();
    }

}
