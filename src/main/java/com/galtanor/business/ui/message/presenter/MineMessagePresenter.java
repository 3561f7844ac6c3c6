/*
 * Fetches the current user's unread-message summary and marks all messages read, passing results
 * and errors to the view. Both requests send the same token and userid from SpUtils, and both
 * subscriptions are added to mRxManage. A successful mark-all-read does not update the view
 * directly. It starts a fresh unread fetch, so the view gets the new summary through
 * returnUnreadMessageInfo.
 */
package com.galtanor.business.ui.message.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.ui.message.contract.CommonMessageContract;

import java.util.HashMap;
import java.util.Map;

public class MineMessagePresenter extends CommonMessageContract.CentrePresenter {

    /**
     * A new map is built on each call, so each request reads whatever token and userid are stored
     * at that moment.
     */
    private Map<String, String> userParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        return map;
    }

    @Override
    public void getUnreadMessageInfo() {
        mRxManage.add(mModel.getUnreadMessageInfo(userParams())
                .subscribe(new RxSubscriber<UnreadMessageInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(UnreadMessageInfo unreadMessageInfo) {
                        mView.returnUnreadMessageInfo(unreadMessageInfo);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showNetErrorTip();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                }));
    }

    @Override
    public void setAllMessageRead() {
        mRxManage.add(mModel.setAllMessageRead(userParams())
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void onSuccess(Boolean isRead) {
                        // The Boolean result is ignored. Fetching again, rather than changing
                        // local state, means the view shows whatever summary the server now
                        // returns.
                        getUnreadMessageInfo();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showNetErrorTip();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                }));
    }
}
