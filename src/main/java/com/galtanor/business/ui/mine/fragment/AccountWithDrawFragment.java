/*
 * Shows the withdrawal history tab of the account screen as a list. Like the receipts tab, it is a
 * view for MineAccountPresenter. Once its views are set up, it asks for withdrawal records
 * whenever it is resumed or unhidden, and it replaces the list contents when the presenter reports
 * back. Tapping a row does nothing, and the balance and receipts callbacks are empty, so only
 * withdrawal results change the screen.
 */
package com.galtanor.business.ui.mine.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calvonor.common.base.BaseFragment;
import com.galtanor.business.R;
import com.galtanor.business.databinding.FragmentAccountWithdrawBinding;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoTitle;
import com.galtanor.business.model.mine.WithdrawInfo;
import com.galtanor.business.ui.mine.adapter.MineAccountWithDrawAdapter;
import com.galtanor.business.ui.mine.contract.MineAccountContract;
import com.galtanor.business.ui.mine.model.MineAccountModel;
import com.galtanor.business.ui.mine.presenter.MineAccountPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class AccountWithDrawFragment extends BaseFragment<MineAccountPresenter, MineAccountModel> implements MineAccountContract.View {


    private MineAccountWithDrawAdapter accountAdapter;
    private FragmentAccountWithdrawBinding accountBinding;
    private Observable<Long> mObservable;
    private Context mContext;
    /**
     * Set only at the end of initView; until then lazyLoad returns early, so no withdrawal request
     * goes out before the list is bound.
     */
    private boolean isInit;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_withdraw;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the view that receives the presenter's withdrawal results.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mContext = getContext();
        // The cast holds because getLayoutResource returns fragment_account_withdraw, the layout
        // this binding class is generated from.
        accountBinding = (FragmentAccountWithdrawBinding) mViewDataBinding;

        initData();

        initRecycleView();

        // Set after the adapter is created, so a result that arrives after a lazyLoad request has
        // a list to fill.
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
        // Rows use item_account, the same row layout as the receipts tab.
        accountAdapter = new MineAccountWithDrawAdapter(mContext, R.layout.item_account);
        accountBinding.rcvAccount.setAdapter(accountAdapter);

        accountAdapter.setOnItemClickListener(new MineAccountWithDrawAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View v, int position) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests withdrawal records on every resume, so the history is refreshed each time the
        // tab comes back to the front.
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
        mPresenter.getAccountWithdrawInfo();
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

    }


    @Override
    public void returnAccountWithdrawInfo(List<WithdrawInfo> withdrawInfoList) {
        // No totals are shown for withdrawals: the sum block is hidden along with the empty
        // placeholder, and only the list area stays visible.
        accountBinding.llContent.setVisibility(View.VISIBLE);
        accountBinding.llSum.setVisibility(View.GONE);
        accountBinding.tvEmptyActivity.setVisibility(View.GONE);
        accountAdapter.replaceAll(withdrawInfoList);
    }

}
