/*
 * Searches orders by a typed query and lists the matches. Tapping tvSearch opens a
 * MaterialSearchView backed by a local SQLite history. Submitting a query sends it to the
 * presenter and copies it into tvSearch. The presenter answers with returnGetOrders, which
 * replaces the list, or errorAlert, which shows the empty hint and a dialog whose OK button
 * reopens the search view. Tapping a result opens OrderDetailsActivity for that order number.
 */
package com.galtanor.business.ui.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOrderSearchBinding;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.ui.order.adapter.OrderCommonAdapter;
import com.galtanor.business.ui.order.contract.OrderSearchContract;
import com.galtanor.business.ui.order.model.OrderSearchModel;
import com.galtanor.business.ui.order.presenter.OrderSearchPresenter;

import java.util.List;

/**
 * Description:  订单搜索
 */
public class OrderSearchActivity extends BaseActivity<OrderSearchPresenter, OrderSearchModel>  implements OrderSearchContract.View{
    /**
     * Set to this activity in initView. It hides the same-named field provided by the base class,
     * so code in this class sees only this one.
     */
    private Context mContext;
    private ActivityOrderSearchBinding searchBinding;
    private AlertDialog.Builder builder;
    private LinearLayoutManager mllsearch;
    private OrderCommonAdapter orderCommonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Must be assigned before initRecycleView, which passes it to the layout manager and the
        // adapter.
        mContext = this;
        searchBinding = (ActivityOrderSearchBinding)mViewDataBinding;
        initRecycleView();//初始化控件
        initSearchView();//初始化搜索组件
        searchBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBinding.searchView.queryData("");//初始化历史记录
                searchBinding.searchView.showSearch();//显示
            }
        });
        searchBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initSearchView(){
        searchBinding.searchView.initSqliteDB("orderSearch.db");//保存历史记录的sqlite数据库名字
        searchBinding.searchView.setEllipsize(true);
        searchBinding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the search view's default handling; the
                // search itself runs through the presenter.
                mPresenter.orderSearch(query);//执行订单搜索
                searchBinding.tvSearch.setText(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No live filtering: only a submitted query triggers a search.
                return false;
            }
        });
        searchBinding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }

    /**
     * 搜索结果列表初始化
     */
    private void initRecycleView(){
        mllsearch = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Child views are recycled when the RecyclerView detaches from the window.
        mllsearch.setRecycleChildrenOnDetach(true);
        searchBinding.rcvOrderSearch.setLayoutManager(mllsearch);
        searchBinding.rcvOrderSearch.setItemAnimator(new DefaultItemAnimator());
        orderCommonAdapter = new OrderCommonAdapter(mContext,R.layout.item_order_manage);
        searchBinding.rcvOrderSearch.setAdapter(orderCommonAdapter);
        //订单item点击事件
        orderCommonAdapter.setOnItemClickListener(new OrderCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position picks the order from the adapter's current list, so it must
                // match the list last passed to replaceAll.
                bundle.putString("ordernum",orderCommonAdapter.get(position).ordernum);
                startActivity(OrderDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void returnGetOrders(List<MultiOrdersInfo> multiOrdersInfoList) {
        searchBinding.tvEmptyHint.setVisibility(View.GONE);
        // Earlier results are replaced, not appended.
        orderCommonAdapter.replaceAll(multiOrdersInfoList);//将返回的订单列表传入适配器
    }

    @Override
    public void showLoadingDialog(String msg) {
        startProgressDialog();
    }

    @Override
    public void dismissDialog() {
        stopProgressDialog();
    }

    @Override
    public void errorAlert() {
        // The empty hint stays visible until a later successful search hides it in
        // returnGetOrders.
        searchBinding.tvEmptyHint.setVisibility(View.VISIBLE);
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.alert_title));
        builder.setMessage("未搜索到商品！");
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
               searchBinding.searchView.queryData("");//初始化历史记录
                searchBinding.searchView.showSearch();//显示
            }
        });
        builder.show();
    }
    @Override
    public void showErrorTip(String content) {
        // Unlike errorAlert, this shows the given message as a short toast.
        showShortToast(content);
    }
}
