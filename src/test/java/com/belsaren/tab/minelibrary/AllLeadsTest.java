/*
 * A clerk opens the leads screen from the workbench, then its all-leads entry, and the test checks
 * the status tabs the screen builds. The page helper finds the list shown at one pager position.
 * It lays the window out, looks up that position's fragment by its tag, and takes the fragment's
 * list once it has rows. The test gives the second lead a follow-up status of 2 before the screen
 * opens. The "all" page must then show two rows and pull up to page 2, while the "Following up"
 * page must show only that lead.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.AllWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leads screen's all-leads entry opens a tab per follow-up status (from the server) after "all":
 *  "all" lists both of the clerk's leads, "Following up" only the lead in that status. */
@RunWith(RobolectricTestRunner.class)
public class AllLeadsTest {
    /** The list of the page at this position (picked by its tab, under the pager's item id), once it shows a row with this text. */
    static RecyclerView page(FragmentActivity all, int position, String shown) {
        // A one-element array lets the lambda below hand the found list back out, since a lambda
        // may only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        MeScreens.await(() -> {
            // Each poll lays the window out again, so the pager gets a size and creates the page
            // fragments and their views.
            MeScreens.layout(all.getWindow().getDecorView());
            ViewPager2 pager = LeadDetailTest.first(all.getWindow().getDecorView(), ViewPager2.class);
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so
            // the page is found by that tag. A missing pager, adapter or position leaves it null,
            // and the wait simply tries again.
            Fragment page = pager == null || pager.getAdapter() == null || pager.getAdapter().getItemCount() <= position ? null
                    : all.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(position));
            list[0] = page == null || page.getView() == null ? null : LeadDetailTest.list(page.getView());
            // The wait ends only once the list has rows, so the row lookup below never sees a list
            // that is still empty.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        assertNotNull(MeScreens.row(list[0], shown));
        return list[0];
    }

    @Test
    public void tabsByFollowUpStatus() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        // Only this lead gets status 2 before the screen loads, so it alone should land on the
        // "Following up" page checked last.
        server.store.getAsJsonArray("leads").get(1).getAsJsonObject().addProperty("followStatus", 2);
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        assertNotNull("the all-leads entry shows its word", MeScreens.text(leads.getViewDataBinding().allThreadLayout, leads.getString(R.string.item_title_all_work_thread_text)));
        leads.getViewDataBinding().allThreadLayout.performClick();
        AllWorkThreadActivity all = MeScreens.next(AllWorkThreadActivity.class);
        // Four tabs are the leading "all" tab plus three status tabs from the server; index 2 is
        // checked next to be "Following up".
        MeScreens.await(() -> all.getBinding().myAttentionTabs.getTabCount() == 4);
        assertNotNull("the add icon shows its word", MeScreens.text((View) all.getBinding().threadTitleBar.ivTitleEnd.getParent(), all.getString(R.string.item_title_work_add_thread_text)));
        assertEquals("Following up", all.getBinding().myAttentionTabs.getTabAt(2).getText().toString());

        all.getBinding().myAttentionTabs.getTabAt(0).select();
        RecyclerView everyone = page(all, 0, "Zhao Lei");
        assertEquals(2, everyone.getAdapter().getItemCount());
        WorkbenchTest.pull(server, everyone, true, "lead/searchLeads");
        // A pageNo of 2 in the request body shows the pull-up asked for the page after the first,
        // not a reload.
        assertEquals(2, server.last("lead/searchLeads").json().getAsJsonObject().get("pageNo").getAsInt()); // the next page
        all.getBinding().myAttentionTabs.getTabAt(2).select();
        RecyclerView following = page(all, 2, "Qian Min");
        assertEquals(1, following.getAdapter().getItemCount());
    }
}
