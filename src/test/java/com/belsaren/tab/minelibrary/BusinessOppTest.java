/*
 * A clerk is given two opportunities dated today, Kim Buyer and Lee Deal, and opens the
 * workbench's opportunities screen. The test checks the row's call and status labels, and that the
 * function icons load and leave the function names inside the window. Pull-downs then show an
 * opportunity added after opening and an empty list once the store holds none. Kim's and Lee's
 * list, now also holding Park Seo, is then put back for the search screen. A search for "Kim" must
 * return one row and hide the history. Cancelling and clearing the history must leave no stored
 * search types.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkSearchActivity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench's opportunities show today's opportunity of the clerk; the search there finds it by name. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOppTest {
    @Test
    public void todaysOpportunitiesAndSearch() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 3);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("mobile", "13900000012");
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("opptyStatus", 1);
        // Formatting the current date as yyyy-MM-dd makes this count as today's opportunity on
        // whatever day the test runs.
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);
        // A deep copy keeps today's date and statuses, while changing its id, name and phone
        // leaves the stored Kim Buyer untouched.
        JsonObject other = oppty.deepCopy(); // one the search must leave out
        other.addProperty("opptyId", 4);
        other.addProperty("userName", "Lee Deal");
        other.addProperty("mobile", "13900000014");
        server.store.getAsJsonArray("opptys").add(other);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        View kim = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
        MeScreens.shows(kim.findViewById(R.id.ll_call), "Call"); // the row's call and status say what they do
        MeScreens.shows(kim.findViewById(R.id.tv_state), "Status");
        View page = opps.getWindow().getDecorView();
        MeScreens.await(() -> { // the functions' icons come through Glide
            MeScreens.layout(page);
            ImageView icon = page.findViewById(R.id.iv_work_function_icon);
            return icon != null && icon.getDrawable() != null;
        });
        for (String function : new String[] {opps.getString(R.string.item_array_work_follow_records_text), opps.getString(R.string.item_array_work_business_opo_detail_text)}) {
            View name = MeScreens.text(page, function);
            // getLocationInWindow fills the array with the view's x and y in window coordinates.
            int[] at = new int[2];
            name.getLocationInWindow(at);
            // The right and bottom edges must stay within the window; a name at x 300 that is 200
            // wide ends at 500 and fails on a page 480 wide.
            assertTrue("the row's icons leave its names on the screen: " + function, at[0] + name.getWidth() <= page.getWidth() && at[1] + name.getHeight() <= page.getHeight());
        }
        JsonObject added = other.deepCopy(); // stored after the screen opened: a pull on the list shows it
        added.addProperty("opptyId", 5);
        added.addProperty("userName", "Park Seo");
        added.addProperty("mobile", "13900000015");
        server.store.getAsJsonArray("opptys").add(added);
        WorkbenchTest.pull(server, opps.getBinding().oppRecyclerView, false, "oppty/todayOpptyPage");
        assertNotNull(MeScreens.row(opps.getBinding().oppRecyclerView, "Park Seo"));
        // The full array is kept so it can be put back before the search, which needs Kim Buyer
        // and the others in the store.
        JsonArray today = server.store.getAsJsonArray("opptys"); // none left for today: a pull empties the list
        server.store.add("opptys", new JsonArray());
        WorkbenchTest.pull(server, opps.getBinding().oppRecyclerView, false, "oppty/todayOpptyPage");
        MeScreens.await(() -> opps.getBinding().oppRecyclerView.getAdapter().getItemCount() == 0);
        // The same array is restored, so Kim Buyer, Lee Deal and Park Seo are all searchable
        // again.
        server.store.add("opptys", today);

        opps.getBinding().busSearchLayout.performClick();
        WorkSearchActivity search = MeScreens.next(WorkSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        WorkbenchTest.typeAndClear(word, search.findViewById(R.id.iv_cleardata));
        word.setText("Kim");
        // This sends the keyboard's search action to the field's editor-action listener, as
        // pressing the search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_thread_view);
        // Exactly one result means "Kim" matched Kim Buyer and left out Lee Deal and Park Seo.
        MeScreens.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertNotNull(MeScreens.row(found, "Kim Buyer"));
        assertFalse("the history goes with its panel", search.getBinding().labels.isShown()); // one outcome: the results
        WorkbenchTest.cancelThenClearHistory(search, search.getBinding().tvCancle, search.getBinding().labels);
        // No stored search types remain once the history is cleared.
        assertNull(AppSpState.getInstance().getBusinessSearchTypes());
    }
}
