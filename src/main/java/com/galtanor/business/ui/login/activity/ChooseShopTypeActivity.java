/*
 * Lets the user pick a shop type from a grid, with an image banner above it. initView asks the
 * presenter for the shop tags and banner data; the presenter answers through returnShopTags, which
 * builds the grid, and returnBannerInfoList, which builds the banner. Tapping a type stores its id
 * and opens FillShopInfoActivity, while the Next button opens it again with the stored id and
 * closes this screen. The banner's loop is started and stopped with the activity's resume and
 * pause.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.AdViewpagerUtil;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityChooseShopTypeBinding;
import com.galtanor.business.model.BusinessTypeEntity;
import com.galtanor.business.model.goods.ShopTagsInfo;
import com.galtanor.business.ui.login.adapter.TypeAdapter;
import com.galtanor.business.ui.login.contract.ChooseShopTypeContract;
import com.galtanor.business.ui.login.model.ChooseShopTypeModel;
import com.galtanor.business.ui.login.presenter.ChooseShopTypePresenter;
import com.galtanor.business.ui.webview.CommonWebViewWithoutHead;
import com.galtanor.business.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseShopTypeActivity extends BaseActivity<ChooseShopTypePresenter, ChooseShopTypeModel> implements ChooseShopTypeContract.View {

    private TypeAdapter typeAdapter;
    private List<BusinessTypeEntity> typeList;
    private Integer shopTagsId;
    private ActivityChooseShopTypeBinding chooseShopTypeBinding;
    AdViewpagerUtil adViewpagerUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_shop_type;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, which the requests in initData rely on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        chooseShopTypeBinding = (ActivityChooseShopTypeBinding) mViewDataBinding;
        chooseShopTypeBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();

        chooseShopTypeBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopTagsId is an Integer and stays null until a grid item has been tapped.
                if (shopTagsId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("shopTagsId", shopTagsId);
                startActivity(FillShopInfoActivity.class,bundle);
                finish();
            }
        });
    }

    private void initData() {
        // The saved token and user id go with the tags request; the banner request takes no
        // arguments.
        String token = SpUtils.getString("token");
        String userid = SpUtils.getString("userid");
        mPresenter.getShopTags(token, userid);
        mPresenter.getBannerInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner helper exists only after returnBannerInfoList has run, so both lifecycle
        // hooks check for null first.
        if(adViewpagerUtil!= null){
            adViewpagerUtil.startLoopViewPager();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adViewpagerUtil!= null){
            adViewpagerUtil.stopLoopViewPager();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnShopTags(List<ShopTagsInfo> shopTagsInfos) {
        // A null or empty reply falls back to the built-in type list from ModelUtil, so the grid
        // still gets an adapter.
        if (CollectionUtils.isNullOrEmpty(shopTagsInfos)) {
            typeList = ModelUtil.getTypeData();
            typeAdapter = new TypeAdapter(mContext, typeList);
        } else {
            Map<String, Integer> iconType = ModelUtil.getShopTypeIcon();
            typeList = new ArrayList<>();
            for (ShopTagsInfo info : shopTagsInfos) {
                // Icons are looked up by tag name; a name missing from the map gives a null
                // imageId, and each entry's last field is empty.
                Integer imageId = iconType.get(info.name);
                BusinessTypeEntity entity = new BusinessTypeEntity(info.shoptagsid, imageId, info.name, "");
                typeList.add(entity);
                // The adapter is rebuilt on each pass, but every instance shares typeList, so the
                // one set below sees all entries.
                typeAdapter = new TypeAdapter(mContext, typeList);
            }
        }
        chooseShopTypeBinding.gvShopType.setAdapter(typeAdapter);
        //设置item事件
        chooseShopTypeBinding.gvShopType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes typeList, the same list the adapter shows. Unlike
                // Next, this click keeps the screen open, so returning from FillShopInfoActivity
                // lands back here with the choice remembered.
                ChooseShopTypeActivity.this.shopTagsId = typeList.get(position).id;
                Bundle bundle = new Bundle();
                bundle.putInt("shopTagsId", shopTagsId);
                startActivity(FillShopInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public void returnBannerInfoList(final List <String> urlList, final List <String> webList) {
        // Image URLs go to the banner as an array, and a click reads webList at the same position,
        // so the two lists are expected to line up index by index.
        String[] url = urlList.toArray(new String[urlList.size()]);
        adViewpagerUtil = new AdViewpagerUtil(BusinessApp.getAppContext(), chooseShopTypeBinding.vpAd, chooseShopTypeBinding.llDots, url);

        adViewpagerUtil.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String url) {
                Intent webIntent = new Intent(mContext, CommonWebViewWithoutHead.class);
                webIntent.putExtra("webUrl",webList.get(position));
                startActivity(webIntent);
            }
        });
    }
}
