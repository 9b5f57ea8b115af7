/*
 * Checks the home screens that sign-in leads to: which tab buttons each role's home shows, the
 * name on the user page, and the app-switch buttons that move between the purchasing home and the
 * needs market for a buyer and a seller. shownTabs gathers every Tab whose bindId view exists and
 * is visible, and each test compares that list with the Tab list of the role. Sign-in and the
 * phone come from JobTest.
 */
package com.tormevex.android.gugu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.enums.Tab;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HomeTest extends JobTest {

    /**
     * Walks all Tab constants, not only the role's, so a tab shown by mistake still lands in the
     * list. A tab whose view is not in this layout gives null from findViewById and is skipped
     * rather than failing.
     */
    private static List<Tab> shownTabs(Activity home) {
        List<Tab> shown = new ArrayList<>();
        for (Tab tab : Tab.values()) {
            View button = home.findViewById(tab.bindId);
            if (button != null && button.getVisibility() == View.VISIBLE) shown.add(tab);
        }
        return shown;
    }

    @Test
    public void buyerHomeShowsItsTabsAndTheUsersName() {
        Activity home = login("buyer", "buyer123");
        // Equal size together with containsAll means exactly the buyer's tabs are visible: with n
        // buyer tabs, n visible tabs that all belong to that list leave no room for an extra one.
        assertEquals(Tab.getBuyyerTab().size(), shownTabs(home).size());
        assertTrue(shownTabs(home).containsAll(Tab.getBuyyerTab()));
        home.findViewById(R.id.view_tab_user).performClick();
        // The user tab's content appears only after the tap is handled, so the name view is
        // awaited before it is read; reading it at once could give null.
        AppHost.waitFor(() -> home.findViewById(R.id.fg_mine_name_tv) != null, 5000);
        assertEquals("buyer", ((TextView) home.findViewById(R.id.fg_mine_name_tv)).getText().toString());
    }

    @Test
    public void switchingAppsOpensTheNeedsMarketAndComesBack() {
        Activity home = login("buyer", "buyer123");
        home.findViewById(R.id.view_switch_app_tab_zh).performClick();
        Activity buyer = host.follow(1000, 10000, null);
        assertTrue(buyer instanceof ZHBuyerTabActivity);
        assertTrue(shownTabs(buyer).containsAll(Tab.getZhBuyyerTab()));
        buyer.findViewById(R.id.view_switch_app_tab_gys).performClick();
        assertTrue(host.follow(1000, 10000, null) instanceof GYSTabActivity);

        // A second AppHost serves as another phone, so the seller's screens are followed apart
        // from the buyer's ones on host.
        AppHost sellerPhone = new AppHost();
        Activity seller = login(sellerPhone, "seller", "seller123");
        assertTrue(shownTabs(seller).containsAll(Tab.getSellerTab()));
        seller.findViewById(R.id.view_switch_app_tab_zh).performClick();
        Activity market = sellerPhone.follow(1000, 10000, null);
        assertTrue(market instanceof ZHSellerTabActivity);
        assertTrue(shownTabs(market).containsAll(Tab.getZhSellerTab()));
    }
}
