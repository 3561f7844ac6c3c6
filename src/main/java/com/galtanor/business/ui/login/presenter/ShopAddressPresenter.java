/*
 * Fetches the user's address list. userAddressRequest puts the token and user id into a parameter
 * map, asks the model for the addresses and passes a successful list to the view through
 * returnUserAddressList. Token and server errors become error tips, while network errors and other
 * failures leave the view unchanged. The subscription is added to mRxManage.
 */
package com.galtanor.business.ui.login.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.galtanor.business.R;
import com.galtanor.business.model.AppUserAddressModel;
import com.galtanor.business.ui.login.contract.ShopAddressContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAddressPresenter extends ShopAddressContract.Presenter {
    @Override
    public void userAddressRequest(String token, String userid) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("userid", userid);
        mRxManage.add(mModel.getUserAddress(requestMap)
                .subscribe(new RxSubscriber<List<AppUserAddressModel>>(mContext, false) {
                    @Override
                    protected void onSuccess(List<AppUserAddressModel> appUserAddressModels) {
                        mView.returnUserAddressList(appUserAddressModels);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }

                    @Override
                    protected void onTokenException(String message) {
                        // A token error shows a fixed localized message and ignores the message
                        // passed in, unlike onServerException below.
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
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
