/*
 * Shows a web page in a WebView carrying the logged-in user's cookie, under a title bar. onCreate
 * reads the URL and an optional title from the intent, enables scripting and storage in setAgent,
 * sets the cookie for that URL and then loads it. onDestroy wipes cookies and cache before
 * destroying the WebView.
 */
package com.tormevex.android.gugu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.utils.CustomWebViewClient;
import com.tormevex.android.gugu.widget.HjjTitleView;

public class HjjWebCommentActivity extends BaseActivity {
    public final static String EXTRA_URL = "extra_url";
    public static final String DEFAULT_TITLE = "DEFAULT_TITLE";


    @Bind(R.id.at_web_content_webview)
    WebView mWebView;
    @Bind(R.id.at_web_content_title)
    HjjTitleView mTitle;
    /**
     * Static reference to the current instance, set in onCreate. onDestroy clears it only if it
     * still points to this instance, so a newer instance keeps its reference.
     */
    private static Activity activity;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        final String defaultTitle = getIntent().getStringExtra(DEFAULT_TITLE);
        setContentView(R.layout.activity_hjj_web_content);
        ButterKnife.bind(this);
        setAgent();
        setCookie(url);
        // The callback shows DEFAULT_TITLE when one was supplied, otherwise the page's own title.
        mWebView.setWebViewClient(new CustomWebViewClient(() -> mTitle.setTitle(defaultTitle == null ? mWebView.getTitle() : defaultTitle), mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        activity = this;

    }


    /**
     * Old session cookies are removed before the user's cookie is set for this URL. sync flushes
     * the change before onCreate calls loadUrl.
     */
    private void setCookie(String url) {
        //同步cookie
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, UserInfoBo.getCookie());
        CookieSyncManager.getInstance().sync();
    }

    private void clearCache() {
        CookieSyncManager.createInstance(AppContext.appContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    private void setAgent() {
        final WebSettings settings = mWebView.getSettings();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 is 8388608, an 8 MB cache limit.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

        mWebView.getSettings().setAllowFileAccess(true);
        Log.i("TAG", "User Agent:" + settings.getUserAgentString());
    }

    @Override
    protected void onDestroy() {
        // Removes every cookie, not just those for this URL. It also detaches the clients and
        // turns off JavaScript before destroy.
        clearCache();
        mWebView.destroy();
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
