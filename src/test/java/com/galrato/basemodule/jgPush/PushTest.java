/*
 * Drives JgPushReceiver directly with NotificationMessage objects whose notificationExtras hold
 * JSON. A pushType 1 message that arrives raises a dialog, and its button starts
 * WebViewX5JSLoadActivity. A pushType 2 message, when opened, starts the same screen. linkedUrl
 * reads the address from each start.
 */
package com.galrato.basemodule.jgPush;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import cn.jpush.android.api.NotificationMessage;

import com.belsaren.bean.web.WebViewBean;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JPush hands a message to JgPushReceiver; a popup push shows its dialog, whose button and an opened push follow their links. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * FrameworkScreens.started consumes starts from the queue up to the match, so each call sees
     * only starts made after the one before.
     */
    private static String linkedUrl() throws Exception {
        Intent page = FrameworkScreens.started(WebViewX5JSLoadActivity.class);
        return page.<WebViewBean>getParcelableExtra("key_web_js_load_data_detail_view_type").getUrl();
    }

    @Test
    public void aPopupPushShowsItsDialogAndAnOpenedPushFollowsItsLink() throws Exception {
        BackendServer server = FrameworkScreens.start();
        Application app = ApplicationProvider.getApplicationContext();
        // Set up before any push, so the dialog has a window to show on.
        Robolectric.buildActivity(FragmentActivity.class).setup(); // the app is on screen

        NotificationMessage popup = new NotificationMessage();
        // The test expects the skip target "7" to come back as the id in baseUrl +
        // "linkPage?id=7". The skip type value is not read by the test itself.
        popup.notificationExtras = "{\"pushType\":1,\"popupTitle\":\"Service due\",\"popupContent\":\"Book your first service\","
                + "\"skipText\":\"Book now\",\"cancelText\":\"Later\",\"popupSkipType\":15,\"popupSkipTarget\":\"7\"}";
        new JgPushReceiver().onNotifyMessageArrived(app, popup);
        FrameworkScreens.shown("Book your first service");
        FrameworkScreens.shown("Service due");
        FrameworkScreens.shown("Book now").performClick();
        assertEquals(server.baseUrl() + "linkPage?id=7", linkedUrl());

        NotificationMessage opened = new NotificationMessage();
        // Here the skip target is a full address, and the expected page loads it unchanged.
        opened.notificationExtras = "{\"pushType\":2,\"skipType\":3,\"skipTarget\":\"" + server.baseUrl() + "linkPage?id=8\"}";
        // No dialog is waited for here; the next assertion expects the page to be started
        // directly.
        new JgPushReceiver().onNotifyMessageOpened(app, opened); // the user taps the notification
        assertEquals(server.baseUrl() + "linkPage?id=8", linkedUrl());
    }
}
