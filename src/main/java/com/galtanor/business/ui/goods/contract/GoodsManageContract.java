/*
 * Sets out the contract for the goods-management screen, which pairs a catalog type list with a
 * goods detail list. The presenter handles scrolling sync between the two lists, type selection,
 * bulk check state, search mode, listing on or off sale and deletion. The view exposes scroll,
 * notify and data-setting hooks for each list, plus dialogs and toasts. The model wraps every
 * server call as an Observable built from a string query map.
 */
package com.galtanor.business.ui.goods.contract;

import android.support.v7.widget.LinearLayoutManager;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface GoodsManageContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getIndexFromPosition(int index);

        /**
         * The presenter reads visible item positions from the layout manager it is given, so the
         * caller must pass the one attached to the list being checked.
         */
        public abstract void isFirstLastItemVisible(LinearLayoutManager linearLayoutManager);

        public abstract void setWaresTypeClick(int position);

        public abstract void setButtonBack();

        public abstract void setButtonGoodsAdd();

        public abstract void setButtonGoodsRemove();

        public abstract void getShopManage();

        public abstract void upOrDown(String waresId, String upOrDown);

        /**
         * The presenter and the view both have a deleteWaresAlert that carries the wares id. The
         * id can travel into the confirmation alert and back into deleteWares.
         */
        public abstract void deleteWaresAlert(String waresId);

        public abstract void deleteWares(String waresId);

        public abstract void calculatePositon(int position);

        public abstract void setCheckALL();

        public abstract void setInSearchTrue();

        public abstract void setInSearchFalse();

        public abstract void updateWaresInfoSelect(boolean isAllselect);

        public abstract void clearCheckAndExit();

        public abstract void searchWares(String str);
    }

    interface View extends BaseView {
        void finishActivity();

        void showLoadingDialog(String msg);

        void showToastMessage(String msg);

        /**
         * Both lists arrive together in one call, so the type list and the goods list can be
         * filled from the same response.
         */
        void returnGetShopManage(List<WareCatalogInfo> data, List<WaresInfo> waresList);

        void rcvGoodTypeScrolltoPosition(int index);

        void rcvGoodDetailScrolltoPosition(int index);

        void rcvGoodDetailNotify();

        void rcvGoodTypeNotify();

        void showNetErrorTip();

        void setRcvGoodDetailAdapterData(List<WaresInfo> waresList);

        void setRcvGoodTypeAdapterData(List<WareCatalogInfo> waresCatalogList);

        void resetBottomLayout();

        void showOperateSuccess(String msg);

        void returnUpOrDown(boolean isSuc);

        void returnDeleteWares(boolean isSuc);

        void deleteWaresAlert(String alertText, String waresId);

        void dismissDialog();

        /**
         * A single boolean drives the check-all button's look, matching the toggle done by
         * setCheckALL.
         */
        void setBtnCheckBackground(boolean pickTag);

        void goodClear();

        void returnsearchWares(List<WaresInfo> waresInfo);

        void setGoodSearchEmptyHint();

        void resetGoodSearch();
    }

    interface Model extends BaseModel {
        /**
         * Every model call takes a String-to-String map of query parameters. Results are the
         * catalog list, a success Boolean, or goods entries.
         */
        Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> params);

        Observable<Boolean> upOrDown(@QueryMap Map<String, String> params);

        Observable<Boolean> deleteWares(@QueryMap Map<String, String> params);

        Observable<WaresInfo> addWares(@QueryMap Map<String, String> params);

        Observable<WaresInfo> alterWares(@QueryMap Map<String, String> params);

        Observable<List<WaresInfo>> searchWares(@QueryMap Map<String, String> params);
    }
}
