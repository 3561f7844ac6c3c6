/*
 * Loads the shop tag list and the banner list for the shop type screen and passes each result to
 * the view. Each request is one model call, and its subscription is added to mRxManage. Tag
 * requests use the token and user id from the caller, while banner requests read both from
 * SpUtils. A banner response is split into two parallel lists, image and link, which the view
 * receives in a single call. Error callbacks send their text to showErrorTip.
 */
package com.galtanor.business.ui.login.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.BannerInfo;
import com.galtanor.business.model.goods.ShopTagsInfo;
import com.galtanor.business.ui.login.contract.ChooseShopTypeContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseShopTypePresenter extends ChooseShopTypeContract.Presenter {

    /**
     * Image addresses from the last banner response, in the same order as webList. Null until the
     * first success, then rebuilt on every success.
     */
    private List<String> urlList;
    /**
     * Link addresses from the last banner response, where entry i belongs to the same banner as
     * entry i of urlList.
     */
    private List<String> webList;

    @Override
    public void getShopTags(String token, String userid) {
        Map<String, String> requestMap = new HashMap<>();
        //用户token
        requestMap.put("token", token);
        //用户id
        requestMap.put("userid", userid);

        // Registering the subscription with mRxManage lets it be released together with the
        // presenter's other requests.
        mRxManage.add(mModel.getShopTags(requestMap).subscribe(new RxSubscriber<List<ShopTagsInfo>>(mContext, false) {
            @Override
            protected void onSuccess(List<ShopTagsInfo> shopTagsInfos) {
                mView.returnShopTags(shopTagsInfos);
            }

            @Override
            protected void onNetWorkError() {

            }

            @Override
            protected void onTokenException(String exception) {
                // A token failure shows the fixed invalid-token string, not the server's text.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getBannerInfo() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SpUtils.getString("token"));
        hashMap.put("userid", SpUtils.getString("userid"));
        hashMap.put("type", String.valueOf(2));

        mRxManage.add(mModel.getBannerInfo(hashMap).subscribe(new RxSubscriber<List<BannerInfo>>(mContext, false) {
            @Override
            protected void onSuccess(List<BannerInfo> bannerInfoList) {
                // Both lists are built fresh from the same response, so index i pairs one banner's
                // image with its link. Three banners give two lists of size three, and an empty
                // response gives two empty lists.
                urlList = new ArrayList<>();
                for (int i = 0; i < bannerInfoList.size(); i++) {
                    urlList.add(bannerInfoList.get(i).img);
                }
                webList = new ArrayList<String>();
                for (int i = 0; i < bannerInfoList.size(); i++) {
                    webList.add(bannerInfoList.get(i).url);
                }

                mView.returnBannerInfoList(urlList, webList);
            }

            @Override
            protected void onNetWorkError() {

            }

            @Override
            protected void onTokenException(String exception) {
                // Both messages are shown: the server's text first, then the invalid-token string.
                mView.showErrorTip(exception);
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
