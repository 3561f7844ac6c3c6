package com.galtanor.business.ui.order.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentOrderWaitDealBinding;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;
import com.galtanor.business.ui.order.adapter.OrderHomeAdapter;
import com.galtanor.business.ui.order.contract.OrderHomeContract;
import com.galtanor.business.ui.order.model.OrderHomeModel;
import com.galtanor.business.ui.order.presenter.OrderHomePresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 描述：首页-订单显示
 */

public class OrderHomeFragment extends BaseFragment<OrderHomePresenter, OrderHomeModel> implements OrderHomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private AlertDialog.Builder builder;
    private FragmentOrderWaitDealBinding orderWaitDealBinding;
    private Context mContext;
    private OrderHomeAdapter orderHomeAdapter;
    LinearLayoutManager mllOrderHome;
    private Observable<Long> mObservable;
    private boolean isInit;
    //标识  0、1不是退款单 2是退款单
    private int status;
    private String last = "";
    private MultiOrdersInfo ordersInfoItem;
    private int itemPosition;
    private int[] emptyHintString = {R.string.empty_hint_new_order, R.string.empty_hint_new_order, R.string.empty_hint_refund_order};

    @Override
    protected void lazyLoad() {
        if (isInit && isVisible && mPresenter != null) {
            last = "";
            mPresenter.resetHasMore();
            getShopHomePageForOrders();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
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
        orderWaitDealBinding = (FragmentOrderWaitDealBinding) mViewDataBinding;
        orderWaitDealBinding.swipeContainer.setOnRefreshListener(this);
        orderWaitDealBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_dark, android.R.color.holo_red_light);
        orderWaitDealBinding.tvEmptyHint.setText(getString(emptyHintString[status]));
        initRecycleView();
        isInit = true;
    }

    private void initData() {
        Bundle bundle = getArguments();
        status = bundle.getInt("order_status");
        mObservable = Observable.timer(2, TimeUnit.SECONDS);
    }

    private void initRecycleView() {
        mllOrderHome = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllOrderHome.setRecycleChildrenOnDetach(true);
        orderWaitDealBinding.rcvOrder.setLayoutManager(mllOrderHome);
        orderWaitDealBinding.rcvOrder.setItemAnimator(new DefaultItemAnimator());
        orderHomeAdapter = new OrderHomeAdapter(mContext, R.layout.item_order_home);
        orderHomeAdapter.setOrderType(status);
        orderWaitDealBinding.rcvOrder.setAdapter(orderHomeAdapter);
        orderWaitDealBinding.rcvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int endCompletelyPosition = mllOrderHome.findLastCompletelyVisibleItemPosition();
                if (dy > 0) {
                    if (endCompletelyPosition == orderHomeAdapter.getItemCount() - 3) {
                        //加载更多
                        getShopHomePageForOrders();
                    }
                }
            }
        });
        orderHomeAdapter.setOnItemClickListener(new OrderHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemOneClick(View view, int position) {
                ordersInfoItem = orderHomeAdapter.get(position);
                itemPosition = position;
                switch (status) {
                    case 1:
                        refuseOrderAlert();
                        break;
                    case 2:
                        refundRefuseAlert();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemTwoClick(View view, int position) {
                ordersInfoItem = orderHomeAdapter.get(position);
                itemPosition = position;
                switch (status) {
                    case 1:
                        mPresenter.takeOrderAgree(ordersInfoItem.orderstatus, ordersInfoItem.ordernum);
                        break;
                    case 2:
                        mPresenter.refundorderComfirmAgree(ordersInfoItem.orderstatus, ordersInfoItem.ordernum);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                ordersInfoItem = orderHomeAdapter.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", ordersInfoItem.ordernum);
                startActivity(OrderDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onRefresh() {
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
        last = "";
        mPresenter.resetHasMore();
        getShopHomePageForOrders();
    }

    public void resetRefresh() {
        orderWaitDealBinding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String content) {
        showNetErrorTip();
    }

    @Override
    public void getShopHomePageForOrders() {
        last = "";
        mPresenter.resetHasMore();
        mPresenter.getShopHomePageForOrders(status, last);
    }

    @Override
    public void returnGetHomeOrder(List<MultiOrdersInfo> multiOrdersInfos) {
        orderWaitDealBinding.tvEmptyHint.setVisibility(View.GONE);
        orderWaitDealBinding.swipeContainer.setVisibility(View.VISIBLE);
        orderHomeAdapter.replaceAll(multiOrdersInfos);
        try {
            last = multiOrdersInfos.get(multiOrdersInfos.size() - 1).last;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void orderClear() {
        orderHomeAdapter.clear();
        orderWaitDealBinding.tvEmptyHint.setVisibility(View.VISIBLE);
        orderWaitDealBinding.swipeContainer.setVisibility(View.GONE);
    }

    @Override
    public void showToastMessage(String meg) {
        showShortToast(meg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        startProgressDialog();
    }

    @Override
    public void dismissDialog() {
        stopProgressDialog();
    }

    /**
     * Tip彈窗
     */
    @Override
    public void operateSuccessAlert(String title) {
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
    public void adapterItemRemoved() {
        orderHomeAdapter.removeAt(itemPosition);
        if (orderHomeAdapter.getAll().size() <= 0) {
            orderClear();
        }
    }

    /**
     * 拒绝接单选择框
     */
    private void refuseOrderAlert() {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.order_accept_reject));
        builder.setMessage("是否" + getString(R.string.order_accept_reject));
        builder.setPositiveButton(getString(R.string.ok_str),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.takeOrderRefuse(ordersInfoItem.orderstatus, ordersInfoItem.ordernum, getString(R.string.order_accept_rejectreason));
                    }
                });

        builder.setNegativeButton(getString(R.string.cancel_str),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
        builder.show();
    }

    /**
     * 拒绝退款选择框
     */
    private void refundRefuseAlert() {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.order_refund_reject));
        builder.setMessage("是否" + getString(R.string.order_refund_reject));
        builder.setPositiveButton(getString(R.string.ok_str),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.refundorderComfirmRefuse(ordersInfoItem.orderstatus, ordersInfoItem.ordernum, getString(R.string.order_refund_rejectreason));
                    }
                });

        builder.setNegativeButton(getString(R.string.cancel_str),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 批准退款成功
     */
    @Override
    public void refundorderComfirmAgreeSuccess() {
        for (int i = 0; i < orderHomeAdapter.getAll().size(); i++) {
            if (TextUtils.equals(ordersInfoItem.ordernum, orderHomeAdapter.get(i).ordernum)) {
                orderHomeAdapter.get(i).orderstatus = 102;
                orderHomeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 拒绝退款成功
     */
    @Override
    public void refundorderComfirmRefuseSuccess() {
        for (int i = 0; i < orderHomeAdapter.getAll().size(); i++) {
            if (TextUtils.equals(ordersInfoItem.ordernum, orderHomeAdapter.get(i).ordernum)) {
                orderHomeAdapter.get(i).orderstatus = 205;
                orderHomeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

}
