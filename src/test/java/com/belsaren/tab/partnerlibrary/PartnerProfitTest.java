package com.belsaren.tab.partnerlibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.MeScreens;
import com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity;
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A partner's tap on the partner tab opens my profit: the points and recommendations, and the partner activities. */
@RunWith(RobolectricTestRunner.class)
public class PartnerProfitTest {
    @Test
    public void partnerSeesProfitAndActivities() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("partnerStatus", 2);
        user.addProperty("integral", 320);
        user.addProperty("recommendCount", 4);
        MainActivity main = MeScreens.meTab();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_partner_view).performClick();
        MeScreens.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartnerMainFragment));
        PartnerMainFragment tab = (PartnerMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartnerMainFragment).findFirst().get();
        MeScreens.await(() -> server.last("partner/checkPartnerStatus") != null);
        Thread.sleep(600); // the button drops taps within 500 ms of the last
        tab.getBinding().joinPartnerText.performClick();
        OperatingProfitActivity profit = MeScreens.next(OperatingProfitActivity.class);

        View page = profit.getWindow().getDecorView();
        MeScreens.await(() -> MeScreens.text(page, "320") != null && MeScreens.text(page, "4") != null);
        assertNotNull(MeScreens.row(profit.getBinding().profitList, "Invite a friend to a test drive"));
        MeScreens.shows(profit.getBinding().pointLayout, "Points"); // each count's row says what it opens
        MeScreens.shows(profit.getBinding().recommendLayout, "Recommendations");
        MeScreens.shows(profit.getBinding().shareLayout, "Shares");
        assertNotNull(profit.getBinding().backIcon.getDrawable());
        MeScreens.shows((View) profit.getBinding().backIcon.getParent(), "Back");
        MeScreens.layout(page); // the page laid out whole again, after its list on its own
        FrameworkScreens.touchWord(FrameworkScreens.find(page, "Back")); // a finger on the word goes back
        assertTrue(profit.isFinishing());
    }
}
