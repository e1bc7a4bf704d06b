/*
 * Drives the Me tab under Robolectric against a BackendServer whose JSON store is also what the
 * tests check. The UI is clicked through, then the store's friends array is read, where each
 * from/to entry is one follow in one direction. The first test checks some layout on the Me tab
 * and where the add-car entries lead, then opens my follows and turns the one listed account off
 * and back on. The second test adds a one-way follow to the store before the tab opens, so the
 * fans list has someone to follow back. Both call MeScreens.signIn before MeScreens.meTab.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyAttentionActivity;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.galrato.module.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's follows count opens my follows; the followed account's button there unfollows it, tapped again follows it;
 *  the fans count opens my fans, where a fan is followed back. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    @Test
    public void unfollowAndFollowFromMyFollows() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        String follows = main.getString(R.string.attention);
        // Each check lays the list out first, because rows the adapter holds become child views
        // only after a layout pass.
        MeScreens.await(() -> {
            MeScreens.layout(counts);
            return MeScreens.text(counts, follows) != null;
        });
        View tab = main.getWindow().getDecorView();
        TextView find = main.findViewById(com.galrato.module.main.R.id.rb_tab_find_view); // laid out on the test's screen (xxhdpi)
        assertEquals("the tab bar's words take one line", 1, find.getLineCount());
        TextView ok = (TextView) MeScreens.text(tab, "\u786e\u5b9a"); // the storage permission's explanation over the tab
        // The OK button's fill comes from its background tint when one is set, otherwise from the
        // GradientDrawable its background currently shows; either way a ColorStateList is
        // compared.
        ColorStateList behind = ok.getBackgroundTintList() != null ? ok.getBackgroundTintList() : ((GradientDrawable) ok.getBackground().getCurrent()).getColor();
        // OR-ing in 0xff000000 makes both colours fully opaque, so only RGB decides; 0x80ffffff
        // text on a 0xffffffff fill both become 0xffffffff and would count as the same.
        assertNotEquals("its OK shows", ok.getCurrentTextColor() | 0xff000000, behind.getDefaultColor() | 0xff000000);
        Application app = ApplicationProvider.getApplicationContext();
        // Each pair is a label shown on the tab and the class name of the activity that tapping
        // its card must start.
        for (String[] entry : new String[][] {{main.getString(R.string.mine_bind_title), "com.belsaren.tab.carlibrary.activity.bind.BindCarActivity"}, {main.getString(R.string.mine_bind_scan), "com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity"}}) {
            View card = (View) MeScreens.text(tab, entry[0]).getParent(); // no car yet: the add-car entries say what they open
            assertTrue(card.getHeight() > 0);
            card.performClick();
            // Peeking leaves the intent queued; the next line takes it off, so the second entry
            // waits on a fresh start and not this one.
            MeScreens.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(entry[1], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        MeScreens.row(counts, follows).performClick();
        MyAttentionActivity mine = MeScreens.next(MyAttentionActivity.class);
        // Index 1 is the second tab; its TabView must have height and hold the title text.
        TabLayout.TabView fans = mine.getBinding().tabLayoutMyAttention.getTabAt(1).view;
        assertTrue("the tab titles are drawn", fans.getHeight() > 0 && MeScreens.text(fans, "\u7c89\u4e1d") != null); // fans

        View page = mine.getWindow().getDecorView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The signed-in user follows exactly one account in the store, so the list settles at one
        // row.
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Child 1 of the row is taken to be the follow button, so this depends on the row layout's
        // child order.
        View button = ((ViewGroup) MeScreens.row(list, "Ezoom Service")).getChildAt(1);
        button.performClick();
        // Each tap toggles; waiting for the store to change before the next tap keeps the two
        // requests from overlapping.
        MeScreens.await(() -> !follows(server, "2002"));
        button.performClick();
        MeScreens.await(() -> follows(server, "2002"));
        assertEquals(true, follows(server, "2002"));
    }

    /** Fans: the Me tab's fans count opens my fans; a fan's button follows the fan back. */
    @Test
    public void followBackFromMyFans() throws Exception {
        BackendServer server = MeScreens.signIn();
        // Added before the Me tab opens, so the tab's first load already sees this fan.
        JsonObject fan = new JsonObject();
        fan.addProperty("from", "2001"); // Sam Rider follows the user, who does not follow back
        fan.addProperty("to", "1001");
        server.store.getAsJsonArray("friends").add(fan);
        MainActivity main = MeScreens.meTab();
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        String fans = main.getString(R.string.fans);
        MeScreens.await(() -> {
            MeScreens.layout(counts);
            return MeScreens.text(counts, fans) != null;
        });
        MeScreens.row(counts, fans).performClick();
        MyAttentionActivity mine = MeScreens.next(MyAttentionActivity.class);

        Fragment page = null;
        // Keeps the last FansListFragment found; if there is none, page stays null and the next
        // lookup throws.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            page = f instanceof FansListFragment ? f : page;
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_fans);
        // Two fans are expected once the list has loaded.
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The request count is read before the pull, so the wait below needs exactly one more
        // request to that path.
        long asked = server.count("account/getOtherUserFriends"); // the next page, pulled up at the list's end
        MeScreens.pull(((FansListFragment) page).getBinding().refreshLayout, true);
        MeScreens.await(() -> server.count("account/getOtherUserFriends") == asked + 1);
        // Before the tap, the seeded entry runs from 2001 to 1001 only, so the user does not yet
        // follow 2001.
        assertFalse(follows(server, "2001"));
        ((ViewGroup) MeScreens.row(list, "Sam Rider")).getChildAt(1).performClick();
        MeScreens.await(() -> follows(server, "2001"));
        assertTrue(follows(server, "2001"));
    }

    /**
     * True when any friends entry has from "1001" and to who. Direction matters: the entry from
     * 2001 to 1001 makes follows(server, "2001") false until the user's own entry from 1001 to
     * 2001 is added.
     */
    private static boolean follows(BackendServer server, String who) {
        for (JsonElement f : server.store.getAsJsonArray("friends")) {
            if (f.getAsJsonObject().get("from").getAsString().equals("1001") && f.getAsJsonObject().get("to").getAsString().equals(who)) {
                return true;
            }
        }
        return false;
    }
}
