/*
 * Asks the server for the current shop version using the stored token and userid, and hands a
 * non-null result to the view. Network, token and server failures are shown as error tips, while
 * generic failures are ignored. The subscription is registered with mRxManage.
 */
package com.galtanor.business.ui.mine.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.mine.ShopVersionInfo;
import com.galtanor.business.ui.mine.contract.CheckUpdateContract;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdatePresenter extends CheckUpdateContract.Presenter {

    @Override
    public void getVersionInfo() {
        Map<String, String> map = new HashMap<>();
        // Both values are read from SpUtils under the keys "token" and "userid" and sent under the
        // same keys.
        String token = SpUtils.getString("token");
        String userId = SpUtils.getString("userid");
        map.put("token", token);
        map.put("userid", userId);
        mRxManage.add(mModel.checkUpdate(map)
                .subscribe(new RxSubscriber<ShopVersionInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(ShopVersionInfo version) {
                        // A null result is dropped silently, so the view is called only with an
                        // actual version object.
                        if (version != null)
                            mView.returnGetVersionInfo(version);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showErrorTip("");
                    }

                    @Override
                    protected void onTokenException(String errorMessage) {
                        // The server's message is discarded here in favour of the app's own
                        // invalid-token string.
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String errorMessage) {
                        mView.showErrorTip(errorMessage);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                }));
    }
}
