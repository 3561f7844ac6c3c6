package com.galtanor.business.ui.message.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.message.AppPushmsgs;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.message.UserMessagesInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Contract for the messages of one category (0 system, 1 interaction, 2 order), paged by the
 * lastindicate cursor; the message centre's unread counts (CentreView, CentrePresenter) share the
 * model.
 */
public interface CommonMessageContract {

    interface Model extends BaseModel {

        /**
         * 获取某类消息
         */
        Observable<UserMessagesInfoBean> getMessageType(@QueryMap() Map<String, String> params);

        /**
         * 设置消息已读
         */
        Observable<Boolean> setMessageRead(@QueryMap() Map<String, String> params);

        /**
         * 获取未读消息数量
         */
        Observable<UnreadMessageInfo> getUnreadMessageInfo(@QueryMap() Map<String, String> params);

        /**
         * 设置所有消息已读
         */
        Observable<Boolean> setAllMessageRead(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        /**
         * 返回第一页消息
         *
         * @param userMessagesInfoBean
         */
        void returnAppMessage(UserMessagesInfoBean userMessagesInfoBean);

        /**
         * 返回加载更多的消息
         *
         * @param userMessagesInfoBean
         */
        void returnMoreAppMessage(UserMessagesInfoBean userMessagesInfoBean);

        void returnSetMessageRead(boolean isRead);

        void showNetErrorTip();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 重置加载更多
         */
        public abstract void resetLordMore();

        /**
         * 获取消息
         *
         * @param type 0 系统消息，1 互动消息，2 订单消息
         * @param last 上一页返回的 lastindicate，空为第一页
         */
        public abstract void getMessageType(int type, String last);

        /**
         * 把这些消息设为已读
         */
        public abstract void setMessageRead(List<AppPushmsgs> messages);
    }

    /**
     * 消息中心：三类消息的未读数
     */
    interface CentreView extends BaseView {

        void returnUnreadMessageInfo(UnreadMessageInfo unreadMessageInfo);

        void showNetErrorTip();
    }

    abstract class CentrePresenter extends BasePresenter<CentreView, Model> {

        public abstract void getUnreadMessageInfo();

        /**
         * 全部已读，之后重新获取未读数
         */
        public abstract void setAllMessageRead();
    }
}
