package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.utils.ApiUrl;


import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;

/** What the needs-market tests share besides {@link JobTest}: entering the market, taps and reading screens. */
public abstract class NeedTest extends JobTest {
    protected final List<String> opened = new ArrayList<>();

    /** Signs in and taps the needs-market tab of the title bar, as the user does. */
    protected Activity enterMarket(String user, String password) {
        Activity home = login(user, password);
        View market = home.findViewById(R.id.view_switch_app_tab_zh);
        assertTrue(home.getClass().getSimpleName() + ": " + text(home), market != null);
        tap(market);
        return host.follow(1500, 20000, opened);
    }

    /** Taps a view once the screen has settled (ButterKnife takes one tap per looper pass). */
    protected static void tap(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static String text(View view) {
        return String.join("|", AppHost.texts(view, new ArrayList<>()));
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The rows of the common list inside the view, as the server's fields. */
    protected static String rows(View container) {
        android.widget.ListView list = container.findViewById(R.id.layout_common_list_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.append(JSON.toJSONString(list.getAdapter().getItem(i)));
        return rows.toString();
    }

    /** Waits until the screen shows the text. */
    protected static void shows(Activity activity, String text) {
        assertTrue(text + " not in " + text(activity), AppHost.waitFor(() -> text(activity).contains(text), 15000));
    }

    /** The first shown text view whose text contains the text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (the clickable view) that shows the text. */
    protected Activity clickText(Activity activity, String text) {
        shows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        tap(view);
        return host.follow(1500, 20000, opened);
    }

    /** Lets the screens run until a success screen has passed on to the next one. */
    protected Activity settle() {
        return host.follow(4500, 30000, opened);
    }

    protected Activity click(Activity activity, int id) {
        tap(activity.findViewById(id));
        return host.follow(1500, 20000, opened);
    }

    /** The server's answer to a GET by the signed-in member. */
    protected static JSONObject get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(ApiUrl.httpRequestApi(path)).openConnection();
        http.setRequestProperty("Cookie", UserInfoBo.getCookie());
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
