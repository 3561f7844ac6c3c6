/*
 * Declares the roles for searching orders by a single key string. The model emits a list of
 * MultiOrdersInfo from a query-parameter map. The view receives that list or an error alert, plus
 * loading-dialog calls.
 */
package com.galtanor.business.ui.order.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.MultiOrdersInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderSearchContract {

    interface Model extends BaseModel {

        Observable<List<MultiOrdersInfo>> orderSearch(@QueryMap() Map<String, String> params);

    }

    interface View extends BaseView {

        void returnGetOrders(List<MultiOrdersInfo> ret);

        void errorAlert();

        /**
         * Takes the text to show while the search runs.
         */
        void showLoadingDialog(String space);

        void dismissDialog();


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void orderSearch(String key);
    }
}
