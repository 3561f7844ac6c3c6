/*
 * Search page shell: it loads its layout, casts the binding and attaches an empty click handler to
 * the title's right side, so tapping it does nothing; no presenter is set up.
 */
package com.galtanor.business.ui.goods.activity;

import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityGoodsSearchBinding;

/**
 * 业务人员商品搜索页面
 */

public class GoodsSearchActivity extends BaseActivity {

    private ActivityGoodsSearchBinding goodsSearchBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        goodsSearchBinding = (ActivityGoodsSearchBinding) mViewDataBinding;

        goodsSearchBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
