/*
 * Shop preview screen with a header and two vertical lists. The header shows the shop's name,
 * logo, opening hours, rating, monthly sales and notice. One list holds goods categories and the
 * other holds goods. initView sets up both lists and then asks the presenter to load the shop; the
 * data come back through returnBizDetail, returnGetShopManage or returnShopDetail. The two lists
 * are kept in step through the presenter: a scroll of the goods list reports its first visible
 * position, and a category tap reports the tapped index. The contract's scroll and notify methods
 * let the presenter move or redraw either list in turn.
 */
package com.galtanor.business.ui.shop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopPreviewBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.activity.GoodsDetailActivity;
import com.galtanor.business.ui.goods.adapter.CommonGoodsAdapter;
import com.galtanor.business.ui.goods.adapter.GoodsTypeAdapter;
import com.galtanor.business.ui.shop.contract.ShopPreviewContract;
import com.galtanor.business.ui.shop.model.ShopPreviewModel;
import com.galtanor.business.ui.shop.presenter.ShopPreviewPresenter;

import java.util.List;

public class ShopPreviewActivity extends BaseActivity<ShopPreviewPresenter, ShopPreviewModel> implements ShopPreviewContract.View {
    private Context mContext;
    private ActivityShopPreviewBinding shopPreviewBinding;
    //获取第一个和最后一个可见的item
    LinearLayoutManager mllmGoodType;
    /**
     * Kept as a field so the scroll listener can read the first visible goods position and
     * rcvGoodDetailScrolltoPosition can scroll through it.
     */
    LinearLayoutManager mllmGoodDetail;
    private GoodsTypeAdapter goodsTypeAdapter;
    private CommonGoodsAdapter goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_preview;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, together with the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        // The base activity's generic binding is cast to this layout's binding type so that views
        // can be reached by name. The cast fits because getLayoutId returns activity_shop_preview.
        shopPreviewBinding = (ActivityShopPreviewBinding) this.mViewDataBinding;
        //标题栏配置
        shopPreviewBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //店主商店详情
        shopPreviewBinding.shopHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopPreviewActivity.this, ShopDetailActivity.class);
                // Marks the launch as coming from the preview screen.
                intent.putExtra("from", "preview");
                startActivity(intent);

            }
        });
        //商品分类适配器初始化
        mllmGoodType = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // When the RecyclerView is detached from the window, its item views are recycled into the
        // view pool rather than kept attached.
        mllmGoodType.setRecycleChildrenOnDetach(true);
        shopPreviewBinding.rcvCategory.setLayoutManager(mllmGoodType);
        shopPreviewBinding.rcvCategory.setItemAnimator(new DefaultItemAnimator());
        goodsTypeAdapter = new GoodsTypeAdapter(mContext, R.layout.item_goods_type);
        shopPreviewBinding.rcvCategory.setAdapter(goodsTypeAdapter);

        //商品详情适配器初始化
        mllmGoodDetail = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllmGoodDetail.setRecycleChildrenOnDetach(true);
        shopPreviewBinding.rcvGood.setLayoutManager(mllmGoodDetail);
        shopPreviewBinding.rcvGood.setItemAnimator(new DefaultItemAnimator());
        goodsAdapter = new CommonGoodsAdapter(mContext, R.layout.item_good_details_preview);
        shopPreviewBinding.rcvGood.setAdapter(goodsAdapter);
        //注册商品详情点击监听回调
        goodsAdapter.setOnItemClickListener(new CommonGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent goodIntent = new Intent(mContext, GoodsDetailActivity.class);
                // The position comes from the adapter click, so it indexes the last list given to
                // goodsAdapter.replaceAll. The ware id is sent as a String extra.
                goodIntent.putExtra("wareid", String.valueOf(goodsAdapter.get(position).wareid));
                startActivity(goodIntent);
            }
        });
        //商品列表滚动监听事件
        shopPreviewBinding.rcvGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemPosition = mllmGoodDetail.findFirstVisibleItemPosition();//获取第一个可见view的位置
                // The sync runs on scroll-state changes, not on every scrolled pixel. An
                // IndexOutOfBoundsException from either presenter call is printed and swallowed,
                // so a position outside the presenter's data does not crash the screen. Note that
                // findFirstVisibleItemPosition returns -1 when no item is visible.
                try {
                    mPresenter.getIndexFromPosition(firstVisibleItemPosition);
                    mPresenter.isFirstLastItemVisible(mllmGoodType);
                } catch (IndexOutOfBoundsException index) {
                    index.printStackTrace();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Starts the load. The header and lists stay unfilled until the presenter calls one of the
        // return methods below.
        mPresenter.getShopDetails();
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        // The msg text is not used; the base activity's own progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void rcvGoodDetailScrolltoPosition(int position) {
        // An offset of 0 puts the item at the top edge of the goods list. Plain scrollToPosition
        // only scrolls until the item becomes visible.
        mllmGoodDetail.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void rcvGoodTypeScrolltoPosition(int indexPosition) {
        // Plain scrollToPosition only brings the category into view, wherever it then sits.
        shopPreviewBinding.rcvCategory.scrollToPosition(indexPosition);
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {
        // A null bizInfo leaves the header as it was.
        if (bizInfo != null) {
            shopPreviewBinding.easeTitle.setTitle(bizInfo.shopname);
            ImageLoaderUtils.displayCircleImageViewTarget(mContext, shopPreviewBinding.bivShopPhoto, bizInfo.logophoto);
            shopPreviewBinding.tvShopTime.setText("营业时间：" + bizInfo.opentime + "-" + bizInfo.closetime);
            shopPreviewBinding.tvShopRateSales.setText("月销 " + bizInfo.monthsales + " 单");
            // The rating text appends ".0" to quality. A quality of 0 is shown as five stars
            // instead; with monthsales 120 the line then reads "5.0    月销 120 单".
            if (bizInfo.quality != 0) {
                shopPreviewBinding.rating.setRating(bizInfo.quality);
                shopPreviewBinding.tvShopRateSales.setText(bizInfo.quality + ".0" + "    月销 " + bizInfo.monthsales + " 单");
            } else {
                shopPreviewBinding.tvShopRateSales.setText("5.0" + "    月销 " + bizInfo.monthsales + " 单");
                shopPreviewBinding.rating.setRating(5);
            }
            // A null notice shows the no-notice placeholder. An empty notice is shown as the bare
            // prefix.
            if (bizInfo.notice == null) {
                shopPreviewBinding.tvShopNotice.setText("公告：暂无公告");
            } else {
                shopPreviewBinding.tvShopNotice.setText("公告：" + bizInfo.notice);
            }
        }
    }

    @Override
    public void returnGetShopManage(List<WareCatalogInfo> wareCatalogInfoList, List<WaresInfo> allInfoModelList) {
        // Hides the empty placeholder as soon as lists arrive.
        shopPreviewBinding.flEmptyHint.setVisibility(View.GONE);
        setRcvGoodTypeAdapterData(wareCatalogInfoList);
        setRcvGoodDetailAdapterData(allInfoModelList);
        // The listener is replaced each time data arrive. A tap records the selected category, has
        // the presenter work out the matching goods position, then redraws the category list so
        // the new selection is drawn.
        goodsTypeAdapter.setOnItemClickListener(new GoodsTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.setWaresTypeClick(position);
                mPresenter.calculatePositon(position);
                rcvGoodTypeNotify();
            }
        });
    }

    /**
     * Combined callback. It fills the header the same way as returnBizDetail. It fills both lists
     * only when both are non-null. It shows the flShopClose layer when newstatus is 1.
     */
    @Override
    public void returnShopDetail(BusinessDetailsInfo bizInfo, List<WareCatalogInfo> wareCatalogInfoList, List<WaresInfo> allInfoModelList) {
        if (bizInfo != null) {
            shopPreviewBinding.easeTitle.setTitle(bizInfo.shopname);
            ImageLoaderUtils.displayCircleImageViewTarget(mContext, shopPreviewBinding.bivShopPhoto, bizInfo.logophoto);
            shopPreviewBinding.tvShopTime.setText("营业时间：" + bizInfo.opentime + "-" + bizInfo.closetime);
            shopPreviewBinding.tvShopRateSales.setText("月销 " + bizInfo.monthsales + " 单");
            if (bizInfo.quality != 0) {
                shopPreviewBinding.rating.setRating(bizInfo.quality);
                shopPreviewBinding.tvShopRateSales.setText(bizInfo.quality + ".0" + "    月销 " + bizInfo.monthsales + " 单");
            } else {
                shopPreviewBinding.tvShopRateSales.setText("5.0" + "    月销 " + bizInfo.monthsales + " 单");
                shopPreviewBinding.rating.setRating(5);
            }
            if (bizInfo.notice == null) {
                shopPreviewBinding.tvShopNotice.setText("公告：暂无公告");
            } else {
                shopPreviewBinding.tvShopNotice.setText("公告：" + bizInfo.notice);
            }
        }
        // If either list is null, both lists and the empty hint keep their previous state.
        if (wareCatalogInfoList != null && allInfoModelList != null) {
            shopPreviewBinding.flEmptyHint.setVisibility(View.GONE);
            setRcvGoodTypeAdapterData(wareCatalogInfoList);
            setRcvGoodDetailAdapterData(allInfoModelList);
            goodsTypeAdapter.setOnItemClickListener(new GoodsTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mPresenter.setWaresTypeClick(position);
                    mPresenter.calculatePositon(position);
                    rcvGoodTypeNotify();
                }
            });
        }
        // A newstatus of 1 shows the flShopClose layer. Its ivShopClose button only hides that
        // layer again and does not leave the screen.
        if (bizInfo != null && bizInfo.newstatus == 1) {
            shopPreviewBinding.flShopClose.setVisibility(View.VISIBLE);
            shopPreviewBinding.ivShopClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopPreviewBinding.flShopClose.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds and shows a dialog with a single positive button, which only dismisses it.
     */
    private void shutShopAlert() {
        AlertDialog.Builder alertBuild = new AlertDialog.Builder(mContext);
        alertBuild.setTitle("本店打烊啦！");
        alertBuild.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuild.show();
    }

    public void setRcvGoodTypeAdapterData(List<WareCatalogInfo> wareCatalogInfoList) {
        goodsTypeAdapter.replaceAll(wareCatalogInfoList);
        // Each replace resets the selection to index 0, even when the new list is shorter or
        // empty.
        mPresenter.setWaresTypeClick(0);//默认指向第一项
    }

    public void setRcvGoodDetailAdapterData(List<WaresInfo> allInfoModelList) {
        // The whole list is swapped. Positions later reported by the scroll listener and by clicks
        // index into this new list.
        goodsAdapter.replaceAll(allInfoModelList);
    }

    @Override
    public void rcvGoodTypeNotify() {
        // Full redraw, since the adapter is not told which rows changed.
        goodsTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void rcvGoodDetailNotify() {
        goodsAdapter.notifyDataSetChanged();
    }
}
