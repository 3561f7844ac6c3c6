/*
 * Displays a shop's profile. The presenter fetches the business details and hands them back
 * through returnBizDetail, which fills the data-bound views and keeps the object for editing. The
 * fetch runs from initView and again in every onResume, so the latest saved values are shown after
 * returning from ShopInfoEditActivity. The title bar's right button passes the last received
 * details to that edit screen. The license row toggles a full-screen overlay, and the activity
 * list is sized to its content so every entry shows.
 */
package com.galtanor.business.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopDetailBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.shop.adapter.ActivityAdapter;
import com.galtanor.business.ui.shop.contract.ShopDetailContract;
import com.galtanor.business.ui.shop.model.ShopDetailModel;
import com.galtanor.business.ui.shop.presenter.ShopDetailPresenter;
import com.galtanor.business.util.ModelUtil;

import java.util.List;
import java.util.Map;

public class ShopDetailActivity extends
        BaseActivity<ShopDetailPresenter, ShopDetailModel> implements ShopDetailContract.View {
    private ActivityShopDetailBinding shopDetailBinding;
    /**
     * Last details received from the presenter. It stays null until the first non-null result
     * arrives, and the edit button does nothing while it is null.
     */
    private BusinessDetailsInfo bizDetailsInfo;

    private String licenseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        shopDetailBinding = (ActivityShopDetailBinding) mViewDataBinding;
        initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A "from" extra equal to "preview" hides the right edit button, making the screen
            // read-only. Any other value, or no bundle at all, leaves the button visible.
            String from = bundle.getString("from");
            if (from != null && "preview".equals(from)) {
                shopDetailBinding.easeTitle.setRightLayoutVisibility(View.GONE);
            }
        }
        shopDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor opens only once details have arrived. The object travels as the
                // "bizDetailsInfo" serializable extra that ShopInfoEditActivity reads back in its
                // initData.
                if (bizDetailsInfo != null) {
                    Intent intent = new Intent(ShopDetailActivity.this, ShopInfoEditActivity.class);
                    intent.putExtra("bizDetailsInfo", bizDetailsInfo);
                    startActivity(intent);
                }
            }
        });

        shopDetailBinding.rlLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the license overlay, whose image returnBizDetail loads from photo4; the
                // overlay's own click listener hides it again.
                shopDetailBinding.flLience.setVisibility(View.VISIBLE);
            }
        });

        shopDetailBinding.flLience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailBinding.flLience.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        mPresenter.getBizDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes back to the foreground. ShopInfoEditActivity
        // finishes after a successful save, so its changes appear here.
        if (mPresenter != null) {
            mPresenter.getBizDetail();
        }
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {

        // A null result leaves the views and bizDetailsInfo exactly as they were.
        if (bizInfo != null) {

            bizDetailsInfo = bizInfo;
            ImageLoaderUtils.displayCircleImageViewTarget(mContext, shopDetailBinding.bivShopPhoto, bizInfo.logophoto);
            shopDetailBinding.tvShopName.setText(bizInfo.shopname);
            shopDetailBinding.tvMonthSales.setText("月销 " + bizInfo.monthsales + " 单");
            // A quality of 0 is treated as unrated and shown as five full stars with the text 5.0.
            // Any other value drives the stars directly and gets ".0" appended to its text.
            if (bizInfo.quality != 0) {
                shopDetailBinding.rating.setRating(bizInfo.quality);
                shopDetailBinding.tvShopQuality.setText(String.valueOf(bizInfo.quality) + ".0");
            } else {
                shopDetailBinding.tvShopQuality.setText("5.0");
                shopDetailBinding.rating.setRating(5);
            }

            // The minimum order amount and the delivery fee are BigDecimal values, as written by
            // the edit screen. They go through Html.fromHtml so the amount and its unit appear in
            // red.
            shopDetailBinding.tvShippingCost.setText(Html.fromHtml("起送价：<font color='#ff0000'>" + bizInfo.delivery.toString() + "元 </font>"));
            shopDetailBinding.tvShopExpress.setText(Html.fromHtml("配送费：<font color='#ff0000'>" + bizInfo.express.toString() + "元 </font>"));
            if (bizInfo.notice == null) {
                shopDetailBinding.tvShopNotice.setText("公告：暂无公告");
            } else {
                shopDetailBinding.tvShopNotice.setText("公告：" + bizInfo.notice);
            }

            Map<Integer, String> accountMap = ModelUtil.getBizTypeTitle();
            shopDetailBinding.tvShopTag.setText(accountMap.get(bizInfo.shoptagsid));
            shopDetailBinding.tvShopAddress.setText(bizInfo.address);
            shopDetailBinding.tvShopPhone.setText(bizInfo.tel);
            // Hours are joined with a dash. For example, an open time of 08:00 and a close time of
            // 22:00 read 08:00-22:00, matching the hour:minute text the edit screen writes.
            shopDetailBinding.tvWorkTime.setText(bizInfo.opentime + "-" + bizInfo.closetime);

            ImageLoaderUtils.display(this, shopDetailBinding.ivLicense, bizInfo.photo4);

            List<AppActivityInfo> activityList = bizInfo.activityInfos;
            // With a null or empty list the section title and its view are hidden. Otherwise a new
            // adapter is set and the list height is fixed so all rows fit.
            if (activityList != null && activityList.size() > 0) {
                shopDetailBinding.tvShopActivityTitle.setVisibility(View.VISIBLE);
                shopDetailBinding.viewActivity.setVisibility(View.VISIBLE);
                ActivityAdapter activityAdapter = new ActivityAdapter(mContext, activityList);
                shopDetailBinding.listActivity.setAdapter(activityAdapter);
                setListViewHeightBasedOnChildren(shopDetailBinding.listActivity);
            } else {
                shopDetailBinding.tvShopActivityTitle.setVisibility(View.GONE);
                shopDetailBinding.viewActivity.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 动态计算listView的高度
     *
     * @param listActivity
     */
    private void setListViewHeightBasedOnChildren(ListView listActivity) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listActivity.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh with no recycled view and measured with a spec of 0, which
            // is MeasureSpec UNSPECIFIED, so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listActivity);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listActivity.getLayoutParams();
        // Example: three rows of 100 px with a 2 px divider give 300 + 2 × (3 − 1) = 304 px. This
        // is only called for a non-empty list, so count − 1 is never negative here.
        params.height = totalHeight + listActivity.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listActivity.setLayoutParams(params);
    }
}
