package com.quariria.vck.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.quariria.vck.alive.service.DigitalKeyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Job 11: the connect-success broadcast reaches the manifest's receiver, which starts the keep-alive service in the foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeepAliveTest {

    @Test
    public void connectSuccessStartsTheKeepAliveServiceWithItsNotification() {
        Application app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(new Intent("com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS")
                .setPackage(app.getPackageName())
                .putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", "LVIN0000000000001"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DigitalKeyService.class.getName(), started.getComponent().getClassName());
        assertEquals("LVIN0000000000001", started.getStringExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN"));

        ServiceController<DigitalKeyService> service = Robolectric.buildService(DigitalKeyService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    }
}
