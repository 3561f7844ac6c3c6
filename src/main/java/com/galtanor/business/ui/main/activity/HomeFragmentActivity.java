package com.galtanor.business.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.calvonor.common.base.LazyFragmentActivity;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityHomeFragmentBinding;
import com.galtanor.business.ui.main.fragment.HomePageFragment;
import com.galtanor.business.ui.main.fragment.MineFragment;
import com.galtanor.business.ui.main.fragment.OrderManageFragment;
import com.galtanor.business.ui.main.fragment.ShopManageFragment;

/**
 * 主界面：底部四个标签（首页、订单、店铺、我的）切换对应的 Fragment。
 * 返回键沿标签切换的历史逐个返回；回到首页标签后，两秒内再按一次退出程序。
 */
public class HomeFragmentActivity extends LazyFragmentActivity {

    private ActivityHomeFragmentBinding homeFragmentBinding;
    /**
     * 上一次显示的标签，重复点击同一标签不再记入历史
     */
    private TabView lastTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeFragmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_fragment);
        initView();
    }

    @Override
    protected void initView() {
        addTab(new HomePageFragment(), homeFragmentBinding.rlHome, homeFragmentBinding.ivHome,
                R.drawable.icon_tab_selected, R.drawable.icon_tab_normal, R.id.container);
        addTab(new OrderManageFragment(), homeFragmentBinding.rlOrder, homeFragmentBinding.ivOrder,
                R.drawable.icon_tab_selected, R.drawable.icon_tab_normal, R.id.container);
        addTab(new ShopManageFragment(), homeFragmentBinding.rlShop, homeFragmentBinding.ivShop,
                R.drawable.icon_tab_selected, R.drawable.icon_tab_normal, R.id.container);
        addTab(new MineFragment(), homeFragmentBinding.rlMy, homeFragmentBinding.ivMy,
                R.drawable.icon_tab_selected, R.drawable.icon_tab_normal, R.id.container);
        showView(R.id.rl_home, R.id.container, false);
    }

    @Override
    protected void onTabSelected(int key, TabView tabNew, boolean isBack) {
        if (!isBack && tabNew != lastTab) {
            // 首页是历史的起点：切到首页时清空之前的历史
            if (key == R.id.rl_home) {
                addFragmentToStackClearAll(tabNew);
            } else {
                addFragmentToStack(tabNew);
            }
        }
        lastTab = tabNew;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 推送通知（GeTuiPushReceiver，SINGLE_TOP）在本页已打开时点开：回到首页标签
        setIntent(intent);
        showView(R.id.rl_home, R.id.container, false);
    }

    @Override
    public void onBackPressed() {
        if (pushFragmentFromStack()) {
            exit();
        }
    }

    //再按一次退出程序
    private long exitTime = 0;

    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            BusinessApp.finishApp();
        }
    }
}
