package com.galrato.basemodule.base;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.module.login.LoginJobsTest;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the tracker follows the screens; when the app goes to the background their visits are posted to the statistics sink. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Test
    public void aVisitedScreenIsPostedWhenTheAppGoesToTheBackground() throws Exception {
        BackendServer server = FrameworkScreens.start();
        BaseApplication.getInstance().getAppComponent().getDataManager(); // the data layer hands the tracker its service
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop();

        Set<String> posted = new HashSet<>();
        LoginJobsTest.await(() -> {
            synchronized (server.store) {
                for (JsonElement e : server.store.getAsJsonArray("statistics")) {
                    posted.add(e.getAsJsonObject().get("eventName").getAsString() + ":" + e.getAsJsonObject().get("screenName").getAsString());
                }
            }
            return posted.contains("AppBackground:FragmentActivity");
        });
        assertTrue(posted.toString(), posted.contains("ScreenView:FragmentActivity") && posted.contains("AppForeground:"));
    }
}
