/*
 * Shows the receipts side of the account screen: totals for income, outgoings and order count
 * above a list of receipts. It acts as the view for a MineAccountPresenter. Once its views exist,
 * it requests receipts whenever it is resumed or unhidden, and it fills the header and list when
 * the presenter calls back. Tapping a row opens order details for that receipt's order number. The
 * balance and withdrawal callbacks are empty here, so those results leave the screen unchanged.
 */
package com.galtanor.business.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentAccountBinding;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoTitle;
import com.galtanor.business.model.mine.WithdrawInfo;
import com.galtanor.business.ui.mine.adapter.MineAccountAdapter;
import com.galtanor.business.ui.mine.contract.MineAccountContract;
import com.galtanor.business.ui.mine.model.MineAccountModel;
import com.galtanor.business.ui.mine.presenter.MineAccountPresenter;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class AccountFragment extends BaseFragment<MineAccountPresenter, MineAccountModel> implements MineAccountContract.View {


    /**
     * Holds the displayed receipts; item clicks read the order number back from it by position.
     */
    private MineAccountAdapter accountAdapter;
    private FragmentAccountBinding accountBinding;
    private Observable<Long> mObservable;
    private Context mContext;
    /**
     * Set only at the end of initView; lazyLoad returns early until it is true, so a resume before
     * the views are bound sends no request.
     */
    private boolean isInit;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment and the model to the presenter, which reports results back through
        // the View callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mContext = getContext();
        // The cast holds because getLayoutResource returns fragment_account, the layout this
        // binding class is generated from.
        accountBinding = (FragmentAccountBinding) mViewDataBinding;

        initData();

        initRecycleView();

        // Set last, after the adapter exists, so any load started by lazyLoad can reach
        // returnAccountReceiptsInfo with the list already in place.
        isInit = true;

    }

    private void initData() {
        mObservable = Observable.timer(2, TimeUnit.SECONDS);
    }

    private void initRecycleView() {
        LinearLayoutManager mllmanage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Lets the row views go back to the shared view pool when the list is detached from the
        // window.
        mllmanage.setRecycleChildrenOnDetach(true);
        accountBinding.rcvAccount.setLayoutManager(mllmanage);
        accountBinding.rcvAccount.setItemAnimator(new DefaultItemAnimator());
        accountAdapter = new MineAccountAdapter(mContext, R.layout.item_account);
        accountBinding.rcvAccount.setAdapter(accountAdapter);

        accountAdapter.setOnItemClickListener(new MineAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View v, int position) {
                // Passes the tapped receipt's order number to order details under the key
                // ordernum.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("ordernum", accountAdapter.get(position).ordernum);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests receipts each time the fragment resumes, so coming back to this screen
        // refreshes the totals and the list.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the load is repeated here when it
        // becomes visible again.
        if (!hidden) {
            lazyLoad();
        }
    }


    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Skips the request if the views are not set up yet, the fragment is not visible, or there
        // is no presenter.
        if (!isInit || !isVisible || mPresenter == null) {
            return;
        }
        // 数据加载操作
        mPresenter.getAccountReceiptsInfo();
    }

    @Override
    public void showErrorTip(String msg) {
        // Ignores the message text and shows the generic network error tip instead.
        showNetErrorTip();
    }

    @Override
    public void returnBalanceInfo(BalanceInfo balanceInfo) {

    }

    @Override
    public void returnAccountReceiptsInfo(ReceiptInfoTitle receiptInfoTitle, List<ReceiptInfo> receiptInfoList) {
        // Hides the empty placeholder and shows the content area once data arrives; nothing in
        // this fragment switches them back.
        accountBinding.tvEmptyActivity.setVisibility(View.GONE);
        accountBinding.llContent.setVisibility(View.VISIBLE);
        // A null total is shown as 0.0: a null allPayGet gives the text 0.0, while 12.5 gives
        // 12.5; the same rule applies to allPayOut below.
        accountBinding.tvAccountSumin.setText(String.valueOf(receiptInfoTitle.allPayGet == null ? 0d : receiptInfoTitle.allPayGet));
        accountBinding.tvAccountSumex.setText(String.valueOf(receiptInfoTitle.allPayOut == null ? 0d : receiptInfoTitle.allPayOut));
        accountBinding.tvAccountOrdersum.setText(String.valueOf(receiptInfoTitle.orderSum));
        accountAdapter.replaceAll(receiptInfoList);
    }

    @Override
    public void returnAccountWithdrawInfo(List<WithdrawInfo> withdrawInfoList) {

    }
}
