/*
 * Tests the shop application that the company buyer "shop" sends from the needs market: once as a
 * first application and once after the server marked org 81 as refused. openShopApplication signs
 * in, switches to the market, waits for the open-shop entry and returns the application screen.
 * picker finds a SelectImageFragment by its container, takePhoto feeds it a file, fill and
 * pickArea complete the fields, and submit taps send and checks the prompt. After the final send
 * each test reads the server's shopApplications and orgs rows, and UserInfoBo, to see what was
 * stored.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorrinex.AddressSelector;
import com.lorrinex.CityInterface;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.SellerSupplyInfoActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.fragment.SelectImageFragment;
import com.tormevex.android.gugu.widget.BussinessAreaView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import host.AppHost;

public class MeShopTest extends MeTest {

    @Test
    public void aCompanyBuyerAppliesForItsShopWithPicturesAndBusinessArea() throws Exception {
        Activity apply = openShopApplication();
        // Without tapping the single tab, the combined certificate picker takes the one picture
        // the application needs.
        takePhoto(apply, picker(apply, R.id.at_certificate_combo_container), "license.png");
        fill(apply);
        BussinessAreaView area = apply.findViewById(R.id.at_seller_business_area);
        pickArea(area, "北京市", "北京城区", "海淀区", "清华大学区域");
        assertEquals("北京市,北京城区,海淀区,清华大学区域", ((TextView) area.findViewById(R.id.view_bussiness_area_text)).getText().toString());
        assertEquals(4670, area.getResionId().intValue());
        assertEquals(2, ((android.view.ViewGroup) apply.findViewById(R.id.at_seller_business_area_container)).getChildCount());
        ((CheckBox) apply.findViewById(R.id.at_seller_add_info_treaty_cb)).setChecked(true);

        apply.findViewById(R.id.at_seller_add_info_submit).performClick();
        // The accepted application leads back to the market's buyer home and leaves the
        // pending-review toast.
        assertTrue(host.follow(2000, 20000, opened) instanceof ZHBuyerTabActivity);
        assertEquals("验证完成,等待工作人员审核", ShadowToast.getTextOfLatestToast());
        // The stored application is looked up by orgId 81, the organisation of the shop user.
        // get(0) fails the test if no application was stored.
        JSONObject application = rows("shopApplications", a -> a.getLongValue("orgId") == 81).get(0);
        assertTrue(application.getString("threeCardPicPath").endsWith("license.png"));
        assertEquals("010-62001234", application.getString("tel"));
        assertEquals("2", application.getString("shopType"));
        assertEquals(2, row("orgs", 81).getIntValue("shopStatus"));
        // The org status stored on the server reaches the app's cached user only asynchronously,
        // so it is awaited rather than read once.
        assertTrue(AppHost.waitFor(() -> UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus() == 2, 10000));
    }

    @Test
    public void aRefusedShopReappliesAfterEachMissingPartIsAskedFor() throws Exception {
        // Setting the org's shopStatus to 3 before sign-in puts the shop in the refused state,
        // which the toast shown on opening confirms.
        row("orgs", 81).put("shopStatus", 3);
        Activity apply = openShopApplication();
        assertEquals("店铺审核未通过请重新上传资料进行审核", ShadowToast.getTextOfLatestToast());
        // Each submit checks one missing part in turn: first the pictures, then the fields, then
        // the area, then the treaty box. Each part has its own prompt.
        submit(apply, "请上传凭证");
        // The single tab wants three separate pictures; with only two of them the same upload
        // prompt comes back.
        apply.findViewById(R.id.at_seller_add_info_tab_single).performClick();
        takePhoto(apply, picker(apply, R.id.at_certificate_bussiness_license_container), "licence.png");
        takePhoto(apply, picker(apply, R.id.at_certificate_org_code_container), "org.png");
        submit(apply, "请上传凭证");
        takePhoto(apply, picker(apply, R.id.at_certificate_tax_registration_container), "tax.png");
        fill(apply);
        // Phone, email and expiry are filled but no area is picked, so the form still counts as
        // incomplete.
        submit(apply, "请填写全部信息");
        pickArea(apply.findViewById(R.id.at_seller_business_area), "广东省", "广州市", "海珠区", "中山大学区域");
        submit(apply, "请阅读并同意公约内容");
        ((CheckBox) apply.findViewById(R.id.at_seller_add_info_treaty_cb)).setChecked(true);

        // Lets the last rejected submit settle so the button accepts the real tap.
        idle();
        apply.findViewById(R.id.at_seller_add_info_submit).performClick();
        Activity home = host.follow(2000, 20000, opened);
        JSONObject application = rows("shopApplications", a -> a.getLongValue("orgId") == 81).get(0);
        // The stored application carries reapply true, since this org had been refused before.
        assertTrue(application.getBooleanValue("reapply"));
        assertTrue(application.getString("taxPicFilepath").endsWith("tax.png"));
        assertEquals(2, row("orgs", 81).getIntValue("shopStatus"));

        // while it is reviewed the application shows only its notice
        home.findViewById(R.id.view_switch_app_open_seller).performClick();
        Activity again = host.follow(2000, 20000, opened);
        assertTrue(again instanceof SellerSupplyInfoActivity);
        assertEquals(View.VISIBLE, again.findViewById(R.id.at_seller_pending).getVisibility());
    }

    /** The company buyer taps the open-shop entry of the needs market's title bar. */
    private Activity openShopApplication() {
        Activity zh = login("shop", "shop123");
        zh.findViewById(R.id.view_switch_app_tab_zh).performClick();
        Activity market = host.follow(1500, 20000, opened);
        View openShop = market.findViewById(R.id.view_switch_app_open_seller);
        assertTrue(AppHost.waitFor(() -> openShop.getVisibility() == View.VISIBLE, 10000));
        openShop.performClick();
        Activity apply = host.follow(1500, 20000, opened);
        assertTrue(apply instanceof SellerSupplyInfoActivity);
        return apply;
    }

    /**
     * The cast holds because the application screen is a support FragmentActivity and the
     * container hosts a SelectImageFragment. If no fragment is there, the result is null and
     * takePhoto then fails.
     */
    private static SelectImageFragment picker(Activity apply, int container) {
        return (SelectImageFragment) ((FragmentActivity) apply).getSupportFragmentManager().findFragmentById(container);
    }

    private static void fill(Activity apply) {
        ((EditText) apply.findViewById(R.id.at_seller_company_phone)).setText("010-62001234");
        ((EditText) apply.findViewById(R.id.at_seller_email)).setText("shop@example.com");
        ((EditText) apply.findViewById(R.id.at_seller_company_expire)).setText("2031-12-31");
    }

    /**
     * Runs the posted work first so the button accepts this tap. The latest toast must then be the
     * expected prompt.
     */
    private static void submit(Activity apply, String prompt) {
        idle();
        apply.findViewById(R.id.at_seller_add_info_submit).performClick();
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the area's picker and taps one entry of each level. */
    private static void pickArea(BussinessAreaView area, String... names) {
        idle();
        area.findViewById(R.id.view_bussiness_area_text).performClick();
        AddressSelector selector = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_address_picker_selector);
        // Child 2 of the AddressSelector is used as its entry list. Each level's entries load
        // asynchronously, so every name is awaited before its position is looked up and clicked.
        ListView entries = (ListView) selector.getChildAt(2);
        for (String name : names) {
            assertTrue(name, AppHost.waitFor(() -> position(entries, name) >= 0, 10000));
            int at = position(entries, name);
            // The found index is passed as both position and id, which selects that entry so the
            // next level's names can appear.
            entries.performItemClick(null, at, at);
        }
    }

    /**
     * Scans the adapter linearly, comparing CityInterface names. It returns -1 when the name is
     * absent, which keeps waitFor polling.
     */
    private static int position(ListView entries, String name) {
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (((CityInterface) entries.getAdapter().getItem(i)).getCityName().equals(name)) return i;
        }
        return -1;
    }
}
