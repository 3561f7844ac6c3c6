/*
 * Loads a shop's ware catalogs and its full ware list through the model and hands them to the
 * view. getShopManage keeps the returned catalogs in wareCatalogInfoList, then initFormatData tags
 * each ware with its catalog position and a limitation of -1 and flattens the wares into
 * allInfoModelList, and the view gets both lists. queryWaresAll passes its result straight to the
 * view without touching those fields. Both requests send token, userid and shopid read from
 * SpUtils, and each subscription is added to mRxManage.
 */
package com.galtanor.business.ui.activitys.present;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.activitys.contract.SelectActivityGoodContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectActivityGoodlPresenter extends SelectActivityGoodContract.Presenter{
    /**
     * Catalogs from the last successful getShopManage; each one holds its wares in waresInfo.
     */
    List<WareCatalogInfo> wareCatalogInfoList;
    /**
     * Flat list of every ware in wareCatalogInfoList, in catalog order and then ware order; it is
     * rebuilt on each successful load.
     */
    List<WaresInfo> allInfoModelList;

    @Override
    public void getShopManage() {
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));

        mRxManage.add(mModel.shopsManage(requestMap).subscribe(new RxSubscriber<List<WareCatalogInfo>>(mContext, false){

            @Override
            protected void onSuccess(List<WareCatalogInfo> wareCatalogInfos) {
                if (wareCatalogInfos != null){
                    wareCatalogInfoList = wareCatalogInfos;
                    // A new list is made before initFormatData appends to it, so wares from an
                    // earlier load are not carried over.
                    allInfoModelList = new ArrayList<>();
                    initFormatData();
                    mView.returnGetShopManage(wareCatalogInfoList,allInfoModelList);
                }

            }

            @Override
            protected void onNetWorkError() {

            }

            @Override
            protected void onTokenException(String exception) {
                // Only a token error shows a tip here; the other failure callbacks leave the view
                // untouched.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }

    @Override
    public void queryWaresAll() {
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));

        mRxManage.add(mModel.queryWaresAll(requestMap).subscribe(new RxSubscriber<List<WaresInfo>>(mContext,false){

            @Override
            protected void onSuccess(List<WaresInfo> waresInfoList) {
                if (waresInfoList != null){
                    mView.returnAllWares(waresInfoList);
                }
            }

            @Override
            protected void onNetWorkError() {

            }

            @Override
            protected void onTokenException(String exception) {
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

    private void initFormatData() {
        try {
            for (int i = 0; wareCatalogInfoList != null && i < wareCatalogInfoList.size(); i++) {
                for (int j = 0; wareCatalogInfoList.get(i).waresInfo != null && j < wareCatalogInfoList.get(i).waresInfo.size(); j++) {
                    // index records the catalog position i, so a ware in the third catalog gets 2,
                    // and activitylimitation is reset to -1 on every load.
                    wareCatalogInfoList.get(i).waresInfo.get(j).index = i;
                    wareCatalogInfoList.get(i).waresInfo.get(j).activitylimitation = -1;
                }
                // A catalog with a null waresInfo is skipped, so it adds nothing to the flat list.
                if (wareCatalogInfoList.get(i).waresInfo != null)
                    allInfoModelList.addAll(wareCatalogInfoList.get(i).waresInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
