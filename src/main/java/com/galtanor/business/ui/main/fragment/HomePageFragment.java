/*
 * Drives the shop home tab: shop name, open/closed status, today's order count and income, an
 * unread-message badge, and a two-page order pager. initView fills in placeholder values, builds
 * the pager, sets isInit and asks the presenter whether the shop has applied. lazyLoad runs on
 * every resume and whenever the fragment is unhidden, and then requests the home page data and the
 * unread count. Presenter callbacks either write results into the binding or leave this screen for
 * login, shop-type choice or application status, finishing the host activity in the last two
 * cases.
 */
package com.galtanor.business.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.calvonor.common.base.BaseFragmentAdapter;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.EaseBottomDialog;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentHomePageBinding;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.login.activity.ChooseShopTypeActivity;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.ShopInfoStatusActivity;
import com.galtanor.business.ui.main.contract.HomePageContract;
import com.galtanor.business.ui.main.model.HomePageModel;
import com.galtanor.business.ui.main.presenter.HomePagePresenter;
import com.galtanor.business.ui.message.activity.MineMessageActivity;
import com.galtanor.business.ui.order.fragment.OrderHomeFragment;
import com.galtanor.business.util.MoneyFormatUtil;
import com.galtanor.business.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel> implements HomePageContract.View {

    private FragmentHomePageBinding homePageBinding;

    private Context mContext;
    /**
     * Holds the last status handed to a tab; after initTabViewPage it is 2.
     */
    private int status;//订单状态
    private BaseFragmentAdapter fragmentAdapter;
    private int msgUnreadCount;
    /**
     * Set at the end of initView; until then lazyLoad does nothing, because the binding and the
     * pager are not yet set up.
     */
    private boolean isInit;
    /**
     * Maps a status code to its label: 0 selects shop_status_img and 1 selects shop_status_stop,
     * so any code looked up through this array must be 0 or 1.
     */
    private final int[] shopStatusString = {R.string.shop_status_img,R.string.shop_status_stop};

    @Override
    protected void lazyLoad() {
        // Runs from both onResume and onHiddenChanged, so the data is refreshed each time the tab
        // comes back into view, not only once.
        if(isInit && mPresenter != null) {
            mPresenter.shopHomePage();
            mPresenter.getUnreadMessageCount();
            // The cached count defaults to -1 when nothing was saved; showImageViewCount hides the
            // badge for any value not above zero, so -1 and 0 both mean no badge.
            msgUnreadCount = SpUtils.getInt("new_message_count", -1);
            showImageViewCount(msgUnreadCount);
        }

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
        return R.layout.fragment_home_page;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mContext = getContext();
        homePageBinding = (FragmentHomePageBinding) mViewDataBinding;
        homePageBinding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MineMessageActivity.class);

            }
        });
        // These placeholder values stay until returnGetShopHomePage replaces them.
        homePageBinding.tvShopName.setText("店铺名称");
        homePageBinding.tvShopStatus.setText(getString(shopStatusString[0]));
        homePageBinding.tvOrderCount.setText("0");
        homePageBinding.tvOrderMoney.setText("￥0.00");
        homePageBinding.rlShopStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        hideImageViewCount();
        initTabViewPage();
        // Must come after the binding and pager are set up, because lazyLoad uses the binding once
        // this flag is true.
        isInit = true;
        mPresenter.whetherApplyShops();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    private void showBottomDialog() {
        // Option one sends status 0 and option three sends status 1, matching the indexes of
        // shopStatusString; options two and four do nothing.
        new EaseBottomDialog(mContext, getString(R.string.shop_status_img), getString(R.string.shop_status_stop), new EaseBottomDialog.bottomDialogListener() {
            @Override
            public void onSelectOne() {
                mPresenter.setShopStatus(0);

            }


            @Override
            public void onSelectTwo() {

            }

            @Override
            public void onSelectThree() {
                mPresenter.setShopStatus(1);

            }


            @Override
            public void onSelectFour() {

            }
        }).show();
    }

    private void initTabViewPage() {
        List<String> mOrderTitleList = new ArrayList<>();
        mOrderTitleList.add(getString(R.string.order_title_new));
        mOrderTitleList.add(getString(R.string.order_title_refund));
        List<Fragment> mOrderFragmentList = new ArrayList<>();
        for (int i = 0; i < mOrderTitleList.size(); i++) {
            //标签页的状态由客户端指定
            status = i + 1;
            mOrderFragmentList.add(createListFragments(status));
        }
        // Keeps a single adapter across calls; a later call swaps in fresh fragments and titles
        // instead of creating a new adapter.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mOrderFragmentList, mOrderTitleList);
        } else {
            fragmentAdapter.setFragments(getChildFragmentManager(), mOrderFragmentList, mOrderTitleList);
        }

        homePageBinding.viewpagerOrder.setAdapter(fragmentAdapter);
        homePageBinding.tabOrder.setupWithViewPager(homePageBinding.viewpagerOrder);
        TabLayoutUtil.dynamicSetTabLayoutMode(homePageBinding.tabOrder, true);
        setPageChangeListener();
    }

    private void setPageChangeListener() {
        homePageBinding.viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one of the two indicator views is red_light: the first for position 0,
                // the second for any other position, which with two pages means position 1.
                homePageBinding.viewTabOne.setBackgroundColor(ContextCompat.getColor(getContext(), position == 0 ? R.color.red_light : R.color.white));
                homePageBinding.viewTabTwo.setBackgroundColor(ContextCompat.getColor(getContext(), position != 0 ? R.color.red_light : R.color.white));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The status reaches the child through the "order_status" key of its arguments bundle.
     */
    private OrderHomeFragment createListFragments(int status) {
        OrderHomeFragment fragment = new OrderHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideImageViewCount() {
        homePageBinding.tvMessageNew.setVisibility(View.GONE);
    }

    @Override
    public void showImageViewCount(int count) {
        homePageBinding.tvMessageNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void returnGetShopHomePage(ShopHomePageInfo shopHomePageInfo) {
        homePageBinding.tvShopName.setText(shopHomePageInfo.shopmame);
        // newstatus indexes shopStatusString directly, so the server value must be 0 or 1.
        homePageBinding.tvShopStatus.setText(getString(shopStatusString[shopHomePageInfo.newstatus]));
        homePageBinding.tvOrderCount.setText(String.valueOf(shopHomePageInfo.todayordercount));
        // todayincome is unboxed with doubleValue before formatting, so it must be non-null.
        homePageBinding.tvOrderMoney.setText(MoneyFormatUtil.doubleFormat(shopHomePageInfo.todayincome.doubleValue()));
    }

    @Override
    public void setShopStatus(int shopStatus) {
        homePageBinding.tvShopStatus.setText(getString(shopStatusString[shopStatus]));
    }

    @Override
    public void startLogin() {
        // Clears all stored preferences before opening the login screen.
        SpUtils.clearData();
        startActivity(LoginActivity.class);
    }
    /**验证商家认证***/
    @Override
    public void toApplyShop() { //未申请
        // Clears the app's activity stack, opens shop-type selection, then finishes the host
        // activity; mContext is cast to Activity, so the fragment must be hosted by one.
        BusinessApp.clearActivityStack();
        startActivity(ChooseShopTypeActivity.class);
        ((Activity)mContext).finish();
    }

    @Override
    public void toApplyStatus(int status, String rejectReason) {
        // Passes the status code and the reject reason to ShopInfoStatusActivity as the "status"
        // and "status_des" extras, then finishes the host activity.
        Intent commitIntent = new Intent(mContext,ShopInfoStatusActivity.class);
        commitIntent.putExtra("status", status);
        commitIntent.putExtra("status_des", rejectReason);
        startActivity(commitIntent);
        ((Activity)mContext).finish();
    }

}
