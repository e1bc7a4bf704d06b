/*
 * Gives the signed-in clerk a lead-report ability, taps it on the workbench, and checks that the
 * web screen loads the default page URL and closes on the page's own Back.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A clerk with the lead-report ability taps it on the workbench; the web screen opens the report page. */
@RunWith(RobolectricTestRunner.class)
public class LeadReportTest {
    @Test
    public void leadReportOpensTheReportPage() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        // Added to the first clerk's ability list, so the workbench can show the "Lead report"
        // entry.
        server.store.getAsJsonArray("clerks").get(0).getAsJsonObject().getAsJsonArray("clerkAbilityList").add(JsonParser.parseString(
                "{\"abilityName\": \"Lead report\", \"ablityCode\": \"LEADREPORT\", \"clerkAblityId\": 3, \"clerkId\": 501, \"dealerId\": 77}"));
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Lead report", R.id.rl_clue_main_item);
        WebViewX5JSLoadActivity web = MeScreens.next(WebViewX5JSLoadActivity.class);
        // The load can come after the screen opens, so the test waits for any URL before comparing
        // it.
        MeScreens.await(() -> shadowOf(web.getBinding().x5WebView).getLastLoadedUrl() != null);
        assertEquals(WebUrlProvider.getDefaultPageUrl(), shadowOf(web.getBinding().x5WebView).getLastLoadedUrl());
        com.galrato.basemodule.FrameworkScreens.touch(com.galrato.basemodule.FrameworkScreens.shown("Back")); // the page has no title bar: its own Back
        // The Back tap only starts finishing, so the test waits for it.
        MeScreens.await(web::isFinishing);
    }
}
