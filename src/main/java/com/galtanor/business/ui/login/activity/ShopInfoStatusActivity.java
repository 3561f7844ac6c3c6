/*
 * Shows the review status of a submitted shop application, chosen by the int extra "status". A
 * status of 2 switches the title, hint, button text and icon to the rejection state and appends
 * the "status_des" reason; any other value keeps the layout defaults. The title's back button and
 * the hardware back key both go to gotoLogin, which clears the activity stack through BusinessApp,
 * starts LoginActivity and finishes this screen.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopInfoStatusBinding;

/**
 * 店铺信息审核状态
 */
public class ShopInfoStatusActivity extends BaseActivity{
    private ActivityShopInfoStatusBinding shopInfoStatusBinding;
    private int applyStatus;
    private String rejectReason;
    /**
     * This screen's own context field, set to this at the start of initView before any listener
     * can use it.
     */
    private Context mContext;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info_status;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mContext=this;
        shopInfoStatusBinding= (ActivityShopInfoStatusBinding) mViewDataBinding;
        shopInfoStatusBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLogin();
            }
        });
        shopInfoStatusBinding.btnOperateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 leads back to login, and status 2 restarts the application at
                // ChooseShopTypeActivity. Any other status, such as the default 0, makes the
                // button do nothing.
                switch (applyStatus){
                    case 1:
                        gotoLogin();
                        break;
                    case 2:
                        gotoApply();
                        break;
                }

            }
        });
        initData();
    }
    private void initData() {
        applyStatus=getIntent().getIntExtra("status",0);
        rejectReason=getIntent().getStringExtra("status_des");

        if(applyStatus==2){
            shopInfoStatusBinding.easeTitle.setTitle(getString(R.string.shop_info_apply_failure));
            shopInfoStatusBinding.tvHint.setText(getString(R.string.shop_info_apply_failure)+"\n"+rejectReason);
            shopInfoStatusBinding.btnOperateTwo.setText(getString(R.string.shop_info_apply_again));
            shopInfoStatusBinding.ivHint.setBackgroundResource(R.mipmap.icon_empty_check_fail);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when pressed and routed to login instead of the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction()==KeyEvent.ACTION_DOWN) {
            gotoLogin();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void gotoLogin(){
        BusinessApp.clearActivityStack();
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void gotoApply(){
        // Unlike gotoLogin, this method does not call finish itself.
        BusinessApp.clearActivityStack();
        startActivity(new Intent(mContext, ChooseShopTypeActivity.class));
    }
}
