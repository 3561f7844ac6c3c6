/*
 * Declares the roles for shop authentication. The presenter's uploadFiles takes a ShopsInfo. The
 * model offers a multipart file upload returning a list of strings, plus
 * insertCommercialTenantInfo returning ShopsInfo. The view shows progress dialogs, a missing-image
 * alert and the returned ShopsInfo.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.ShopsInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * Function: 商户认证 契约
 */

public interface ShopAuthenticContract {
    interface View extends BaseView {

        public void returnCommercialTenantInfo(ShopsInfo shopsInfo);

        public void showLackImageAlert();

        public void showProgressDialog(String title);

        public void stopProgressDialog();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void uploadFiles(ShopsInfo shopsInfo);

    }

    interface Model extends BaseModel {
        public Observable<List<String>> uploadFiles(@Body MultipartBody multipartBody);

        public Observable<ShopsInfo> insertCommercialTenantInfo(Map<String, String> hashMap);
    }
}
