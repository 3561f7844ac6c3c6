/*
 * Account earnings screen: shows the balance fetched by the presenter above a two-page pager of
 * receipt and withdrawal fragments, each page mirrored by a coloured indicator view. initView
 * builds the pager, wires the withdraw button to WalletCashActivity and then asks for the balance,
 * which arrives in returnBalanceInfo.
 */
package com.galtanor.business.ui.mine.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.base.BaseFragmentAdapter;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityMineAccountBinding;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfo;
import com.galtanor.business.model.mine.ReceiptInfoTitle;
import com.galtanor.business.model.mine.WithdrawInfo;
import com.galtanor.business.ui.mine.contract.MineAccountContract;
import com.galtanor.business.ui.mine.fragment.AccountFragment;
import com.galtanor.business.ui.mine.fragment.AccountWithDrawFragment;
import com.galtanor.business.ui.mine.model.MineAccountModel;
import com.galtanor.business.ui.mine.presenter.MineAccountPresenter;
import com.galtanor.business.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户收益页面
 */

public class MineAccountActivity extends BaseActivity<MineAccountPresenter, MineAccountModel> implements MineAccountContract.View {

    private Context mContext;

    private ActivityMineAccountBinding mineAccountBinding;

    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        mineAccountBinding = (ActivityMineAccountBinding) mViewDataBinding;

        mineAccountBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTabViewPage();

        mineAccountBinding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WalletCashActivity.class);
            }
        });

        mPresenter.getAccountBalanceInfo();
    }

    /**
     * Titles and fragments are added in the same order, so index 0 pairs the receipt title with
     * AccountFragment and index 1 pairs the withdraw title with AccountWithDrawFragment. An
     * existing adapter is refilled rather than replaced.
     */
    private void initTabViewPage() {
        List<String> mAccountTitleList = new ArrayList<>();
        mAccountTitleList.add(getString(R.string.mine_account_title_receipt));
        mAccountTitleList.add(getString(R.string.mine_account_title_withdraw));

        List<Fragment> mAccountFragmentList = new ArrayList<>();
        mAccountFragmentList.add(new AccountFragment());
        mAccountFragmentList.add(new AccountWithDrawFragment());

        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                    mAccountFragmentList, mAccountTitleList);
        } else {
            fragmentAdapter.setFragments(getSupportFragmentManager(),
                    mAccountFragmentList, mAccountTitleList);
        }

        mineAccountBinding.viewpagerAccount.setAdapter(fragmentAdapter);
        // The tabs take their labels from the adapter's titles, so the pager must already have its
        // adapter here.
        mineAccountBinding.tabAccount.setupWithViewPager(mineAccountBinding.viewpagerAccount);
        TabLayoutUtil.dynamicSetTabLayoutMode(mineAccountBinding.tabAccount, true);

        setPageChangeListener();
    }

    /**
     * Each call adds another listener; here it runs once per initTabViewPage.
     */
    private void setPageChangeListener() {
        mineAccountBinding.viewpagerAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 paints viewTabOne red and viewTabTwo white, and any other page, such as
                // 1, swaps them. Until a page is selected, the indicators keep the colours from
                // the layout.
                mineAccountBinding.viewTabOne.setBackgroundColor(ContextCompat.getColor(mContext, position == 0 ? R.color.red_light : R.color.white));
                mineAccountBinding.viewTabTwo.setBackgroundColor(ContextCompat.getColor(mContext, position != 0 ? R.color.red_light : R.color.white));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void returnAccountReceiptsInfo(ReceiptInfoTitle receiptInfoTitle, List<ReceiptInfo> list) {


    }

    @Override
    public void returnAccountWithdrawInfo(List<WithdrawInfo> results) {


    }

    @Override
    public void returnBalanceInfo(BalanceInfo balanceInfo) {
        // Writes the balance string straight into the label.
        mineAccountBinding.tvAccountBalance.setText(balanceInfo.balance);
    }

    @Override
    public void showErrorTip(String content) {
        // Errors from the presenter appear as a short toast.
        showShortToast(content);
    }
}
