/*
 * Presenter for a shop's goods management screen: it loads the shop's catalogs, flattens them into
 * one ware list, keeps the category list and the ware list scrolled in step, and runs the search,
 * delete and batch up/down requests. Each request sends the token, userid and shopid read from
 * SpUtils. After a delete or up/down succeeds, it reloads either the last search or the full
 * catalog, depending on isInSearch. isCanExit is true in normal browsing and false in batch
 * selection mode or after a search. In those states the back button leaves that mode instead of
 * finishing the activity. upOrDownModelList holds the status-filtered wares that batch selection
 * works on.
 */
package com.galtanor.business.ui.goods.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.GoodsManageContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：商品管理 Presenter
 */

public class GoodsManagePresenter extends GoodsManageContract.Presenter {

    public boolean isCheckAll;
    public boolean isCanExit = true;
    public boolean isInSearch = false;
    /**
     * Index into TITLE, set by setTitlePos before each up/down request: 0 and 1 are the batch
     * titles, 2 and 3 the single-ware titles.
     */
    private int titlePos;
    private String brandName;

    /**
     * Ordered to match titlePos: status "1" uses 0 or 2, any other status uses 1 or 3.
     */
    private static final int[] TITLE = {
            R.string.goods_manage_add, R.string.goods_manage_remove,
            R.string.good_manage_add, R.string.good_manage_remove};

    /**
     * Status values compared with WaresInfo.status; they are also sent as the request status.
     */
    private static final int DOWN_WARE = 0;
    private static final int UP_WARE = 1;

    private int position = 0;

    /**
     * Catalog index of the ware currently at the top of the detail list; it drives category
     * highlighting and scrolling.
     */
    private int indexPosition;

    List<WareCatalogInfo> wareCatalogInfoList;

    /**
     * Flattened wares from every catalog, in catalog order; adapter positions in the full list
     * index into it.
     */
    List<WaresInfo> allInfoModelList;

    List<WaresInfo> upOrDownModelList;

    private StringBuffer sbWareid;

    List<WaresInfo> waresInfoModelList;

    private WaresInfo waresInfo1Item;

