/*
 * Reply screen for an order. It reads the order number and status from the intent, and Next hands
 * them with the typed text to the presenter's checkInput. The presenter drives the loading dialog
 * and tips through the view methods and calls operateSuccessAlert when done. The alert's OK button
 * returns the typed text as "inputContent" with RESULT_OK, which OrderCommentActivity uses to
 * update the replied item.
 */
package com.galtanor.business.ui.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOrderAssessBinding;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderAssessContract;
import com.galtanor.business.ui.order.model.OrderAssessModel;
import com.galtanor.business.ui.order.presenter.OrderAssessPresenter;

/**
 * 功能： 订单回复界面
 */
public class OrderAssessActivity extends BaseActivity<OrderAssessPresenter, OrderAssessModel>
        implements OrderAssessContract.View {

    private ActivityOrderAssessBinding orderAssessBinding;
    private Context mContext;
    //确定对话框
    private AlertDialog.Builder builder;

    //订单编号
    private String orderNum;
    //订单状态
    private String orderStatue;

    /**
     * 绑定布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_assess;
    }

    /**
     * 初始化MVP对象
     */
    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model before initView runs any request.
        mPresenter.setVM(this, mModel);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        // Intent extras are read first; orderNum and orderStatue must be set before Next can be
        // tapped.
        initData();
        mContext = this;
        orderAssessBinding = (ActivityOrderAssessBinding) mViewDataBinding;
        orderAssessBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The text is read from the field when Next is tapped, so later edits are included.
        orderAssessBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查输入信息
                mPresenter.checkInput(orderNum, orderStatue, orderAssessBinding.etComment.getText().toString());
            }
        });
    }

    /**
     * 初始化参数
     */
    private void initData() {
        orderNum = getIntent().getStringExtra("ordernum");
        // The status arrives as a string; OrderCommentActivity converts the int status with
        // String.valueOf before putting it in.
        orderStatue = getIntent().getStringExtra("orderstatus");
    }

    /**
     * 错误提示
     */
    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void returnOrderDetailInfo(OrderDetailInfo orderDetailInfo) {
    }

    /**
     * 显示progress dialog
     */
    @Override
    public void showLoadingDialog(String msg) {
        // The message argument is ignored and the base class's default progress dialog is shown.
        startProgressDialog();
    }

    /**
     * 关闭progress dialog
     */
    @Override
    public void dismissDialog() {
        stopProgressDialog();
    }

    /**
     * 操作成功
     */
    @Override
    public void operateSuccessAlert() {
        builder = new AlertDialog.Builder(mContext);
        // The title is the order_comment resource text with "成功" appended.
        builder.setTitle(getString(R.string.order_comment) + "成功");
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent dataIntent = new Intent();
                // Reads the text again at the moment OK is tapped and returns it under the key
                // OrderCommentActivity expects.
                dataIntent.putExtra("inputContent", orderAssessBinding.etComment.getText().toString());
                // RESULT_OK is what lets the caller accept the returned text; backing out without
                // this leaves the caller's item unchanged.
                setResult(RESULT_OK, dataIntent);
                finish();
            }
        });
        builder.show();
    }
}
