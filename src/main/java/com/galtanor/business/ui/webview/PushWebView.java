package com.galtanor.business.ui.webview;

/**
 * 推送通知打开的网页（GeTuiPushReceiver 跳转类型 6、7），与 CommonWebViewWithoutHead 同一布局。
 * Extras：webUrl 网址（类型 7 的网址已由 GeTuiPushReceiver 拼上 token 和 userid），isPush 推送消息 id
 */
public class PushWebView extends CommonWebViewWithoutHead {
}