    @Override
    public void getShopManage() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));

        mRxManage.add(mModel.shopsManage(map).subscribe(new RxSubscriber<List<WareCatalogInfo>>(mContext, false) {

            @Override
            protected void onSuccess(List<WareCatalogInfo> shopsManagePojos) {
                // An empty or null result leaves the previous wareCatalogInfoList and
                // allInfoModelList in place and only asks the view to clear.
                if (null != shopsManagePojos && shopsManagePojos.size() > 0) {

                    wareCatalogInfoList = shopsManagePojos;

                    // A new list is needed before initFormatData, which only appends to it;
                    // reusing the old one would duplicate wares on each reload.
                    allInfoModelList = new ArrayList<>();

                    initFormatData();

                    mView.returnGetShopManage(wareCatalogInfoList, allInfoModelList);
                } else {
                    mView.goodClear();
                }
            }

            // Failures here show a tip, as a token error does.
            @Override
            protected void onFailure(String msg) {
                mView.showToastMessage(msg);
            }

            @Override
            protected void onTokenException(String msg) {
                // The server message is ignored here; a fixed token-invalid string is shown
                // instead.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String msg) {
                mView.showToastMessage(msg);
            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
            }
        }));
    }

    @Override
    public void deleteWaresAlert(String wareid) {
        mView.deleteWaresAlert(mContext.getString(R.string.is_delete_good), wareid);
    }

    @Override
    public void deleteWares(String wareid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("wareid", wareid);

        mRxManage.add(mModel.deleteWares(map).subscribe(new RxSubscriber<Boolean>(mContext, false) {

            @Override
            public void onStart() {
                // Any open dialog, such as the delete confirmation, is closed first so only the
                // loading dialog remains.
                mView.dismissDialog();
                mView.showLoadingDialog(mContext.getString(R.string.delete_good_ing));
            }

            @Override
            protected void onSuccess(Boolean boo) {
                mView.dismissDialog();
                mView.showOperateSuccess(mContext.getString(R.string.delete_good_success));
                if (isInSearch) {
                    // brandName is the term stored by the last searchWares call, so the search
                    // results are refreshed rather than the full catalog.
                    searchWares(brandName);
                } else {
                    getShopManage();
                }
            }

            @Override
            protected void onFailure(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onTokenException(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onServerException(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }
        }));
    }

    @Override
    public void upOrDown(String statue, String wareid) {
        // Must run before subscribing, because onStart and onSuccess read titlePos to build their
        // messages.
        setTitlePos(statue, wareid);

        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("status", statue);
        map.put("wareids", wareid);

        mRxManage.add(mModel.upOrDown(map).subscribe(new RxSubscriber<Boolean>(mContext, false) {

            @Override
            public void onStart() {
                mView.dismissDialog();
                mView.showLoadingDialog("正在" + mContext.getString(TITLE[titlePos]) + mContext.getString(R.string.goods_title));
            }

            @Override
            protected void onSuccess(Boolean boo) {
                mView.dismissDialog();
                mView.showOperateSuccess(mContext.getString(TITLE[titlePos]) + "商品成功");
                // Flips status between 1 and 0 only on the object stored by getWaresInfo, matched
                // by reference; any status other than 1 becomes 1.
                updateWaresInfoStatue();
                // Only batch requests (titlePos 0 or 1) leave selection mode; in that mode
                // isCanExit is false, so setButtonBack clears the checks instead of finishing.
                if (titlePos <= 1) {
                    setButtonBack();
                }
                if (isInSearch) {
                    searchWares(brandName);
                } else {
                    getShopManage();
                }
            }

            @Override
            protected void onFailure(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onTokenException(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onServerException(String msg) {
                mView.dismissDialog();
                mView.showToastMessage(msg);
            }

            @Override
            protected void onNetWorkError() {
                mView.dismissDialog();
                mView.showNetErrorTip();
            }
        }));
    }

    @Override
    public void searchWares(String brandOrName) {

        // Kept so that a delete or up/down done while in search can repeat this same search.
        brandName = brandOrName;

        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        map.put("brandOrName", brandOrName);

        mRxManage.add(mModel.searchWares(map).subscribe(new RxSubscriber<List<WaresInfo>>(mContext, false) {

            @Override
            protected void onSuccess(List<WaresInfo> shopsManagePojos) {
                // Any successful search, even an empty one, puts the screen in the non-exit state,
                // so the next back press calls clearCheckAndExit.
                setIsCanExitFalse();
                if (!CollectionUtils.isNullOrEmpty(shopsManagePojos)) {
                    mView.returnsearchWares(shopsManagePojos);
                    mView.resetGoodSearch();
                } else {
                    // 显示右边搜索提醒：什么都没有
                    mView.setGoodSearchEmptyHint();
                }
            }

            @Override
            protected void onFailure(String msg) {
                mView.showToastMessage(msg);
            }

            @Override
            protected void onTokenException(String msg) {
                mView.showToastMessage(msg);
            }

            @Override
            protected void onServerException(String msg) {
                mView.showToastMessage(msg);
            }

            @Override
            protected void onNetWorkError() {
                mView.showNetErrorTip();
            }
        }));
    }

    @Override
    public void calculatePositon(int index) {

        if (null == wareCatalogInfoList) {
            return;
        }

        // Sums the ware counts of all catalogs before index to find where that catalog's first
        // ware sits in the flattened list, and skips catalogs whose waresInfo is null. For
        // example, counts 3, null and 2 with index 2 give position 3. index must not exceed the
        // catalog count.
        position = 0;
        for (int i = 0; i < index; i++) {
            if (null != wareCatalogInfoList.get(i).waresInfo) {
                position += wareCatalogInfoList.get(i).waresInfo.size();
            }
        }

        mView.rcvGoodDetailScrolltoPosition(position);
    }

    /**
     * 如果列表中的第一条item或最后一条item完全显示，将不再进行重新定位
     */
    @Override
    public void isFirstLastItemVisible(LinearLayoutManager mllmGoodType) {

        // 通知分类列表刷新
        mView.rcvGoodTypeNotify();

        // 如果最大的position小于indexItem的position，或者最小的position大于indexItem，则说明已经不在当前屏幕显示范围
        if (mllmGoodType.findLastCompletelyVisibleItemPosition() < indexPosition
                || mllmGoodType.findFirstCompletelyVisibleItemPosition() > indexPosition) {
            mView.rcvGoodTypeScrolltoPosition(indexPosition);
        }
    }

    @Override
    public void getIndexFromPosition(int position) {
        // 如果indexItem的index值发生了改变，更新分类的选中状态
        if (indexPosition != allInfoModelList.get(position).index) {
            indexPosition = allInfoModelList.get(position).index;
            setWaresTypeClick(indexPosition);
        }
    }

    @Override
    public void setWaresTypeClick(int position) {
        // 重置所有分类的选中状态
        for (int i = 0; i < wareCatalogInfoList.size(); i++) {
            // Clears every catalog so that only the one at position stays selected; position must
            // be a valid catalog index.
            wareCatalogInfoList.get(i).typeClick = false;
        }

        wareCatalogInfoList.get(position).typeClick = true;
    }

    @Override
    public void setCheckALL() {
        // 状态取反
        setIsCheckAll();
        // 改变全选按钮颜色
        mView.setBtnCheckBackground(isCheckAll);
        // 设置请求列表内的所有数据select
        setUpOrDownWaresInfoSelect(isCheckAll);
    }

    @Override
    public void setInSearchFalse() {
        isInSearch = false;
        mView.resetGoodSearch();
        resetAllWaresInfo();
    }

    private void setIsCanExitFalse() {
        isCanExit = false;
    }

    private void setIsCanExit() {
        // Toggles rather than sets, so clearCheckAndExit returns to normal mode only when it is
        // called while in selection mode.
        isCanExit = !isCanExit;
    }

    private void setIsCheckAll() {
        isCheckAll = !isCheckAll;
    }

    private void setIsCheckAllFalse() {
        isCheckAll = false;
    }

    @Override
    public void setInSearchTrue() {
        isInSearch = true;
    }

    @Override
    public void setButtonGoodsAdd() {
        // The first press lists wares with status 0 and enters selection mode; the second press
        // sends the selected ids with status 1.
        if (!isCanExit) {
            getUpOrDownWaresId(UP_WARE);
        } else {
            getUpOrDownWaresInfo(DOWN_WARE);
            // check重置
            setIsCheckAllFalse();
            mView.setBtnCheckBackground(isCheckAll);
            // 进入批量选择状态
            setIsCanExitFalse();
        }
    }

    @Override
    public void setButtonGoodsRemove() {
        // Mirror of setButtonGoodsAdd: it lists wares with status 1, then sends the selected ones
        // with status 0.
        if (!isCanExit) {
            getUpOrDownWaresId(DOWN_WARE);
        } else {
            getUpOrDownWaresInfo(UP_WARE);
            // check重置
            setIsCheckAllFalse();
            mView.setBtnCheckBackground(isCheckAll);
            // 进入批量选择状态
            setIsCanExitFalse();
        }
    }

    @Override
    public void setButtonBack() {
        if (!isCanExit) {
            clearCheckAndExit();
        } else {
            mView.finishActivity();
        }
    }

    @Override
    public void clearCheckAndExit() {
        // check重置
        setIsCheckAllFalse();
        mView.setBtnCheckBackground(isCheckAll);
        // 隐藏底部lin
        mView.resetBottomLayout();
        // Runs after the check reset; with isCanExit false this restores normal mode, and
        // resetAllWaresInfo then puts the full list back in the adapter.
        setIsCanExit();
        // RecycleView 里的项恢复原来状态
        resetAllWaresInfo();
    }

    private void initFormatData() {
        try {
            // Tags each ware with the position j of its catalog, then appends that catalog's
            // wares. This keeps the flattened order equal to the sums in calculatePositon. If an
            // exception occurs, the stack trace is printed and allInfoModelList keeps only the
            // wares added so far.
            for (int j = 0; wareCatalogInfoList != null && j < wareCatalogInfoList.size(); j++) {

                for (int i = 0; wareCatalogInfoList.get(j).waresInfo != null && i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
                    wareCatalogInfoList.get(j).waresInfo.get(i).index = j;
                }

                if (null != wareCatalogInfoList.get(j).waresInfo) {
                    allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把点击的数据存下来
     */
    public void getWaresInfo(WaresInfo waresInfo) {
        waresInfo1Item = waresInfo;
    }

    /**
     * 设置点击的数据状态
     */
    @Override
    public void updateWaresInfoSelect(boolean isSelect) {
        for (WaresInfo waresInfo : allInfoModelList) {
            // Comparison is by reference, so only the exact object passed to getWaresInfo changes;
            // if none was stored, no item matches.
            if (waresInfo == waresInfo1Item) {
                waresInfo.goodSelect = isSelect;
            }
        }
        mView.rcvGoodDetailNotify();
    }

    /**
     * 设置点击的数据状态(上下架)
     */
    private void updateWaresInfoStatue() {
        for (WaresInfo waresInfo : allInfoModelList) {
            if (waresInfo == waresInfo1Item) {
                waresInfo.status = waresInfo.status == 1 ? 0 : 1;
            }
        }
        mView.rcvGoodDetailNotify();
    }

    /**
     * 重置所有Item
     */
    private void resetAllWaresInfo() {
        mView.setRcvGoodDetailAdapterData(allInfoModelList);
        mView.rcvGoodDetailNotify();
    }

    /**
     * 上下架请求列表
     */
    private void getUpOrDownWaresInfo(int upOrDown) {

        // Before the first successful load, allInfoModelList is null and nothing is listed, but
        // the callers still enter selection mode.
        if (null != allInfoModelList) {
            upOrDownModelList = new ArrayList<>();

            for (int i = 0; i < allInfoModelList.size(); i++) {
                if (allInfoModelList.get(i).status == upOrDown) {
                    upOrDownModelList.add(allInfoModelList.get(i));
                }
            }

            for (int i = 0; i < upOrDownModelList.size(); i++) {
                // The filtered list holds the same objects as allInfoModelList, so this also
                // clears their selection in the full list.
                upOrDownModelList.get(i).goodSelect = false;
            }

            // 请求列表适配过滤后的数据（上下架）
            mView.setRcvGoodDetailAdapterData(upOrDownModelList);
            mView.rcvGoodDetailNotify();
        }
    }

    /**
     * 设置请求列表内的所有数据select
     */
    private void setUpOrDownWaresInfoSelect(boolean isSelect) {
        // The loop is skipped when no filtered list exists yet; the adapter is still handed
        // upOrDownModelList.
        for (int i = 0; upOrDownModelList != null && i < upOrDownModelList.size(); i++) {
            upOrDownModelList.get(i).goodSelect = isSelect;
        }
        mView.setRcvGoodDetailAdapterData(upOrDownModelList);
        mView.rcvGoodDetailNotify();
    }

    /**
     * 获取请求列表内选中的Id
     */
    private void getUpOrDownWaresId(int statue) {
        sbWareid = new StringBuffer();

        for (int i = 0; upOrDownModelList != null && i < upOrDownModelList.size(); i++) {
            if (upOrDownModelList.get(i).goodSelect) {
                // Each selected id gets a trailing comma. For example, ids 12 and 15 give
                // "12,15,", and even a single id gives "12,", so requests from this path always
                // get a batch title.
                sbWareid.append(upOrDownModelList.get(i).wareid).append(",");
            }
        }

        if (sbWareid.length() > 0) {
            // 上下架
            upOrDown("" + statue, sbWareid.toString());
        } else {
            // With nothing selected, no request is sent and a prompt to choose goods is shown
            // instead.
            mView.showOperateSuccess(mContext.getString(R.string.choose_upOrDown_good));
        }
    }

    /**
     * 设置上下架Title
     */
    private void setTitlePos(String statue, String wareid) {
        if (statue.equals("1")) {
            // A comma in wareid means the request came from batch selection (see
            // getUpOrDownWaresId); single-ware calls are expected to pass an id without a comma.
            if (wareid.contains(",")) {
                titlePos = 0;
            } else {
                titlePos = 2;
            }
        } else {
            if (wareid.contains(",")) {
                titlePos = 1;
            } else {
                titlePos = 3;
            }
        }
    }
}
