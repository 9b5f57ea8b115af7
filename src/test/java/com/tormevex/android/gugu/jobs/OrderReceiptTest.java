/*
 * Drives the buyer side of receiving goods through the app's real screens under Robolectric, then
 * checks the order records read back with order(server, id). Each test logs in, lists the orders
 * on the order tab with the "-1" filter, acts on a row or its detail page, and waits for the
 * stored order to change, because the app's requests finish asynchronously. After each step that
 * opens or closes a screen, host.follow is called and the type of its result is asserted, so the
 * steps must run in the order written. photo and png give the receipt screen a real PNG file as a
 * TakePhoto result. http reads or posts to the signing web page directly, since the test WebView
 * does not run it.
 */
package com.tormevex.android.gugu.jobs;

import static com.tormevex.android.gugu.jobs.OrderBuyerTest.click;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.dialog;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.order;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.orders;
import static com.tormevex.android.gugu.jobs.OrderBuyerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.activity.ConfirmRejectWebActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.GoodsReceiptActivity;
import com.tormevex.android.gugu.activity.OrderDetailActivity;
import com.tormevex.android.gugu.utils.ApiUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import host.AppHost;

public class OrderReceiptTest extends JobTest {

    /**
     * Collects what AppHost.texts gathers under the activity's decor view into a fresh list, so
     * tests can assert on what a screen shows.
     */
    private static List<String> texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Taps the row for order number sn and asserts that the next screen is an OrderDetailActivity.
     * It then waits until that screen's texts contain sn, so callers read the detail only once it
     * has loaded. If the text does not appear in time, the test fails.
     */
    private Activity detail(ListView list, String sn) {
        click(row(list, sn));
        Activity detail = host.follow(1500, 10000, null);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(AppHost.waitFor(() -> texts(detail).contains(sn), 10000));
        return detail;
    }

    /** What the camera or gallery hands back: a real picture file. */
    private static TResult photo() throws Exception {
        // The file goes in the system temp folder. Both the path and the compress path point at
        // it, so either one the receipt screen reads holds the same bytes.
        File file = File.createTempFile("receipt", ".png");
        Files.write(file.toPath(), png());
        ArrayList<TImage> images = new ArrayList<>();
        TImage image = new TImage(file.getPath());
        image.setCompressPath(file.getPath());
        images.add(image);
        return new TResult(images);
    }

