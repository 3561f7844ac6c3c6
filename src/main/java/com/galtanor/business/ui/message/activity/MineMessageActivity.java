package com.galtanor.business.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.common.Constants;
import com.galtanor.business.databinding.ActivityMineMessageBinding;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.ui.message.contract.CommonMessageContract;
import com.galtanor.business.ui.message.model.CommonMessageModel;
import com.galtanor.business.ui.message.presenter.MineMessagePresenter;

/**
 * 消息中心：系统、互动、订单三类消息各自的未读数，点击进入该类消息列表（CommonMessageActivity，
 * extra type 0/1/2），标题栏右边“全部已读”
 */
public class MineMessageActivity extends BaseActivity<MineMessagePresenter, CommonMessageModel>
        implements CommonMessageContract.CentreView, View.OnClickListener {

    private ActivityMineMessageBinding mineMessageBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mineMessageBinding = (ActivityMineMessageBinding) mViewDataBinding;
        mineMessageBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mineMessageBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setAllMessageRead();
            }
        });
        mineMessageBinding.llMessageSystem.setOnClickListener(this);
        mineMessageBinding.llMessageInter.setOnClickListener(this);
        mineMessageBinding.llMessageOrder.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从消息列表返回时未读数已变，每次回到本页都重新获取
        mPresenter.getUnreadMessageInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message_system:
                openMessage(0);
                break;
            case R.id.ll_message_inter:
                openMessage(1);
                break;
            case R.id.ll_message_order:
                openMessage(2);
                break;
            default:
                break;
        }
    }

    /**
     * @param type 0 系统消息，1 互动消息，2 订单消息
     */
    private void openMessage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.TYPE, type);
        startActivity(CommonMessageActivity.class, bundle);
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void returnUnreadMessageInfo(UnreadMessageInfo unreadMessageInfo) {
        showCount(mineMessageBinding.tvSystemNew, unreadMessageInfo.unreadSystem);
        showCount(mineMessageBinding.tvInterNew, unreadMessageInfo.unreadInteract);
        showCount(mineMessageBinding.tvOrderNew, unreadMessageInfo.unreadOrder);
        // 首页消息图标的未读数（HomePageFragment 读取）
        SpUtils.putInt(Constants.NEW_MESSAGE_COUNT, unreadMessageInfo.unreadSystem
                + unreadMessageInfo.unreadInteract + unreadMessageInfo.unreadOrder);
    }

    private void showCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
