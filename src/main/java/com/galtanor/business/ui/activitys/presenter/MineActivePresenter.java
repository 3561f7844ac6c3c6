/*
 * Loads the current shop's activities with token, userid and shopid from SpUtils and passes the
 * list to the view, showing a loading dialog while the request runs.
 */
package com.galtanor.business.ui.activitys.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.MineActiveContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineActivePresenter extends MineActiveContract.Presenter{

    @Override
    public void myActivity() {
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        requestMap.put("shopid",SpUtils.getString("shopid"));

        // The subscription is added to mRxManage, and dismissDialog runs in every callback, so the
        // dialog closes however the request ends.
        mRxManage.add(mModel.getMyActivity(requestMap).subscribe(new RxSubscriber<List<AppActivityInfo>>(mContext,false){

            @Override
            public void onStart() {
                // A dialog left open is dismissed before the loading dialog is shown, so only one
                // is visible.
                super.onStart();
                mView.dismissDialog();
                mView.showLoadingDialog("");
            }

            @Override
            protected void onSuccess(List<AppActivityInfo> appActivityInfos) {
                mView.dismissDialog();
                // The list is passed to the view as received, with no null check here.
                mView.returnActivityList(appActivityInfos);
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.dismissDialog();
                // Token and server failures show a message. Network errors and other failures
                // only close the dialog.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
                mView.dismissDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.dismissDialog();
            }
        }));
    }
}
