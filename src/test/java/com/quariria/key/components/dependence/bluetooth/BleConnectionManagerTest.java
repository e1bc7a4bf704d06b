/*
 * Exercises BleConnectionManager and MtuSetter against shadow GATT links: a connect that reaches
 * service discovery, a failed first attempt interrupted by a disconnect during its retry delay,
 * and MTU requests on live, dropped and failing links. Each test records connect events through
 * the recording callback and MTU outcomes as error codes. Asynchronous steps run only when the
 * main looper is idled, so where those idles fall decides what has happened by each assertion.
 */
package com.quariria.key.components.dependence.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.quariria.key.ble.mtu.KeyStoreAdapter;
import com.quariria.key.ble.mtu.MtuSetter;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;
import com.quariria.key.components.dependence.bluetooth.gatt.BleConnectionManager;
import com.quariria.key.components.dependence.bluetooth.gatt.callback.GattConnectCallback;
import com.quariria.key.exception.QuaririaException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The GATT link comes up through service discovery and drops on disconnect; MTU on a dropped link gives up with 4015 after its retries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleConnectionManagerTest {
    @Test
    public void linkComesUpAndMtuFailureEndsIn4015() {
        List<String> events = new ArrayList<>();
        BleDevice device = new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"), 0, new byte[0], 0L);
        BleConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        // connect reports connecting at once and creates the connection in BleOperator, whose GATT
        // the shadow then brings up.
        BleConnectionManager.getInstance().connect(device, recording(events));
        BluetoothGatt gatt = BleOperator.getInstance().getConnection(device).getGatt();
        // A discoverable service lets discovery complete; connected is reported only after it.
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(gatt).notifyConnection("00:11:22:33:44:66");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connecting", "connected"), events);

        List<Integer> codes = new ArrayList<>();
        KeyStoreAdapter mtuResult = new KeyStoreAdapter() {
            @Override
            public void onResult(boolean result, QuaririaException error) {
                codes.add(error.getErrorCode());
            }
        };
        // On a live link the result arrives without idling and still carries an error object,
        // whose code is 0.
        new MtuSetter().setMtu(device, mtuResult);
        assertEquals(List.of(0), codes);

        // After disconnect the callback hears dropped as the third event and BleOperator holds no
        // connection for the device.
        BleConnectionManager.getInstance().disconnect(device);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dropped", events.get(2));
        assertNull(BleOperator.getInstance().getConnection(device));

        // On the dropped link the request goes through its retries on the looper; one second of
        // looper time is enough for it to give up with 4015.
        new MtuSetter().setMtu(device, mtuResult);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(0, 4015), codes);
    }

    /** A disconnect asked for while a failed first attempt waits out the retry delay ends the connect. */
    @Test
    public void aDisconnectWhileAFailedAttemptWaitsToRetryEndsTheConnect() {
        List<String> events = new ArrayList<>();
        BleDevice device = new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77"), 0, new byte[0], 0L);
        BleConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A one-second retry delay leaves room to call disconnect while the retry is still
        // pending.
        BleConnectionManager.getInstance().setRetryDelay(1000L);
        BleConnectionManager.getInstance().connect(device, recording(events));
        BleConnection connection = BleOperator.getInstance().getConnection(device);
        // Status 133 with STATE_DISCONNECTED fails the first attempt, which is reported as failed
        // and leaves a retry waiting.
        connection.onConnectionStateChange(connection.getGatt(), 133, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        // Disconnect during the delay; idling two seconds passes the retry time, yet no further
        // event appears and no connection remains.
        BleConnectionManager.getInstance().disconnect(device);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("connecting", "failed"), events);
        assertNull(BleOperator.getInstance().getConnection(device));
    }

    /** GATT status 133 on the MTU request is answered once, with 1034, and not retried. */
    @Test
    public void mtuStatus133IsAnsweredOnce() {
        BleDevice device = new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:78"), 0, new byte[0], 0L);
        BleConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleConnectionManager.getInstance().connect(device, recording(new ArrayList<>()));
        BleConnection connection = BleOperator.getInstance().getConnection(device);
        shadowOf(connection.getGatt()).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(connection.getGatt()).notifyConnection("00:11:22:33:44:78");
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is swapped only after the link is up, so every MTU change the shadow
        // reports reaches the connection with status 133.
        shadowOf(connection.getGatt()).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                connection.onMtuChanged(gatt, mtu, 133);
            }
        });

        List<Integer> codes = new ArrayList<>();
        new MtuSetter().setMtu(device, new KeyStoreAdapter() {
            @Override
            public void onResult(boolean result, QuaririaException error) {
                codes.add(error.getErrorCode());
            }
        });
        // A full second of looper time would let any retry run; the single 1034 shows none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(1034), codes);
    }

    /** A callback that writes each step of the connect into {@code events}. */
    private static GattConnectCallback recording(List<String> events) {
        return new GattConnectCallback() {
            @Override
            public void onConnecting() {
                events.add("connecting");
            }

            @Override
            public void onGattConnected(BleDevice d, BluetoothGatt gatt) {
                events.add("connected");
            }

            @Override
            public void onGattFailed(BleWriteError error) {
                events.add("failed");
            }

            @Override
            public void onLinkDisconnected(boolean bonded, int status) {
                events.add("dropped");
            }
        };
    }
}
