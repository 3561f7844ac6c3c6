/*
 * Test screen that builds five GoodEntity items, named with the suffixes 1 to 5, and gives its
 * RecyclerView a vertical, non-reversed LinearLayoutManager.
 */
package com.galtanor.business.ui.login.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityTestBinding;
import com.galtanor.business.model.GoodEntity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    ActivityTestBinding testBinding;
    private List<GoodEntity> goodEntityList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initData touches only the list, so it can run before the binding is read.
        initData();
        testBinding= (ActivityTestBinding) mViewDataBinding;
        LinearLayoutManager mLinearLayoutManage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // 从窗口分离时回收子视图
        mLinearLayoutManage.setRecycleChildrenOnDetach(true);
        testBinding.rcvSelectGoods.setLayoutManager(mLinearLayoutManage);
    }

    private void initData() {
        goodEntityList=new ArrayList<>();
        // The loop runs j from 0 to 4, so the name suffixes are j+1, from 1 to 5.
        for ( int j = 0; j < 5; j++) {
            GoodEntity goodEntity=new GoodEntity();
            goodEntity.goodName="脆皮鸡腿堡"+(j+1);
            goodEntityList.add(goodEntity);
        }

    }
}
