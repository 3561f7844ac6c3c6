/*
 * Sets out the contract for creating or editing a goods entry. The presenter can upload photos,
 * validate input, add, alter or load details of a WaresInfo. The model exposes each server call as
 * an Observable built from string parameters. The view gets the resulting WaresInfo or a prompt
 * that an image is missing.
 */
package com.galtanor.business.ui.goods.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WaresInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

public interface AddGoodsContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadPhoto(WaresInfo waresInfo);

        public abstract void addWares(WaresInfo data);

        public abstract void alterWares(WaresInfo data);

        /**
         * This is the only presenter method that returns a value, so callers can check the result
         * synchronously before addWares or alterWares.
         */
        public abstract boolean checkInput(WaresInfo data);

        public abstract void getWaresDetails(String waresId);
    }

    interface View extends BaseView {
        void returnWares(WaresInfo data);

        void showLackImageAlert();

        void showProgressDialog(String message);

        void stopProgressDialog();

        void returnWaresDetails(WaresInfo waresDetails);
    }

    interface Model extends BaseModel {
        Observable<WaresInfo> addWares(Map<String, String> map);

        /**
         * Files go as one multipart body, and the Observable yields a list of strings, one per
         * upload result.
         */
        Observable<List<String>> uploadFiles(@Body MultipartBody files);

        Observable<WaresInfo> alterWares(Map<String, String> map);

        Observable<WaresInfo> waresDetails(Map<String, String> map);
    }
}
