/*
 * Declares the roles for the wallet cash-out screen. The presenter takes the amount, bank and card
 * number as strings and can load the balance. The model maps each request onto an observable, and
 * the view gets back either the Boolean outcome or the BalanceInfo.
 */
package com.galtanor.business.ui.mine.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.mine.BalanceInfo;

import java.util.Map;

import rx.Observable;

public interface WalletCashContract {

    interface Model extends BaseModel {
        /**
         * Unlike the other contracts, these map parameters carry no QueryMap annotation.
         */
        Observable<Boolean> applywithdraw (Map<String, String> options);
        Observable<BalanceInfo> userBalance (Map<String, String> options);
    }

    interface View extends BaseView {
        void returnWithdraw(Boolean b);
        void returnBalanceInfo(BalanceInfo balanceInfo);
        void stopProgressDialog();
        void showProgressDialog(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void applyWithDraw(String money, String bank, String bankCardNo);
        public abstract void getUserBalance();
    }

}
