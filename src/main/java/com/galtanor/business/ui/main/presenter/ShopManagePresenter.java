/*
 * Loads the shop management banners and hands them to the view as two parallel string lists.
 * getBannerInfo sends the stored token and user id with banner type 2. On success it splits each
 * BannerInfo into its image address and its target link, rebuilding both lists from scratch before
 * passing them on. Token and server errors go to the view as error tips, while network errors and
 * other failures are ignored.
 */
package com.galtanor.business.ui.main.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.BannerInfo;
import com.galtanor.business.ui.main.contract.ShopManageContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManagePresenter extends ShopManageContract.Presenter {

    /**
     * Image addresses; index i matches index i of webList, since both come from the same banner at
     * that position.
     */
    private List<String> urlList;
    /**
     * Link targets for the banners, kept in step with urlList.
     */
    private List<String> webList;

    @Override
    public void getBannerInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        // The banner type is fixed at 2 for this screen.
        map.put("type", String.valueOf(2));
        mRxManage.add(mModel.getBannerInfo(map)
                .subscribe(new RxSubscriber<List<BannerInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(List<BannerInfo> bannerInfoList) {
                        // Fresh lists on every success mean lists given to the view earlier are
                        // never modified. For example, banners [{img a, url x}, {img b, url y}]
                        // give urlList [a, b] and webList [x, y]; an empty response gives two
                        // empty lists.
                        urlList = new ArrayList<>();
                        for (int i = 0; i < bannerInfoList.size(); i++){
                            urlList.add(bannerInfoList.get(i).img);
                        }
                        webList = new ArrayList<>();
                        for (int i = 0; i < bannerInfoList.size(); i++){
                            webList.add(bannerInfoList.get(i).url);
                        }
                        mView.returnBannerInfoList(urlList, webList);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }

                    @Override
                    protected void onTokenException(String message) {
                        // Unlike MinePresenter, both the server message and the invalid-token text
                        // go to showErrorTip, so the view receives two tips in a row.
                        mView.showErrorTip(message);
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
