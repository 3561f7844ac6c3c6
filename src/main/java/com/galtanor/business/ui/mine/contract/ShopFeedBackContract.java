/*
 * Declares the roles for sending shop feedback, optionally with attached files. The model posts a
 * multipart body and yields a list of strings, and it sends the feedback itself from a query map,
 * yielding a Boolean. All three presenter methods take a type code and content text, and two of
 * them also take a list of strings.
 */
package com.galtanor.business.ui.mine.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopFeedBackContract {

    interface Model extends BaseModel {
        Observable<Boolean> shopFeedBack (@QueryMap Map<String, String> options);
        Observable<List<String>> uploadFiles(@Body MultipartBody multipartBody);
    }

    interface View extends BaseView {
        void returnShopFeedBackResult();
        void stopProgressDialog();
        /**
         * Takes the message to show in the dialog, unlike the account contract's argument-free
         * start call.
         */
        void startProgressDialog(String msg);
        void errorAlert();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void shopFeedBack(int type, String content);
        public abstract void uploadFiles(ArrayList<String> list,int type, String content);
        public abstract void checkInput(ArrayList<String> list,int type, String content);
    }

}
