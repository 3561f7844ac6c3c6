package com.galtanor.business.ui.main.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.common.Constants;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.main.contract.HomePageContract;

import java.util.HashMap;
import java.util.Map;

public class HomePagePresenter extends HomePageContract.Presenter {
    @Override
    public void shopHomePage() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        mRxManage.add(mModel.shopHomePage(map)
                .subscribe(new RxSubscriber<ShopHomePageInfo>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(ShopHomePageInfo shopHomePageInfo) {
                        mView.returnGetShopHomePage(shopHomePageInfo);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showNetErrorTip();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        // Stored session data is cleared before the login screen opens, so the
                        // stale token is not sent again.
                        SpUtils.clearData();
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                        mView.startLogin();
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
    public void setShopStatus(final int shopStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        // The requested status goes out as a decimal string, like every other value in the map.
        map.put("newstatus", String.valueOf(shopStatus));
        mRxManage.add(mModel.setShopStatus(map)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // The view is updated with the status that was requested, captured as
                        // final, once the call succeeds; the Boolean in the reply is not checked.
                        mView.setShopStatus(shopStatus);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showNetErrorTip();
                    }

                    // Token, network-free failure and generic failure are ignored here, unlike
                    // shopHomePage.
                    @Override
                    protected void onTokenException(String message) {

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
    public void whetherApplyShops() {
        Map<String, String> map = new HashMap<>();
        // Only token and userid are sent; no shopid is included.
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        mRxManage.add(mModel.whetherApplyShops(map)
                .subscribe(new RxSubscriber<ShopsInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(ShopsInfo shopsInfo) {
                        // The switch unboxes bverify, so a null value throws here instead of
                        // matching a case.
                        switch (shopsInfo.bverify) {
                            // 0 means no application yet.
                            case 0:
                                //登陆账号并未申请门店，跳转立即申请界面
                                mView.toApplyShop();
                                break;
                            // 1 and 2 both open the status screen; the status is passed on so that
                            // screen can tell them apart.
                            case 1:
                            case 2:
                                //跳转申请状态界面
                                String reason;
                                // Null and empty reasons both fall back to the default text, so
                                // the status screen never gets a blank reason.
                                if (shopsInfo.rejectreason != null &&
                                        !"".equals(shopsInfo.rejectreason)) {
                                    reason = shopsInfo.rejectreason;
                                } else {
                                    reason = "信息有误";
                                }
                                mView.toApplyStatus(shopsInfo.bverify.shortValue(), reason);
                                break;
                            // Any other bverify value changes no screen.
                            default:
                        }
                    }

                    // All failures are silent; no screen change happens unless the request
                    // succeeds.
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

    @Override
    public void getUnreadMessageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        mRxManage.add(mModel.getUnreadMessageInfo(map)
                .subscribe(new RxSubscriber<UnreadMessageInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(UnreadMessageInfo info) {
                        int count = info.unreadSystem + info.unreadInteract + info.unreadOrder;
                        SpUtils.putInt(Constants.NEW_MESSAGE_COUNT, count);
                        mView.showImageViewCount(count);
                    }

                    // Failures are silent; shopHomePage reports the same errors.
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
