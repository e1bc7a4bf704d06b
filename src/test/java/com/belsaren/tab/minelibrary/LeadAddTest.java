package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A clerk adds a lead from the leads screen: without a name the form says so; with name, phone, source,
 *  action and car type from the form's pickers (the clerk follows it up) it is stored and in today's leads; a source
 *  without sub-sources is taken alone. */
@RunWith(RobolectricTestRunner.class)
public class LeadAddTest {
    @Test
    public void addLeadThroughTheForm() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        MeScreens.await(() -> "（1）".contentEquals(leads.getViewDataBinding().todayNumView.getText()));
        assertNotNull("the add icon shows its word", MeScreens.text((View) leads.getViewDataBinding().titleBarBinding.ivTitleEnd.getParent(), leads.getString(R.string.item_title_work_add_thread_text)));
        JsonObject online = new JsonObject(); // a source without sub-sources
        online.addProperty("sourceTypeId", 2);
        online.addProperty("sourceName", "Online");
        online.add("childrens", new JsonArray());
        server.store.getAsJsonObject("leadSources").getAsJsonArray("sourceTypes").add(online);
        leads.getViewDataBinding().titleBarBinding.ivTitleEnd.performClick();
        AddWorkThreadActivity form = MeScreens.next(AddWorkThreadActivity.class);

        form.getBinding().saveText.performClick();
        MeScreens.await(() -> "请填写用户姓名".equals(MeScreens.toast()));

        form.getBinding().nameEdit.setText("Sun Li");
        form.getBinding().phoneEdit.setText("13900000011");
        MeScreens.await(() -> form.viewModel.carSeriesData.getValue() != null && form.viewModel.sourceAndActionData.getValue() != null
                && "Alex Driver".contentEquals(form.getBinding().followerText.getText()));
        form.getBinding().baseText.performClick();
        MeScreens.pick(1);
        assertEquals("Online", form.getBinding().baseText.getText().toString());
        Thread.sleep(600); // the source's row drops taps within 500 ms of the last
        form.getBinding().baseText.performClick();
        MeScreens.pick(0);
        form.getBinding().actionText.performClick();
        MeScreens.pick(0);
        form.getBinding().carTypeText.performClick();
        MeScreens.pick(0);
        assertEquals("Ezoom City", form.getBinding().carTypeText.getText().toString());
        assertEquals("Asked for a test drive", form.getBinding().actionText.getText().toString());
        Thread.sleep(600); // the save button drops taps within 500 ms of the last
        form.getBinding().saveText.performClick();
        MeScreens.await(form::isFinishing);

        JsonObject lead = server.store.getAsJsonArray("leads").get(2).getAsJsonObject();
        assertEquals("Sun Li", lead.get("userName").getAsString());
        assertEquals(1, lead.get("primarySource").getAsInt());
        assertEquals(11, lead.get("secondarySource").getAsInt());
        assertEquals("1", lead.get("carTypeId").getAsString());
        assertEquals("1001", lead.get("followUserId").getAsString());
        MeScreens.await(() -> "（2）".contentEquals(leads.getViewDataBinding().todayNumView.getText()));
    }
}
