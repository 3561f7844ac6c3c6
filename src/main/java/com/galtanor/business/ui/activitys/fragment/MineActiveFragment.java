/*
 * Lists the merchant's own activities in a pull-to-refresh RecyclerView. It asks
 * MineActivePresenter for the list when the view is built, on each pull-down, on each resume, and
 * when the fragment becomes visible again. The presenter answers through returnActivityList, which
 * fills the adapter and swaps between the list and an empty-state text. A tap on a row opens the
 * detail screen that matches the activity's type and passes its activityid. activityList keeps the
 * last non-empty result, so tap positions index the same data the adapter shows.
 */
package com.galtanor.business.ui.activitys.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentMineActivityBinding;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.activity.DetailBuyPresentActivity;
import com.galtanor.business.ui.activitys.activity.DetailDeliveryCutActivity;
import com.galtanor.business.ui.activitys.activity.DetailDiscountActivity;
import com.galtanor.business.ui.activitys.activity.DetailFullCutActivity;
import com.galtanor.business.ui.activitys.activity.DetailFullPresentActivity;
import com.galtanor.business.ui.activitys.activity.DetailRushBuyActivity;
import com.galtanor.business.ui.activitys.activity.DetailSecKillActivity;
import com.galtanor.business.ui.activitys.adapter.MineActivityListAdapter;
import com.galtanor.business.ui.activitys.adapter.MineNewActivityAdapter;
import com.galtanor.business.ui.activitys.contract.MineActiveContract;
import com.galtanor.business.ui.activitys.model.MineActiveModel;
import com.galtanor.business.ui.activitys.presenter.MineActivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Mine active fragment.
 */
public class MineActiveFragment extends BaseFragment<MineActivePresenter, MineActiveModel> implements MineActiveContract.View, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private FragmentMineActivityBinding fragmentMineActivityBinding;
    /**
     * Created once in initView; replaceAll swaps its contents on every non-empty result.
     */
    private MineActivityListAdapter mineActivityListAdapter;
    /**
     * Replaced by the presenter's list on each non-empty result, so it starts empty until the
     * first load returns.
     */
    private List<AppActivityInfo> activityList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_activity;
    }

    /**
     * Binds this fragment as View and the base class's mModel as Model; this must run before any
     * myActivity call reaches the presenter.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mContext = this.getContext();
        // mViewDataBinding comes from BaseFragment; the cast holds because getLayoutResource
        // returns fragment_mine_activity.
        fragmentMineActivityBinding = (FragmentMineActivityBinding) mViewDataBinding;
        fragmentMineActivityBinding.swipeContainer.setOnRefreshListener(this);
        fragmentMineActivityBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_dark, android.R.color.holo_red_light);
        LinearLayoutManager mllayoutmanage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Lets the RecyclerView recycle its item views when the layout manager is detached.
        mllayoutmanage.setRecycleChildrenOnDetach(true);
        fragmentMineActivityBinding.rcvMineActivity.setLayoutManager(mllayoutmanage);
        fragmentMineActivityBinding.rcvMineActivity.setItemAnimator(new DefaultItemAnimator());
        mineActivityListAdapter = new MineActivityListAdapter(mContext, R.layout.item_mine_activity);
        fragmentMineActivityBinding.rcvMineActivity.setAdapter(mineActivityListAdapter);
        // Starts the first load right away, and onResume loads again as well.
        initData();
    }

    private void initData() {
        mPresenter.myActivity();
    }

    /**
     * Guarded because BaseFragment may call this before the presenter exists.
     */
    @Override
    protected void lazyLoad() {
        if (mPresenter != null) mPresenter.myActivity();
    }

    @Override
    public void showErrorTip(String content) {
        // Stops the refresh spinner so a failed pull-down does not keep spinning.
        fragmentMineActivityBinding.swipeContainer.setRefreshing(false);
        showShortToast(content);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes shown, not when it is hidden.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void returnActivityList(List<AppActivityInfo> appActivityInfos) {
        // A null or empty list shows the empty-state text and hides the whole swipe container.
        if (appActivityInfos != null && appActivityInfos.size() > 0) {
            fragmentMineActivityBinding.tvEmptyActivity.setVisibility(View.GONE);
            fragmentMineActivityBinding.swipeContainer.setVisibility(View.VISIBLE);
            // Ends a pull-to-refresh started by onRefresh.
            fragmentMineActivityBinding.swipeContainer.setRefreshing(false);
            mineActivityListAdapter.replaceAll(appActivityInfos);
            // Keeps the same list the adapter shows, so a tapped position maps to the matching
            // entry.
            activityList = appActivityInfos;
            // Runs on every non-empty result and sets the click listener again each time.
            initListener();
        } else {
            fragmentMineActivityBinding.tvEmptyActivity.setVisibility(View.VISIBLE);
            fragmentMineActivityBinding.swipeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void dismissDialog() {
        stopProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after a detail screen is closed, so
        // edits or deletions are shown.
        if (mPresenter != null) mPresenter.myActivity();
    }

    /**
     * Maps the activity type to its detail screen and passes the id under the key "activityid".
     * For example, type 5 opens DetailSecKillActivity, and a type outside 1 to 7 does nothing.
     */
    private void initListener() {
        mineActivityListAdapter.setOnItemClickListener(new MineNewActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // type is an Integer that the switch unboxes, so a null type throws
                // NullPointerException.
                Integer type = activityList.get(position).type;
                switch (type) {
                    case 1:
                        Intent intent1 = new Intent(mContext, DetailFullCutActivity.class);
                        intent1.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, DetailDiscountActivity.class);
                        intent2.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext, DetailFullPresentActivity.class);
                        intent3.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(mContext, DetailBuyPresentActivity.class);
                        intent4.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(mContext, DetailSecKillActivity.class);
                        intent5.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(mContext, DetailRushBuyActivity.class);
                        intent6.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(mContext, DetailDeliveryCutActivity.class);
                        intent7.putExtra("activityid", activityList.get(position).activityid);
                        startActivity(intent7);
                        break;
                }
            }
        });
    }

    /**
     * A pull-down runs the same load as the first one; returnActivityList or showErrorTip then
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        initData();
    }
}
