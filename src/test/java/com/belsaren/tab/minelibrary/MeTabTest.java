package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: on the main screen's Me tab the signed-in user sees the profile, the points balance, the activity counts and the sign-in button. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Test
    public void profileCountsPointsAndSignIn() throws Exception {
        BackendServer server = MeScreens.signIn();
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("integral", 120);

        MainActivity main = MeScreens.meTab();
        TextView points = main.findViewById(R.id.tv_point);
        MeScreens.await(() -> "积分120".contentEquals(points.getText()));
        View page = main.findViewById(R.id.smartRefreshLayout);
        assertNotNull(MeScreens.text(page, "Alex Driver"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_to_sign_in).getVisibility());
        assertEquals("签到", ((TextView) main.findViewById(R.id.tv_to_sign_in)).getText().toString());
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        MeScreens.layout(counts);
        MeScreens.await(() -> counts.getAdapter().getItemCount() == 4);
        assertNotNull(server.last("message/msg/getNoReadMsgByUser"));
    }
}
