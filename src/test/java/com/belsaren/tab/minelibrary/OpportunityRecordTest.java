package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: an opportunity row's follow-up records show its status; the status picker moves it on, on the server. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityRecordTest {
    @Test
    public void statusFromTheRecords() throws Exception {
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
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        View row = MeScreens.row(opps.getBinding().oppRecyclerView, "Kim Buyer");
        MeScreens.row(LeadDetailTest.list(row), opps.getString(R.string.item_array_work_follow_records_text)).performClick();
        BusinessRecordActivity records = MeScreens.next(BusinessRecordActivity.class);
        MeScreens.await(() -> records.viewModel.getHeadInfo().getValue() != null);

        records.getBinding().waitFollowUpLayout.performClick();
        MeScreens.pick(1);
        MeScreens.await(() -> "跟进状态修改成功".equals(MeScreens.toast())); // the server's answer reached the screen, which reloads its records
        assertEquals(2, oppty.get("followStatus").getAsInt());
        assertEquals("Following up", oppty.get("followStatusStr").getAsString());
    }
}
