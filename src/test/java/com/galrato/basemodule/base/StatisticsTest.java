package com.galrato.basemodule.base;

import static org.junit.Assert.assertTrue;


import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tracker follows the screens from the app's start; when the app goes to the background their visits are posted to the statistics sink. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Test
    public void aVisitedScreenIsPostedWhenTheAppGoesToTheBackground() throws Exception {
        BackendServer server = FrameworkScreens.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, FrameworkScreens.started(MainActivity.class)).setup();
        splash.pause().stop(); // finished, behind the main screen
        main.pause().stop(); // the user leaves the app

        Set<String> posted = new HashSet<>();
        try {
            LoginJobsTest.await(() -> {
                synchronized (server.store) {
                    for (JsonElement e : server.store.getAsJsonArray("statistics")) {
                        posted.add(e.getAsJsonObject().get("eventName").getAsString() + ":" + e.getAsJsonObject().get("screenName").getAsString());
                    }
                }
                return posted.stream().anyMatch(p -> p.startsWith("AppBackground:"));
            });
        } catch (AssertionError e) {
            throw new AssertionError("posted: " + posted, e);
        }
        // the splash screen's visit, and the main screen's tab (the main screen names its own visits, TrackingToggle)
        assertTrue(posted.toString(), posted.contains("AppForeground:") && posted.contains("ScreenView:SplashActivity")
                && posted.stream().anyMatch(p -> p.startsWith("FragmentView:")));
    }
}
