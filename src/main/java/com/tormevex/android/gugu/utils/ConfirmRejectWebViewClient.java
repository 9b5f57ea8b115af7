/*
 * Turns loads in the confirm page's WebView into callbacks. A started load whose URL path contains
 * "success" or "cancel" is stopped and runs the matching action, with "success" tested first. Any
 * other load goes on through the parent client, which keeps links in the same view and runs the
 * page-finish action.
 */
package com.tormevex.android.gugu.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import rx.functions.Action0;

/**
 * 确认收货页面(qm.html)用的WebViewClient. 页面确认完成后跳到路径含"success"的地址,
 * 放弃时跳到路径含"cancel"的地址; 这两种地址不再加载, 而是分别执行onSuccess和onCancel.
 */
public class ConfirmRejectWebViewClient extends CustomWebViewClient {
    private final Action0 onSuccess;
    private final Action0 onCancel;

    public ConfirmRejectWebViewClient(Action0 onSuccess, Action0 onCancel, Runnable onPageFinishAction, WebView webView) {
        super(onPageFinishAction, webView);
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the path is tested, so these words in the host or query string trigger nothing, and
        // a path holding both words counts as success.
        String path = Uri.parse(url).getPath();
        if (path != null && path.contains("success")) {
            view.stopLoading();
            onSuccess.call();
        } else if (path != null && path.contains("cancel")) {
            view.stopLoading();
            onCancel.call();
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }
}
