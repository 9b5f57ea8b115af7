/*
 * Covers the buyer side of the need market. The company buyer's home shows its counters, its own
 * needs and the open-shop offer. A chemical need is published with an attached photo, and the
 * buyer's needs are filtered by status. The publishing test first taps with the form empty to get
 * the required-fields toast. It then fills the form, writes an 8x8 PNG to the cache directory and
 * hands it to the fragment's takeSuccess as a picked photo. Finally it checks the stored need
 * through the my-needs endpoint.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.OperationSuccessActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHFlowActivity;
import com.tormevex.android.gugu.fragment.PublishNeedOrderFragment;

import org.junit.Test;
import host.AppHost;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class NeedBuyerTest extends NeedTest {

    @Test
    public void buyerHomeShowsTheCountsTheOwnNeedsAndTheOpenShopEntry() {
        Activity zh = enterMarket("company", "company123");
        assertTrue(zh instanceof ZHBuyerTabActivity);
        // The market counters read 2 buyers and 7 needs.
        shows(zh, "已发单的用户2家，已发单7单");
        shows(zh, "DMEM培养基");
        // The Taq need belongs to the buyer login, so it must not appear among the company's own
        // needs.
        assertFalse(text(zh).contains("Taq DNA聚合酶"));
        // a company buyer allowed to open a shop is offered it
        assertTrue(AppHost.waitFor(() -> zh.findViewById(R.id.view_switch_app_open_seller).getVisibility() == View.VISIBLE, 10000));
        // The flow entry on the home opens the flow screen.
        assertTrue(click(zh, R.id.fg_home_buyer_zh_flow) instanceof ZHFlowActivity);
    }

    @Test
    public void publishingANeedUploadsItsPhotoAndListsIt() throws Exception {
        Activity zh = click(enterMarket("buyer", "buyer123"), R.id.view_tab_publish);
        tap(zh.findViewById(R.id.fg_publish_need_content_publish_bt));
        // Publishing with the required fields empty is refused with a toast.
        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());

        // This tab selects the kind of need stored as type 2, as checked on the saved need.
        tap(zh.findViewById(R.id.fg_publish_need_tab_hx));
        ((EditText) zh.findViewById(R.id.fg_publish_need_content_title)).setText("甲醇");
        ((EditText) zh.findViewById(R.id.fg_publish_need_content_detail)).setText("色谱纯，4L");
        ((EditText) zh.findViewById(R.id.fg_publish_need_content_cas)).setText("67-56-1");
        ((EditText) zh.findViewById(R.id.fg_publish_need_content_num)).setText("3");
        File photo = new File(zh.getCacheDir(), "need.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The 8x8 bitmap is written as PNG so the publish step has a real image file to
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The publish fragment is looked up among the activity's fragments so the photo result can
        // be delivered to it directly.
        PublishNeedOrderFragment publish = (PublishNeedOrderFragment) ((ZHBuyerTabActivity) zh).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PublishNeedOrderFragment).findFirst().get();
        publish.takeSuccess(new TResult(new ArrayList<>(Arrays.asList(new TImage(photo.getPath())))));
        Thread.sleep(1100); // the button takes one tap a second
        tap(zh.findViewById(R.id.fg_publish_need_content_publish_bt));

        // Publishing passes through the success screen and ends on the buyer's home, which lists
        // the new need.
        Activity home = host.follow(4500, 30000, opened);
        assertTrue(opened.contains(OperationSuccessActivity.class.getSimpleName()));
        assertTrue(home instanceof ZHBuyerTabActivity);
        shows(home, "甲醇");
        // The first row of my-needs is the need just published, and its picture path ends with the
        // uploaded file name.
        JSONObject need = get("/mobile/didi/need/my-needs").getJSONArray("rows").getJSONObject(0);
        assertEquals("甲醇", need.getString("itemTitle"));
        assertEquals("2", need.getString("type"));
        assertEquals("67-56-1", need.getString("cas"));
        assertEquals(3, need.getIntValue("num"));
        assertTrue(need.getString("picFilePath").endsWith("need.png"));
    }

    @Test
    public void myNeedsAreFilteredByStatus() {
        Activity zh = click(enterMarket("buyer", "buyer123"), R.id.view_tab_all_need);
        View list = zh.findViewById(R.id.fg_my_need_order_container);
        // The wait covers the load of the buyer's needs list, which holds both the acetone and the
        // Taq need.
        assertTrue(AppHost.waitFor(() -> rows(list).contains("丙酮"), 15000));
        assertTrue(rows(list).contains("Taq DNA聚合酶"));

        tap(zh.findViewById(R.id.fg_my_need_order_status_choice_tv));
        PopupWindow statuses = org.robolectric.Shadows.shadowOf(zh.getApplication()).getLatestPopupWindow();
        ((ListView) statuses.getContentView()).performItemClick(null, 4, 4);
        assertTrue(AppHost.waitFor(() -> rows(list).contains("丙酮") && !rows(list).contains("Taq DNA聚合酶"), 10000));
        assertTrue(text(zh.findViewById(R.id.fg_my_need_order_status_choice_tv)).contains("已过期"));
    }
}
