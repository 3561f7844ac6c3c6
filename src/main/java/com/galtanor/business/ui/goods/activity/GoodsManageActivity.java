/*
 * Runs a two-pane goods screen: a catalog list on the left and a ware list on the right, both
 * filled by the presenter through the View contract callbacks below. initView wires the title bar,
 * search view, both RecyclerViews and the bottom buttons, then asks the presenter to load data,
 * which comes back through returnGetShopManage; onResume loads again whenever the presenter
 * exists. Scrolling the ware list reports its first visible position to the presenter to keep the
 * catalog list in step, and tapping a catalog has the presenter work out where the ware list
 * should go. Batch add and remove modes swap the bottom controls, and resetBottomLayout restores
 * them.
 */
package com.galtanor.business.ui.goods.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.DensityUtil;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityGoodsManageBinding;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.adapter.GoodsAdapter;
import com.galtanor.business.ui.goods.adapter.GoodsTypeAdapter;
import com.galtanor.business.ui.goods.contract.GoodsManageContract;
import com.galtanor.business.ui.goods.model.GoodsManageModel;
import com.galtanor.business.ui.goods.presenter.GoodsManagePresenter;

import java.util.List;

/**
 * 业务人员商品管理页面
 */
public class GoodsManageActivity extends BaseActivity<GoodsManagePresenter, GoodsManageModel> implements GoodsManageContract.View, View.OnClickListener {

    /**
     * Taken from the base class's mViewDataBinding in initView; it is null before that, and every
     * view callback below reads it.
     */
    private ActivityGoodsManageBinding goodsManageBinding;
    private GoodsTypeAdapter goodsTypeAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Ware list layout manager: the scroll listener reads its first visible position, and
     * rcvGoodDetailScrolltoPosition uses it to put a catalog's first ware at the top.
     */
    LinearLayoutManager mllmGoodDetail;
    /**
     * Catalog list layout manager, handed to the presenter's isFirstLastItemVisible so the
     * presenter can check it.
     */
    LinearLayoutManager mllmGoodType;
    /**
     * Rebuilt for each dialog, so only the last dialog's builder is held.
     */
    private AlertDialog.Builder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; the presenter then drives the screen
        // through the contract methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        goodsManageBinding = (ActivityGoodsManageBinding) mViewDataBinding;

