/*
 * Loads the account page's balance, receipt list and withdrawal list. Each has its own request
 * built from the stored token and userid, and each passes its result to the view. The three calls
 * are independent, and each registers its subscription with mRxManage. Network, token and server
 * failures are reported through showErrorTip. Receipts take an extra step: getReceiptInfoTitle
 * sums incoming and outgoing amounts into a ReceiptInfoTitle, and the view then receives both the
 * summary and the raw list.
 */
package com.galtanor.business.ui.mine.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoTitle;
import com.galtanor.business.model.mine.WithdrawInfo;
import com.galtanor.business.ui.mine.contract.MineAccountContract;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAccountPresenter extends MineAccountContract.Presenter {

    @Override
    public void getAccountBalanceInfo() {
        Map<String, String> map = new HashMap<>();
        String token = SpUtils.getString("token");
        String userId = SpUtils.getString("userid");
        map.put("token", token);
        map.put("userid", userId);
        // A network failure shows an empty tip and a token failure shows the app's invalid-token
        // string. A server failure shows the server's own message, and onFailure does nothing.
        mRxManage.add(mModel.getAccountBalanceInfo(map)
                .subscribe(new RxSubscriber<BalanceInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(BalanceInfo balanceInfo) {
                        // A null balance is dropped without any tip.
                        if (balanceInfo != null) {
                            mView.returnBalanceInfo(balanceInfo);
                        }
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showErrorTip("");
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }

    @Override
    public void getAccountReceiptsInfo() {
        Map<String, String> map = new HashMap<>();
        String token = SpUtils.getString("token");
        String userId = SpUtils.getString("userid");
        // The receipts request also carries usertype, which is fixed at "1" here.
        String userType = String.valueOf(1);
        map.put("token", token);
        map.put("userid", userId);
        map.put("usertype", userType);
        // The model unwraps the response itself, so onSuccess receives the bare list rather than
        // the envelope.
        mRxManage.add(mModel.getAccountReceiptsInfo(map)
                .subscribe(new RxSubscriber<List<ReceiptInfo>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(List<ReceiptInfo> receiptInfos) {
                        // The size check repeats the emptiness test. A null or empty list skips
                        // the summary, and the view is not called at all.
                        if (!CollectionUtils.isNullOrEmpty(receiptInfos)
                                && receiptInfos.size() > 0) {
                            getReceiptInfoTitle(receiptInfos);
                        }
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showErrorTip("");
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }

    @Override
    public void getAccountWithdrawInfo() {
        Map<String, String> map = new HashMap<>();
        String token = SpUtils.getString("token");
        String userId = SpUtils.getString("userid");
        map.put("token", token);
        map.put("userid", userId);
        // Unlike receipts, withdrawals are forwarded to the view without any summary step.
        mRxManage.add(mModel.getAccountWithDrawInfo(map)
                .subscribe(new RxSubscriber<List<WithdrawInfo>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(List<WithdrawInfo> withdrawInfos) {
                        // As with receipts, a null or empty withdrawal list produces no view call
                        // and no tip.
                        if (!CollectionUtils.isNullOrEmpty(withdrawInfos)
                                && withdrawInfos.size() > 0) {
                            mView.returnAccountWithdrawInfo(withdrawInfos);
                        }
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showErrorTip("");
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }

    /**
     * Splits the receipts by the sign of money. Positive amounts are summed into allPayGet and
     * counted in orderSum. Zero and negative amounts are summed into allPayOut and are not
     * counted. Each total starts as null and takes the first matching amount directly, so a side
     * with no entries stays null. Example: amounts 5, -2, 0 and 3 give allPayGet 8 with orderSum
     * 2, and allPayOut -2.
     */
    private void getReceiptInfoTitle(List<ReceiptInfo> receiptInfos) {
        ReceiptInfoTitle receiptInfoTitle = new ReceiptInfoTitle();
        int length = receiptInfos.size();
        for (int i = 0; i < length; i++) {
            BigDecimal amount = receiptInfos.get(i).money;
            // Comparing doubleValue() with 0 decides the side; an amount of exactly zero goes to
            // the payout total.
            if (amount.doubleValue() > 0) {
                if (receiptInfoTitle.allPayGet == null) {
                    receiptInfoTitle.allPayGet = amount;
                    receiptInfoTitle.orderSum = 1;
                } else {
                    // BigDecimal is immutable, so add returns a new value that must be stored back
                    // into the field.
                    receiptInfoTitle.allPayGet = receiptInfoTitle.allPayGet.add(amount);
                    receiptInfoTitle.orderSum++;
                }
            } else {
                if (receiptInfoTitle.allPayOut == null) {
                    receiptInfoTitle.allPayOut = amount;
                } else {
                    receiptInfoTitle.allPayOut = receiptInfoTitle.allPayOut.add(amount);
                }
            }
        }
        // The view receives the summary together with the original list, in the order the server
        // returned it.
        mView.returnAccountReceiptsInfo(receiptInfoTitle, receiptInfos);
    }
}
