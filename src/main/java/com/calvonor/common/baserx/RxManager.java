/*
 * Holds one page's subscriptions in a CompositeSubscription: add keeps each subscription, and
 * clear unsubscribes all of them.
 */
package com.calvonor.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面发起的订阅，页面销毁时 clear 统一取消，避免回调到已销毁的页面。
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 单纯的Observables 和 Subscribers管理
     */
    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * 取消全部订阅；之后仍可继续 add
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
