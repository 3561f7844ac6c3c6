/*
 * Lists order comments with paging. initView sets up the list and then asks the presenter for the
 * first page. returnOrderComments replaces the list and stores lastindicator in last, and
 * scrolling down near the end requests the next page with that value. The isLoadingMore flag
 * blocks repeat requests and is cleared when a page or an error arrives. Each item can open the
 * report, detail or reply screen; a reply returned with request code 100 is written into the item
 * at replyPosition.
 */
package com.galtanor.business.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOrderCommentBinding;
import com.galtanor.business.model.order.OrderCommentsInfo;
import com.galtanor.business.model.order.OrderCommentsInfos;
import com.galtanor.business.ui.order.adapter.OrderCommentAdapter;
import com.galtanor.business.ui.order.contract.OrderCommentContract;
import com.galtanor.business.ui.order.model.OrderCommentModel;
import com.galtanor.business.ui.order.presenter.OrderCommentPresenter;

/**
 * 功能： 订单评价
 */
public class OrderCommentActivity extends BaseActivity<OrderCommentPresenter, OrderCommentModel>
        implements OrderCommentContract.View {

    /**
     * Cast from the base class binding in initView; all views below are reached through it.
     */
    private ActivityOrderCommentBinding orderCommentBinding;
    private Context mContext;
    //adapter
    private OrderCommentAdapter orderCommentAdapter;
    //是否还有数据标志
    private String last;
    //需要回复的adapter position
    private int replyPosition;
    //上拉加载请求是否进行中
    private boolean isLoadingMore;

    /**
     * 绑定布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    /**
     * 初始化MVP对象
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        mContext = this;
        orderCommentBinding = (ActivityOrderCommentBinding) mViewDataBinding;
        orderCommentBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before the presenter loads data, since the results are put
        // straight into it.
        initRecycleView();
        mPresenter.initData();
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        final LinearLayoutManager mllmanage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Child views are recycled when the RecyclerView detaches instead of being kept attached
        // to the layout manager.
        mllmanage.setRecycleChildrenOnDetach(true);
        orderCommentBinding.rcvComment.setLayoutManager(mllmanage);
        orderCommentBinding.rcvComment.setItemAnimator(new DefaultItemAnimator());
        orderCommentAdapter = new OrderCommentAdapter(mContext, R.layout.item_order_omment);
        orderCommentBinding.rcvComment.setAdapter(orderCommentAdapter);
        orderCommentBinding.rcvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int endCompletelyPosition = mllmanage.findLastCompletelyVisibleItemPosition();
                //上拉加载
                if (dy > 0 && !isLoadingMore && endCompletelyPosition == orderCommentAdapter.getItemCount() - 3) {
                    // Set before the request so scroll events arriving meanwhile do not start a
                    // second load.
                    isLoadingMore = true;
                    // Passes the indicator from the latest page; it is null if no page has
                    // returned yet.
                    mPresenter.loadMoreData(last);
                }
            }
        });

        //item点击事件
        orderCommentAdapter.setOnItemClickListener(new OrderCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemAccuseClick(View view, int position) {
                Intent commentIntent = new Intent(mContext, OrderAccuseActivity.class);
                commentIntent.putExtra("ordernum", orderCommentAdapter.get(position).ordernum);
                startActivity(commentIntent);
            }

            @Override
            public void onItemReplyClick(View view, int position) {
                // Remembered so onActivityResult knows which item to update when the reply screen
                // returns.
                replyPosition = position;
                Intent commentIntent = new Intent(mContext, OrderAssessActivity.class);
                commentIntent.putExtra("ordernum", orderCommentAdapter.get(position).ordernum);
                // The int status is turned into a string because OrderAssessActivity reads it with
                // getStringExtra.
                commentIntent.putExtra("orderstatus", String.valueOf(orderCommentAdapter.get(position).orderstatus));
                // Request code 100 is the only one onActivityResult handles.
                startActivityForResult(commentIntent, 100);
            }

            @Override
            public void onItemViewClick(View view, int position) {
                Intent commentIntent = new Intent(mContext, OrderDetailsActivity.class);
                commentIntent.putExtra("ordernum", orderCommentAdapter.get(position).ordernum);
                startActivity(commentIntent);
            }
        });

    }

    /**
     * 错误提示
     */
    @Override
    public void showErrorTip(String content) {
        // Errors clear the loading flag so a later scroll can try the load again.
        isLoadingMore = false;
        showShortToast(content);
    }

    /**
     * 刷新数据
     */
    @Override
    public void returnOrderComments(OrderCommentsInfos orderCommentsInfos) {
        // A first page hides the empty-state hint and replaces any list already shown rather than
        // appending to it.
        orderCommentBinding.flEmptyHint.setVisibility(View.GONE);
        orderCommentAdapter.replaceAll(orderCommentsInfos.infos);
        last = orderCommentsInfos.lastindicator;
    }

    /**
     * 数据加载
     */
    @Override
    public void returnLoadMoreOrderComments(OrderCommentsInfos orderCommentsInfos) {
        orderCommentAdapter.addAll(orderCommentsInfos.infos);
        // Redraws the whole list after the new page is appended, then reopens loading and stores
        // the next indicator.
        orderCommentAdapter.notifyDataSetChanged();
        isLoadingMore = false;
        last = orderCommentsInfos.lastindicator;
    }

    /**
     * 返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the reply screen is handled; any other code or a cancel is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data == null) return;
            String inputContent = data.getStringExtra("inputContent");
            // A null or empty reply leaves the item as it was.
            if (inputContent != null && !"".equals(inputContent)) {
                // The reply is written into the item in place and only that row is redrawn, with
                // no reload from the server.
                orderCommentAdapter.get(replyPosition).sellercomment = data.getStringExtra("inputContent");
                orderCommentAdapter.notifyItemChanged(replyPosition);
            }
        }
    }
}
