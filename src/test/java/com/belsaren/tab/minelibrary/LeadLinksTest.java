/*
 * Seeds the first lead with one event and one order and the store with one opportunity for the
 * same customer, then opens each of the lead's linked screens from the leads list and waits for
 * each to show the seeded record. The clerk then changes the lead's follow-up status on its
 * records screen, and the test checks that the operation log lists the change. Each screen is
 * taken from the last started activity in call order, so every tap must come before its
 * MeScreens.next.
 */
package com.belsaren.tab.minelibrary;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.ThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkManeuverActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkOperatLogActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkOrderFormActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadRelationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lead row's links: the linked leads show the customer's opportunity, the events and orders lists show the
 *  lead's registration and order, and the operation log shows the status change the clerk made on the records screen. */
@RunWith(RobolectricTestRunner.class)
public class LeadLinksTest {
    /** Waits until the screen shows this text. */
    static void shows(Activity screen, String text) {
        // The decor view is read once, and each poll searches it again as data arrives.
        View page = screen.getWindow().getDecorView();
        MeScreens.await(() -> {
            // Laid out again on each poll, since a list's rows only exist after layout and the
            // answer may come after the screen opens.
            MeScreens.layout(page);
            return MeScreens.text(page, text) != null;
        });
    }

    @Test
    public void linksOrdersEventsAndLog() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        // The store's own object is edited, so the additions below and the status check after the
        // picker read the same lead.
        JsonObject lead = server.store.getAsJsonArray("leads").get(0).getAsJsonObject();
        lead.add("activities", JsonParser.parseString("[{\"activityId\": 1, \"activityName\": \"Spring test-drive day\", \"createDate\": 1765900000000, \"mobile\": \"13900000009\", \"directly\": 1}]"));
        lead.add("orders", JsonParser.parseString("[{\"orderId\": 1, \"orderSn\": \"SO2026121701\", \"orderStatusStr\": \"Deposit paid\", \"bookName\": \"Zhao Lei\", \"bookMobile\": \"13900000009\", \"carTypeStyleName\": \"Ezoom City Standard\", \"createTime\": 1765900000000, \"dealerCode\": \"D0077\", \"intentionAmount\": 5000}]"));
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 1);
        oppty.addProperty("leadId", 1);
        oppty.addProperty("userName", "Zhao Lei (opportunity)");
        oppty.addProperty("mobile", "13900000009");
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // A new array, so this opportunity is the only one the linked-leads screen can list.
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        LeadDetailTest.function(leads, "Zhao Lei", leads.getString(R.string.item_array_work_thread_relation_text));
        // The relation screen shows the name behind its label, so the whole label and name must
        // match exactly.
        shows(MeScreens.next(WorkThreadRelationActivity.class), "姓名: Zhao Lei (opportunity)");
        LeadDetailTest.function(leads, "Zhao Lei", leads.getString(R.string.item_array_work_activity_text));
        WorkManeuverActivity events = MeScreens.next(WorkManeuverActivity.class);
        shows(events, "Spring test-drive day");
        // The false argument pulls the header down to refresh the list rather than load a next
        // page.
        WorkbenchTest.pull(server, events.findViewById(R.id.recycler_work_maneuver_view), false, "lead/activityList");
        LeadDetailTest.function(leads, "Zhao Lei", leads.getString(R.string.item_array_work_order_form_text));
        shows(MeScreens.next(WorkOrderFormActivity.class), "SO2026121701");

        // Tapping the lead's row itself, not one of its functions, opens the records screen.
        MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Zhao Lei").performClick();
        ThreadRecordActivity records = MeScreens.next(ThreadRecordActivity.class);
        // The state must read "To follow up" before the tap, so the change below starts from a
        // known status.
        MeScreens.await(() -> "To follow up".contentEquals(records.getBinding().followStateText.getText()));
        records.getBinding().followStateText.performClick();
        // The picker's first wheel is turned to index 1 and confirmed; with this data the store's
        // followStatus is then expected to become 2.
        MeScreens.pick(1);
        MeScreens.await(() -> lead.get("followStatus").getAsInt() == 2);
        LeadDetailTest.function(leads, "Zhao Lei", leads.getString(R.string.item_array_work_operation_log_text));
        // The log entry must name the new status that the picker chose.
        shows(MeScreens.next(WorkOperatLogActivity.class), "Follow-up status: Following up");
    }
}
