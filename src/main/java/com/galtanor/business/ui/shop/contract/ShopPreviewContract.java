/*
 * Declares the contract for the shop preview screen, which shows shop details next to a catalog
 * list and a goods list. The model fetches business details, the catalog list and shop details.
 * The presenter loads these and hands the catalogs, plus a flat list of all goods, to the view.
 * The remaining presenter methods keep the two lists in step: a catalog tab maps to a scroll
 * position in the goods list, and a goods position maps back to its catalog, which is highlighted
 * and scrolled into view.
 */
package com.galtanor.business.ui.shop.contract;

import android.support.v7.widget.LinearLayoutManager;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopPreviewContract {
  interface Model extends BaseModel {
    Observable<BusinessDetailsInfo> businessDetails(Map<String, String> map);

    Observable<List<WareCatalogInfo>> shopsManage(@QueryMap Map<String, String> map);

    Observable<BusinessDetailsInfo> shopDetails(Map<String, String> data);
  }

  interface View extends BaseView {
    void returnBizDetail(BusinessDetailsInfo detailsInfo);

    void returnGetShopManage(List<WareCatalogInfo> goodTypeList, List<WaresInfo> goodList);

    void showProgressDialog(String msg);

    void stopProgressDialog();

    void rcvGoodDetailScrolltoPosition(int mPosition);

    void rcvGoodDetailNotify();

    void rcvGoodTypeNotify();

    void rcvGoodTypeScrolltoPosition(int indexPosition);

    void returnShopDetail(
        BusinessDetailsInfo detailsInfo,
        List<WareCatalogInfo> wareCatalogInfoList,
        List<WaresInfo> allInfoModelList);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getBizDetail();

    public abstract void getShopManage();

    public abstract void getShopDetails();

    public abstract void setWaresTypeClick(int position);

    public abstract void calculatePositon(int tabPosition);

    public abstract void isFirstLastItemVisible(LinearLayoutManager mllmGoodType);

    public abstract void getIndexFromPosition(int mPosition);
  }
}
