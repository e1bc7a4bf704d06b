/*
 * Checks the keep-alive path: a package-scoped connect-success broadcast reaches the app's
 * receiver, which starts DigitalKeyService with the VIN, and the service goes to the foreground
 * with a notification naming the car. Twenty seconds of main-looper time later the service sends a
 * broadcast with actionType 1 and the VIN, which the manifest routes to AppAliveBroadcastReceiver.
 * A manual disconnect before then stops that wake-up. Services are built with ServiceController,
 * and later commands go through the same controller so they reach the same instance.
 */
package com.quariria.vck.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galrato.library.bluetooth.AppAliveBroadcastReceiver;
import com.quariria.vck.alive.service.DigitalKeyService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The connect-success broadcast reaches the manifest's receiver, which starts the keep-alive service in the foreground; the service wakes the app's receiver for the car 20 s later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeepAliveTest {

    @Test
    public void connectSuccessStartsTheKeepAliveServiceWithItsNotification() {
        Application app = ApplicationProvider.getApplicationContext();
        // setPackage limits delivery to this app's receivers, and the VIN extra must be passed on
        // unchanged to the service.
        app.sendBroadcast(new Intent("com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS")
                .setPackage(app.getPackageName())
                .putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", "LVIN0000000000001"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DigitalKeyService.class.getName(), started.getComponent().getClassName());
        assertEquals("LVIN0000000000001", started.getStringExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN"));

        // Robolectric records started services without running them, so the recorded intent is fed
        // to a built service by hand.
        ServiceController<DigitalKeyService> service = Robolectric.buildService(DigitalKeyService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the service's wake-up broadcast for the car
        // actionType 1 picks the wake-up out of all broadcasts sent; get fails the test if none
        // was sent.
        Intent wake = shadowOf(app).getBroadcastIntents().stream().filter(i -> i.getIntExtra("actionType", 0) == 1).findFirst().get();
        assertEquals("LVIN0000000000001", wake.getStringExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN"));
        assertEquals(AppAliveBroadcastReceiver.class.getName(), // the manifest's wake-up receiver, which finds no paired car (the broadcast names no MAC) and connects none
                app.getPackageManager().queryBroadcastReceivers(wake, 0).get(0).activityInfo.name);
        // The receiver's log line shows it actually ran on the wake-up broadcast.
        assertTrue(ShadowLog.getLogsForTag("AppAliveBroadcastReceiver").stream().anyMatch(l -> l.msg.startsWith("未发现手机端配对记录")));
    }

    /**
     * Builds a start intent aimed at the service, with the action in key_action_name under the
     * service package prefix and the VIN extra; a null VIN is allowed, as the heartbeat uses.
     */
    private static Intent command(String action, String vin) {
        return new Intent(ApplicationProvider.getApplicationContext(), DigitalKeyService.class)
                .putExtra("key_action_name", "com.quariria.vck.alive.service." + action)
                .putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
    }

    @Test
    public void theNotificationShowsTheConnectedCar() {
        ServiceController<DigitalKeyService> service = Robolectric.buildService(DigitalKeyService.class,
                command("ACTION_CONNECT_SUCCESS", "LVIN0000000000001")).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("车辆已连接 - LVIN0000000000001", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aCarDisconnectedByHandIsNotWokenAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        ServiceController<DigitalKeyService> service = Robolectric.buildService(DigitalKeyService.class,
                command("ACTION_CONNECT_SUCCESS", "LVIN0000000000001")).create().startCommand(0, 1);
        // startIds 2 and 3 follow the first command on the same instance: a manual disconnect for
        // the VIN, then a heartbeat without a VIN, which must not bring the wake-up back.
        service.withIntent(command("ACTION_DISCONNECT_MANUAL", "LVIN0000000000001")).startCommand(0, 2);
        service.withIntent(command("ACTION_SDK_HEARTBEAT", null)).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getIntExtra("actionType", 0) == 1));
    }
}
