/*
 * Builds the personal-center tab: a shop header with a background, a circular logo and the shop
 * name, plus a grid of shortcuts that open other screens. initData first takes the cached
 * shopphoto and shopname preferences and wires the grid. initShopHead then draws the header, and
 * lazyLoad asks the presenter for fresh shop info. returnGetShopInfo replaces the logo and name
 * with the returned values, saves the logo URL under userheadimg and redraws the header.
 */
package com.galtanor.business.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.calvonor.common.base.BaseFragment;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentMineBinding;
import com.galtanor.business.model.BusinessTypeEntity;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.ui.login.adapter.TypeAdapter;
import com.galtanor.business.ui.main.contract.MineContract;
import com.galtanor.business.ui.main.model.MineModel;
import com.galtanor.business.ui.main.presenter.MinePresenter;
import com.galtanor.business.ui.mine.activity.CheckUpdateActivity;
import com.galtanor.business.ui.mine.activity.CurrentAccountActivity;
import com.galtanor.business.ui.mine.activity.ShopFeedBackActivity;
import com.galtanor.business.ui.mine.activity.SoundTimeSettingActivity;
import com.galtanor.business.ui.mine.activity.WalletCashActivity;
import com.galtanor.business.ui.shop.activity.ShopDetailActivity;
import com.galtanor.business.ui.shop.activity.ShopPreviewActivity;
import com.galtanor.business.ui.webview.CommonWebViewActivity;
import com.galtanor.business.util.ModelUtil;

import java.util.List;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View {

    private LinearLayoutManager mllayoutmanage;
    private FragmentMineBinding mineBinding;
    private Context mContext;
    private List<BusinessTypeEntity> itemList;
    private TypeAdapter typeAdapter;
    /**
     * Start with the cached preference values, then hold the latest values from returnGetShopInfo;
     * initShopHead reads them each time it runs.
     */
    private String shopName, shopPhotoUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mContext = getContext();
        mineBinding = (FragmentMineBinding) mViewDataBinding;
        initData();
        initShopHead();
        lazyLoad();
        mineBinding.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopDetailActivity.class);
            }
        });
    }

    private void initShopHead() {
        //顶部背景
        ImageLoaderUtils.display(mContext,mineBinding.ivShopPhotoBg, R.mipmap.mine_bg);
        //头像
        ImageLoaderUtils.displayCircleImageViewTarget(mContext,mineBinding.civShop,shopPhotoUrl);
        // The logo is display-only here; taps are handled by the enclosing rlShop row, which opens
        // ShopDetailActivity.
        mineBinding.civShop.setClickable(false);
        mineBinding.tvShopName.setText(shopName);
    }

    private void initData() {
        shopPhotoUrl = SpUtils.getString("shopphoto");
        shopName = SpUtils.getString("shopname");
        // Grid taps are matched by position in the switch below, so this list's order must stay
        // aligned with cases 0 to 7.
        itemList = ModelUtil.getMineFragmentItem();
        typeAdapter = new TypeAdapter(mContext, itemList);
        mineBinding.gvShopType.setAdapter(typeAdapter);
        mineBinding.gvShopType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside 0 to 7 do nothing. Cases 2 and 4 open the shared web view
                // activity, passing a page address under webUrl and a title under webTitle.
                switch (position) {
                    case 0://店铺预览
                       startActivity(ShopPreviewActivity.class);
                        break;
                    case 1://我的钱包
                        startActivity(WalletCashActivity.class);
                        break;
                    case 2://使用指南
                        Intent webIntent = new Intent(getContext(), CommonWebViewActivity.class);
                        webIntent.putExtra("webUrl", "http://www.shop-portal.example/h5/html/instruction.html");
                        webIntent.putExtra("webTitle", getString(R.string.use_guide));
                        startActivity(webIntent);
                        break;
                    case 3://语音时长设置
                        startActivity(SoundTimeSettingActivity.class);
                        break;
                    case 4://关于我们
                        Intent webIntent1 = new Intent(getContext(), CommonWebViewActivity.class);
                        webIntent1.putExtra("webUrl", "http://www.shop-portal.example/h5/html/aboutUs.html?version=1.0");
                        webIntent1.putExtra("webTitle",getString(R.string.about_us));
                        startActivity(webIntent1);
                        break;
                    case 5://意见反馈
                        startActivity(ShopFeedBackActivity.class);
                        break;
                    case 6://检查更新
                        startActivity(CheckUpdateActivity.class);
                        break;
                    case 7://我的结算
                        startActivity(CurrentAccountActivity.class);
                        break;
                }
            }
        });


    }

    @Override
    protected void lazyLoad() {
        // Unlike the other tabs there is no isInit guard; the null check only skips the request
        // when no presenter exists.
        if(mPresenter != null) {
            mPresenter.getShopInfo();
        }
    }

    @Override
    public void showErrorTip(String content) {
        // The content passed in is ignored and a generic network error tip is shown instead.
        showNetErrorTip();
    }

    @Override
    public void showToastMessage(String meg) {

    }

    @Override
    public void returnGetShopInfo(ShopHomePageInfo shopHomePageInfo) {
        shopPhotoUrl = shopHomePageInfo.shoplogo;
        shopName = shopHomePageInfo.shopmame;
        // Stored under userheadimg, while initData reads the header image from shopphoto.
        SpUtils.putString("userheadimg", shopPhotoUrl);
        initShopHead();
    }
}
