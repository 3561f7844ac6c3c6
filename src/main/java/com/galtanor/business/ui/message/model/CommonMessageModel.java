package com.galtanor.business.ui.message.model;

import com.calvonor.common.baserx.RxHelper;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.message.UserMessagesInfoBean;
import com.galtanor.business.ui.message.contract.CommonMessageContract;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public class CommonMessageModel implements CommonMessageContract.Model {

    @Override
    public Observable<UserMessagesInfoBean> getMessageType(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).getMessageType(map)
                .compose(RxHelper.<UserMessagesInfoBean>handleResult());
    }

    @Override
    public Observable<Boolean> setMessageRead(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).setMessageRead(map)
                .compose(RxHelper.<Boolean>handleResult());
    }

    @Override
    public Observable<UnreadMessageInfo> getUnreadMessageInfo(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).getUnreadMessageInfo(map)
                .compose(RxHelper.<UnreadMessageInfo>handleResult());
    }

    @Override
    public Observable<Boolean> setAllMessageRead(@QueryMap Map<String, String> map) {
        return Api.getDefault(HostType.OFFICIAL_SERVER).setAllMessageRead(map)
                .compose(RxHelper.<Boolean>handleResult());
    }
}
