/*
 * Drives a vehicle connector from a direct connect of a phone-bonded vehicle to its reported
 * success and later drop, with Robolectric's Bluetooth shadows playing the vehicle. Static config
 * supplies the service UUID and switches direct connect on, and the shadow adapter lists the
 * vehicle as bonded. A callback records each event as text so the test can compare the exact
 * sequence of what the connector reports.
 */
package com.quariria.key.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.compat.stone.business.connect.callback.VehicleBleCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.runtime.InitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Connecting a vehicle bonded with the phone: link, bond check, notify and MTU, then the vehicle's callback hears of it; a disconnect too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleBizConnectorTest {
    private static final String VIN = "LVIN0000000123456";
    private static final String MAC = "00:11:22:33:44:88";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    @Test
    public void aBondedVehicleIsConnectedDirectlyAndReported() {
        InitProvider.setContext(RuntimeEnvironment.getApplication());
        // The service UUID given here is the one the discovered service below carries, so the
        // connector finds its characteristics in that service.
        ConfigJsonManager.loadConfigJson("{\"bleServiceUUID\":\"" + SERVICE + "\"}");
        QuaririaSdkConfig.setSupportDirectConnect(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice vehicle = adapter.getRemoteDevice(MAC);
        // The vehicle is named, marked bonded and put in the adapter's bonded set, so the
        // connector can find it among bonded devices rather than by scanning.
        shadowOf(vehicle).setName("EVE123456");
        shadowOf(vehicle).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Set.of(vehicle));

        List<String> events = new ArrayList<>();
        BleBizConnector.initBle(RuntimeEnvironment.getApplication());
        // The factory hands out the connector for this VIN, and the same VIN comes back in both
        // the connected and the dropped event.
        BleBizConnector connector = BleManager.getFactory().get(VIN);
        connector.setCallback(new VehicleBleCallback() {
            public void onConnectFail(int errorCode) {
                events.add("fail " + errorCode);
            }

            public void onPairCompleted(String bleName) {
                events.add("paired");
            }

            public void onPairCode(String bleName, String key) {
                events.add("code " + key);
            }

            public void onGattDisconnect(String vin, int status) {
                events.add("dropped " + vin);
            }

            public void onConnectSuccess(BleDevice bleClient, String vin) {
                events.add("connected " + vin + " " + bleClient.getDevice().getAddress());
            }

            public void onReadBleDevice(QuaririaBleDevice quaririaBle) {
            }
        });
        // With direct connect on, this call already opens a GATT connection, which is why the
        // connection can be fetched from BleOperator right after it.
        connector.startScan("", VIN);

        BluetoothGatt gatt = BleOperator.getInstance().getConnection(connector.getBleDevice()).getGatt();
        // The service mirrors what the connector looks for: a notify characteristic with a 2902
        // descriptor for switching notifications on, and a write characteristic.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        shadowOf(gatt).addDiscoverableService(service);
        // Bringing the link up and idling the main looper runs the queued connect steps; exactly
        // one event may result, so a bonded vehicle gets no pair code and no separate pairing
        // step.
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connected " + VIN + " " + MAC), events);

        // A disconnect the app asks for still reaches the callback as a drop, recorded as the
        // second event.
        connector.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dropped " + VIN, events.get(1));
        // Direct connect is switched off again so the static setting does not carry into other
        // tests.
        QuaririaSdkConfig.setSupportDirectConnect(false);
    }
}
