/*
 * Shows every ware from the presenter and lets the user tick some of them. Tick state lives in
 * each WaresInfo's goodSelect flag, and the adapter displays those same objects. Wares whose
 * wareid matches the list passed in under "selectWaresList" start ticked. In multi-choice mode,
 * the right title button returns all ticked wares in list order under the same key. When the
 * "isSinggleChoice" extra is true, the select-all row is hidden and tapping a ware returns that
 * one ware under "selectWare" at once.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.CollectionUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivitySelectGoodBinding;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.activitys.adapter.ActivityGoodsSelectAdapter;
import com.galtanor.business.ui.activitys.contract.SelectActivityGoodContract;
import com.galtanor.business.ui.activitys.model.SelectActivityGoodModel;
import com.galtanor.business.ui.activitys.present.SelectActivityGoodlPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectActivityGoodActivity extends BaseActivity<SelectActivityGoodlPresenter, SelectActivityGoodModel> implements SelectActivityGoodContract.View {
    private ActivitySelectGoodBinding selectGoodBinding;
    private AlertDialog.Builder builder;
    private Context mContext;
    private LinearLayoutManager mllmanger;
    private ActivityGoodsSelectAdapter goodsSelectAdapter;
    /**
     * Toggled only by the select-all row, and drives both the flags it writes and the check icon.
     */
    private boolean isSelectAll;
    private List<WaresInfo> selectWaresInfoList;
    /**
     * The caller's earlier selection, used only to pre-tick wares; it stays null when no extras
     * were passed.
     */
    private List<WaresInfo> selectList;
    /**
     * Null until the presenter answers; the click handlers that use it check for null first.
     */
    private List<WaresInfo> allInfoModelList;
    private boolean isSingleChoice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_good;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The key is read exactly as spelled here, so callers must use the same spelling.
        isSingleChoice = getIntent().getBooleanExtra("isSinggleChoice", false);
        mContext = this;
        selectGoodBinding = (ActivitySelectGoodBinding) mViewDataBinding;
        Bundle bundle = getIntent().getExtras();
        // A first selection is started without extras, so the bundle can be null.
        if (bundle != null) {
            selectList = (List<WaresInfo>) bundle.getSerializable("selectWaresList");
        }
        selectGoodBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectGoodBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is rebuilt from the goodSelect flags in list order and may be empty.
                // Before the list has arrived there is nothing to return, and the caller keeps
                // its selection.
                if (allInfoModelList == null) {
                    return;
                }
                selectWaresInfoList = new ArrayList<>();
                for (int i = 0; i < allInfoModelList.size(); i++) {
                    if (allInfoModelList.get(i).goodSelect) {
                        selectWaresInfoList.add(allInfoModelList.get(i));
                    }
                }
                Intent dataIntent = new Intent();
                dataIntent.putExtra("selectWaresList", (Serializable) selectWaresInfoList);
                setResult(RESULT_OK, dataIntent);
                finish();
            }
        });
        selectGoodBinding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allInfoModelList == null) {
                    return;
                }
                // Select-all flips between ticking and unticking every ware, ignoring any ticks
                // set one by one.
                isSelectAll = !isSelectAll;
                for (int i = 0; i < allInfoModelList.size(); i++) {
                    allInfoModelList.get(i).goodSelect = isSelectAll;
                }
                setCheck();
                goodsSelectAdapter.notifyDataSetChanged();
            }
        });
        // Select-all is hidden in single-choice mode because only one ware is returned there.
        selectGoodBinding.flCheck.setVisibility(isSingleChoice ? View.GONE : View.VISIBLE);
        initRecycleView();
        // The query runs after initRecycleView because both result callbacks call replaceAll on
        // the adapter.
        mPresenter.queryWaresAll();
    }

    private void initRecycleView() {
        mllmanger = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mllmanger.setRecycleChildrenOnDetach(true);
        selectGoodBinding.rcvSelectGood.setLayoutManager(mllmanger);
        selectGoodBinding.rcvSelectGood.setItemAnimator(new DefaultItemAnimator());
        goodsSelectAdapter = new ActivityGoodsSelectAdapter(mContext, R.layout.item_activity_select_good);
        selectGoodBinding.rcvSelectGood.setAdapter(goodsSelectAdapter);
        goodsSelectAdapter.setOnItemClickListener(new ActivityGoodsSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag is flipped before returning, so in single-choice mode a ware that was
                // already pre-ticked comes back with goodSelect false.
                allInfoModelList.get(position).goodSelect = !allInfoModelList.get(position).goodSelect;
                goodsSelectAdapter.notifyItemChanged(position);
                if(isSingleChoice){
                    Intent dataIntent = new Intent();
                    // Single choice returns one ware under its own key rather than a list under
                    // "selectWaresList".
                    dataIntent.putExtra("selectWare", allInfoModelList.get(position));
                    setResult(RESULT_OK, dataIntent);
                    finish();
                }
            }
        });
    }

    private void setCheck() {
        selectGoodBinding.ivCheck.setBackgroundResource(isSelectAll ? R.mipmap.icon_selected : R.mipmap.icon_uncheck);
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }


    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    @Override
    public void returnGetShopManage(List<WareCatalogInfo> wareCatalogInfoList, List<WaresInfo> allInfoModelList) {
        // Each caller ware is compared with every loaded ware by wareid. For example, a passed
        // ware with wareid 7 ticks every loaded ware with wareid 7. This step only sets flags and
        // never clears them.
        if(!CollectionUtils.isNullOrEmpty(allInfoModelList)&&!CollectionUtils.isNullOrEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                for (int j = 0; j < allInfoModelList.size(); j++) {
                    if (selectList.get(i).wareid == allInfoModelList.get(j).wareid)
                        allInfoModelList.get(j).goodSelect = true;
                }
            }
        }
        // The stored list is the same one the adapter shows, so flag changes made here appear
        // after a notify call.
        this.allInfoModelList = allInfoModelList;
        goodsSelectAdapter.replaceAll(this.allInfoModelList);
    }

    @Override
    public void errorAlert() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("");
    }

    @Override
    public void returnAllWares(List<WaresInfo> allInfoModelList) {
        // Same pre-ticking as returnGetShopManage, for a list delivered without catalogues.
        if(!CollectionUtils.isNullOrEmpty(allInfoModelList)&&!CollectionUtils.isNullOrEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                for (int j = 0; j < allInfoModelList.size(); j++) {
                    if (selectList.get(i).wareid == allInfoModelList.get(j).wareid)
                        allInfoModelList.get(j).goodSelect = true;
                }
            }
        }
        this.allInfoModelList = allInfoModelList;
        goodsSelectAdapter.replaceAll(this.allInfoModelList);
    }
}
