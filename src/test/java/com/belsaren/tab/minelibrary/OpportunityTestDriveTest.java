/*
 * Seeds one opportunity with a car type and no test drives, adds a closed-deal follow-up from its
 * records and books a drive from inside that follow-up. The follow-up form sends the user through
 * the drive list to the sheet form, which returns with the booked sheet selected in the follow-up.
 * The server stores the drive in a drives array on the seeded object and the follow-up in its
 * follows array, both checked there, and the row's test-drive list then shows the car type.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.CreateTestDriveSheetActivity;
import com.belsaren.tab.minelibrary.activity.TestDriveSheetListActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusTestDriveListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opportunity's closed-deal follow-up asks for its test drives (refused without one); with none the sheet
 *  form opens with the opportunity's car type, asks for a date, books the drive; the follow-up goes out with the
 *  sheet, and the row's test-drive list shows it. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityTestDriveTest {
    @Test
    public void bookFromTheFollowUp() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 1);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("mobile", "13900000012");
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("opptyStatus", 1);
        // The car type id and name travel to the sheet form and into the stored drive.
        oppty.addProperty("carTypeId", 2);
        oppty.addProperty("carTypeStr", "Ezoom Cross");
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Any earlier opptys array is replaced, so this is the only opportunity.
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        View row = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
        MeScreens.row(LeadDetailTest.list(row), opps.getString(R.string.item_array_work_follow_records_text)).performClick();
        MeScreens.next(BusinessRecordActivity.class).getBinding().businessAddLayout.performClick();
        EditBusinessRecordActivity follow = MeScreens.next(EditBusinessRecordActivity.class);
        // The content choices are tapped only after the opportunity's details are loaded into the
        // view model.
        MeScreens.await(() -> follow.viewModel.getBusInfoLoaded().getValue() != null); // the opportunity's details came
        // Choosing the completed entry shows the closed-deal section; the layout pass lets its row
        // be checked.
        MeScreens.row(LeadDetailTest.list(follow.getBinding().selectContentView), follow.getString(R.string.item_work_follow_up_content_accomplish_text)).performClick();
        View done = follow.getBinding().completedTestView;
        MeScreens.await(done::isShown);
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(done.findViewById(R.id.tv_select_test_drive_list), "Select test drives");
        follow.getBinding().saveButtonLayout.performClick();
        MeScreens.await(() -> "请选择试驾单".equals(MeScreens.toast())); // a closed deal needs its test drive
        done.findViewById(R.id.tv_select_test_drive_list).performClick();
        MeScreens.next(TestDriveSheetListActivity.class);
        CreateTestDriveSheetActivity sheet = MeScreens.next(CreateTestDriveSheetActivity.class); // the opportunity has none yet

        // The sheet form comes prefilled with the seeded car type name.
        assertEquals("Ezoom Cross", sheet.getBinding().tvCartype.getText().toString());
        // A sheet without a time is refused.
        sheet.getBinding().tvSave.performClick();
        MeScreens.await(() -> "请选择试驾时间".equals(MeScreens.toast()));
        sheet.getBinding().tvTime.performClick();
        MeScreens.pick(0);
        Thread.sleep(600); // the save button drops taps within 500 ms of the last
        sheet.getBinding().tvSave.performClick();
        MeScreens.await(sheet::isFinishing);
        MeScreens.row(LeadDetailTest.list(done), "1"); // the booked sheet, by its number
        ((EditText) done.findViewById(R.id.et_content)).setText("Drove the Cross");
        Thread.sleep(1600); // the save button drops taps within 1.5 s of the last
        follow.getBinding().saveButtonLayout.performClick();
        MeScreens.await(follow::isFinishing);
        // The stored drive carries the seeded car type id 2.
        JsonObject drive = oppty.getAsJsonArray("drives").get(0).getAsJsonObject();
        assertEquals(2, drive.get("carTypeId").getAsInt());
        // toString gives the field's JSON text: an array holding the sheet number as a string, the
        // same 1 the selection list showed.
        assertEquals("[\"1\"]", oppty.getAsJsonArray("follows").get(0).getAsJsonObject().get("linkDrvideId").toString());

        // Back on the list, the row's test-drive entry opens the drives booked for it.
        MeScreens.row(LeadDetailTest.list(MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer")),
                opps.getString(R.string.item_array_work_test_drive_list_text)).performClick();
        WorkBusTestDriveListActivity list = MeScreens.next(WorkBusTestDriveListActivity.class);
        MeScreens.row(list.getBinding().recyclerWorkTestView, "Ezoom Cross");
        // Drives that list's pull through the helper with the oppty/getDriverPage path.
        WorkbenchTest.pull(server, list.getBinding().recyclerWorkTestView, false, "oppty/getDriverPage");
    }
}
