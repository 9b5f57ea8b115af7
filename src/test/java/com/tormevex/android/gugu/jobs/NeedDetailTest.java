/*
 * Walks a buyer through one need's detail screen. It views the bids and the picture, edits the
 * need and cancels it. It also deletes a need with no bids, republishes a finished one, and posts
 * comments and replies. Server state is read back through need(), which takes the need object from
 * the show endpoint by id, and through the comment query endpoint. In these tests id 501 is the
 * Taq need and 502 the anhydrous ethanol one.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.activity.ModifyNeedOrderActivity;
import com.tormevex.android.gugu.activity.NeedOrderCommentActivity;
import com.tormevex.android.gugu.activity.NeedOrderCommentDetailActivity;
import com.tormevex.android.gugu.activity.NeedOrderDetailActivity;
import com.tormevex.android.gugu.activity.OperationSuccessActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;

import host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NeedDetailTest extends NeedTest {

    private static JSONObject need(long id) throws Exception {
        return get("/mobile/didi/need/show?id=" + id).getJSONObject("need");
    }

    @Test
    public void thePublisherSeesTheNeedItsBidsAndPictureChangesAndCancelsIt() throws Exception {
        Activity detail = clickText(enterMarket("buyer", "buyer123"), "Taq DNA聚合酶");
        assertTrue(detail instanceof NeedOrderDetailActivity);
        shows(detail, "品牌要求：TaKaRa");
        shows(detail, "华信试剂公司");
        shows(detail, "单价：￥210.5");
        // The delete button is hidden on this need, which carries a bid with a price.
        assertEquals(View.GONE, detail.findViewById(R.id.at_need_order_detail_delete).getVisibility());

        Activity picture = click(detail, R.id.at_need_order_detail_pic);
        assertTrue(picture instanceof BigPicBrowActivity);
        // Finishing the picture screen brings the detail screen back to the front for the next
        // click.
        picture.finish();

        Activity modify = click(host.front(), R.id.at_need_order_detail_edit);
        assertTrue(modify instanceof ModifyNeedOrderActivity);
        ((EditText) modify.findViewById(R.id.fg_publish_need_content_detail)).setText("PCR 用，需冷链");
        tap(modify.findViewById(R.id.fg_publish_need_content_publish_bt));
        // Saving the change passes through the success screen and settles on the buyer's home.
        assertTrue(settle() instanceof ZHBuyerTabActivity);
        assertTrue(opened.contains(OperationSuccessActivity.class.getSimpleName()));
        assertEquals("PCR 用，需冷链", need(501).getString("detail"));
        // Editing only the detail keeps the existing picture path.
        assertEquals("/files/need-501.png", need(501).getString("picFilePath"));

        detail = clickText(host.front(), "Taq DNA聚合酶");
        shows(detail, "详细说明：PCR 用，需冷链");
        tap(detail.findViewById(R.id.at_need_order_detail_revert));
        // The reason dialog is confirmed without typing. The need then gets status 6 with the
        // cancel message checked below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reason_positive_btn));
        assertTrue(settle() instanceof ZHBuyerTabActivity);
        assertEquals(6, need(501).getIntValue("status"));
        assertEquals("需求发错了", need(501).getString("cancelMsg"));
    }

    @Test
    public void aNeedWithoutBidsIsDeletedAndAFinishedOneRepublished() throws Exception {
        Activity detail = clickText(enterMarket("buyer", "buyer123"), "无水乙醇");
        // A need without bids offers no revert button, only delete.
        assertEquals(View.GONE, detail.findViewById(R.id.at_need_order_detail_revert).getVisibility());
        tap(detail.findViewById(R.id.at_need_order_detail_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reason_positive_btn));
        Activity home = settle();
        // Deleting gives the need status 4 and removes it from the buyer's my-needs list.
        assertEquals(4, need(502).getIntValue("status"));
        assertFalse(get("/mobile/didi/need/my-needs").toString().contains("无水乙醇"));

        detail = clickText(home, "胎牛血清");
        // A finished need cannot be edited but can be republished; republishing opens the publish
        // tab with the title prefilled.
        assertEquals(View.GONE, detail.findViewById(R.id.at_need_order_detail_edit).getVisibility());
        Activity publish = click(detail, R.id.at_need_order_detail_republish);
        assertTrue(publish instanceof ZHBuyerTabActivity);
        assertEquals("胎牛血清", ((EditText) publish.findViewById(R.id.fg_publish_need_content_title)).getText().toString());
    }

    @Test
    public void commentsAndRepliesAreListedAndPosted() throws Exception {
        Activity detail = clickText(enterMarket("buyer", "buyer123"), "Taq DNA聚合酶");
        Activity comments = click(detail, R.id.at_need_order_detail_comment);
        assertTrue(comments instanceof NeedOrderCommentActivity);
        shows(comments, "请问需要冷链配送吗？");
        // The reply to the first comment is not shown in the top-level list.
        assertFalse(text(comments).contains("需要，谢谢"));
        EditText comment = comments.findViewById(R.id.at_need_order_comment_et);
        comment.setText("有现货吗");
        tap(comments.findViewById(R.id.at_need_order_comment_publish));
        // The input empties once the server has taken the comment.
        assertTrue(AppHost.waitFor(() -> comment.length() == 0, 15000));
        shows(comments, "有现货吗");

        View first = find(comments.getWindow().getDecorView(), "请问需要冷链配送吗？");
        while (first.findViewById(R.id.holder_need_order_comment_replay) == null) first = (View) first.getParent();
        tap(first.findViewById(R.id.holder_need_order_comment_replay));
        Activity thread = host.follow(1500, 20000, opened);
        assertTrue(thread instanceof NeedOrderCommentDetailActivity);
        shows(thread, "需要，谢谢");
        EditText reply = thread.findViewById(R.id.at_need_order_comment_detail_et);
        reply.setText("明天能到吗");
        tap(thread.findViewById(R.id.at_need_order_comment_detail_publish));
        // the field empties once the server has taken the reply
        assertTrue(AppHost.waitFor(() -> reply.length() == 0, 15000));
        shows(thread, "明天能到吗");
        // Each level now counts 2. Replies under comment 901 are the existing one plus the new
        // one, and top-level comments are the existing question plus the new comment.
        assertEquals(2, get("/comment/501/4/query?level=2&parentId=901").getIntValue("total"));
        assertEquals(2, get("/comment/501/4/query?level=1").getIntValue("total"));
    }
}
