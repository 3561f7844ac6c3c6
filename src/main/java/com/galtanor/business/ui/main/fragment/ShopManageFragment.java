/*
 * Shows the shop management tab: a grid of four shortcuts and an advertising carousel fed by the
 * presenter. initView wires the grid, sets isInit and calls lazyLoad, which requests the banner
 * data; unhiding the fragment requests it again. The first returnBannerInfoList creates the
 * carousel from the image URLs, with a click handler that opens the matching web link. onPause and
 * onResume stop and restart its automatic looping once it exists.
 */
package com.galtanor.business.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvonor.common.base.BaseFragment;
import com.calvonor.common.commonutils.AdViewpagerUtil;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentShopManageBinding;
import com.galtanor.business.model.BusinessTypeEntity;
import com.galtanor.business.ui.activitys.activity.ShopActivitySettingActivity;
import com.galtanor.business.ui.goods.activity.GoodsManageActivity;
import com.galtanor.business.ui.login.adapter.TypeAdapter;
import com.galtanor.business.ui.main.contract.ShopManageContract;
import com.galtanor.business.ui.main.model.ShopManageModel;
import com.galtanor.business.ui.main.presenter.ShopManagePresenter;
import com.galtanor.business.ui.mine.activity.MineAccountActivity;
import com.galtanor.business.ui.order.activity.OrderCommentActivity;
import com.galtanor.business.ui.webview.CommonWebViewWithoutHead;
import com.galtanor.business.util.ModelUtil;

import java.util.List;

/**
 * 店铺管理
 */

public class ShopManageFragment extends BaseFragment<ShopManagePresenter, ShopManageModel> implements ShopManageContract.View {

    private FragmentShopManageBinding fragmentShopManageBinding;
    /**
     * Keeps lazyLoad from asking for banners before initView has bound the view.
     */
    private boolean isInit;
    AdViewpagerUtil adViewpagerUtil;
    @Override
    protected void lazyLoad() {
        if(isInit && mPresenter != null) {
            mPresenter.getBannerInfo();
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
        return R.layout.fragment_shop_manage;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        fragmentShopManageBinding = (FragmentShopManageBinding) mViewDataBinding;
        List<BusinessTypeEntity> dataList = ModelUtil.getShopManageData();
        TypeAdapter adapter = new TypeAdapter(getContext(), dataList);
        fragmentShopManageBinding.gvShopManage.setAdapter(adapter);
        fragmentShopManageBinding.gvShopManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens goods management, 1 activity settings, 2 order comments and 3
                // the account center; other positions do nothing, and this order must match
                // ModelUtil.getShopManageData.
                switch (position) {
                    case 0:
                        startActivity(GoodsManageActivity.class);
                        break;
                    case 1://活动修改
                        startActivity(ShopActivitySettingActivity.class);
                        break;
                    case 2://订单评论
                        startActivity(OrderCommentActivity.class);
                        break;
                    case 3://账户中心
                        startActivity(MineAccountActivity.class);
                        break;
                }
            }
        });
        // Set before the call below so that this lazyLoad actually sends the banner request.
        isInit = true;
        lazyLoad();
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void returnBannerInfoList(final List<String> urlList , final List<String> webList) {
        // Only the first banner result builds the carousel; later results, such as those from
        // unhide refreshes, leave it unchanged.
        if (adViewpagerUtil == null) {
            // toArray fills the presized array and returns it, giving one String per image URL in
            // list order.
            String[] url = new String[urlList.size()];
            url = urlList.toArray(url);
            // Built with the application context rather than the fragment's context.
            adViewpagerUtil = new AdViewpagerUtil(BusinessApp.getAppContext(), fragmentShopManageBinding.vpAd, fragmentShopManageBinding.llDots, url);
            adViewpagerUtil.setOnAdItemClickListener( new AdViewpagerUtil.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position, String url) {
                    Intent webIntent = new Intent(getContext(), CommonWebViewWithoutHead.class);
                    // The tapped slide's position indexes webList, so webList needs an entry for
                    // every image URL; for example, the third slide (position 2) opens
                    // webList.get(2).
                    webIntent.putExtra("webUrl", webList.get(position));
                    startActivity(webIntent);
                }
            });
        }
    }

    /**
     * 页面暂停：结束轮播任务
     */
    @Override
    public void onPause() {
        super.onPause();
        if(adViewpagerUtil != null) {//未初始化的话，即会报空指针异常
            adViewpagerUtil.stopLoopViewPager();
        }

    }

    /**
     * 页面返回重新轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        if(adViewpagerUtil != null) {//未初始化的话，即会报空指针异常
            adViewpagerUtil.startLoopViewPager();
        }

    }
}
