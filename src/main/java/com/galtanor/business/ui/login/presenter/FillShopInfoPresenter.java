/*
 * Validates a filled-in shop form before it is submitted, checking one field at a time in a fixed
 * order. At the first failed check it shows that field's message through showErrorTip and returns
 * false, and it returns true only when every check passes.
 */
package com.galtanor.business.ui.login.presenter;

import android.text.TextUtils;

import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.contract.FillShopInfoContract;

public class FillShopInfoPresenter extends FillShopInfoContract.Presenter {

    @Override
    public boolean checkInput(ShopsInfo shopsInfo) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(shopsInfo.shopname)) {
            mView.showErrorTip("请输入店铺名称");
            return isSuccess;
        }
        // String.length counts UTF-16 chars, so a 16-character name is rejected and a 15-character
        // name passes.
        if (shopsInfo.shopname.length() > 15) {
            mView.showErrorTip("店铺名称超过15个字符，请重试");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.username)) {
            mView.showErrorTip("请输入联系人姓名");
            return isSuccess;
        }
        // A latitude or longitude of "10000" marks the address as invalid. This is the same value
        // RegisterPresenter holds before any location fix arrives. The check runs before the
        // address text is checked.
        if (shopsInfo.lat.equals("10000") || shopsInfo.lon.equals("10000")) {
            mView.showErrorTip("您输入的地址无效，请重新输入");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.address)) {
            mView.showErrorTip("请输入店铺具体地址");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.opentime)) {
            mView.showErrorTip("请输入开店时间");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.closetime)) {
            mView.showErrorTip("请输入打烊时间");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.outerphoto)) {
            mView.showErrorTip("请添加门店照片");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.innerphoto)) {
            mView.showErrorTip("请添加店内照片");
            return isSuccess;
        }
        if (TextUtils.isEmpty(shopsInfo.logophoto)) {
            mView.showErrorTip("请添加门店LOGO");
            return isSuccess;
        }

        return true;
    }

}
