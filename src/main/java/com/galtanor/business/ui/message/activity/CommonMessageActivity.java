/*
 * Shows a paged message list for one category chosen by the intent's type extra, which indexes the
 * title array. initView requests the first page with an empty cursor. The presenter answers
 * through returnAppMessage, which replaces the list, or returnMoreAppMessage, which appends to it.
 * Both store lastindicate in last, and that cursor is used when scrolling near the end asks for
 * the next page. isLoadingMore blocks duplicate page requests until a result or error arrives.
 * Pull-to-refresh re-requests the first page and hides its spinner on a separate two-second timer.
 */
package com.galtanor.business.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityCommonMessageBinding;
import com.galtanor.business.model.message.AppPushmsgs;
import com.galtanor.business.model.message.UserMessagesInfoBean;
import com.galtanor.business.ui.message.adapter.CommonMessageAdapter;
import com.galtanor.business.ui.message.contract.CommonMessageContract;
import com.galtanor.business.ui.message.model.CommonMessageModel;
import com.galtanor.business.ui.message.presenter.CommonMessagePresenter;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonMessageActivity extends BaseActivity<CommonMessagePresenter, CommonMessageModel>
        implements CommonMessageContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Indexed by type, so type must be 0, 1 or 2 for the title lookup in initView to succeed.
     */
    private int[] StringTitle = {R.string.mine_message_system, R.string.mine_message_inter,
            R.string.mine_message_order,};
    private Context mContext;
    private ActivityCommonMessageBinding commonMessageBinding;
    private CommonMessageAdapter messageAdapter;
    private Observable<Long> mObservable;

    private int type;
    /**
     * Paging cursor taken from the last response; an empty string asks for the first page.
     */
    private String last;
    //上拉加载请求是否进行中
    private boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // initData must run first because type is read below, and mContext must be set before
        // initRecycleView, which passes it to the layout manager and adapter.
        initData();
        mContext = this;
        commonMessageBinding = (ActivityCommonMessageBinding) mViewDataBinding;
        initRecycleView();
        // Presenter paging is reset before the first-page request, the same sequence onRefresh
        // uses.
        mPresenter.resetLordMore();
        mPresenter.getMessageType(type, "");
        commonMessageBinding.easeTitle.setTitle(getString(StringTitle[type]));
        commonMessageBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonMessageBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        commonMessageBinding.swipeContainer.setOnRefreshListener(this);
        commonMessageBinding.swipeContainer.setColorSchemeResources(//设置进度条颜色
                android.R.color.holo_red_light, android.R.color.holo_red_dark,
                android.R.color.holo_red_light);
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Observable.timer is cold, so each subscription in onRefresh starts its own two-second
        // delay from the moment of subscribing.
        mObservable = Observable.timer(2, TimeUnit.SECONDS);
    }

    private void initRecycleView() {
        final LinearLayoutManager mllmanage = new LinearLayoutManager(mContext,
                OrientationHelper.VERTICAL, false);
        mllmanage.setRecycleChildrenOnDetach(true);
        commonMessageBinding.rcvCommonMsg.setLayoutManager(mllmanage);
        commonMessageBinding.rcvCommonMsg.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.RecycledViewPool pool = commonMessageBinding.rcvCommonMsg.getRecycledViewPool();
        // Caps the recycled views kept for view type 0 at 10.
        pool.setMaxRecycledViews(0, 10);
        commonMessageBinding.rcvCommonMsg.setRecycledViewPool(pool);
        messageAdapter = new CommonMessageAdapter(mContext, R.layout.item_mine_message);
        commonMessageBinding.rcvCommonMsg.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new CommonMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // idobj holds comma-separated values, and the first is taken as the order
                    // number; for example "123,456" gives "123". A null idobj or bad position
                    // throws, is caught and printed, and the click does nothing.
                    final String ordNum = messageAdapter.get(position).idobj.split(",")[0];
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("ordernum", ordNum);
                    // 系统消息不关联订单，互动和订单消息打开对应订单
                    if (type != 0) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        commonMessageBinding.rcvCommonMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The trigger needs exact equality with the third-from-last index. For example,
                // with 20 items allItemPosition is 19, so loading starts when position 17 is the
                // last fully visible item while scrolling down.
                int endCompletelyPosition = mllmanage.findLastCompletelyVisibleItemPosition();
                int allItemPosition = messageAdapter.getItemCount() - 1;
                //判断是否滚动到底部，并且是向上滚动
                if (dy > 0 && !isLoadingMore && (endCompletelyPosition == allItemPosition -2)) {
                    // The flag is set before the request so that further scroll events during the
                    // wait do not send a second page request; result and error callbacks clear it.
                    isLoadingMore = true;
                    mPresenter.getMessageType(type, last);
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing the flag on errors lets a later scroll retry the page load.
        isLoadingMore = false;
        showShortToast(msg);
    }

    @Override
    public void showNetErrorTip() {
        isLoadingMore = false;
        super.showNetErrorTip();
    }

    @Override
    public void returnAppMessage(UserMessagesInfoBean userMessagesInfoBean) {
        // The empty-state hint is hidden as soon as a first page arrives, even if its message list
        // is empty.
        commonMessageBinding.flEmptyHint.setVisibility(View.GONE);
        messageAdapter.replaceAll(userMessagesInfoBean.messages);
        messageAdapter.notifyDataSetChanged();
        isLoadingMore = false;
        // This cursor is what the next scroll-triggered request sends.
        last = userMessagesInfoBean.lastindicate;
        // Only the messages of this first page are reported to the presenter as read.
        mPresenter.setMessageRead(userMessagesInfoBean.messages);
    }

    @Override
    public void returnMoreAppMessage(UserMessagesInfoBean userMessagesInfoBean) {
        messageAdapter.addAll(userMessagesInfoBean.messages);
        isLoadingMore = false;
        last = userMessagesInfoBean.lastindicate;
        messageAdapter.notifyDataSetChanged();
        // The whole adapter list, not just the new page, is passed on, so earlier pages are
        // reported as read again after every load.
        mPresenter.setMessageRead(messageAdapter.getAll());
    }

    @Override
    public void returnSetMessageRead(boolean isRead) {

    }

    @Override
    public void onRefresh() {
        // The spinner is hidden by the timer regardless of whether the request below succeeds, and
        // the timer subscription is not kept.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        resetRefresh();
                    }
                });
        // Refresh restarts from an empty cursor, and the answer arrives through returnAppMessage,
        // which replaces the list rather than appending.
        mPresenter.resetLordMore();
        mPresenter.getMessageType(type, "");
    }

    public void resetRefresh() {
        commonMessageBinding.swipeContainer.setRefreshing(false);
    }
}
