/*
 * Guide screen shown in place of the login screen on a first launch from the launcher, with one
 * link to log in and one to register. It extends AppCompatActivity directly, so it adds itself to
 * AppManager in onCreate and removes itself in onDestroy.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calvonor.common.baseapp.AppManager;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOpenShopGuideBinding;

/**
 * 开店流程
 */

public class OpenShopGuideActivity extends AppCompatActivity {

    private ActivityOpenShopGuideBinding openShopGuideBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 入栈，退出应用或清空界面栈时一并关闭
        AppManager.getAppManager().addActivity(this);
        openShopGuideBinding = DataBindingUtil.setContentView(this,R.layout.activity_open_shop_guide);
        openShopGuideBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes only this guide.
                finish();
            }
        });
        openShopGuideBinding.tvLoginShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explicit intent carries no ACTION_MAIN, so the new LoginActivity does not
                // send the user back here. The guide stays on the stack beneath it.
                startActivity(new Intent(OpenShopGuideActivity.this,LoginActivity.class));
            }
        });
        openShopGuideBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OpenShopGuideActivity.this,RegisterActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate, so AppManager does not keep a destroyed
        // activity.
        AppManager.getAppManager().removeActivity(this);
    }
}
