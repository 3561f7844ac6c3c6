/*
 * Shows one list of orders, filtered by the status index passed in the arguments, and lets the
 * merchant act on each order. Loads go through the presenter with the `last` cursor: resume,
 * becoming visible and pull-to-refresh reset the cursor and reload from the start, while scrolling
 * near the end requests the next page with the stored cursor. Row buttons call the presenter or
 * open the assessment screen. The presenter's success callbacks then patch the matching row in
 * place, found by the order number saved in `ordersInfoItem`. `initView` must run first, because
 * `lazyLoad` does nothing until `isInit` is set.
 */
package com.galtanor.business.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentOrderWaitDealBinding;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.order.activity.OrderAssessActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;
import com.galtanor.business.ui.order.adapter.OrderStatusAdapter;
import com.galtanor.business.ui.order.contract.OrderStatusContract;
import com.galtanor.business.ui.order.model.OrderStatusModel;
import com.galtanor.business.ui.order.presenter.OrderStatusPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderStatusFragment extends BaseFragment<OrderStatusPresenter, OrderStatusModel> implements OrderStatusContract.View, SwipeRefreshLayout.OnRefreshListener {
    private AlertDialog.Builder builder;
    private Context mContext;
    /**
     * Set at the end of `initView`, so `lazyLoad` never touches the binding or adapter before they
     * exist.
     */
    private boolean isInit;
    private FragmentOrderWaitDealBinding orderStatusBinding;
    LinearLayoutManager mllOrderStatus;
    private int orderStatus;
    private OrderStatusAdapter orderStatusAdapter;
    private Observable<Long> mObservable;
    /**
     * Paging cursor sent with each request; an empty string asks for the first page, and it is
     * taken from the final item of each response.
     */
    private String last = "";
    /**
     * Row the last click acted on; the success callbacks use its order number to find the row to
     * update, so they assume no other row was clicked in between.
     */
    private MultiOrdersInfo ordersInfoItem;
    /**
     * Indexed directly by `orderStatus`, so the status must be 0 to 3; statuses 0 and 1 show the
     * same hint.
     */
    private int[] emptyHintString = {R.string.empty_hint_dealing_order, R.string.empty_hint_dealing_order, R.string.empty_hint_complete_order, R.string.empty_hint_cancel_order};

    @Override
    public void lazyLoad() {
        // `isVisible` and `mPresenter` come from the base class; all three must hold before the
        // list is reset and reloaded.
        if (isInit && isVisible && mPresenter != null) {
            this.resetLast();
            mPresenter.resetHasMore();
            getOrdersManage();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_wait_deal;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initData();
        mContext = getContext();
        orderStatusBinding = (FragmentOrderWaitDealBinding) mViewDataBinding;
        orderStatusBinding.swipeContainer.setOnRefreshListener(this);
        orderStatusBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_dark, android.R.color.holo_red_light);
        // Picks the empty-list hint for this tab, e.g. status 2 shows the completed-order hint.
        orderStatusBinding.tvEmptyHint.setText(getString(emptyHintString[orderStatus]));
        initRecycleView();
        isInit = true;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // `getArguments()` is used without a null check, so the fragment must be created with a
        // bundle holding "order_status".
        orderStatus = bundle.getInt("order_status");
        // Built once and subscribed on every refresh, giving each pull its own two-second timer.
        mObservable = Observable.timer(2, TimeUnit.SECONDS);
    }

    private void initRecycleView() {
        mllOrderStatus = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllOrderStatus.setRecycleChildrenOnDetach(true);
        orderStatusBinding.rcvOrder.setLayoutManager(mllOrderStatus);
        orderStatusBinding.rcvOrder.setItemAnimator(new DefaultItemAnimator());
        orderStatusAdapter = new OrderStatusAdapter(mContext, R.layout.item_order_manage, orderStatus);
        orderStatusBinding.rcvOrder.setAdapter(orderStatusAdapter);
        orderStatusAdapter.setOnItemClickListener(new OrderStatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved in the field, not a local, because the later presenter callbacks read it.
                ordersInfoItem = orderStatusAdapter.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", ordersInfoItem.ordernum);
                startActivity(OrderDetailsActivity.class, bundle);
            }

            @Override
            public void onItemOperateClick(View view, int position) {
                ordersInfoItem = orderStatusAdapter.get(position);
                // Status 2 starts delivery and status 3 confirms it unless `whethercheck` is
                // already 1. Status 4 opens the assessment screen unless the seller already
                // assessed; other statuses do nothing.
                switch (ordersInfoItem.orderstatus) {
                    case 2:
                        mPresenter.startDelivery(ordersInfoItem.ordernum, ordersInfoItem.orderstatus);
                        break;
                    case 3:
                        if (ordersInfoItem.whethercheck != 1) {
                            mPresenter.confirmDelivery(ordersInfoItem.ordernum, ordersInfoItem.orderstatus);
                        }
                        break;
                    case 4:
                        if (ordersInfoItem.bsellerassessed != 1) {
                            Intent commentIntent = new Intent(mContext, OrderAssessActivity.class);
                            commentIntent.putExtra("ordernum", ordersInfoItem.ordernum);
                            commentIntent.putExtra("orderstatus", String.valueOf(ordersInfoItem.orderstatus));
                            // Request code 100 is matched in `onActivityResult` to mark the row as
                            // assessed.
                            startActivityForResult(commentIntent, 100);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        orderStatusBinding.rcvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only while scrolling down and only when the last fully visible
                // position equals exactly item count minus 3; with 20 items that is position 17.
                int endCompletelyPosition = mllOrderStatus.findLastCompletelyVisibleItemPosition();
                if (dy > 0) {
                    if (endCompletelyPosition == orderStatusAdapter.getItemCount() - 3) {
                        //加载更多
                        getOrdersManage();
                    }
                }
            }
        });
    }

    private void resetLast() {
        last = "";
    }

    private void getOrdersManage() {
        mPresenter.getOrdersManage(orderStatus, last);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads from the first page when the load conditions hold.
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after two seconds by the timer, independent of when or whether the
        // reload below finishes.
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
        // The cursor is reset before the request so the reload starts from the first page.
        resetLast();
        mPresenter.resetHasMore();
        getOrdersManage();
    }

    public void resetRefresh() {
        orderStatusBinding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String content) {
        // The message from the presenter is ignored; a generic network error tip is shown instead.
        showNetErrorTip();
    }

    @Override
    public void showToastMessage(String meg) {
        showShortToast(meg);
    }


    /**
     * Tip彈窗
     */
    @Override
    public void operateSuccessAlert(String title) {
        // A new builder is created on each call, so each success shows its own dialog with a
        // single OK button that only dismisses it.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok_str),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public void clear() {
        orderStatusAdapter.clear();
    }

    @Override
    public void startLogin() {
        // Saved preferences are cleared before the login screen opens, so the next session starts
        // without stored data.
        SpUtils.clearData();
        startActivity(LoginActivity.class);
    }

    @Override
    public void returnGetOrders(List<MultiOrdersInfo> multiOrdersInfoList) {
        orderStatusBinding.tvEmptyHint.setVisibility(View.GONE);
        orderStatusBinding.swipeContainer.setVisibility(View.VISIBLE);
        // The adapter contents are replaced by the received list, not appended to.
        orderStatusAdapter.clear();
        orderStatusAdapter.replaceAll(multiOrdersInfoList);
        // For an empty list, `get(-1)` throws and is caught here, leaving `last` at its previous
        // value.
        try {
            last = multiOrdersInfoList.get(multiOrdersInfoList.size() - 1).last;
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void startDeliverySuccess() {
        // Linear search by order number; setting status 3 locally moves the row to the
        // confirm-delivery stage without a reload, and only the first match is updated.
        for (int i = 0; i < orderStatusAdapter.getAll().size(); i++) {
            if (TextUtils.equals(ordersInfoItem.ordernum, orderStatusAdapter.get(i).ordernum)) {
                orderStatusAdapter.get(i).orderstatus = 3;
                orderStatusAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void confirmDeliverySuccess() {
        // Marks the matching row as checked, so a later button press on it no longer calls
        // `confirmDelivery`.
        for (int i = 0; i < orderStatusAdapter.getAll().size(); i++) {
            if (TextUtils.equals(ordersInfoItem.ordernum, orderStatusAdapter.get(i).ordernum)) {
                orderStatusAdapter.get(i).whethercheck = 1;
                orderStatusAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Called only from `onActivityResult` after the assessment screen returns OK; setting
     * `bsellerassessed` to 1 stops the row from reopening that screen.
     */
    public void commentSuccess() {
        for (int i = 0; i < orderStatusAdapter.getAll().size(); i++) {
            if (TextUtils.equals(ordersInfoItem.ordernum, orderStatusAdapter.get(i).ordernum)) {
                orderStatusAdapter.get(i).bsellerassessed = 1;
                orderStatusAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as the user backing out of the assessment, leave the row
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    commentSuccess();
                    break;
            }
        }
    }
}