        //设置点击监听
        goodsManageBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two calls as the hardware back key in onKeyDown, so the title arrow and
                // back key act alike.
                mPresenter.setButtonBack();
                mPresenter.setInSearchFalse();
            }
        });
        //隐藏搜索imageView
        goodsManageBinding.easeTitle.setRightLayoutVisibility(View.GONE);
        //搜索按钮点击事件
        goodsManageBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品取消选择，不显示去删除商品dialog
                mPresenter.clearCheckAndExit();
                //设置在searchView中
                mPresenter.setInSearchTrue();
                //清空搜索的内容框
                goodsManageBinding.searchView.queryData("");
                goodsManageBinding.searchView.showSearch();
            }
        });
        //初始化搜索控件
        goodsManageBinding.searchView.initSqliteDB();
        //设置搜索框上面提示显示内容才打省略号
        goodsManageBinding.searchView.setEllipsize(true);
        //设置监听(搜索)
        goodsManageBinding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Results come back through returnsearchWares; returning false leaves the search
                // view's own submit handling in place.
                mPresenter.searchWares(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No filtering while typing; only a submitted query searches.
                return false;
            }
        });
        //设置搜索框的回调监听
        goodsManageBinding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

        //处理FrameLayout布局问题
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //取屏幕宽度的四分之一并减去15dp
        params.width = DensityUtil.getScreenWidth(mContext) / 4 - DensityUtil.dip2px(15);
        //取屏幕高度并减去70dp
        params.height = DensityUtil.getScreenHeight(mContext) - DensityUtil.dip2px(70);
        //距离顶部51dp，距离底部70dp
        params.setMargins(0, DensityUtil.dip2px(51), 0, DensityUtil.dip2px(70));
        // The params above size the catalog list, e.g. on a 1080x1920 px screen where dip2px(15)
        // is 45 and dip2px(70) is 210: width = 1080 / 4 - 45 = 225 px and height = 1920 - 210 =
        // 1710 px; the division is integer, so odd widths are truncated.
        mllmGoodType = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置复用视图
        mllmGoodType.setRecycleChildrenOnDetach(true);
        goodsManageBinding.rcvGoodType.setLayoutManager(mllmGoodType);
        //设置动画
        goodsManageBinding.rcvGoodType.setItemAnimator(new DefaultItemAnimator());
        //设置布局参数
        goodsManageBinding.rcvGoodType.setLayoutParams(params);
        //初始化Adapter
        goodsTypeAdapter = new GoodsTypeAdapter(mContext, R.layout.item_goods_type);
        // Its item click listener is only set in returnGetShopManage, so catalog taps do nothing
        // before the first load.
        goodsManageBinding.rcvGoodType.setAdapter(goodsTypeAdapter);

        mllmGoodDetail = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置复用视图
        mllmGoodDetail.setRecycleChildrenOnDetach(true);
        goodsManageBinding.rcvGood.setLayoutManager(mllmGoodDetail);
        //设置动画
        goodsManageBinding.rcvGood.setItemAnimator(new DefaultItemAnimator());
        //初始化Adapter
        goodsAdapter = new GoodsAdapter(mContext, mPresenter);
        // The adapter gets the presenter itself, so its rows can call the presenter directly.
        goodsManageBinding.rcvGood.setAdapter(goodsAdapter);
        // Work is done only when the scroll state changes, not for every scrolled pixel.
        goodsManageBinding.rcvGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断商品列表滚动到哪一项
                int firstVisibleItemPosition = mllmGoodDetail.findFirstVisibleItemPosition();
                // The presenter's lookup can throw IndexOutOfBoundsException, e.g. when the list
                // is empty and findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1);
                // it is caught and printed so a scroll never ends the activity.
                try {
                    //配置商品左边item的位置
                    mPresenter.getIndexFromPosition(firstVisibleItemPosition);
                    //判断左边item是否可视
                    mPresenter.isFirstLastItemVisible(mllmGoodType);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        //全选按钮点击事件
        goodsManageBinding.llCheckAll.setOnClickListener(this);
        //设置添加按钮点击事件
        goodsManageBinding.btnGoodsAdd.setOnClickListener(this);
        //设置删除按钮事件
        goodsManageBinding.btnGoodsRemove.setOnClickListener(this);
        //添加商品按钮
        goodsManageBinding.btnGoodAdd.setOnClickListener(this);
        // Both this button and btnGoodAdd open AddGoodsActivity through the fall-through in
        // onClick.
        goodsManageBinding.btnAddGood.setOnClickListener(this);
        //请求网络
        mPresenter.getShopManage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //这里可能为空哦第一个跳页面过来时 onResume会先执行
        if (mPresenter != null) {
            //修改商品状态完返回需要刷新
            mPresenter.getShopManage();
        }
    }

    @Override
    public void setGoodSearchEmptyHint() {
        // bringToFront makes the hint draw above its siblings in the same parent, over the lists.
        goodsManageBinding.flEmptyHint.setVisibility(View.VISIBLE);
        goodsManageBinding.tvEmptyHint.setText("额，没有该商品");
        goodsManageBinding.flEmptyHint.bringToFront();
    }

    @Override
    public void resetGoodSearch() {
        goodsManageBinding.flEmptyHint.setVisibility(View.GONE);
    }

    @Override
    public void rcvGoodTypeScrolltoPosition(int indexPosition) {
        //商品种类滚动到指定位置
        goodsManageBinding.rcvGoodType.scrollToPosition(indexPosition);
    }

    @Override
    public void rcvGoodTypeNotify() {
        // Full rebind of every row; no per-item change is sent.
        goodsTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void rcvGoodDetailNotify() {
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void rcvGoodDetailScrolltoPosition(int position) {
        // 列表没有头部，分类第一个商品置顶
        mllmGoodDetail.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void goodClear() {
        //没有数据显示空提示
        goodsTypeAdapter.clear();
        // The hint is shown without setting its text, so it shows whatever text it last had: the
        // layout's own or the search message.
        goodsAdapter.clear();
        goodsManageBinding.flEmptyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_all:
                //全选或者反选
                mPresenter.setCheckALL();
                break;
            case R.id.btn_goods_add:
                // Add mode: shows the select-all bar and placeholder and hides the catalog list
                // and the other buttons, leaving only btnGoodsAdd; resetBottomLayout undoes each
                // of these.
                mPresenter.setButtonGoodsAdd();
                goodsManageBinding.llCheckAll.setVisibility(View.VISIBLE);
                goodsManageBinding.viewPlaceholder.setVisibility(View.VISIBLE);
                goodsManageBinding.btnGoodsRemove.setVisibility(View.GONE);
                goodsManageBinding.btnGoodAdd.setVisibility(View.GONE);
                goodsManageBinding.rcvGoodType.setVisibility(View.GONE);
                break;
            case R.id.btn_goods_remove:
                // Remove mode mirrors add mode but keeps btnGoodsRemove and hides both add
                // buttons.
                mPresenter.setButtonGoodsRemove();
                goodsManageBinding.llCheckAll.setVisibility(View.VISIBLE);
                goodsManageBinding.viewPlaceholder.setVisibility(View.VISIBLE);
                goodsManageBinding.btnGoodsAdd.setVisibility(View.GONE);
                goodsManageBinding.btnGoodAdd.setVisibility(View.GONE);
                goodsManageBinding.rcvGoodType.setVisibility(View.GONE);
                break;
            // No break, so this case falls through and opens AddGoodsActivity just like
            // btn_add_good.
            case R.id.btn_good_add:
                //添加商品按钮
            case R.id.btn_add_good:
                startActivity(AddGoodsActivity.class);
                break;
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

    /**
     * Asks for confirmation first; only the positive button passes the captured wareid to
     * deleteWares, and cancel just closes the dialog.
     */
    @Override
    public void deleteWaresAlert(String title, String wareid) {
        //弹窗窗体
        builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //隐藏dialog
                dialog.dismiss();
                mPresenter.deleteWares(wareid);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //隐藏dialog
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Single-button dialog that only reports a result; its button just closes it.
     */
    @Override
    public void showOperateSuccess(String title) {
        //弹窗窗体
        builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //隐藏dialog
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showErrorTip(String content) {
        // Errors and plain messages both end up as short toasts.
        showShortToast(content);
    }

    @Override
    public void showToastMessage(String meg) {
        showShortToast(meg);
    }

    /**
     * Load result: hides the empty hint, shows the title and its search icon, fills both lists,
     * then sets the catalog click listener again, replacing the one from any earlier load.
     */
    @Override
    public void returnGetShopManage(List<WareCatalogInfo> wareCatalogInfoList,
            List<WaresInfo> allInfoModelList
    ) {
        //搜索成功隐藏提示
        goodsManageBinding.flEmptyHint.setVisibility(View.GONE);
        //成功之后要显示搜索组件
        goodsManageBinding.easeTitle.setVisibility(View.VISIBLE);
        goodsManageBinding.easeTitle.setRightLayoutVisibility(View.VISIBLE);
        setRcvGoodTypeAdapterData(wareCatalogInfoList);
        setRcvGoodDetailAdapterData(allInfoModelList);
        goodsTypeAdapter.setOnItemClickListener(new GoodsTypeAdapter.OnItemClickListener() {

            // Marks the tapped catalog as selected, lets the presenter work out the matching ware
            // position, then redraws the catalog list so the new selection shows.
            @Override
            public void onItemClick(View view, int position) {
                //设置点击事件
                mPresenter.setWaresTypeClick(position);
                //设置点击定位到右边listView相应的位置
                mPresenter.calculatePositon(position);
                //刷新typeList
                rcvGoodTypeNotify();
            }
        });
    }

    @Override
    public void setRcvGoodTypeAdapterData(List<WareCatalogInfo> wareCatalogInfoList) {
        //默认点击第一项
        goodsTypeAdapter.replaceAll(wareCatalogInfoList);
        // Selects the first catalog after every replace; index 0 is passed to the presenter even
        // when the list is empty.
        mPresenter.setWaresTypeClick(0);
    }

    @Override
    public void setRcvGoodDetailAdapterData(List<WaresInfo> allInfoModelList) {
        // Clearing before addAll makes this a full replace, not an append.
        goodsAdapter.clear();
        goodsAdapter.addAll(allInfoModelList);
    }

    @Override
    public void returnDeleteWares(boolean isSuccess) {
    }

    @Override
    public void returnUpOrDown(boolean isSuccess) {
    }

    @Override
    public void returnsearchWares(List<WaresInfo> waresInfoModelList) {
        // Search results replace the ware list; the catalog list and the three add and remove
        // buttons are hidden, and resetBottomLayout shows them again.
        goodsAdapter.clear();
        goodsAdapter.addAll(waresInfoModelList);
        goodsManageBinding.rcvGoodType.setVisibility(View.GONE);
        //搜索状态隐藏全部的按钮
        goodsManageBinding.btnGoodsAdd.setVisibility(View.GONE);
        goodsManageBinding.btnGoodsRemove.setVisibility(View.GONE);
        goodsManageBinding.btnGoodAdd.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean res;
        // The back key-down is consumed (true), so the default back handling never runs here;
        // closing is left to the presenter, which can call finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.setButtonBack();
            mPresenter.setInSearchFalse();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    public void resetBottomLayout() {
        // Exact reverse of the add and remove modes in onClick: the select-all bar and placeholder
        // go away, and the buttons and catalog list return.
        goodsManageBinding.llCheckAll.setVisibility(View.GONE);
        goodsManageBinding.viewPlaceholder.setVisibility(View.GONE);
        goodsManageBinding.btnGoodsAdd.setVisibility(View.VISIBLE);
        goodsManageBinding.btnGoodsRemove.setVisibility(View.VISIBLE);
        goodsManageBinding.btnGoodAdd.setVisibility(View.VISIBLE);
        goodsManageBinding.rcvGoodType.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBtnCheckBackground(boolean flag) {
        // The select-all icon follows the flag: selected when true, unchecked when false.
        goodsManageBinding.btnCheckAll.setBackgroundResource(flag ? R.mipmap.icon_selected : R.mipmap.icon_uncheck);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
