package com.galtanor.business.ui.message.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.message.AppPushmsgs;
import com.galtanor.business.model.message.UserMessagesInfoBean;
import com.galtanor.business.ui.message.contract.CommonMessageContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonMessagePresenter extends CommonMessageContract.Presenter {

    /**
     * False once a page comes back empty; resetLordMore sets it again.
     */
    private boolean hasMore = true;

    @Override
    public void resetLordMore() {
        hasMore = true;
    }

    @Override
    public void getMessageType(int type, final String last) {
        if (!hasMore) {
            return;
        }
        // A blank cursor asks for the first page, whose result replaces the list.
        final boolean isLoadMore = !StringUtil.isBlank(last);
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("type", String.valueOf(type));
        map.put("limit", String.valueOf(10));
        if (isLoadMore) map.put("lastindicate", last);

        mRxManage.add(mModel.getMessageType(map).subscribe(new RxSubscriber<UserMessagesInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(UserMessagesInfoBean userMessagesInfoBean) {
                // An empty page ends the paging with no view callback.
                if (userMessagesInfoBean == null || CollectionUtils.isNullOrEmpty(userMessagesInfoBean.messages)) {
                    hasMore = false;
                    return;
                }
                if (isLoadMore) {
                    mView.returnMoreAppMessage(userMessagesInfoBean);
                } else {
                    mView.returnAppMessage(userMessagesInfoBean);
                }
            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
            }

            @Override
            protected void onTokenException(String message) {
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Only unread messages are sent, as comma-separated pushmsgid values. On success they are
     * marked read locally, so a later call for the whole list does not send them again.
     */
    @Override
    public void setMessageRead(List<AppPushmsgs> messages) {
        final List<AppPushmsgs> unread = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (AppPushmsgs message : messages) {
            if (message.bread == 0) {
                unread.add(message);
                if (ids.length() > 0) ids.append(",");
                ids.append(message.pushmsgid);
            }
        }
        if (unread.isEmpty()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("pushmsgids", ids.toString());

        mRxManage.add(mModel.setMessageRead(map).subscribe(new RxSubscriber<Boolean>(mContext, false) {
            @Override
            protected void onSuccess(Boolean isRead) {
                boolean read = isRead != null && isRead;
                if (read) {
                    for (AppPushmsgs message : unread) {
                        message.bread = 1;
                    }
                }
                mView.returnSetMessageRead(read);
            }

            // Marking read is silent: failures leave the messages unread for the next call.
            @Override
            protected void onNetWorkError() {

            }

            @Override
            protected void onTokenException(String message) {

            }

            @Override
            protected void onServerException(String message) {

            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
