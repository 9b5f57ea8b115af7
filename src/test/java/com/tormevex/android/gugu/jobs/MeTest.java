package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.fragment.SelectImageFragment;
import com.tormevex.android.gugu.utils.ApiUrl;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import host.AppHost;

/** What the tests of the member's own pages share besides {@link JobTest}: screens, taps and the server's state. */
public abstract class MeTest extends JobTest {
    /** The name WeChat's user has, as WeChat's server answers it. */
    static final String WECHAT_NICKNAME = "小李的微信";

    protected final List<String> opened = new ArrayList<>();

    /** Signs in and taps the user tab of the home screen. */
    protected Activity userPage(String user, String password) {
        Activity home = login(user, password);
        home.findViewById(R.id.view_tab_user).performClick();
        shows(home, user);
        return home;
    }

    protected Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return host.follow(1500, 20000, opened);
    }

    /** Closes the screen in front, as the back key does. */
    protected Activity back(Activity activity) {
        activity.finish();
        return host.follow(1500, 20000, opened);
    }

    /** Lets the app finish what it posted (a button takes a new tap only after that). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return String.join("|", AppHost.texts(view, new ArrayList<>()));
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    protected static void shows(Activity activity, String text) {
        assertTrue(text + " not in " + text(activity), AppHost.waitFor(() -> text(activity).contains(text), 15000));
    }

    /** Rows of the server's state. */
    protected List<JSONObject> rows(String table, Predicate<JSONObject> match) {
        return server.filter(table, match);
    }

    protected JSONObject row(String table, long id) {
        return rows(table, r -> r.getLongValue("id") == id).get(0);
    }

    /** The server's answer to a GET by the signed-in member. */
    protected static JSONObject get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(ApiUrl.httpRequestApi(path)).openConnection();
        http.setRequestProperty("Cookie", UserInfoBo.getCookie());
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Hands the picker the photo the camera or gallery would (the device's part). */
    protected static void takePhoto(Activity activity, SelectImageFragment picker, String name) throws IOException {
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picker.takeSuccess(new TResult(new ArrayList<>(Arrays.asList(new TImage(photo.getPath())))));
    }

    /**
     * WeChat's server (WeChat's part, the host's here): api.weixin.qq.com answers the OAuth token
     * for the code WeChat handed the app, and its user's info, as JSON without a charset.
     */
    protected static void weChatServer() throws IOException {
        URL https = new URL("https://api.weixin.qq.com/"); // keeps the JDK's own https handler
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return "api.weixin.qq.com".equals(u.getHost()) ? new WeChatAnswer(u) : new URL(https, u.toExternalForm()).openConnection();
                }
            });
        } catch (Error alreadyThere) {
            // set by an earlier test of this run
        }
    }

    private static class WeChatAnswer extends HttpURLConnection {
        private final byte[] body;

        WeChatAnswer(URL u) {
            super(u);
            Map<String, String> q = new java.util.HashMap<>();
            for (String pair : u.getQuery().replace("?", "").split("&")) q.put(pair.split("=")[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
            JSONObject answer = u.getPath().endsWith("/access_token")
                    ? new JSONObject().fluentPut("access_token", "at-" + q.get("code")).fluentPut("openid", "o-" + q.get("code")).fluentPut("expires_in", 7200)
                    : new JSONObject().fluentPut("openid", q.get("openid")).fluentPut("nickname", WECHAT_NICKNAME);
            body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        }

        @Override public void connect() {}
        @Override public void disconnect() {}
        @Override public boolean usingProxy() { return false; }
        @Override public int getResponseCode() { return 200; }
        @Override public String getResponseMessage() { return "OK"; }
        @Override public InputStream getInputStream() { return new ByteArrayInputStream(body); }
        @Override public String getContentType() { return "application/json"; }
        @Override public int getContentLength() { return body.length; }
        @Override public Map<String, List<String>> getHeaderFields() {
            return Map.of("Content-Type", List.of("application/json"), "Content-Length", List.of(String.valueOf(body.length)));
        }
    }
}
