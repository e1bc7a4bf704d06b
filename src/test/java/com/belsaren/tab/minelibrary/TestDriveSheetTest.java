/*
 * Tests the test-drive sheet form, first reached from a lead's follow-up and then opened directly.
 * The first test walks workbench, leads, the lead's records and a new follow-up marked as a closed
 * deal, whose test-drive panel opens the list screen; with no drives booked, the sheet form
 * follows. Saving without a car type must show the expected toast, and after both pickers are set
 * the store's first lead holds one drive. The second test blanks the first series' name in the
 * store and checks which series the picker offers first.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.CreateTestDriveSheetActivity;
import com.belsaren.tab.minelibrary.activity.TestDriveSheetListActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.ThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A follow-up of a closed deal asks for the lead's test drives; with none the sheet form opens, which asks
 *  for a car type first, then books the drive with car type and date; the lead then has the sheet. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveSheetTest {
    @Test
    public void bookFromTheFollowUp() throws Exception {
        // The clerk setup seeds two leads in order, today's Zhao Lei first, so index 0 of "leads"
        // below is this lead.
        BackendServer server = WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Zhao Lei").performClick();
        ThreadRecordActivity records = MeScreens.next(ThreadRecordActivity.class);
        // The header data must be in before the pull, so the reload is not confused with the
        // screen's first load.
        MeScreens.await(() -> records.viewModel.headInfoLiveData.getValue() != null);
        // A downward pull reloads the record page and waits until the server has counted one more
        // "lead/followRecordPage" request.
        WorkbenchTest.pull(server, records.getBinding().userTopView, false, "lead/followRecordPage");
        records.getBinding().businessAddLayout.performClick();
        EditThreadRecordActivity follow = MeScreens.next(EditThreadRecordActivity.class);
        // The follow-up content is chosen by the text of its string resource, and that choice is
        // what shows the completed-deal panel.
        MeScreens.row(LeadDetailTest.list(follow.getBinding().selectContentView), follow.getString(R.string.item_work_follow_up_content_accomplish_text)).performClick();
        MeScreens.await(() -> follow.getBinding().completedTestView.isShown());
        // Laying out the window gives the panel's views sizes, which the shows checks need.
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(follow.getBinding().completedTestView.findViewById(R.id.ll_follower), "Opportunity follower");
        MeScreens.shows(follow.getBinding().completedTestView.findViewById(R.id.tv_select_test_drive_list), "Select test drives");
        follow.getBinding().completedTestView.findViewById(R.id.tv_select_test_drive_list).performClick();
        TestDriveSheetListActivity drives = MeScreens.next(TestDriveSheetListActivity.class);
        assertNotNull("the confirm button shows its word", MeScreens.text(drives.getBinding().saveButton, drives.getString(R.string.base_confirm)));
        // No tap comes between these two lines: this next screen is the sheet form, which the list
        // screen opens when it has no drives to show.
        CreateTestDriveSheetActivity sheet = MeScreens.next(CreateTestDriveSheetActivity.class); // the lead has none yet

        assertEquals("Car type", String.valueOf(sheet.getBinding().tvCartype.getHint())); // the pickers say what they pick
        assertEquals("Test drive date", String.valueOf(sheet.getBinding().tvTime.getHint()));
        // Saving with no car type chosen must stop at the car-type check and show the expected
        // toast.
        sheet.getBinding().tvSave.performClick();
        MeScreens.await(() -> "请选择试驾车系".equals(MeScreens.toast()));
        sheet.getBinding().tvCartype.performClick();
        // MeScreens.pick(0) takes the first option of the picker now open, here for the car type
        // and next for the date.
        MeScreens.pick(0);
        sheet.getBinding().tvTime.performClick();
        MeScreens.pick(0);
        Thread.sleep(600); // the save button drops taps within 500 ms of the last
        sheet.getBinding().tvSave.performClick();
        MeScreens.await(sheet::isFinishing);
        JsonObject lead = server.store.getAsJsonArray("leads").get(0).getAsJsonObject();
        assertEquals(1, lead.getAsJsonArray("drives").size());
        // A carTypeId of 1 is the id of the first series the picker offered.
        assertEquals(1, lead.getAsJsonArray("drives").get(0).getAsJsonObject().get("carTypeId").getAsInt());
        // The list screen, opened again, now lists the booked sheet under its series name.
        Thread.sleep(600); // the lead's booked sheet is now listed, its row's select control says what it does
        follow.getBinding().completedTestView.findViewById(R.id.tv_select_test_drive_list).performClick();
        TestDriveSheetListActivity listed = MeScreens.next(TestDriveSheetListActivity.class);
        MeScreens.shows(MeScreens.row(listed.getBinding().testDriveList, "Ezoom City").findViewById(R.id.fl_select_view), "Select");
    }

    @Test
    public void aSeriesWithoutNameIsLeftOutOfThePicker() throws Exception {
        BackendServer server = MeScreens.signIn();
        // Only the first seeded series loses its name, so the picker's first entry shows whether
        // nameless series are left out.
        server.store.getAsJsonArray("carSeries").get(0).getAsJsonObject().addProperty("carTypeName", "");
        // The form is built straight from its activity class, without the lead flow, since only
        // its picker is under test.
        CreateTestDriveSheetActivity sheet = Robolectric.buildActivity(CreateTestDriveSheetActivity.class).setup().get();
        sheet.getBinding().tvCartype.performClick();
        MeScreens.pick(0); // the first series the picker offers
        // The first offered series is the second seeded one, so the blank-named series was dropped
        // from the picker.
        assertEquals("Ezoom Cross", sheet.getBinding().tvCartype.getText().toString());
    }
}
