/*
 * Shows a registration web page from the URL passed in the intent, and closes itself with
 * RESULT_OK once a page whose URL contains join-success or apply-success finishes loading.
 * onCreate binds the views, turns on JavaScript and DOM storage, and installs a client that copies
 * each finished page's title into the title bar. On success the client saves the cookie holding
 * login-ticket through UserInfoBo before finishing the screen. onDestroy clears cookies and cache
 * and detaches the clients before destroying the web view.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.widget.TitleView;
import com.tencent.stat.StatService;

/**
 * 展示web加载和基础操作
 */
public class WebRegisterActivity extends BaseActivity {
    public final static String EXTRA_URL = "extra_url";

    @Bind(R.id.at_web_content_webview)
    WebView mWebView;
    @Bind(R.id.at_web_content_title)
    TitleView mTitle;

    /**
     * Set in onCreate so the static client can return a result and close this screen once
     * registration succeeds. It is cleared after that, or when this screen is destroyed.
     */
    private static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatService.trackCustomEvent(this, "openRegisterPage", "");
        String url = getIntent().getStringExtra(EXTRA_URL);

        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        setAgent();
        // The title is read from the web view after every page load, so the bar follows navigation
        // inside the page.
        mWebView.setWebViewClient(new CustomWebViewClient(() -> mTitle.setTitle(mWebView.getTitle()), mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(url);
        activity = this;

    }

    /**
     * Removes every cookie in the app's web cookie store, not only the registration site's, then
     * detaches both clients and turns off JavaScript before clearing the cache, including files on
     * disk.
     */
    private void clearCache() {
        android.webkit.CookieSyncManager.createInstance(AppContext.appContext);
        android.webkit.CookieManager.getInstance().removeAllCookie();
        android.webkit.CookieSyncManager.getInstance().sync();

        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    /**
     * The user agent is left unchanged and only logged, after enabling JavaScript, DOM storage, an
     * app cache limit of 8 MB (1024 * 1024 * 8 = 8,388,608 bytes) and file access.
     */
    private void setAgent() {
        WebSettings ws = mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        mWebView.getSettings().setAllowFileAccess(true);
        Log.i("TAG", "User Agent:" + ws.getUserAgentString());

    }

    /**
     * Being static, it holds no implicit reference to the enclosing screen and reaches it only
     * through the static activity field.
     */
    private static class CustomWebViewClient extends WebViewClient {

        public Runnable onPageFinishAction;
        public WebView webView;

        private CustomWebViewClient(Runnable onPageFinishAction, WebView webView) {
            this.onPageFinishAction = onPageFinishAction;
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Matching is by substring, so a URL such as .../join-success?x=1 also counts as
            // success.
            if (url.contains("join-success") || url.contains("apply-success")) {
                StatService.trackCustomEvent(webView.getContext(), "registerSuccess", "");
                CookieSyncManager.createInstance(AppContext.appContext);
                // getCookie gives all cookies for the URL as one string of name=value pairs
                // separated by ';', which is split and trimmed below; only the first pair
                // containing login-ticket is saved, whole, as name=value.
                String CookieStr = CookieManager.getInstance().getCookie(url);
                if (!AlgorithmicUtils.isEmpty(CookieStr)) {
                    String[] cookies = CookieStr.split(";");
                    if (cookies != null) {
                        for (String c : cookies) {
                            if (c.contains("login-ticket")) {
                                Log.d("login-ticket", "login ticket found");
                                UserInfoBo.saveCookie(c.trim());
                                break;
                            }
                        }
                    }
                }
                // The field is null after the first success or after onDestroy, so a second
                // matching page does not finish the screen again.
                if (activity != null) {
                    activity.setResult(RESULT_OK);
                    activity.finish();
                    activity = null;
                }
            }
            // The title update still runs after success handling, even when the screen has just
            // been finished.
            super.onPageFinished(webView, url);
            if (onPageFinishAction != null) {
                onPageFinishAction.run();
            }
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            // Hides the stored web view, not the one passed in, while a success page is loading.
            if (s.contains("join-success") || s.contains("apply-success")) {
                this.webView.setVisibility(View.GONE);
            }
            super.onLoadResource(webView, s);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points at this instance, so a newer screen's
        // reference stays intact.
        if (activity == this) {
            activity = null;
        }
        // Runs before destroy because clearCache still uses the web view's settings and clients.
        clearCache();
        mWebView.destroy();
        super.onDestroy();
    }
}
