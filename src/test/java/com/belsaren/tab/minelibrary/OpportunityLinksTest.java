/*
 * Seeds one opportunity carrying a lead id, one activity and one order, changes its follow-up
 * status from the records screen, then opens each linked screen from the row's action list. The
 * three link screens are walked from parallel arrays of action label, screen class and expected
 * text. The operation log is opened last so that it holds the status change made first.
 */
package com.belsaren.tab.minelibrary;

import android.view.View;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusManeuverActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusOrderFormActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusRelationActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkOperatLogActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opportunity row's links: the linked opportunities show the customer's lead, the events and orders lists
 *  show the opportunity's registration and order, the operation log the status change made on the records screen. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityLinksTest {
    @Test
    public void linksOrdersEventsAndLog() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 1);
        // Lead 1, together with the phone below, ties this opportunity to the lead whose name the
        // relation screen is expected to show.
        oppty.addProperty("leadId", 1);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("mobile", "13900000009"); // the phone of the lead "Zhao Lei"
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("opptyStatus", 1);
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Event and order lists ride on the opportunity record as inline JSON, read back by the
        // events and orders screens.
        oppty.add("activities", JsonParser.parseString("[{\"activityId\": 2, \"activityName\": \"Autumn owners' meet\", \"createDate\": 1765900000000, \"mobile\": \"13900000009\", \"directly\": 1}]"));
        oppty.add("orders", JsonParser.parseString("[{\"orderId\": 2, \"orderSn\": \"SO2026121702\", \"orderStatusStr\": \"Delivered\", \"bookName\": \"Kim Buyer\", \"bookMobile\": \"13900000009\", \"carTypeStyleName\": \"Ezoom Cross\", \"createTime\": 1765900000000, \"dealerCode\": \"D0077\", \"intentionAmount\": 3000}]"));
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        View first = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
        MeScreens.row(LeadDetailTest.list(first), opps.getString(R.string.item_array_work_follow_records_text)).performClick();
        BusinessRecordActivity records = MeScreens.next(BusinessRecordActivity.class);
        // The header info must be in the view model before the call row and the status picker are
        // checked.
        MeScreens.await(() -> records.viewModel.getHeadInfo().getValue() != null);
        MeScreens.shows(records.findViewById(R.id.ll_call), "Call"); // the header's call row
        WorkbenchTest.pull(server, records.getBinding().itemWorkRecordTop, false, "oppty/followRecord");
        // Picking the second status moves followStatus from the seeded 1 to 2, which the log later
        // shows as Following up.
        records.getBinding().waitFollowUpLayout.performClick();
        MeScreens.pick(1);
        MeScreens.await(() -> "跟进状态修改成功".equals(MeScreens.toast()) && oppty.get("followStatus").getAsInt() == 2); // stored, and the answer reached the screen
        // Index i of these three arrays belongs together: action label, screen class, expected
        // text.
        String[] functions = {opps.getString(R.string.item_array_work_bus_relation_text), opps.getString(R.string.item_array_work_activity_text),
                opps.getString(R.string.item_array_work_order_form_text)};
        Class<?>[] screens = {WorkBusRelationActivity.class, WorkBusManeuverActivity.class, WorkBusOrderFormActivity.class};
        String[] shown = {"姓名: Zhao Lei", "Autumn owners' meet", "SO2026121702"};
        for (int i = 0; i < functions.length; i++) {
            // The row is looked up afresh on each pass rather than kept from the one before.
            View row = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
            MeScreens.row(LeadDetailTest.list(row), functions[i]).performClick();
            // asSubclass narrows each class to an Activity type for next, and throws
            // ClassCastException for any class that is not one.
            LeadLinksTest.shows(MeScreens.next(screens[i].asSubclass(android.app.Activity.class)), shown[i]);
        }
        // Opened after the status change so the log has an entry to show.
        MeScreens.row(LeadDetailTest.list(MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer")),
                opps.getString(R.string.item_array_work_operation_log_text)).performClick();
        LeadLinksTest.shows(MeScreens.next(WorkOperatLogActivity.class), "Follow-up status: Following up");
    }
}
