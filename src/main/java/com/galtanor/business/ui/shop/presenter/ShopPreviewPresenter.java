/*
 * Drives the shop preview screen by loading business details, the goods catalogs and shop details,
 * and by keeping a catalog list and a flat goods list in step. After a catalog load,
 * initFormatData tags each ware with its catalog index and appends all wares in catalog order to
 * allInfoModelList. As a result, a catalog's first ware sits at the sum of the earlier catalogs'
 * sizes. calculatePositon uses that sum to scroll the goods list, while getIndexFromPosition reads
 * a ware's index back to mark its catalog through the typeClick flags, and isFirstLastItemVisible
 * scrolls the catalog list to it. The position methods need a catalog load first.
 */
package com.galtanor.business.ui.shop.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.shop.contract.ShopPreviewContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPreviewPresenter extends ShopPreviewContract.Presenter {

  /**
   * Every ware of every catalog in catalog order, rebuilt on each successful catalog load; its
   * positions are what the goods list scrolls by.
   */
  List<WaresInfo> allInfoModelList;
  /**
   * The catalogs last received; replaced only when a response contains at least one catalog.
   */
  List<WareCatalogInfo> wareCatalogInfoList;
  /**
   * Last scroll target computed by calculatePositon.
   */
  private int position = 0;
  /**
   * Catalog index of the ware last reported by getIndexFromPosition; it starts at 0.
   */
  private int indexPosition;

  @Override
  public void getBizDetail() {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("token", SpUtils.getString("token"));
    hashMap.put("userid", SpUtils.getString("userid"));
    hashMap.put("shopid", SpUtils.getString("shopid"));

    mRxManage.add(
        mModel
            .businessDetails(hashMap)
            .subscribe(
                new RxSubscriber<BusinessDetailsInfo>(mContext, false) {
                  @Override
                  public void onStart() {
                    super.onStart();
                    mView.stopProgressDialog();
                    mView.showProgressDialog("");
                  }

                  @Override
                  protected void onSuccess(BusinessDetailsInfo detailsInfo) {
                    mView.stopProgressDialog();
                    mView.returnBizDetail(detailsInfo);
                  }

                  @Override
                  protected void onNetWorkError() {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onTokenException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }

                  @Override
                  protected void onServerException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }

                  @Override
                  protected void onFailure(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }
                }));
  }

  @Override
  public void getShopManage() {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("token", SpUtils.getString("token"));
    hashMap.put("userid", SpUtils.getString("userid"));
    hashMap.put("shopid", SpUtils.getString("shopid"));
    mRxManage.add(
        mModel
            .shopsManage(hashMap)
            .subscribe(
                new RxSubscriber<List<WareCatalogInfo>>(mContext, false) {
                  @Override
                  protected void onSuccess(List<WareCatalogInfo> wareCatalogInfos) {
                    // An empty or null list leaves the earlier data untouched, and the view is not
                    // called.
                    if (wareCatalogInfos != null && wareCatalogInfos.size() > 0) {
                      wareCatalogInfoList = wareCatalogInfos;
                      // A fresh list is needed because initFormatData appends to it; reusing the
                      // old one would duplicate every ware.
                      allInfoModelList = new ArrayList<>();
                      initFormatData();
                      mView.returnGetShopManage(wareCatalogInfoList, allInfoModelList);
                    }
                  }

                  // Only a token error reaches the user here; other failures are ignored silently.
                  @Override
                  protected void onNetWorkError() {}

                  @Override
                  protected void onTokenException(String message) {
                    mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                  }

                  @Override
                  protected void onServerException(String message) {}

                  @Override
                  protected void onFailure(String message) {}
                }));
  }

  @Override
  public void getShopDetails() {
    Map<String, String> map = new HashMap<>();
    map.put("token", SpUtils.getString("token"));
    map.put("userid", SpUtils.getString("userid"));
    map.put("shopid", SpUtils.getString("shopid"));

    mRxManage.add(
        mModel
            .shopDetails(map)
            .subscribe(
                new RxSubscriber<BusinessDetailsInfo>(mContext, false) {
                  @Override
                  public void onStart() {
                    super.onStart();
                    mView.stopProgressDialog();
                    mView.showProgressDialog("");
                  }

                  @Override
                  protected void onSuccess(BusinessDetailsInfo detailsInfo) {
                    mView.stopProgressDialog();
                    // Without catalogs in the response, the lists keep whatever an earlier load
                    // left, possibly null, yet returnShopDetail is still called with them.
                    if (detailsInfo != null
                        && detailsInfo.wareCatalogInfo != null
                        && detailsInfo.wareCatalogInfo.size() > 0) {
                      wareCatalogInfoList = detailsInfo.wareCatalogInfo;
                      allInfoModelList = new ArrayList<>();
                      initFormatData();
                    }
                    mView.returnShopDetail(detailsInfo, wareCatalogInfoList, allInfoModelList);
                  }

                  @Override
                  protected void onNetWorkError() {
                    mView.stopProgressDialog();
                  }

                  @Override
                  protected void onTokenException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }

                  @Override
                  protected void onServerException(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }

                  @Override
                  protected void onFailure(String message) {
                    mView.stopProgressDialog();
                    mView.showErrorTip(message);
                  }
                }));
  }

  /**
   * Sums the ware counts of the catalogs before index, skipping null ware lists, which gives the
   * flat-list position of that catalog's first ware. With sizes 3, null and 5, index 1 gives 3 and
   * index 2 also gives 3. index must not exceed the number of catalogs.
   */
  @Override
  public void calculatePositon(int index) {
    position = 0;
    for (int i = 0; i < index; i++) {
      if (wareCatalogInfoList.get(i).waresInfo != null) {
        position =
          position + wareCatalogInfoList.get(i).waresInfo.size();
      }
    }
    mView.rcvGoodDetailScrolltoPosition(position);
  }

  /**
   * The view is notified first. The catalog list is then scrolled only when the catalog at
   * indexPosition is not fully visible. findLastCompletelyVisibleItemPosition returns -1 when no
   * row is fully visible, which also triggers the scroll.
   */
  @Override public void isFirstLastItemVisible(LinearLayoutManager mllmGoodType) {
    mView.rcvGoodTypeNotify();
    if (mllmGoodType.findLastCompletelyVisibleItemPosition()
        < indexPosition
        || mllmGoodType.findFirstCompletelyVisibleItemPosition()
        > indexPosition) {
      mView.rcvGoodTypeScrolltoPosition(indexPosition);
    }
  }

  /**
   * Maps a position in the flat goods list to its catalog through the ware's index; with sizes 3
   * and 5, position 4 reads index 1. The flags change only when the index differs from
   * indexPosition. mPosition must lie inside allInfoModelList.
   */
  @Override public void getIndexFromPosition(int mPosition) {
    if (CollectionUtils.isNullOrEmpty(allInfoModelList)) {
      return;
    }
    if (indexPosition != allInfoModelList.get(mPosition).index) {
      indexPosition = allInfoModelList.get(mPosition).index;
      setWaresTypeClick(indexPosition);
    }
  }

  /**
   * Clears typeClick on every catalog and sets it on one, leaving exactly that catalog marked;
   * position must be a valid catalog index.
   */
  @Override public void setWaresTypeClick(int position) {
    for (int i = 0; i < wareCatalogInfoList.size(); i++) {
      wareCatalogInfoList.get(i).typeClick = false;
    }
    wareCatalogInfoList.get(position).typeClick = true;
  }

  // Tags every ware with its catalog index and flattens all wares into one list.
  private void initFormatData() {
    // Any exception is printed and swallowed, leaving allInfoModelList with the wares added so
    // far.
    try {
      // The null check in the loop condition lets a null catalog list produce an empty flat list.
      for (int j = 0; wareCatalogInfoList != null && j < wareCatalogInfoList.size(); j++) {
        if (wareCatalogInfoList.get(j).waresInfo != null) {
          for (int i = 0; i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
            wareCatalogInfoList.get(j).waresInfo.get(i).index = j;
          }
        }
        // Appending right after tagging keeps allInfoModelList in catalog order, which the offsets
        // in calculatePositon rely on.
        if (wareCatalogInfoList.get(j).waresInfo != null) {
          allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
