/*
 * Feedback form where the user picks one of three problem categories, writes a description and
 * attaches photos; the presenter then validates and submits them. Each selection row sets
 * problemtype and shows only its own check mark, a watcher keeps a character counter, and picker
 * results are forwarded from onActivityResult. Outcomes come back through the contract callbacks:
 * a success dialog that closes the screen, or an input-error dialog that keeps it open.
 */
package com.galtanor.business.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopFeedBackBinding;
import com.galtanor.business.ui.mine.contract.ShopFeedBackContract;
import com.galtanor.business.ui.mine.model.ShopFeedBackModel;
import com.galtanor.business.ui.mine.presenter.ShopFeedBackPresenter;

public class ShopFeedBackActivity extends BaseActivity<ShopFeedBackPresenter, ShopFeedBackModel> implements ShopFeedBackContract.View {

    private Context mContext;

    private AlertDialog.Builder builder;

    private ActivityShopFeedBackBinding shopFeedBackBinding;

    /**
     * 问题种类：1 商品相关，2是帐户相关，3其他
     */
    private int problemtype;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_feed_back;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        shopFeedBackBinding = (ActivityShopFeedBackBinding) mViewDataBinding;

        shopFeedBackBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopFeedBackBinding.llQuestionProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets its type and hides the other two marks, so exactly one check mark
                // shows after any tap.
                problemtype = 1;
                shopFeedBackBinding.ivProductSelected.setVisibility(View.VISIBLE);
                shopFeedBackBinding.ivAccountSelected.setVisibility(View.GONE);
                shopFeedBackBinding.ivOtherSelected.setVisibility(View.GONE);
            }
        });

        shopFeedBackBinding.llQuestionAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemtype = 2;
                shopFeedBackBinding.ivAccountSelected.setVisibility(View.VISIBLE);
                shopFeedBackBinding.ivProductSelected.setVisibility(View.GONE);
                shopFeedBackBinding.ivOtherSelected.setVisibility(View.GONE);
            }
        });

        shopFeedBackBinding.llQuestionOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemtype = 3;
                shopFeedBackBinding.ivOtherSelected.setVisibility(View.VISIBLE);
                shopFeedBackBinding.ivProductSelected.setVisibility(View.GONE);
                shopFeedBackBinding.ivAccountSelected.setVisibility(View.GONE);
            }
        });

        shopFeedBackBinding.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 700; for example, 12 typed characters give
                // "12/700". The length itself is not capped here.
                shopFeedBackBinding.tvDesCount.setText(s.toString().length() + "/" + 700);
            }
        });

        shopFeedBackBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the picker's current photos, the chosen type and the raw text; validation
                // happens in the presenter, not on this screen.
                mPresenter.checkInput(shopFeedBackBinding.pickerViewPhoto.getPhotos(),
                        problemtype, shopFeedBackBinding.etDes.getText().toString());
            }
        });

        shopFeedBackBinding.pickerViewPhoto.init(this, 1, null, 100, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the photo picker after the base handling, so it can pick
        // up the photos it asked for.
        shopFeedBackBinding.pickerViewPhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void returnShopFeedBackResult() {
        // After a successful submission, confirming the dialog also finishes the screen.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.mine_set_feed_back_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public void errorAlert() {
        // Unlike the success dialog, dismissing this one leaves the form open with its input
        // intact.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.mine_set_feed_back_inputerror));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
