package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.EditThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.ThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's lead opens its follow-up records; the status picker moves it on; a follow-up with no intention
 *  keeps the reason picked from the served list and is listed with it; a follow-up without content is refused, with
 *  content and the next step "turned into an opportunity" for the picked clerk it is recorded, listed and the
 *  opportunity made. */
@RunWith(RobolectricTestRunner.class)
public class LeadFollowUpTest {
    @Test
    public void statusThenFollowUp() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Zhao Lei").performClick();
        ThreadRecordActivity records = MeScreens.next(ThreadRecordActivity.class);
        MeScreens.await(() -> "To follow up".contentEquals(records.getBinding().followStateText.getText()));
        MeScreens.shows(records.findViewById(R.id.ll_call), "Call"); // the header's call row

        records.getBinding().followStateText.performClick();
        MeScreens.pick(1);
        JsonObject lead = server.store.getAsJsonArray("leads").get(0).getAsJsonObject();
        MeScreens.await(() -> lead.get("followStatus").getAsInt() == 2);
        assertEquals("Following up", records.getBinding().followStateText.getText().toString());

        // no intention: the reason (one that asks for words) is picked from the served list, Save touched where it shows
        records.getBinding().businessAddLayout.performClick();
        EditThreadRecordActivity refusal = MeScreens.next(EditThreadRecordActivity.class);
        View refusalNext = refusal.getBinding().justContactView.findViewById(R.id.item_thread_next_states_view);
        ((EditText) refusal.getBinding().justContactView.findViewById(R.id.et_content)).setText("Not buying this year");
        MeScreens.row(LeadDetailTest.list(refusalNext), "暂无意向").performClick();
        WorkbenchTest.touchOnScreen(refusalNext.findViewById(R.id.ll_defeat_cause));
        MeScreens.pick(2);
        ((EditText) refusalNext.findViewById(R.id.et_defeat_content)).setText("Waiting for a company car");
        WorkbenchTest.touchOnScreen(refusal.getBinding().editSaveButton);
        MeScreens.await(() -> lead.has("follows") && lead.getAsJsonArray("follows").size() == 1);
        JsonObject refused = lead.getAsJsonArray("follows").get(0).getAsJsonObject();
        assertEquals(3, refused.get("rejectType").getAsInt());
        assertEquals("Waiting for a company car", refused.get("rejectReason").getAsString());
        MeScreens.row(records.getBinding().businessList, "Reason: Other, Waiting for a company car");

        Thread.sleep(600); // the add button drops taps within 500 ms of the last
        records.getBinding().businessAddLayout.performClick();
        EditThreadRecordActivity follow = MeScreens.next(EditThreadRecordActivity.class);
        assertNotNull("the save button shows its word", MeScreens.text(follow.getBinding().editSaveButton, "Save"));
        follow.getBinding().editSaveButton.performClick();
        MeScreens.await(() -> "本次跟进内容不能为空".equals(MeScreens.toast()));

        View contact = follow.getBinding().justContactView;
        View next = contact.findViewById(R.id.item_thread_next_states_view); // each next step's rows name what they pick
        MeScreens.row(LeadDetailTest.list(next), "暂无意向").performClick();
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(next.findViewById(R.id.ll_defeat_cause), "Reason for refusal");
        MeScreens.row(LeadDetailTest.list(next), "已转商机").performClick();
        MeScreens.layout(follow.getWindow().getDecorView());
        MeScreens.shows(next.findViewById(R.id.ll_follower), "Opportunity follower");
        ((EditText) contact.findViewById(R.id.et_content)).setText("Called, wants a quote");
        RecyclerView pictures = contact.findViewById(R.id.recycler_view_file); // a picture picked shows with its Delete, which takes it off
        MeScreens.await(() -> rows(pictures) == 1 && pictures.getChildAt(0).getHeight() > 0);
        WorkbenchTest.touchOnScreen(pictures.getChildAt(0)); // the add cell: the system's picker answers with a picture
        File photo = new File(follow.getCacheDir(), "visit.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(follow).receiveResult(shadowOf(follow).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        MeScreens.await(() -> rows(pictures) == 2);
        View delete = pictures.getChildAt(0).findViewById(R.id.rl_img_close);
        MeScreens.shows(delete, "Delete");
        WorkbenchTest.touchOnScreen(delete);
        MeScreens.await(() -> rows(pictures) == 1 && !pictures.getChildAt(0).findViewById(R.id.rl_img_close).isShown()); // the add cell alone
        contact.findViewById(R.id.tv_follower).performClick();
        MeScreens.pick(0);
        Thread.sleep(1600); // the save button drops taps within 1.5 s of the last
        follow.getBinding().editSaveButton.performClick();
        MeScreens.await(() -> lead.getAsJsonArray("follows").size() > 1);
        JsonObject record = lead.getAsJsonArray("follows").get(1).getAsJsonObject();
        assertEquals("Called, wants a quote", record.get("followContent").getAsString());
        assertEquals(3, record.get("nextStep").getAsInt());
        assertEquals("Zhao Lei", server.store.getAsJsonArray("opptys").get(0).getAsJsonObject().get("userName").getAsString());
        MeScreens.row(records.getBinding().businessList, "Called, wants a quote");
    }

    /** Nine pictures fill the grid and leave no add cell; deleting one that is not the last brings the add cell back. */
    @Test
    public void ninePicturesThenOneDeleted() throws Exception {
        WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        MeScreens.row(leads.getViewDataBinding().threadRecyclerView, "Zhao Lei").performClick();
        MeScreens.next(ThreadRecordActivity.class).getBinding().businessAddLayout.performClick();
        EditThreadRecordActivity follow = MeScreens.next(EditThreadRecordActivity.class);
        RecyclerView pictures = follow.getBinding().justContactView.findViewById(R.id.recycler_view_file);
        MeScreens.await(() -> rows(pictures) == 1 && pictures.getChildAt(0).getHeight() > 0);
        WorkbenchTest.touchOnScreen(pictures.getChildAt(0));
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            File photo = new File(follow.getCacheDir(), "visit" + i + ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            picked.add(photo.getPath());
        }
        shadowOf(follow).receiveResult(shadowOf(follow).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        MeScreens.await(() -> rows(pictures) == 9 && pictures.getChildAt(8).findViewById(R.id.rl_img_close).isShown());
        WorkbenchTest.touchOnScreen(pictures.getChildAt(0).findViewById(R.id.rl_img_close));
        MeScreens.await(() -> rows(pictures) == 9 && !pictures.getChildAt(8).findViewById(R.id.rl_img_close).isShown());
    }

    /** The rows the list shows once laid out again in its window (here it kept the size it had before its rows came). */
    private static int rows(RecyclerView list) {
        list.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getChildCount();
    }
}
