/*
 * Shows a web page under a title bar, taking the title and URL from intent extras. Back presses go
 * through the page history before the activity closes. initView binds the layout, wires the title
 * bar's left button to onBackPressed, enables JavaScript and DOM storage, and then loads the URL.
 */
package com.galtanor.business.ui.webview;

import android.view.View;
import android.webkit.WebViewClient;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.common.IntentExtra;
import com.galtanor.business.databinding.ActivityCommonWebViewBinding;

/**
 * 带标题栏的网页（协议、使用指南、关于我们）。Extras：webUrl 网址，webTitle 标题
 */
public class CommonWebViewActivity extends BaseActivity {

    private ActivityCommonWebViewBinding commonWebViewBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // mViewDataBinding is cast to this layout's binding type. This matches getLayoutId; if the
        // two drift apart, the cast throws ClassCastException.
        commonWebViewBinding = (ActivityCommonWebViewBinding) mViewDataBinding;
        commonWebViewBinding.easeTitle.setTitle(getIntent().getStringExtra(IntentExtra.WEB_TITLE));
        commonWebViewBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the title button follow the same web-history
                // rule as the system back key.
                onBackPressed();
            }
        });
        commonWebViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        commonWebViewBinding.webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        commonWebViewBinding.webView.setWebViewClient(new WebViewClient());
        commonWebViewBinding.webView.loadUrl(getIntent().getStringExtra(IntentExtra.WEB_URL));
    }

    @Override
    public void onBackPressed() {
        // 先在网页内后退，退到第一页再关闭
        if (commonWebViewBinding.webView.canGoBack()) {
            commonWebViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
