/*
 * Referral screen. onCreate sets the user's cookie for a server share page, then loads that page
 * in a WebView and hides the spinner once CustomWebViewClient calls back. Two buttons share the
 * member's referral registration link through the IWXAPI SDK, one to the session scene and one to
 * the timeline scene. api must be created in onCreate before any share click arrives. setCookie
 * must run before loadUrl so the first request carries the cookie.
 */
package com.tormevex.android.gugu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.CustomWebViewClient;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 推荐页面
 */
public class RecommendAwardActivity extends BaseActivity {
    @Bind(R.id.at_recommend_webview)
    WebView mWebView;
    /**
     * Built once per activity instance and used both for the cookie and for loadUrl.
     */
    private String shareUrl = ApiUrl.httpRequestApi("/mobile/recommend/register-share");
    private IWXAPI api;

    @Bind(R.id.at_recommend_progress)
    ProgressBar progressBar;


    @OnClick(R.id.at_recommend_share_friend)
    public void shareFriend(View view) {
        share(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.at_recommend_share_timeline)
    public void shareTimeLine(View view) {
        share(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Builds a webpage message whose link carries the logged-in member's recommend number and
     * whose thumbnail is the app logo at 150x150, then sends it to the caller's scene. It depends
     * on api being set in onCreate and on UserInfoBo holding member info.
     */
    private void share(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ApiUrl.httpOfficeApi("/member/mregister/" + UserInfoBo.getUserInfo().getMember().getRecommendNumber());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "咕咕找货";
        msg.description = "咕咕找货让科研采购更简单";
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
        // The full-size decode is recycled right after scaling. The scaled copy is recycled inside
        // bmpToByteArray, because needRecycle is passed as true.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_award);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, AppContext.wxAppId());
        progressBar.setVisibility(View.VISIBLE);
        setCookie(shareUrl);
        // The progress bar shown above stays visible until CustomWebViewClient invokes this
        // callback.
        mWebView.setWebViewClient(new CustomWebViewClient(() -> {
            progressBar.setVisibility(View.GONE);
        }, mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(shareUrl);
    }

    private void setCookie(String url) {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed before the stored user cookie is set for url. sync then
        // pushes the change before the page is requested.
        cookieManager.removeSessionCookie(); // 移除
        cookieManager.setCookie(url, UserInfoBo.getCookie());
        CookieSyncManager.getInstance().sync();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality argument of 100; the resulting bytes
        // become the thumbnail data.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
