package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.model.AddressDataInfo;
import com.galtanor.business.model.AppUserAddressModel;
import com.galtanor.business.ui.login.contract.ShopAddressContract;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the address response locally instead of through RxHelper.handleResult.
 */
public class ShopAddressModel implements ShopAddressContract.Model {

    @Override
    public Observable<List<AppUserAddressModel>> getUserAddress(Map<String, String> requestMap) {
        return Api.getDefault(1).getUserAddress(requestMap).map(
                new Func1<AddressDataInfo, List<AppUserAddressModel>>() {
                    @Override
                    public List<AppUserAddressModel> call(AddressDataInfo addressDataInfo) {
                        // Only a succeeded response forwards its address list. Any other outcome,
                        // including errCode 403, reaches subscribers as null.
                        if (addressDataInfo.succeed) {
                            return addressDataInfo.data;
                        } else {
                            if (addressDataInfo.errCode == 403) {
                                new TokenException();
                            } else {
                                new ServerException(addressDataInfo.errMsg);
                            }
                        }
                        return null;
                    }
                }).compose(RxSchedulers.<List<AppUserAddressModel>>io_main());
    }
}
