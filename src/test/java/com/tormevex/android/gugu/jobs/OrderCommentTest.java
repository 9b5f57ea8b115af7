/*
 * Checks rating the goods of a received order and opening orders from scanned codes, reusing
 * OrderBuyerTest's list, row, tap and server helpers. A comment test goes from the order detail or
 * list row to the goods list, then through comment for each goods row, submitting text, stars and
 * a photo. After each submission it reads the server's comments and the order's items and status.
 * scan taps the scan entry, feeds a decoded text straight to the scanner view and returns the
 * screen the app lands on.
 */
package com.tormevex.android.gugu.jobs;

import static com.tormevex.android.gugu.jobs.OrderBuyerTest.click;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.order;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.orders;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CodeScanActivity;
import com.tormevex.android.gugu.activity.CommentGoodsActivity;
import com.tormevex.android.gugu.activity.CommentGoodsListActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.activity.ScanResultActivity;
import com.tormevex.android.gugu.activity.ScanResultNoPermissionActivity;
import com.tormevex.android.gugu.widget.TitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import host.AppHost;

public class OrderCommentTest extends JobTest {

    private static List<String> texts(View v) {
        return AppHost.texts(v, new ArrayList<>());
    }

    private List<JSONObject> comments(long objectId, int type) {
        List<JSONObject> found = new ArrayList<>();
        // Reads every stored comment and keeps those whose objectId and objectType both match, so
        // goods comments and order comments are counted apart.
        for (JSONObject c : server.filter("comments", r -> true)) {
            if (c.getLongValue("objectId") == objectId && c.getIntValue("objectType") == type) found.add(c);
        }
        return found;
    }

    private Activity comment(Activity list, int row, String text) {
        LinearLayout goods = list.findViewById(R.id.at_comment_order_goods_container);
        // The comment button of a row shows only once the list has bound it, so the test waits
        // before tapping.
        assertTrue(AppHost.waitFor(() -> goods.getChildAt(row).findViewById(R.id.view_goods_comment_item_btn).isShown(), 10000));
        click(goods.getChildAt(row).findViewById(R.id.view_goods_comment_item_btn));
        Activity page = host.follow(1500, 10000, null);
        assertTrue(page instanceof CommentGoodsActivity);
        // The goods-quality label marks that the page has loaded; only then are the text and a
        // 4-star goods rating filled in.
        assertTrue(AppHost.waitFor(() -> texts(page.getWindow().getDecorView()).contains("商品质量"), 10000));
        ((EditText) page.findViewById(R.id.at_comment_goods_info)).setText(text);
        ((RatingBar) page.findViewById(R.id.at_comment_goods_goods_star)).setRating(4);
        return page;
    }

