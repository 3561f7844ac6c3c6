/*
 * Shows the report screen for an order. The order number arrives in the intent. Tapping one of
 * four reason rows stores a type code from 1 to 4 and leaves only that row's check icon visible.
 * Next opens a success dialog whose OK button closes the screen.
 */
package com.galtanor.business.ui.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOrderAccuseBinding;

/**
 * 功能： 举报界面
 */
public class OrderAccuseActivity extends BaseActivity {

    /**
     * Assigned in initView by casting the base class's data binding; every click handler reaches
     * the views through it.
     */
    private ActivityOrderAccuseBinding orderAccuseBinding;
    private Context mContext;
    //订单编号
    private String orderNum;
    //举报类型
    private int accustType;
    //确定对话框
    private AlertDialog.Builder builder;

    /**
     * 绑定布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_accuse;
    }

    /**
     * 初始化界面传递参数
     */
    @Override
    public void initPresenter() {
        // There is no presenter for this screen, so this hook only reads the order number;
        // getStringExtra gives null if the extra is absent.
        orderNum = getIntent().getStringExtra("ordernum");
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        // Must be set before any click, since returnShopFeedBackResult builds its dialog from
        // mContext.
        mContext = this;
        orderAccuseBinding = (ActivityOrderAccuseBinding) mViewDataBinding;
        orderAccuseBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //举报内容
        orderAccuseBinding.llAccuseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type code starts at the int default 0 until a row is tapped; content is 1,
                // rating 2, abusive language 3 and other 4.
                accustType = 1;
                // All icons are hidden first, so exactly one checkmark stays visible after any
                // tap.
                setSelectGone();
                orderAccuseBinding.ivContentSelected.setVisibility(View.VISIBLE);
            }
        });
        //举报评价
        orderAccuseBinding.llAccuseRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accustType = 2;
                setSelectGone();
                orderAccuseBinding.ivRateSelected.setVisibility(View.VISIBLE);
            }
        });
        //举报脏话
        orderAccuseBinding.llAccuseDirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accustType = 3;
                setSelectGone();
                orderAccuseBinding.ivDirtySelected.setVisibility(View.VISIBLE);
            }
        });
        //其他原因
        orderAccuseBinding.llAccuseOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accustType = 4;
                setSelectGone();
                orderAccuseBinding.ivOtherSelected.setVisibility(View.VISIBLE);
            }
        });
        //下一步
        orderAccuseBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping Next goes straight to the success dialog from here.
                returnShopFeedBackResult();
            }
        });
    }

    /**
     * 隐藏所有选中图标
     */
    private void setSelectGone() {
        // Hides all four check icons; each row handler then shows its own.
        orderAccuseBinding.ivContentSelected.setVisibility(View.GONE);
        orderAccuseBinding.ivRateSelected.setVisibility(View.GONE);
        orderAccuseBinding.ivDirtySelected.setVisibility(View.GONE);
        orderAccuseBinding.ivOtherSelected.setVisibility(View.GONE);
    }

    /**
     * 举报成功
     */
    public void returnShopFeedBackResult() {
        // A new builder is made on each tap and stored in the field, replacing the previous one.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.order_comment_accuse_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK dismisses the dialog and then finishes the activity, leaving the report
                // screen.
                dialog.dismiss();
                finish();
            }
        }).show();
    }
}
