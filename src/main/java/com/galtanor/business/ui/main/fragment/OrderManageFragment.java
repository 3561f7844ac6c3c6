/*
 * Shows order management as three tabs, each an OrderStatusFragment whose order_status argument is
 * its tab index plus one, plus a search row that opens order search. initView builds the pager
 * once. lazyLoad runs whenever the fragment is unhidden and rebuilds the pager with new child
 * fragments through the same adapter. No presenter is used.
 */
package com.galtanor.business.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.calvonor.common.base.BaseFragmentAdapter;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentOrderManageBinding;
import com.galtanor.business.ui.order.activity.OrderSearchActivity;
import com.galtanor.business.ui.order.fragment.OrderStatusFragment;
import com.galtanor.business.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */

public class OrderManageFragment extends BaseFragment{

    private FragmentOrderManageBinding orderManageBinding;
    private int status;//订单状态
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void lazyLoad() {
        // Each call creates new child fragments, so the tab contents start again from fresh
        // arguments whenever this tab is shown.
        initTabViewPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_manage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        orderManageBinding = (FragmentOrderManageBinding) mViewDataBinding;
        initTabViewPage();
        orderManageBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSearchActivity.class);
            }
        });
    }
    private void initTabViewPage() {
        List<String> mOrderTitleList = new ArrayList<>();
        mOrderTitleList.add(getString(R.string.order_status_ing));
        mOrderTitleList.add(getString(R.string.order_status_complete));
        mOrderTitleList.add(getString(R.string.order_status_cancel));
        List<Fragment> mOrderFragmentList = new ArrayList<>();
        for (int i = 0; i < mOrderTitleList.size(); i++) {
            //标签页的状态由客户端指定
            status = i + 1;
            mOrderFragmentList.add(createListFragments(status));
        }
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mOrderFragmentList, mOrderTitleList);
        } else {
            // Reuses the adapter from the first call and only replaces its fragments and titles.
            fragmentAdapter.setFragments(getChildFragmentManager(), mOrderFragmentList, mOrderTitleList);
        }
        orderManageBinding.viewpagerOrder.setAdapter(fragmentAdapter);
        orderManageBinding.tabOrder.setupWithViewPager(orderManageBinding.viewpagerOrder);
        TabLayoutUtil.dynamicSetTabLayoutMode(orderManageBinding.tabOrder, false);
        setPageChangeListener();
    }

    private void setPageChangeListener() {
        // Removing first keeps a single listener on the pager however often initTabViewPage runs;
        // on the first call the field is still null.
        orderManageBinding.viewpagerOrder.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        orderManageBinding.viewpagerOrder.addOnPageChangeListener(pageChangeListener);
    }

    private OrderStatusFragment createListFragments(int status) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
}
