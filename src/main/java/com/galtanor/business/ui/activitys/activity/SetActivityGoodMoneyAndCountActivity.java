/*
 * Lets the user set an activity price and a purchase limit for each ware received under
 * "selectWaresList". The adapter's edit callbacks write straight into those WaresInfo objects.
 * Next checks that every ware has an activity price. If so, it returns the same list with
 * RESULT_OK under the same key; if not, it shows an alert and stays on the screen.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.ToastUitl;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivitySetGoodMoneyAndCountBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.activitys.adapter.GoodsSetMoneyCountAdapter;

import java.io.Serializable;
import java.util.List;

public class SetActivityGoodMoneyAndCountActivity extends BaseActivity {
    private ActivitySetGoodMoneyAndCountBinding setGoodMoneyAndCountBinding;
    private AlertDialog.Builder builder;
    private Context mContext;
    private LinearLayoutManager mllmanger;
    private GoodsSetMoneyCountAdapter goodSetAdapter;
    private List<WaresInfo> selectWareInfoList;
    /**
     * Reset to false before each check; checkInputSet only ever sets it to true.
     */
    boolean errorInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_good_money_and_count;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The list must be loaded before initRecycleView hands it to the adapter.
        initData();
        mContext = this;
        setGoodMoneyAndCountBinding = (ActivitySetGoodMoneyAndCountBinding) mViewDataBinding;
        setGoodMoneyAndCountBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setGoodMoneyAndCountBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorInput = false;
                checkInputSet();
                if(errorInput){
                    errorAlert();
                }else{
                    setResultData();
                }
            }
        });
        initRecycleView();
    }

    private void initData(){
        selectWareInfoList = (List<WaresInfo>) getIntent().getSerializableExtra("selectWaresList");
    }

    private void initRecycleView() {
        mllmanger = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mllmanger.setRecycleChildrenOnDetach(true);
        setGoodMoneyAndCountBinding.rcvSetMoneyCount.setLayoutManager(mllmanger);
        setGoodMoneyAndCountBinding.rcvSetMoneyCount.setItemAnimator(new DefaultItemAnimator());
        goodSetAdapter = new GoodsSetMoneyCountAdapter(mContext, R.layout.item_activity_set_good_mp);
        setGoodMoneyAndCountBinding.rcvSetMoneyCount.setAdapter(goodSetAdapter);
        // The adapter gets the received list itself, so edits made through the callbacks change
        // the objects that are returned.
        goodSetAdapter.replaceAll(selectWareInfoList);
        goodSetAdapter.setOnItemClickListener(new GoodsSetMoneyCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemEditPriceClick(String price, int position) {
                // A price is kept only when it is a number and, if the ware has an original price,
                // at most the original price. For example, with an
                // original price of 20.00, entering 25 shows the toast and activityprice keeps its
                // previous value.
                double value;
                try {
                    value = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    return;
                }
                // When the ware has no original price, any number is accepted as the activity
                // price.
                if(selectWareInfoList.get(position).price == null
                        || selectWareInfoList.get(position).price.doubleValue()>=value) {
                    // The raw text is stored, not the parsed number, so "8.5" is kept exactly as
                    // entered.
                    selectWareInfoList.get(position).activityprice = price;
                }else{
                    ToastUitl.showShort("商品活动价格不能超过原价！");
                }
            }

            @Override
            public void onItemEditLimitClick(String limit, int position) {
                try {
                    // Text that is not an integer, such as an empty field, leaves the limit
                    // unchanged.
                    selectWareInfoList.get(position).activitylimitation = Integer.parseInt(limit);
                } catch (NumberFormatException e) {
                    // The previous limit is kept.
                }
            }
        });
    }

    private void checkInputSet(){
        // Stops at the first ware without a price; the limit is not checked, so a ware with no
        // limit can still pass.
        for(int i = 0; i<selectWareInfoList.size(); i++){
            WaresInfo waresInfo = selectWareInfoList.get(i);
            if(StringUtil.isEmpty(waresInfo.activityprice)){
                errorInput = true;
                break;
            }
        }
    }

    private void setResultData(){
        Intent dataIntent = new Intent();
        // The same objects the caller sent are returned, now carrying their edits.
        dataIntent.putExtra("selectWaresList", (Serializable) selectWareInfoList);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    private void errorAlert(){
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.activity_good_select_set_alert));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
