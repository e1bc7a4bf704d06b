package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.AddBusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A clerk adds an opportunity from the opportunities screen: without a name the form says so; with name,
 *  phone, source, source action and purchase date from the form's pickers (the clerk follows it up) it is stored. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityAddTest {
    @Test
    public void addOpportunityThroughTheForm() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Opportunities", R.id.rl_business_main_item);
        BusinessOppActivity opps = MeScreens.next(BusinessOppActivity.class);
        assertNotNull("the add icon shows its word", MeScreens.text((View) opps.getBinding().titleBarBinding.ivTitleEnd.getParent(), opps.getString(R.string.item_title_work_add_business_text)));
        opps.getBinding().titleBarBinding.ivTitleEnd.performClick();
        AddBusinessOppActivity form = MeScreens.next(AddBusinessOppActivity.class);
        View fields = form.getBinding().itemAddBusView;

        form.getBinding().saveText.performClick();
        MeScreens.await(() -> "请填写姓名".equals(MeScreens.toast()));

        ((EditText) fields.findViewById(R.id.et_user_name)).setText("Wu Fang");
        ((EditText) fields.findViewById(R.id.et_user_phone)).setText("13900000013");
        fields.findViewById(R.id.tv_bus_source).performClick();
        MeScreens.pick(0);
        fields.findViewById(R.id.tv_bus_behavior).performClick();
        MeScreens.pick(0);
        fields.findViewById(R.id.tv_time_buying).performClick();
        MeScreens.pick(0);
        Thread.sleep(600); // the save button drops taps within 500 ms of the last
        form.getBinding().saveText.performClick();
        MeScreens.await(form::isFinishing);
        for (String stat : new String[]{"Today's opportunities", "All my opportunities"}) { // counted again once the form returns
            MeScreens.await(() -> MeScreens.text(MeScreens.row(opps.getBinding().topRecyclerView, stat), "1") != null);
        }

        JsonObject oppty = server.store.getAsJsonArray("opptys").get(0).getAsJsonObject();
        assertEquals("Wu Fang", oppty.get("userName").getAsString());
        assertEquals(11, oppty.get("secondarySource").getAsInt());
        assertEquals(1, oppty.get("sourceAction").getAsInt());
        assertEquals(1001, oppty.get("followUserId").getAsInt());
    }
}
