/*
 * Declares the model, view and presenter roles for the account screens. Each presenter method
 * takes no arguments. Each has a model call that takes a query map and yields an observable, and a
 * view callback that receives the result. The receipts callback also takes a ReceiptInfoTitle,
 * which the model's receipts call does not return by itself.
 */
package com.galtanor.business.ui.mine.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoTitle;
import com.galtanor.business.model.mine.WithdrawInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineAccountContract {

    interface Model extends BaseModel {

        Observable<List<ReceiptInfo>> getAccountReceiptsInfo(@QueryMap Map<String, String> options);

        Observable<BalanceInfo> getAccountBalanceInfo(@QueryMap Map<String, String> options);

        Observable<List<WithdrawInfo>> getAccountWithDrawInfo(@QueryMap Map<String, String> options);

    }

    interface View extends BaseView {
        void returnBalanceInfo (BalanceInfo balanceInfo);

        /**
         * Receives the summary header and the receipt list together, so a view can fill its totals
         * and its list in one call.
         */
        void returnAccountReceiptsInfo (ReceiptInfoTitle receiptInfoTitle, List<ReceiptInfo> receiptInfoList);

        void returnAccountWithdrawInfo (List<WithdrawInfo> withdrawInfoList);

        /**
         * Progress dialog controls the presenter can drive; they are declared here alongside the
         * result callbacks.
         */
        void stopProgressDialog();

        void startProgressDialog();
    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getAccountReceiptsInfo();

        public abstract void getAccountBalanceInfo();

        public abstract void getAccountWithdrawInfo();
    }


}
