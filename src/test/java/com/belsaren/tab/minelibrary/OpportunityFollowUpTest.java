/*
 * Seeds one opportunity that is to be followed up, opens its follow records from the Opportunities
 * list and adds two follow-ups through the record form. The first pass checks which rows each
 * next-step choice reveals before settling on the one that is saved, then meets the empty-content
 * refusal and saves with both pickers used. The second pass saves a lost follow-up with a reason
 * from the served list. Both are checked in the follows array the server appends to the seeded
 * object, in save order, and in the records list.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opportunity's follow-up from its records: without content the form says so; with content and the next
 *  step "talk again" (what and when from the pickers) it is stored and listed; one with the next step "lost" keeps
 *  the reason picked from the served list and is listed with it. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityFollowUpTest {
    @Test
    public void followUpFromTheRecords() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 1);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("mobile", "13900000012");
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("followStatusStr", "To follow up");
        oppty.addProperty("opptyStatus", 1);
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Replaces any earlier opptys array, leaving this record the only one listed.
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        View row = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
        MeScreens.row(LeadDetailTest.list(row), opps.getString(R.string.item_array_work_follow_records_text)).performClick();
        BusinessRecordActivity records = MeScreens.next(BusinessRecordActivity.class);
        records.getBinding().businessAddLayout.performClick();
        EditBusinessRecordActivity follow = MeScreens.next(EditBusinessRecordActivity.class);
        assertNotNull("the save button shows its word", MeScreens.text(follow.getBinding().saveButtonLayout, "Save"));
        View contact = follow.getBinding().justContactView;
        MeScreens.await(() -> contact.findViewById(R.id.item_bus_next_states_view).isShown()); // the next steps came

        MeScreens.shows(contact.findViewById(R.id.ll_next_step_content), "Next step"); // each next step's rows name what they pick
        MeScreens.shows(contact.findViewById(R.id.ll_next_step_time), "Next follow-up date");
        // Choosing this next step brings up the offline purchase date row; the layout pass that
        // follows lets the check see it placed.
        MeScreens.row(LeadDetailTest.list(contact.findViewById(R.id.item_bus_next_states_view)), "战胜").performClick();
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(contact.findViewById(R.id.ll_buying_car_off_time), "Offline purchase date");
        // This choice brings up the refusal reason row instead.
        MeScreens.row(LeadDetailTest.list(contact.findViewById(R.id.item_bus_next_states_view)), "战败").performClick();
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(contact.findViewById(R.id.ll_defeat_cause), "Reason for refusal");
        // The step finally kept; the stored nextStep of 1 below comes from it.
        MeScreens.row(LeadDetailTest.list(contact.findViewById(R.id.item_bus_next_states_view)), "下次沟通").performClick();
        // With no content yet the save is refused with the content-missing toast, and nothing is
        // stored.
        follow.getBinding().saveButtonLayout.performClick();
        MeScreens.await(() -> "本次跟进内容不能为空".equals(MeScreens.toast()));
        ((EditText) contact.findViewById(R.id.et_content)).setText("Sent the quote");
        // Both pickers are given their first entries, the content and the time of the next talk.
        contact.findViewById(R.id.tv_nextstep_content).performClick();
        MeScreens.pick(0);
        contact.findViewById(R.id.tv_next_step_time).performClick();
        MeScreens.pick(0);
        Thread.sleep(1600); // the save button drops taps within 1.5 s of the last
        follow.getBinding().saveButtonLayout.performClick();
        MeScreens.await(follow::isFinishing);
        // The server appends each follow-up to a follows array on the seeded object, so index 0 is
        // this first save.
        JsonObject record = oppty.getAsJsonArray("follows").get(0).getAsJsonObject();
        assertEquals("Sent the quote", record.get("followContent").getAsString());
        assertEquals(1, record.get("nextStep").getAsInt());
        // Finding the row in the records list shows it was listed without reopening the screen.
        MeScreens.row(records.getBinding().businessRecyclerView, "Sent the quote");

        // lost: the reason is picked from the served list, Save touched where it shows
        Thread.sleep(600); // the add button drops taps within 500 ms of the last
        records.getBinding().businessAddLayout.performClick();
        EditBusinessRecordActivity lost = MeScreens.next(EditBusinessRecordActivity.class);
        View lostNext = lost.getBinding().justContactView.findViewById(R.id.item_bus_next_states_view);
        // The new form waits for its own next-step rows before a choice is made.
        MeScreens.await(lostNext::isShown);
        ((EditText) lost.getBinding().justContactView.findViewById(R.id.et_content)).setText("Went elsewhere");
        MeScreens.row(LeadDetailTest.list(lostNext), "战败").performClick();
        // Touching the reason row opens the served reasons; the second entry, index 1, is stored
        // as rejectType 2 and listed as Chose another brand.
        WorkbenchTest.touchOnScreen(lost.getBinding().justContactView.findViewById(R.id.ll_defeat_cause));
        MeScreens.pick(1);
        WorkbenchTest.touchOnScreen(lost.getBinding().saveButtonLayout);
        MeScreens.await(lost::isFinishing);
        JsonObject lostRecord = oppty.getAsJsonArray("follows").get(1).getAsJsonObject();
        // A lost step stores nextStep 3, against 1 for the first save.
        assertEquals(3, lostRecord.get("nextStep").getAsInt());
        assertEquals(2, lostRecord.get("rejectType").getAsInt());
        MeScreens.row(records.getBinding().businessRecyclerView, "Reason: Chose another brand");
    }
}
