/*
 * Presenter for rating an order. checkInput validates the comment text and only then calls
 * orderAssess. orderAssess builds the request from the stored token and user id plus the order
 * fields, subscribes to the model, and drives the view's loading dialog and result tips.
 */
package com.galtanor.business.ui.order.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderAssessContract;

import java.util.HashMap;
import java.util.Map;

public class OrderAssessPresenter extends OrderAssessContract.Presenter {

    @Override
    public void orderAssess(String ordernum, String curorderstatue, String msg) {

        Map<String, String> param = new HashMap<>();
        param.put("token", SpUtils.getString("token"));
        param.put("userid", SpUtils.getString("userid"));
        param.put("ordernum", ordernum);
        param.put("curorderstatue", curorderstatue);
        // The rate is fixed at 5 whatever the input; only the text message varies.
        param.put("rate", "5");
        param.put("msg", msg);

        mRxManage.add(mModel.orderAssess(param).subscribe(new RxSubscriber<OrderDetailInfo>(mContext, false) {
            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                mView.dismissDialog();
                mView.operateSuccessAlert();
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showErrorTip("");
            }

            @Override
            protected void onTokenException(String s) {
                mView.dismissDialog();
                mView.showErrorTip(s);
            }

            @Override
            protected void onServerException(String s) {
                mView.dismissDialog();
                mView.showErrorTip(s);
            }

            @Override
            protected void onFailure(String msg) {
                mView.dismissDialog();
                mView.showErrorTip(msg);
            }
        }));

    }

    public void checkInput(String ordernum, String curorderstatue, String msg) {
        // Blank text or text shorter than five characters shows a tip instead of sending: "good"
        // (4 characters) is refused and "great!" (6) is submitted. isBlank is checked first, so
        // msg.length() is only read for text that is not blank.
        if (StringUtil.isBlank(msg) || msg.length() < 5) {
            mView.showErrorTip("评论至少5个字符");
        } else {
            orderAssess(ordernum, curorderstatue, msg);
        }
    }

}
