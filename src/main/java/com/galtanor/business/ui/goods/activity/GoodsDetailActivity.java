/*
 * Shows one product's details: initView reads the "wareid" extra and asks the presenter for that
 * product, and returnWaresDetails later fills the photo, price and description. The photo
 * container is sized once to a square as wide as the screen.
 */
package com.galtanor.business.ui.goods.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityGoodsDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.GoodsDetailContract;
import com.galtanor.business.ui.goods.model.GoodsDetailModel;
import com.galtanor.business.ui.goods.presenter.GoodsDetailPresenter;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter, GoodsDetailModel> implements GoodsDetailContract.View {

    private ActivityGoodsDetailBinding goodsDetailBinding;
    private String wareid;

    private int screenWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        goodsDetailBinding = (ActivityGoodsDetailBinding) mViewDataBinding;
        goodsDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        setShopPhotolayout();
    }

    private void setShopPhotolayout() {
        // Width and height both take the screen width, so on a screen 1080 pixels wide the
        // container becomes 1080 by 1080; the new params replace whatever the layout set.
        screenWidth = DensityUtil.getScreenWidth(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = screenWidth;
        params.height = screenWidth;
        goodsDetailBinding.llShopPhoto.setLayoutParams(params);
    }

    private void initData() {
        wareid = getIntent().getStringExtra("wareid");
        // Without an id no request is made and the views keep their layout contents.
        if (wareid != null) {
            mPresenter.getWaresDetails(wareid);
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
    public void returnWaresDetails(WaresInfo waresInfo) {
        // A null result leaves the views unchanged; the price is shown as plain text after a
        // currency sign.
        if (waresInfo != null) {
            ImageLoaderUtils.display(this, goodsDetailBinding.ivGoodsPhoto, waresInfo.photo1);
            goodsDetailBinding.tvGoodsPrice.setText("￥" + waresInfo.price);
            goodsDetailBinding.tvGoodsDes.setText(waresInfo.description);
        }
    }
}