    @Test
    public void receivedOrderGoodsAreRatedAndTheOrderBecomesCommented() throws Exception {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        click(row(orders(home, R.id.view_tab_order, "-1"), "T202612010605"));
        Activity detail = host.follow(1500, 10000, null);
        assertTrue(AppHost.waitFor(() -> detail.findViewById(R.id.at_order_detail_comment_bt).isShown(), 10000));
        click(detail.findViewById(R.id.at_order_detail_comment_bt));
        Activity list = host.follow(1500, 10000, null);
        assertTrue(list instanceof CommentGoodsListActivity);
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("乙酸乙酯 分析纯AR", "盐酸 分析纯AR")));

        // the first goods with the supplier's rating and a photo; too short a text is refused
        Activity page = comment(list, 0, "好");
        // The first goods page carries a supplier rating section with two star rows.
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.at_comment_goods_starts_container)).getChildCount());
        TitleView title = page.findViewById(R.id.at_comment_goods_title);
        click(title.getRightButton());
        // A one-character text is refused by the title bar's submit button with a toast about the
        // six-character minimum.
        assertEquals("评论内容不能少于6个字", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.at_comment_goods_info)).setText("纯度高，包装完好无破损");
        // A small temporary .png file stands for the picked photo; its path is set as both path
        // and compressed path.
        File file = File.createTempFile("comment", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        TImage image = new TImage(file.getPath());
        image.setCompressPath(file.getPath());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        ((CommentGoodsActivity) page).takeSuccess(new TResult(images));
        LinearLayout stars = page.findViewById(R.id.at_comment_goods_starts_container);
        // Every supplier star row is set to 5 before submitting, so the stored order comment has
        // one entry per row.
        for (int i = 0; i < stars.getChildCount(); i++) ((RatingBar) stars.getChildAt(i).findViewById(R.id.view_order_comment_star)).setRating(5);
        click(title.getRightButton());
        assertTrue(AppHost.waitFor(page::isFinishing, 10000));
        // The goods comment for 6051 holds the text, and its picture list points at a path the
        // server stored under /files/.
        assertEquals("纯度高，包装完好无破损", comments(6051, 1).get(0).getString("context"));
        assertTrue(comments(6051, 1).get(0).getString("picPathList").startsWith("/files/"));
        // The order comment for 605 holds two star entries, matching the two supplier star rows.
        assertEquals(2, comments(605, 2).get(0).getJSONObject("stars").size());
        assertTrue(AppHost.waitFor(() -> "1".equals(order(server, 605).getJSONArray("orderItems").getJSONObject(0).getString("commentStatus")), 10000));
        // After only the first goods is rated, its item's commentStatus becomes "1" but the order
        // keeps status "7".
        assertEquals("7", order(server, 605).getString("status"));

        // back on the list the first goods shows as commented; the last one marks the order commented
        assertTrue(host.follow(1500, 10000, null) == list);
        LinearLayout goods = list.findViewById(R.id.at_comment_order_goods_container);
        assertTrue(AppHost.waitFor(() -> goods.getChildAt(0).findViewById(R.id.view_goods_comment_item_status).isShown(), 10000));
        // The second goods page has no supplier section, since the supplier was already rated with
        // the first goods.
        page = comment(list, 1, "酸度合适，到货及时");
        assertEquals(View.GONE, page.findViewById(R.id.at_comment_goods_supplier_comment_container).getVisibility());
        click(((TitleView) page.findViewById(R.id.at_comment_goods_title)).getRightButton());
        // Rating the last goods moves order 605 to status "8", and 6052 gets exactly one comment.
        assertTrue(AppHost.waitFor(() -> "8".equals(order(server, 605).getString("status")), 10000));
        assertEquals(1, comments(6052, 1).size());
    }

    @Test
    public void awaitingEvaluationRowOffersCommentThatOpensTheOrdersGoods() {
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);
        // In the status "15" list, the row of 605 shows a comment button that leads to the same
        // goods list as the detail screen.
        View row = row(orders(home, R.id.view_tab_order, "15"), "T202612010605");
        assertEquals(View.VISIBLE, row.findViewById(R.id.holder_order_comment_bt).getVisibility());
        click(row.findViewById(R.id.holder_order_comment_bt));
        Activity list = host.follow(1500, 10000, null);
        assertTrue(list instanceof CommentGoodsListActivity);
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("乙酸乙酯 分析纯AR", "盐酸 分析纯AR")));
    }

    private Activity scan(Activity home, String text) {
        click(home.findViewById(R.id.view_switch_app_code_scan));
        Activity scanner = host.follow(1500, 10000, null);
        assertTrue(scanner instanceof CodeScanActivity);
        ((QRCodeView) scanner.findViewById(R.id.at_code_scan_zxingview)).onDecoded(text);
        // onDecoded is called on the scanner view with the text as if a code had been read; the
        // next screen is what the app chose for that text.
        return host.follow(1500, 10000, null);
    }

    @Test
    public void scannedCodesOpenTheOrderOrTellWhyNot() {
        // Camera permission is granted before sign-in so the scanner screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Activity home = login("buyer", "buyer123");
        assertTrue(home instanceof GYSTabActivity);

        // An order link carrying id 604 opens that order's detail, which must then show serial
        // D202612010604.
        Activity found = scan(home, "http://127.0.0.1/order/show?id=604&from=qr");
        assertTrue(found instanceof OrderDetailActivity);
        assertTrue(AppHost.waitFor(() -> texts(found.getWindow().getDecorView()).contains("D202612010604"), 10000));
        found.finish();

        // A link for order 607 lands on the no-permission screen for this buyer, which is then
        // closed so the next scan starts from home.
        assertTrue(scan(host.follow(1500, 10000, null), "http://127.0.0.1/order/show?id=607") instanceof ScanResultNoPermissionActivity);
        host.front().finish();

        // A bare serial also opens the detail when it is one of this buyer's orders.
        Activity bySn = scan(host.follow(1500, 10000, null), "T202612010605");
        assertTrue(bySn instanceof OrderDetailActivity);
        assertTrue(AppHost.waitFor(() -> texts(bySn.getWindow().getDecorView()).contains("T202612010605"), 10000));
        bySn.finish();

        // The serial of order 607 does not open a detail; the generic result screen shows the
        // scanned text instead.
        Activity unknown = scan(host.follow(1500, 10000, null), "D202612020607");
        assertTrue(unknown instanceof ScanResultActivity);
        assertTrue(texts(unknown.getWindow().getDecorView()).contains("D202612020607"));
    }
}
