/*
 * Declares the view, presenter and model roles for filling in shop info. The only declared
 * operation is the presenter's checkInput, which judges a ShopsInfo and returns a boolean.
 */
package com.galtanor.business.ui.login.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.login.ShopsInfo;

/**
 * Function: 填写商铺信息 契约
 */

public interface FillShopInfoContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract boolean checkInput(ShopsInfo shopsInfo);
    }

    interface Model extends BaseModel {

    }
}
