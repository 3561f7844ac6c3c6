/*
 * Loads the user's address list from the official server, unwraps the AddressDataInfo envelope
 * with flatMap, and composes the stream with RxSchedulers.io_main. Each envelope yields either one
 * list emission or a TokenException or ServerException through onError.
 */
package com.galtanor.business.ui.login.model;

import com.calvonor.common.baserx.RxSchedulers;
import com.calvonor.common.baserx.ServerException;
import com.calvonor.common.baserx.TokenException;
import com.galtanor.business.api.Api;
import com.galtanor.business.api.HostType;
import com.galtanor.business.model.AddressDataInfo;
import com.galtanor.business.model.AppUserAddressModel;
import com.galtanor.business.ui.login.contract.ShopAddressContract;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ShopAddressModel implements ShopAddressContract.Model {

    @Override
    public Observable<List<AppUserAddressModel>> getUserAddress(Map<String, String> requestMap) {
        // The request map is forwarded unchanged, and flatMap lets a failed envelope be returned
        // as an error Observable in place of a value.
        return Api.getDefault(HostType.OFFICIAL_SERVER).getUserAddress(requestMap).flatMap(
                new Func1<AddressDataInfo, Observable<List<AppUserAddressModel>>>() {
                    @Override
                    public Observable<List<AppUserAddressModel>> call(AddressDataInfo addressDataInfo) {
                        // Only a succeeded response forwards its address list. Any other outcome,
                        // including errCode 403, reaches subscribers as an error.
                        if (addressDataInfo.succeed) {
                            return Observable.just(addressDataInfo.data);
                        } else {
                            if (addressDataInfo.errCode == 403) {
                                // 403 is checked first and alone yields TokenException, which
                                // carries no message; any other code passes errMsg to
                                // ServerException.
                                return Observable.<List<AppUserAddressModel>>error(new TokenException());
                            } else {
                                return Observable.<List<AppUserAddressModel>>error(new ServerException(addressDataInfo.errMsg));
                            }
                        }
                    }
                }).compose(RxSchedulers.<List<AppUserAddressModel>>io_main());
    }
}
