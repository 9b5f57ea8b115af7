/*
 * Robolectric tests of the buyer's goods search, from login on the home tab through the result
 * list to one goods page. `start` logs in and `search` builds on it, and both return the activity
 * that `host.follow` reports once the screen has changed. Each test then reads rows straight from
 * the list's adapter. The first test pages the list with a synthetic upward drag and then runs the
 * search again twice. The second test opens one row and checks the detail's texts, picture and
 * info pages against the server's data.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GoodsDetailActivity;
import com.tormevex.android.gugu.activity.SearchGoodsActivity;
import com.tormevex.android.gugu.bo.UserSettingBo;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GoodsSearchTest extends JobTest {

    /** The buyer starts the app (the guide seen on an earlier run), logs in and is on the home tab. */
    private Activity start() {
        // Marked before `launch` so that the first screen `follow` returns is the login form and
        // not the guide.
        UserSettingBo.signGuidleHasShown();
        host.launch();
        Activity login = host.follow(1500, 20000, null);
        ((EditText) login.findViewById(R.id.login_username_et)).setText("buyer");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("buyer123");
        login.findViewById(R.id.login_login_bt).performClick();
        return host.follow(1500, 20000, null);
    }

    /**
     * Types the keywords into the home tab's search box and returns the screen the search button
     * leads to.
     */
    private Activity search(String keywords) {
        Activity home = start();
        ((EditText) home.findViewById(R.id.fg_gys_home_search_edt)).setText(keywords);
        home.findViewById(R.id.fg_gys_home_search_btn).performClick();
        return host.follow(1000, 20000, null);
    }

    /**
     * Passing null as the convert view makes the adapter build a fresh row for position i. The
     * texts are read from that row, so this works whether or not the row is laid out on screen.
     */
    private static List<String> row(ListView list, int i) {
        return AppHost.texts(list.getAdapter().getView(i, null, list), new ArrayList<>());
    }

    /**
     * Sends a down, two moves and an up at x = 100, dragging from y = 600 to y = 100, so the view
     * sees a 500-pixel upward pull.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {600, 580, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Event times step by 50 ms from the same down time: t, t+50, t+100 and t+150.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void searchPagesThroughTheGoodsAndSearchingAgainReplacesTheList() {
        Activity screen = search("恒泰");
        assertTrue(screen instanceof SearchGoodsActivity);
        ListView list = screen.findViewById(R.id.layout_common_list_list);
        // The first page holds ten goods.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 10, 10000));
        assertEquals(List.of("无水乙醇 分析纯AR", "华信试剂公司", "品牌：恒泰", "货号：HT-1001", "规格：500ml", "￥25.5"), row(list, 0));

        // the footer pull at the end of the list fetches the next page
        list.setSelection(9);
        // The condition is never true, so this lasts the whole 300 limit and gives the list time
        // to settle on row 9 before the pull starts.
        AppHost.waitFor(() -> false, 300);
        pullUp(screen.findViewById(R.id.layout_common_list_refresh_view));
        // The next page adds exactly one row, so the count goes from 10 to 11 and the new goods is
        // at index 10.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 11, 10000));
        assertEquals("正己烷 色谱纯HPLC", row(list, 10).get(0));
        assertEquals("博远生物科技有限公司", row(list, 10).get(1));

        EditText box = screen.findViewById(R.id.at_search_goodes_title_edit);
        box.setText("热销");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of 5 and not 16 shows that a new search replaces the rows instead of appending
        // to them.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 5, 10000));
        assertEquals("无水乙醇 分析纯AR", row(list, 0).get(0));
        assertEquals("Tris缓冲液 pH7.4", row(list, 4).get(0));

        box.setText("没有这种试剂");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = screen.findViewById(R.id.layout_common_list_empty);
        // Both must hold at once: the adapter is emptied and the empty-state view is shown.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 0 && empty.getVisibility() == View.VISIBLE, 10000));
        assertTrue(AppHost.texts(empty, new ArrayList<>()).contains("Uh-oh...没有搜到符合条件的商品，尝试换个条件吧！"));
    }

    @Test
    public void aSearchRowOpensTheGoodsPageAndItsInfo() {
        Activity screen = search("乙腈");
        ListView list = screen.findViewById(R.id.layout_common_list_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 1, 10000));
        // The row is built by the adapter and clicked directly, so the click handler must be set
        // on the row view itself.
        list.getAdapter().getView(0, null, list).performClick();
        Activity detail = host.follow(1000, 20000, null);
        assertTrue(detail instanceof GoodsDetailActivity);
        TextView title = detail.findViewById(R.id.fg_goods_detail_title);
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0, 10000));
        List<String> texts = AppHost.texts(detail.findViewById(R.id.fg_goods_detail_title).getRootView(), new ArrayList<>());
        for (String shown : new String[]{"乙腈 色谱纯HPLC", "￥360", "￥380", "品牌：恒泰", "货号：HT-1009", "规格：4L", "CAS号：75-05-8",
                "单位：桶", "博远生物科技有限公司", "博远生物科技有限公司：021-55500025"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The quantity field starts at 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.fg_goods_detail_num_tv)).getText().toString());
        // the picture the server serves for the goods
        assertTrue(AppHost.waitFor(() -> ((android.widget.ImageView) detail.findViewById(R.id.fg_goods_detail_img)).getDrawable()
                instanceof GlideBitmapDrawable, 10000));

        // The info tab fills three WebViews with `loadDataWithBaseURL`, and the shadow keeps the
        // last data each one was given.
        detail.findViewById(R.id.at_goods_detail_info_radio).performClick();
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.fg_goods_detail_info_desc)).getLastLoadDataWithBaseURL().data.contains("乙腈 色谱纯HPLC，规格4L/桶"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.fg_goods_detail_info_package)).getLastLoadDataWithBaseURL().data.contains("乙腈 色谱纯HPLC × 1桶"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.fg_goods_detail_info_service)).getLastLoadDataWithBaseURL().data.contains("七天退换"));
    }
}
