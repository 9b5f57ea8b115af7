/*
 * Keeps every link inside one WebView and runs an optional action after each page finishes
 * loading.
 */
package com.tormevex.android.gugu.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的链接都在同一个WebView中打开; 每次页面加载完成后执行onPageFinishAction.
 */
public class CustomWebViewClient extends WebViewClient {
    private final Runnable onPageFinishAction;
    private final WebView webView;

    public CustomWebViewClient(Runnable onPageFinishAction, WebView webView) {
        this.onPageFinishAction = onPageFinishAction;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This loads into the WebView given to the constructor rather than into view. Returning
        // true tells the WebView that the load is handled here.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null action is allowed and simply skipped.
        if (onPageFinishAction != null) {
            onPageFinishAction.run();
        }
    }
}
