/*
 * Shows a fixed menu of activity kinds that can be created, and opens the matching creation screen
 * when one is tapped. It reuses the same layout as the own-activities list, but shows the list and
 * hides the empty text at once. Swipe refresh is turned off because there is nothing to reload. It
 * has no presenter or model: the rows come from ModelUtil.getNewActivityType, and the tap handler
 * relies on the row order, not on any field of the row.
 */
package com.galtanor.business.ui.activitys.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentMineActivityBinding;
import com.galtanor.business.ui.activitys.activity.NewDiscountActivity;
import com.galtanor.business.ui.activitys.activity.NewFullPresentActivity;
import com.galtanor.business.ui.activitys.activity.NewPresentActivity;
import com.galtanor.business.ui.activitys.activity.NewReduceActivity;
import com.galtanor.business.ui.activitys.activity.NewReduceDeliveryActivity;
import com.galtanor.business.ui.activitys.activity.NewRushActivity;
import com.galtanor.business.ui.activitys.activity.NewSecKillActivity;
import com.galtanor.business.ui.activitys.adapter.MineNewActivityAdapter;
import com.galtanor.business.util.ModelUtil;

/**
 * 描述: 新活动创建Fragment
 */
public class NewActivityFragment extends BaseFragment {

    private Context mContext;
    private FragmentMineActivityBinding mineActivityBinding;

    @Override
    protected int getLayoutResource() {
        // Same layout as MineActiveFragment, so the binding is cast to
        // FragmentMineActivityBinding.
        return R.layout.fragment_mine_activity;
    }

    /**
     * Empty because this screen loads nothing through a presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mContext = this.getContext();
        mineActivityBinding = (FragmentMineActivityBinding) mViewDataBinding;
        mineActivityBinding.swipeContainer.setVisibility(View.VISIBLE);
        mineActivityBinding.tvEmptyActivity.setVisibility(View.GONE);
        // Turns off pull-to-refresh, since the menu content never changes.
        mineActivityBinding.swipeContainer.setEnabled(false);
        LinearLayoutManager mllayoutmanage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllayoutmanage.setRecycleChildrenOnDetach(true);
        mineActivityBinding.rcvMineActivity.setLayoutManager(mllayoutmanage);
        mineActivityBinding.rcvMineActivity.setItemAnimator(new DefaultItemAnimator());
        MineNewActivityAdapter mineNewActivityAdapter = new MineNewActivityAdapter(mContext, R.layout.item_new_activity);
        mineActivityBinding.rcvMineActivity.setAdapter(mineNewActivityAdapter);
        // The list must keep the order that the position switch below expects: reduce,
        // reduce-delivery, rush, seckill, full-present, present, discount.
        mineNewActivityAdapter.replaceAll(ModelUtil.getNewActivityType());
        mineNewActivityAdapter.setOnItemClickListener(new MineNewActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chooses by row position and not by a type code, so this order differs from the
                // type numbers used in MineActiveFragment. For example, position 3 opens
                // NewSecKillActivity, and a position past 6 does nothing.
                switch (position) {
                    case 0:
                        startActivity(NewReduceActivity.class);
                        break;
                    case 1:
                        startActivity(NewReduceDeliveryActivity.class);
                        break;
                    case 2:
                        startActivity(NewRushActivity.class);
                        break;
                    case 3:
                        startActivity(NewSecKillActivity.class);
                        break;
                    case 4:
                        startActivity(NewFullPresentActivity.class);
                        break;
                    case 5:
                        startActivity(NewPresentActivity.class);
                        break;
                    case 6:
                        startActivity(NewDiscountActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Left empty because the menu is filled once in initView and needs no reload when shown.
     */
    @Override
    protected void lazyLoad() {

    }
}
