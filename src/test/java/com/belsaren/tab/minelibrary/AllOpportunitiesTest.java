/*
 * A clerk opens the opportunities screen, then its all-opportunities entry. The test checks that
 * the pager shows an "all" page plus one page per follow-up status. Two opportunities with
 * statuses 1 and 2 replace the store's list, so "all" shows both and the "Following up" page shows
 * only the second. The test also checks that the pager has height, that each status title fits its
 * tab, and that a reload picks up a status changed on the server. It reuses AllLeadsTest.page to
 * reach each page's list by position.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.AllBusinessActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The opportunities screen's all-opportunities entry opens a page per follow-up status (from the server) after
 *  "all": "all" lists both of the clerk's opportunities, "Following up" only the one in that status. */
@RunWith(RobolectricTestRunner.class)
public class AllOpportunitiesTest {
    @Test
    public void pagesByFollowUpStatus() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        // Replacing the store's list with exactly these two fixes the counts; followStatus i + 1
        // gives Kim Buyer status 1 and Lee Deal status 2.
        server.store.add("opptys", new JsonArray());
        String[] names = {"Kim Buyer", "Lee Deal"};
        for (int i = 0; i < names.length; i++) {
            JsonObject oppty = new JsonObject();
            oppty.addProperty("opptyId", i + 1);
            oppty.addProperty("userName", names[i]);
            // Appending the index gives distinct numbers, 13900000020 and 13900000021.
            oppty.addProperty("mobile", "1390000002" + i);
            oppty.addProperty("followUserId", 1001);
            oppty.addProperty("followStatus", i + 1);
            oppty.addProperty("opptyStatus", 1);
            oppty.addProperty("createDate", "2026-01-05");
            server.store.getAsJsonArray("opptys").add(oppty);
        }
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        assertNotNull("the all-opportunities entry shows its word", MeScreens.text(opps.getBinding().allBusinessLayout, opps.getString(R.string.item_title_all_business_text)));
        opps.getBinding().allBusinessLayout.performClick();
        AllBusinessActivity all = MeScreens.next(AllBusinessActivity.class);
        // Four pager items are the "all" page plus three status pages, matching the three titles
        // checked below.
        MeScreens.await(() -> all.getBinding().businessViewPager.getAdapter() != null
                && all.getBinding().businessViewPager.getAdapter().getItemCount() == 4);

        assertNotNull("the add icon shows its word", MeScreens.text((View) all.getBinding().businessTitleBar.ivTitleEnd.getParent(), all.getString(R.string.item_title_work_add_business_text)));
        RecyclerView everyone = AllLeadsTest.page(all, 0, "Kim Buyer");
        assertEquals(2, everyone.getAdapter().getItemCount());
        // Running the main looper's pending tasks lets the pager finish its layout before its
        // height is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("the pages show under the tabs", all.getBinding().businessViewPager.getHeight() > 0);
        MeScreens.layout(all.getWindow().getDecorView());
        for (String title : new String[] {"To follow up", "Following up", "Closed"}) {
            android.widget.TextView tab = (android.widget.TextView) MeScreens.text(all.getBinding().magicIndicatorBusItem, title);
            // Width minus both paddings is the room for text, and measureText is the width the
            // whole title needs on one line. If the room is smaller, the title would be cut or
            // wrapped.
            assertTrue(title + " fits its tab", tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight() >= tab.getPaint().measureText(title));
        }
        // This screen's titles sit in the magic indicator, so the status page is chosen by
        // clicking its title text.
        MeScreens.text(all.getBinding().magicIndicatorBusItem, "Following up").performClick();
        RecyclerView following = AllLeadsTest.page(all, 2, "Lee Deal");
        assertEquals(1, following.getAdapter().getItemCount());
        // The status changes only in the store after the page loaded, so two rows can appear only
        // if the pull below fetches from the server again. Passing false asks for a reload, unlike
        // the true used for a next page.
        server.store.getAsJsonArray("opptys").get(0).getAsJsonObject().addProperty("followStatus", 2);
        WorkbenchTest.pull(server, following, false, "oppty/searchBizOppty"); // reloads: now both are followed up
        MeScreens.await(() -> following.getAdapter().getItemCount() == 2);
    }
}
