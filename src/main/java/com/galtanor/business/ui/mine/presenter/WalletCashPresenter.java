/*
 * Loads the signed-in user's balance and submits withdrawal requests. Both methods build a map
 * starting with the token and userid from SpUtils, subscribe to the model call and register the
 * subscription with mRxManage. Results are forwarded to the view. Every callback closes the
 * progress dialog; server and failure messages are shown as tips, while network and token errors
 * only close the dialog.
 */
package com.galtanor.business.ui.mine.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.ui.mine.contract.WalletCashContract;

import java.util.HashMap;
import java.util.Map;

public class WalletCashPresenter extends WalletCashContract.Presenter {

    @Override
    public void getUserBalance() {

        // The balance query sends only the two stored auth values.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));

        mRxManage.add(mModel.userBalance(requestMap).subscribe(new RxSubscriber<BalanceInfo>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // Closes any dialog left open, then shows one with empty text before the request
                // runs.
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(BalanceInfo balanceInfo) {
                mView.stopProgressDialog();
                // The balance object is passed to the view unchanged; all display logic lives
                // there.
                mView.returnBalanceInfo(balanceInfo);
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.stopProgressDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopProgressDialog();
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void applyWithDraw(String accountname, String realname, String money) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        // The three arguments are sent exactly as given, with no checks here; money stays a
        // string, so "100.50" goes out as typed.
        requestMap.put("accountname", accountname);
        requestMap.put("realname", realname);
        requestMap.put("money", money);

        mRxManage.add(mModel.applywithdraw(requestMap).subscribe(new RxSubscriber<Boolean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(Boolean aBoolean) {
                mView.stopProgressDialog();
                // The Boolean from the server is forwarded as-is, and the view decides what true
                // or false means to the user.
                mView.returnWithdraw(aBoolean);
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                // A token exception is silent apart from closing the dialog.
                mView.stopProgressDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopProgressDialog();
                mView.showErrorTip(message);
            }
        }));
    }
}
