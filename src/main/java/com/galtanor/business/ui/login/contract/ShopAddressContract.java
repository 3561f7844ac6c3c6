/*
 * Declares the roles for loading a user's address list. The presenter's userAddressRequest takes
 * an access token and dev_guid, and the model's getUserAddress takes its values as a request map.
 * The view receives the resulting AppUserAddressModel list.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.AppUserAddressModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ShopAddressContract {

    interface View extends BaseView {

        void returnUserAddressList(List<AppUserAddressModel> list);
    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void userAddressRequest(String access_token, String dev_guid);
    }

    interface Model extends BaseModel {

        Observable<List<AppUserAddressModel>> getUserAddress(Map<String, String> requestMap);
    }
}
