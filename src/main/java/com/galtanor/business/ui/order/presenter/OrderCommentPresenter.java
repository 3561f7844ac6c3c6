/*
 * Presenter that pages through a shop's comments. initData and loadMoreData set the isLoadMore
 * flag and then call shopComments. shopComments builds the request from the stored token, user id
 * and shop id, subscribes to the model, and on success hands the page to either the first-page or
 * the load-more view method, depending on that flag.
 */
package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.model.order.OrderCommentsInfos;
import com.galtanor.business.ui.order.contract.OrderCommentContract;

import java.util.HashMap;
import java.util.Map;

public class OrderCommentPresenter extends OrderCommentContract.Presenter {

    /**
     * Set before each request and read when the reply arrives, to pick which view method receives
     * it.
     */
    private boolean isLoadMore;

    @Override
    public void shopComments(String limit, String lastindicator) {

        Map<String, String> param = new HashMap<>();
        param.put("token", SpUtils.getString("token"));
        param.put("userid", SpUtils.getString("userid"));
        param.put("shopid", SpUtils.getString("shopid"));
        // The page size is always 10; the limit argument is not used.
        param.put("limit", String.valueOf(10));
        // A blank indicator leaves the key out, so the first page is requested without one.
        if (!StringUtil.isBlank(lastindicator)) param.put("lastindicator", lastindicator);

        mRxManage.add(mModel.shopComments(param).subscribe(new RxSubscriber<OrderCommentsInfos>(mContext, false) {
            @Override
            public void onStart() {
                mView.stopProgressDialog();
                mView.startProgressDialog();
            }

            @Override
            protected void onSuccess(OrderCommentsInfos orderCommentsInfos) {
                mView.stopProgressDialog();
                // An empty or missing page only stops the progress dialog, and neither view method
                // is called.
                if (orderCommentsInfos == null || CollectionUtils.isNullOrEmpty(orderCommentsInfos.infos) || orderCommentsInfos.infos.size() <= 0)
                    return;

                if (isLoadMore) {
                    mView.returnLoadMoreOrderComments(orderCommentsInfos);
                } else {
                    mView.returnOrderComments(orderCommentsInfos);
                }
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
                mView.showErrorTip("");
            }

            @Override
            protected void onTokenException(String s) {
                mView.stopProgressDialog();
                mView.showErrorTip(s);
            }

            @Override
            protected void onServerException(String s) {
                mView.stopProgressDialog();
                mView.showErrorTip(s);
            }

            @Override
            protected void onFailure(String msg) {
                mView.stopProgressDialog();
                mView.showErrorTip(msg);
            }
        }));
    }


    @Override
    public void initData() {
        isLoadMore = false;
        shopComments("", "");
    }

    @Override
    public void loadMoreData(String lastindicator) {
        // For example, loadMoreData("c42") sends lastindicator c42 and routes the result to
        // returnLoadMoreOrderComments.
        isLoadMore = true;
        shopComments("", lastindicator);
    }
}
