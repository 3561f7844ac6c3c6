/*
 * Withdrawal form that requests the user's balance from the presenter as soon as the view is
 * created. The presenter reports back through the contract methods below. Commit checks name,
 * account and amount on the screen first. Only then does it hand the trimmed text to
 * applyWithDraw. returnWithdraw closes the screen on success and shows a toast on failure.
 */
package com.galtanor.business.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityWalletCashBinding;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.ui.mine.contract.WalletCashContract;
import com.galtanor.business.ui.mine.model.WalletCashModel;
import com.galtanor.business.ui.mine.presenter.WalletCashPresenter;

/**
 * 钱包提现
 */
public class WalletCashActivity extends BaseActivity<WalletCashPresenter,WalletCashModel> implements WalletCashContract.View {

    private ActivityWalletCashBinding walletCashBinding;
    private double balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        walletCashBinding = (ActivityWalletCashBinding) mViewDataBinding;
        initData();
        walletCashBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        walletCashBinding.llWalletCashCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashCommit();
            }
        });

    }


    private void cashCommit() {
        // Parsed before any check so the amount tests can use it. parseDouble ignores surrounding
        // spaces, and text that is not a number becomes NaN.
        double amount = parseAmount(walletCashBinding.etWalletCashDetailmoney.getText().toString());
        if (TextUtils.isEmpty(walletCashBinding.etWalletCashName.getText().toString().trim())) {
            showShortToast("请填写姓名");
        } else if (TextUtils.isEmpty(walletCashBinding.etWalletCashPhone.getText().toString().trim())) {
            showShortToast("请填写账号");
        } else if (TextUtils.isEmpty(walletCashBinding.etWalletCashDetailmoney.getText().toString().trim()) || Double.isNaN(amount)) {
            showShortToast("请填写正确金额");
        } else if (amount > 5000 || amount < 100) {
            showShortToast("最低提现100元,最高5000元");
        } else {
            // The phone field is sent as the account name. The presenter takes account, real name
            // and money in that order.
            String accountname = walletCashBinding.etWalletCashPhone.getText().toString().trim();
            String realname = walletCashBinding.etWalletCashName.getText().toString().trim();
            // The money is sent as the trimmed text the user typed, not the parsed double, so
            // "100.50" goes out unchanged.
            String money = walletCashBinding.etWalletCashDetailmoney.getText().toString().trim();
            mPresenter.applyWithDraw(accountname,realname,money);
        }
    }

    /**
     * Returns NaN where parseDouble would throw, including for empty text, so cashCommit needs
     * only one check for bad input.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void initData() {
        mPresenter.getUserBalance();
    }

    @Override
    public void showErrorTip(String content) {
            showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void returnBalanceInfo(BalanceInfo balanceInfo) {
        if(balanceInfo!=null&&balanceInfo.balance!=null){
            // Kept for display only. The string goes through double, so "100" is shown as
            // "可提现余额：100.0".
            balance=Double.parseDouble(balanceInfo.balance);//余额
            walletCashBinding.tvWalletCashYue.setText("可提现余额："+balance);
        }
    }

    @Override
    public void returnWithdraw(Boolean aBoolean) {
        if(aBoolean){
            showShortToast("提现成功");
            finish();
        }else{
            showShortToast("提现失败，请重试");
        }
    }
}
