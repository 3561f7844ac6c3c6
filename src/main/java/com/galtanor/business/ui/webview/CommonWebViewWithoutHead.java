/*
 * Shows a full-screen web page with no title bar, loading the URL from the webUrl extra with
 * JavaScript and DOM storage enabled. Back presses step through the page history and only close
 * the activity once no history is left. PushWebView reuses this class unchanged.
 */
package com.galtanor.business.ui.webview;

import android.webkit.WebViewClient;

import com.calvonor.common.base.BaseActivity;
import com.galtanor.business.R;
import com.galtanor.business.common.IntentExtra;
import com.galtanor.business.databinding.ActivityCommonWebViewWithoutHeadBinding;

/**
 * 不带标题栏的网页（广告轮播图的链接）。Extra：webUrl 网址
 */
public class CommonWebViewWithoutHead extends BaseActivity {

    private ActivityCommonWebViewWithoutHeadBinding webViewBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view_without_head;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The cast depends on getLayoutId naming this same layout; changing one without the other
        // makes initView throw ClassCastException.
        webViewBinding = (ActivityCommonWebViewWithoutHeadBinding) mViewDataBinding;
        webViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        webViewBinding.webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webViewBinding.webView.setWebViewClient(new WebViewClient());
        webViewBinding.webView.loadUrl(getIntent().getStringExtra(IntentExtra.WEB_URL));
    }

    @Override
    public void onBackPressed() {
        // 先在网页内后退，退到第一页再关闭
        if (webViewBinding.webView.canGoBack()) {
            webViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
