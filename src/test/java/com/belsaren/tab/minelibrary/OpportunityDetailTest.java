/*
 * Seeds one opportunity into the test backend's store, then opens, from the Opportunities list,
 * that row's details, its edit form and its one-to-one record tab. The assertions read the seeded
 * JsonObject itself, so they see the server's writes only because the store's array holds that
 * same object. Each edit tap waits for the button's label to switch and for a pause past its tap
 * window, since a dropped tap would never open the next screen.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.BusinessDetailActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusOneRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opportunity row's details (from the server, with the dealer); edited without a name the form says so,
 *  with a new name and purchase date it is stored and the details show it; the customer's one-to-one record, edited,
 *  is saved and shown on its tab. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityDetailTest {
    @Test
    public void detailThenEdit() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 1);
        oppty.addProperty("userId", 3012);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("mobile", "13900000012");
        oppty.addProperty("followUserId", 1001);
        oppty.addProperty("followStatus", 1);
        oppty.addProperty("opptyStatus", 1);
        oppty.addProperty("primarySource", 1); // the source and action as the add form sends them
        oppty.addProperty("secondarySource", 11);
        oppty.addProperty("sourceAction", 1);
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Setting the opptys member replaces any array already there, so this record is the only
        // opportunity the list can show.
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        // Opens the row's action list and taps its details entry, matched through the string
        // resource so the match follows the app's own text.
        MeScreens.row(LeadDetailTest.list(MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer")),
                opps.getString(R.string.item_array_work_business_opo_detail_text)).performClick();
        BusinessDetailActivity detail = MeScreens.next(BusinessDetailActivity.class);
        LeadLinksTest.shows(detail, "Riverside Motors");
        // The dealer's text view sits in a parent that also holds its label, so finding Dealer
        // there ties label and value to one row.
        assertNotNull("the info's rows name what they hold", MeScreens.text((View) MeScreens.text(detail.getWindow().getDecorView(), "Riverside Motors").getParent(), "Dealer"));
        // These labels come from the seeded source and action ids, so changing those ids changes
        // what must show here.
        assertTrue("the source and action show as picked", MeScreens.text(detail.getWindow().getDecorView(), "Showroom / Walk-in") != null
                && MeScreens.text(detail.getWindow().getDecorView(), "Asked for a test drive") != null);
        // Drives the header's pull through the shared helper, which is handed the server and the
        // oppty/opptyHeadInfo path.
        WorkbenchTest.pull(server, detail.getBinding().itemWorkRecordHead, false, "oppty/opptyHeadInfo");

        String edit = detail.getString(R.string.item_work_edit_business_opportunities_info);
        // Waiting for the edit label confirms the details tab is current and its button will open
        // the info form.
        MeScreens.await(() -> edit.contentEquals(detail.getBinding().editWorkView.getText()));
        Thread.sleep(600); // the edit button drops taps within 500 ms of the last
        detail.getBinding().editButtonLayout.performClick();
        EditBusinessInfoActivity form = MeScreens.next(EditBusinessInfoActivity.class);
        assertNotNull("the save button shows its word", MeScreens.text(form.getBinding().saveButtonLayout, "Save"));
        EditText name = form.getBinding().itemBusinessInfo.findViewById(R.id.et_user_name);
        assertEquals("Kim Buyer", name.getText().toString()); // as the details showed it
        // A lone space must bring the same name prompt as an empty field, so whitespace counts as
        // no name.
        name.setText(" ");
        form.getBinding().saveButtonLayout.performClick();
        MeScreens.await(() -> "请填写姓名".equals(MeScreens.toast()));

        name.setText("Kim Buyer Jr");
        form.getBinding().itemBusinessInfo.findViewById(R.id.tv_buy_time).performClick();
        MeScreens.pick(0);
        Thread.sleep(600);
        form.getBinding().saveButtonLayout.performClick();
        MeScreens.await(form::isFinishing);
        assertEquals("Kim Buyer Jr", oppty.get("userName").getAsString());
        // The details screen shows the new name once the form returns, so it shows the server's
        // new data rather than the text it had.
        LeadLinksTest.shows(detail, "Kim Buyer Jr");

        detail.getBinding().viewPager.setCurrentItem(1, false); // the customer's one-to-one record: edited, saved and shown
        String editRecord = detail.getString(R.string.item_work_edit_one_record);
        // The same button now carries the record label; waiting for it confirms the pager moved
        // before the tap.
        MeScreens.await(() -> editRecord.contentEquals(detail.getBinding().editWorkView.getText()));
        Thread.sleep(600);
        detail.getBinding().editButtonLayout.performClick();
        EditBusOneRecordActivity record = MeScreens.next(EditBusOneRecordActivity.class);
        ((EditText) record.findViewById(R.id.et_company_name)).setText("Kim Trading");
        WorkbenchTest.touchOnScreen(record.getBinding().tvSave);
        MeScreens.await(record::isFinishing);
        LeadLinksTest.shows(detail, "Kim Trading");
    }
}
