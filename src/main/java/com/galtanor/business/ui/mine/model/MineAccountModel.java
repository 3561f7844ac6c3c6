/*
 * Fetches three things from the OFFICIAL_SERVER host for the account presenter: the account
 * balance, the receipt records and the withdrawal records. The balance goes through
 * RxHelper.handleResult(). Receipts and withdrawals are unwrapped by hand instead. A flatMap
 * checks the response's succeed flag and passes the data list on through createData. It turns a
 * failure into a TokenException for errCode 403, or otherwise into a ServerException carrying
 * errMsg. Each of those two chains is then composed with RxSchedulers.io_main().
 */
package com.galtanor.business.ui.mine.model;

import com.calvonor.common.baserx.RxHelper;
import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoData;
import com.galtanor.business.model.mine.WithdrawInfo;
import com.galtanor.business.model.mine.WithdrawInfoData;
import com.galtanor.business.ui.mine.contract.MineAccountContract;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class MineAccountModel implements MineAccountContract.Model {

    @Override
    public Observable<BalanceInfo> getAccountBalanceInfo(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .getAccountBalanceInfo(map)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<ReceiptInfo>> getAccountReceiptsInfo(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .getAccountReceiptsInfo(map)
                .flatMap(new Func1<ReceiptInfoData, Observable<List<ReceiptInfo>>>() {
                    @Override
                    public Observable<List<ReceiptInfo>> call(ReceiptInfoData receiptInfoData) {
                        if (receiptInfoData.succeed) {
                            return createData(receiptInfoData.data);
                        } else if (receiptInfoData.errCode == 403) {
                            return Observable.error(new TokenException());
                        } else {
                            return Observable.error(new ServerException(receiptInfoData.errMsg));
                        }
                    }
                }).compose(RxSchedulers.<List<ReceiptInfo>>io_main());
    }

    @Override
    public Observable<List<WithdrawInfo>> getAccountWithDrawInfo(Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER)
                .getAccountWithDrawInfo(map)
                .flatMap(new Func1<WithdrawInfoData, Observable<List<WithdrawInfo>>>() {
                    @Override
                    public Observable<List<WithdrawInfo>> call(WithdrawInfoData withdrawInfoData) {
                        if (withdrawInfoData.succeed) {
                            return createData(withdrawInfoData.data);
                        } else if (withdrawInfoData.errCode == 403) {
                            return Observable.error(new TokenException());
                        } else {
                            return Observable.error(new ServerException(withdrawInfoData.errMsg));
                        }
                    }
                }).compose(RxSchedulers.<List<WithdrawInfo>>io_main());
    }

    /**
     * Wraps a value that is already available in a cold Observable, which emits it once and
     * completes on each subscription. If onNext throws, the exception is delivered to onError
     * instead of escaping.
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
