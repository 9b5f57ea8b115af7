/*
 * Screen that loads the page at EXTRA_URL in a WebView with JavaScript, DOM storage, wide view
 * port and zoom turned on, and sends the user's cookie from UserInfoBo for that URL. The title
 * starts as DEFAULT_TITLE and is set again through the callback given to CustomWebViewClient; when
 * no default was passed, that callback uses the page's own title. Back first steps through the
 * page history, and the WebView is destroyed together with the screen.
 */
package com.tormevex.android.gugu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.utils.CustomWebViewClient;
import com.tormevex.android.gugu.widget.TitleView;

/**
 * 网页界面：显示 EXTRA_URL，并带上用户的 cookie。标题取 DEFAULT_TITLE，没有时取网页标题。
 */
public class WebCommentActivity extends BaseActivity {
    public static final String EXTRA_URL = "extra_url";
    public static final String DEFAULT_TITLE = "DEFAULT_TITLE";

    private WebView mWebView;
    private TitleView mTitle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_comment);
        mWebView = (WebView) findViewById(R.id.at_web_content_webview);
        mTitle = (TitleView) findViewById(R.id.at_web_content_title);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Read once here and captured by the title callback below.
        final String defaultTitle = getIntent().getStringExtra(DEFAULT_TITLE);
        mTitle.setTitle(defaultTitle);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        // cookie 要在 loadUrl 之前设置
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is stored for the same url that is loaded below, so it goes out with that
        // request.
        cookieManager.setCookie(url, UserInfoBo.getCookie());

        mWebView.setWebViewClient(new CustomWebViewClient(() -> mTitle.setTitle(defaultTitle == null ? mWebView.getTitle() : defaultTitle), mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // 网页内可后退时先后退
        if (mWebView.canGoBack()) {
            // Go back one page inside the WebView and stay on this screen.
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
