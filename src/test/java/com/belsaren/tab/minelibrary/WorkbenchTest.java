package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadSearchActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkbenchActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dealer clerk opens the workbench from the Me tab (dealer and abilities), its leads (today's lead), and searches the leads by name. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    /** A clerk of the seeded dealer (metab.json) with one lead of today and one older lead. */
    static BackendServer clerk() throws Exception {
        BackendServer server = MeScreens.signIn();
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("showWorkbench", 1);
        JsonArray leads = new JsonArray();
        leads.add(lead(1, "Zhao Lei", "13900000009", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        leads.add(lead(2, "Qian Min", "13900000010", "2026-01-05"));
        server.store.add("leads", leads);
        return server;
    }

    private static JsonObject lead(int id, String name, String mobile, String day) {
        JsonObject lead = new JsonObject();
        lead.addProperty("leadId", id);
        lead.addProperty("userId", 3000 + id);
        lead.addProperty("userName", name);
        lead.addProperty("mobile", mobile);
        lead.addProperty("followUserId", 1001);
        lead.addProperty("followStatus", 1);
        lead.addProperty("followStatusStr", "To follow up");
        lead.addProperty("leadStatus", 1);
        lead.addProperty("createDate", day);
        return lead;
    }

    /** The Me tab's workbench entry opens the workbench screen. */
    static WorkbenchActivity workbench() {
        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        String entry = main.getString(R.string.item_array_mine_workbench_text);
        MeScreens.await(() -> {
            MeScreens.layout(menu);
            return MeScreens.text(menu, entry) != null;
        });
        MeScreens.row(menu, entry).performClick();
        return MeScreens.next(WorkbenchActivity.class);
    }

    /** The workbench's row of one ability is touched on its name, which shows inside the row's listening view (itemId). */
    static void ability(WorkbenchActivity bench, String name, int itemId) {
        RecyclerView abilities = bench.getViewDataBinding().workBenchRecyclerView;
        MeScreens.await(() -> {
            MeScreens.layout(abilities);
            return MeScreens.text(abilities, name) != null;
        });
        View word = MeScreens.text(MeScreens.row(abilities, name).findViewById(itemId), name);
        assertNotNull(name + " shows in the row that opens it", word);
        FrameworkScreens.touch(word);
    }

    /** Scrolls the page as a finger would until the view shows in its window, then touches it. */
    static void touchOnScreen(View view) {
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(view);
    }

    /** The user pulls a page by its list (or another view of its content), down to reload it or up for its next page;
     *  then waits until the server got one more request on the page's path. */
    static void pull(BackendServer server, View list, boolean nextPage, String path) {
        long before = server.count(path);
        MeScreens.pull(list, nextPage);
        MeScreens.await(() -> server.count(path) > before);
    }

    @Test
    public void workbenchLeadsAndSearch() throws Exception {
        BackendServer server = clerk();
        WorkbenchActivity bench = workbench();
        MeScreens.await(() -> "D0077 Riverside Motors".contentEquals(bench.getViewDataBinding().companyCodeText.getText()));
        assertEquals(View.GONE, bench.getViewDataBinding().noDataView.getVisibility());
        assertTrue("the abilities show under the title", bench.getViewDataBinding().workBenchRecyclerView.getHeight() > 0);

        ability(bench, "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        MeScreens.await(() -> "（1）".contentEquals(leads.getViewDataBinding().todayNumView.getText()));
        View lead = MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Zhao Lei");
        MeScreens.shows(lead.findViewById(R.id.ll_call), "Call"); // the row's call says what it does
        server.store.getAsJsonArray("leads").add(lead(3, "Sun Li", "13900000011", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        pull(server, leads.getViewDataBinding().threadRecyclerView, false, "lead/todayLeadPage"); // reloads: the new lead shows
        MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Sun Li");
        pull(server, leads.getViewDataBinding().threadRecyclerView, true, "lead/todayLeadPage");
        assertEquals("2", server.last("lead/todayLeadPage").param("pageNo")); // the next page

        leads.getViewDataBinding().threadSearchLayout.performClick();
        WorkThreadSearchActivity search = MeScreens.next(WorkThreadSearchActivity.class);
        assertEquals("No search history", ((TextView) search.getViewDataBinding().includeNoData).getText().toString());
        EditText word = search.findViewById(R.id.et_search);
        typeAndClear(word, search.findViewById(R.id.iv_cleardata));
        word.setText("Qian");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.getViewDataBinding().recyclerThreadView;
        MeScreens.await(() -> found.getAdapter().getItemCount() == 1);
        assertNotNull(MeScreens.row(found, "Qian Min"));
        pull(server, found, true, "lead/searchLeads"); // a further page of this word's results
        assertEquals(View.VISIBLE, search.getViewDataBinding().llData.getVisibility());
        assertFalse("the history goes with its panel", search.getViewDataBinding().labels.isShown()); // one outcome: the results
        assertEquals(search.getString(R.string.base_cancel), search.getViewDataBinding().tvCancle.getText().toString());
        cancelThenClearHistory(search, search.getViewDataBinding().tvCancle, search.getViewDataBinding().labels);
        assertNull(AppSpState.getInstance().getWorkThreadSearchTypes());
        word.setText("Zhao"); // another word starts at its own first page
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(MeScreens.row(found, "Zhao Lei"));
    }

    /** The search box's "Clear" shows only while a word is typed; its touch empties the box and it goes. */
    static void typeAndClear(EditText word, View clear) {
        assertFalse("no clear control on an empty box", clear.isShown());
        word.setText("Qi");
        TextView says = FrameworkScreens.find(word.getRootView(), "Clear");
        FrameworkScreens.touchWord(says);
        assertEquals("", word.getText().toString());
        assertFalse(clear.isShown());
        MeScreens.await(() -> says.getWidth() == 0); // the word with its control
    }

    /** Cancel takes the results back to the history (the one word searched), whose "Clear history" empties it. */
    static void cancelThenClearHistory(android.app.Activity search, View cancel, com.donkingliang.labels.LabelsView labels) {
        FrameworkScreens.touch(cancel);
        assertTrue(labels.isShown());
        assertEquals(1, labels.getLabels().size());
        TextView clear = FrameworkScreens.find(search.getWindow().getDecorView(), "Clear history");
        assertNotNull(clear);
        FrameworkScreens.touchWord(clear);
        assertTrue(labels.getLabels().isEmpty());
    }
}
