/*
 * Shows a web page for confirming receipt of orders and hands the outcome back to the activity
 * that started it. start packs the order ids and token into the intent, and onCreate reads them
 * back, builds the page URL, and configures and loads the WebView. Of the three
 * ConfirmRejectWebViewClient callbacks, success sets RESULT_OK and finishes, cancel only finishes,
 * and the third sets the title. onDestroy wipes cookies and cache before destroying the WebView.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.ConfirmRejectWebViewClient;
import com.tormevex.android.gugu.widget.HjjTitleView;

import rx.functions.Action0;

/**
 * 功能描述：确认收货
 */
public class ConfirmRejectWebActivity extends BaseActivity
{

    @Bind(R.id.at_web_content_webview)
    WebView mWebView;
    @Bind(R.id.at_web_content_title)
    HjjTitleView mTitle;

    private static Activity activity;
    /**
     * These extra keys are written by start and read in onCreate, so both sides must use the same
     * strings.
     */
    private static String orderIdsKey = "orderIdsKey";
    private static String tokenKey = "tokenKey";



    private String orderIds = null;
    private String token = null;


    /**
     * context must be an Activity, or the cast below throws ClassCastException.
     */
    public static void start(Context context, String orderIds, String token, int requestCode)
    {
        Intent i = new Intent();
        i.setClass(context, ConfirmRejectWebActivity.class);

        i.putExtra(orderIdsKey, orderIds);
        i.putExtra(tokenKey, token);
        ((Activity)context).startActivityForResult(i, requestCode);
    }

    final Action0 onSuccessAction = () ->
    {
        setResult(RESULT_OK,null);
        finish();
    };
    /**
     * Finishing without setResult leaves the result at RESULT_CANCELED, so the caller can tell a
     * cancel from a success.
     */
    final Action0 onCancelAction = () ->
    {
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        orderIds = getIntent().getStringExtra(orderIdsKey);
        token = getIntent().getStringExtra(tokenKey);

        // For token abc and orderIds 1,2 the page address is followed by
        // ?token=abc&orderids=1,2&res=1; a missing extra is appended as the text null.
        String url = ApiUrl.httpRequestApi("/html/qm.html") + "?token=" + token ;
        url +=  "&orderids=" + orderIds;
        url +=  "&res=" + 1;


        setContentView(R.layout.activity_hjj_web_content);
        ButterKnife.bind(this);

        setAgent();
        final String title = "确认收货";
        //设置WebViewClient
        mWebView.setWebViewClient(new ConfirmRejectWebViewClient(
                onSuccessAction,
                onCancelAction,
                () -> mTitle.setTitle(title == null ? mWebView.getTitle() : title),
                mWebView));

        //设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);

        //设置webView默认可以缩放
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        WebSettings settings = mWebView.getSettings();

        //屏幕自适应网页
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        activity = this;
    }

    /**
     * 同步一下cookie
     */
    private void setCookie(String url)
    {
        // Removes session cookies first, then stores the cookie from UserInfoBo.getCookie for url
        // and syncs it to storage.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.setCookie(url, UserInfoBo.getCookie());
        CookieSyncManager.getInstance().sync();

    }

    /**
     * 清除相关的cookie信息。还有缓存
     */
    private void clearCache()
    {
        // Removes all cookies, not just session ones, then detaches both clients so no callback
        // reaches this activity while it is torn down.
        CookieSyncManager.createInstance(AppContext.appContext);
        CookieManager.getInstance().removeAllCookie();  //移除
        CookieSyncManager.getInstance().sync();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);

    }

    /**
     * Enables JavaScript, DOM storage and file access, caps the app cache at 1024*1024*8 =
     * 8,388,608 bytes, then logs the user agent.
     */
    private void setAgent() {
        WebSettings webSettings = mWebView.getSettings();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(1024*1024*8);
        mWebView.getSettings().setAllowFileAccess(true);

        Log.i("TAG", "User Agent:" + webSettings.getUserAgentString());
    }

    @Override
    protected void onDestroy()
    {
        // clearCache still uses mWebView, so it has to run before destroy.
        clearCache();
        mWebView.destroy();
        activity = null;
        super.onDestroy();
    }
}