    /**
     * An 8×8 RGB image has all-zero pixels, so this is a black square encoded as PNG in memory.
     * The upload check compares lengths with a fresh call, which relies on the same image encoding
     * to the same bytes each time.
     */
    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * With a null form this is a GET. Otherwise setDoOutput turns the request into a POST whose
     * body is the UTF-8 form. getInputStream throws for a 4xx or 5xx status, so an error page
     * fails the test instead of being returned as text.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Covers two cases. Order 607 is confirmed from its row with a tick and a photo. The
     * already-rejected order 608 is applied for again with one more tick.
     */
    @Test
    public void nanjingBuyerConfirmsReceiptWithChecksAndPhotosAndReappliesAfterARejection() throws Exception {
        Activity home = login("nanjing", "nanjing123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_order, "-1");
        click(row(all, "D202612020607").findViewById(R.id.holder_order_receive_bt));
        Activity receipt = host.follow(1500, 10000, null);
        assertTrue(receipt instanceof GoodsReceiptActivity);
        click(receipt.findViewById(R.id.package_ok));
        // With only package_ok ticked and no photo, the submit button is still hidden. The button
        // is tapped only after takeSuccess has handed the screen a photo.
        assertEquals(View.GONE, receipt.findViewById(R.id.at_goods_receipt_bt).getVisibility());
        ((GoodsReceiptActivity) receipt).takeSuccess(photo());
        click(receipt.findViewById(R.id.at_goods_receipt_bt));
        // The submit is asynchronous, so the test waits for status "7". With only package_ok
        // ticked, itemFlag is "1". The reapplication below also ticks info_ok and expects "1,2".
        assertTrue(AppHost.waitFor(() -> "7".equals(order(server, 607).getString("status")), 10000));
        assertEquals("1", order(server, 607).getJSONObject("orderExtra").getString("itemFlag"));
        assertEquals("1", order(server, 607).getJSONObject("orderExtra").getString("checkStatus"));
        // The stored path is fetched through ApiUrl.httpOfficeApi. Comparing its length with png()
        // shows that the uploaded bytes arrived whole.
        String photo = order(server, 607).getString("picFilepath");
        try (InputStream in = new URL(ApiUrl.httpOfficeApi(photo)).openStream()) {
            assertEquals(png().length, in.readAllBytes().length);
        }
        assertTrue(host.follow(1500, 10000, null) instanceof GYSTabActivity);

        // orders is called again rather than reusing all, so the row opened is the current one
        // after the submit.
        Activity detail = detail(orders(home, R.id.view_tab_order, "-1"), "D202612020607");
        assertTrue(texts(detail).containsAll(List.of("已收货-待验收", "钱南京")));
        detail.finish();
        host.follow(1500, 10000, null);

        // a rejected check: its photo opens large, and the buyer applies again with one more item ticked
        detail = detail(orders(home, R.id.view_tab_order, "-1"), "D202611280608");
        assertTrue(texts(detail).containsAll(List.of("已收货-验收驳回", "签收单照片不清楚")));
        // The first child of photo_view_container is the photo of the rejected check. Once its
        // large view is confirmed, host.front().finish() closes it and follow brings the detail
        // back.
        click(((LinearLayout) detail.findViewById(R.id.photo_view_container)).getChildAt(0));
        assertTrue(host.follow(1500, 10000, null) instanceof BigPicBrowActivity);
        host.front().finish();
        host.follow(1500, 10000, null);
        click(detail.findViewById(R.id.at_order_detail_re_reject_bt));
        Activity again = host.follow(1500, 10000, null);
        // The reapplication screen shows the same rejection text as the detail page. Only info_ok
        // is tapped here.
        assertTrue(texts(again).contains("签收单照片不清楚"));
        click(again.findViewById(R.id.info_ok));
        click(again.findViewById(R.id.at_goods_receipt_bt));
        // No new photo is handed over for 608, and picFilepath is expected to keep its seeded
        // path.
        assertTrue(AppHost.waitFor(() -> "1".equals(order(server, 608).getJSONObject("orderExtra").getString("checkStatus")), 10000));
        assertEquals("1,2", order(server, 608).getJSONObject("orderExtra").getString("itemFlag"));
        assertEquals("/files/seed/proof-608.png", order(server, 608).getString("picFilepath"));
    }

    /**
     * The receipt is signed on a web page. Leaving the page is checked first, then signing.
     */
    @Test
    public void receiptSignedOnTheWebPageReturnsToTheDetail() throws Exception {
        Activity home = login("jys", "jys123");
        assertTrue(home instanceof GYSTabActivity);
        Activity detail = detail(orders(home, R.id.view_tab_order, "-1"), "D202612020609");

        // the buyer leaves the page: nothing changes and the detail stays
        click(detail.findViewById(R.id.at_order_detail_receive_bt));
        Activity web = host.follow(1500, 10000, null);
        assertTrue(web instanceof ConfirmRejectWebActivity);
        WebView view = web.findViewById(R.id.at_web_content_webview);
        // Robolectric's WebView records the loaded address but does not fetch it, so the page is
        // read with http to check its order number and item line.
        String page = http(shadowOf(view).getLastLoadedUrl(), null);
        assertTrue(page.contains("订单号：D202612020609") && page.contains("甲醇 色谱纯HPLC x2"));
        // onPageStarted is called by hand on the app's WebViewClient with the cancel address,
        // which acts as a navigation. The same detail instance (==) must come back, with status
        // still "4".
        shadowOf(view).getWebViewClient().onPageStarted(view, ApiUrl.httpRequestApi("/html/qm-cancel.html"), null);
        assertTrue(host.follow(1500, 10000, null) == detail);
        assertEquals("4", order(server, 609).getString("status"));

        // the buyer signs and confirms: the page goes to its success address
        click(detail.findViewById(R.id.at_order_detail_receive_bt));
        web = host.follow(1500, 10000, null);
        view = web.findViewById(R.id.at_web_content_webview);
        String url = shadowOf(view).getLastLoadedUrl();
        // The token is the text between "token=" and the first '&', so it must come before any
        // other parameter in the URL.
        String token = url.substring(url.indexOf("token=") + 6, url.indexOf('&'));
        // Posting an empty sign answers with a page containing the text checked here.
        assertTrue(http(ApiUrl.httpRequestApi("/html/qm-sign"), "token=" + token + "&sign=").contains("请先签名"));
        // The signature is a PNG data URL. It is URL-encoded because base64 can hold '+', '/' and
        // '=', and form decoding would turn '+' into a space.
        String sign = "data:image/png;base64," + Base64.getEncoder().encodeToString(png());
        String answer = http(ApiUrl.httpRequestApi("/html/qm-sign"), "token=" + token + "&sign=" + URLEncoder.encode(sign, "UTF-8"));
        // The success address is cut from "url=" up to the next double quote. For example, an
        // answer holding url=/a/b" gives "/a/b".
        String success = answer.substring(answer.indexOf("url=") + 4, answer.indexOf('"', answer.indexOf("url=")));
        // Signaling that address closes the web page and returns to the tab screen. The stored
        // electronicSign must equal the exact data URL that was posted.
        shadowOf(view).getWebViewClient().onPageStarted(view, ApiUrl.httpRequestApi(success), null);
        assertTrue(host.follow(1500, 10000, null) instanceof GYSTabActivity);
        assertEquals("7", order(server, 609).getString("status"));
        assertEquals(sign, order(server, 609).getJSONObject("orderExtra").getString("electronicSign"));

        detail = detail(orders(home, R.id.view_tab_order, "-1"), "D202612020609");
        assertTrue(texts(detail).containsAll(List.of("已收货", "收货人：周交叉", "收货签名：")));
    }

    /**
     * For this buyer the same row button that opened a receipt screen for the Nanjing buyer opens
     * a confirm dialog instead.
     */
    @Test
    public void buyerReceivesFromTheRowAfterConfirming() {
        Activity home = login("ssd", "ssd123");
        assertTrue(home instanceof GYSTabActivity);
        ListView all = orders(home, R.id.view_tab_order, "-1");
        // The list must hold exactly this one order, so the row lookup below cannot pick another.
        assertEquals(List.of("D202612020610"), OrderBuyerTest.sns(all));
        click(row(all, "D202612020610").findViewById(R.id.holder_order_receive_bt));
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView(), new ArrayList<>()).contains("您是否已收到该订单商品"));
        click(dialog().findViewById(R.id.dialog_configurable_positive_btn));
        // After the positive button, the test waits for status "7" and checks the receiver's
        // realname. A later dialog must then show the success text.
        assertTrue(AppHost.waitFor(() -> "7".equals(order(server, 610).getString("status")), 10000));
        assertEquals("孙首师", order(server, 610).getJSONObject("receiver").getString("realname"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("确认收货成功"), 10000));
    }
}
