/*
 * Turns a stream of server envelopes into a stream of their data, mapping failed envelopes to
 * typed errors.
 */
package com.calvonor.common.baserx;

import com.calvonor.common.basebean.BaseRespose;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 对服务器返回数据进行预处理
 */
public class RxHelper {
    /**
     * 登录失效（token 无效）时服务器给的错误码
     */
    public static final int TOKEN_INVALID = 403;

    /**
     * 把 BaseRespose 拆开：成功时发出 data；errCode 为 403 时发出 TokenException；
     * 其他失败发出带 errMsg 的 ServerException。请求在 io 线程执行，结果回到主线程。
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseRespose<T>> tObservable) {
                // flatMap turns each envelope into either one data item or an error, so a single
                // failed response ends the stream.
                return tObservable.flatMap(new Func1<BaseRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseRespose<T> result) {
                        // succeed alone decides success. For example, succeed false with errCode
                        // 403 becomes a TokenException, while errCode 500 becomes a
                        // ServerException carrying errMsg.
                        if (result.succeed) {
                            return Observable.just(result.data);
                        } else if (result.errCode == TOKEN_INVALID) {
                            return Observable.error(new TokenException());
                        } else {
                            return Observable.error(new ServerException(result.errMsg));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
