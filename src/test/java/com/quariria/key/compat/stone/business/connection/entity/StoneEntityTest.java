/*
 * Runs the vehicle data channel end to end over a shadow GATT link. The connection manager
 * connects and discovers a service with a notify characteristic carrying its CCCD and a write
 * characteristic; StoneEntity then switches notify on and the VIN's writer sends a request. The
 * test plays the vehicle by calling the connection's descriptor-write and characteristic-changed
 * callbacks directly, so the confirmation and the answer arrive synchronously. The answer is
 * matched to its request by message id and handed to the listener, after which the writer no
 * longer holds that request's context.
 */
package com.quariria.key.compat.stone.business.connection.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleWriteRandomResponse;
import com.quariria.key.ble.bean.send.BleWriteRandomRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;
import com.quariria.key.components.dependence.bluetooth.gatt.BleConnectionManager;
import com.quariria.key.components.dependence.bluetooth.gatt.callback.GattConnectCallback;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The vehicle's data channel: notify switched on, a request written, the vehicle's notified answer back at that request's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoneEntityTest {
    private static final String VIN = "LVIN0000000000002";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * The standard client characteristic configuration descriptor, which is written to switch
     * notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void anAnswerNotifiedByTheVehicleReachesItsRequest() {
        // The configured service UUID matches the service added below, so that service's
        // characteristics are the ones used.
        ConfigJsonManager.loadConfigJson("{\"bleServiceUUID\":\"" + SERVICE + "\"}");
        BleDevice device = new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77"), 0, new byte[0], 0L);
        BleConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A no-op callback, since this test checks only the data path and not the link events.
        BleConnectionManager.getInstance().connect(device, new GattConnectCallback() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onGattConnected(BleDevice d, BluetoothGatt gatt) {
            }

            @Override
            public void onGattFailed(BleWriteError error) {
            }

            @Override
            public void onLinkDisconnected(boolean bonded, int status) {
            }
        });
        // The connection is kept because its GATT callbacks are called directly below to stand in
        // for the vehicle.
        BleConnection connection = BleOperator.getInstance().getConnection(device);
        BluetoothGatt gatt = connection.getGatt();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE);
        notify.addDescriptor(cccd);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        // Brings the link up and idles the main looper so discovery has finished before
        // StoneEntity looks for the characteristics.
        shadowOf(gatt).notifyConnection("00:11:22:33:44:77");
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> events = new ArrayList<>();
        ((BleAuthWriter) ServerFactory.getInstance().get(VIN)).bind(VIN);
        // The writer registered under the VIN was bound to it just before; connect then starts the
        // notify switch and reports the outcome through NotifyCallback.
        new StoneEntity().connect(device, VIN, new NotifyCallback() {
            @Override
            public void onNotifyResult(boolean success, QuaririaException e) {
                events.add(success);
            }
        });
        // The vehicle confirms the notification switch.
        connection.onDescriptorWrite(gatt, cccd, BluetoothGatt.GATT_SUCCESS);
        // true arrives only once the descriptor write is confirmed, and a single element shows the
        // callback fired once.
        assertEquals(List.of(true), events);

        // A 4-byte request sent without a write callback; only the response listener is given.
        BleWriteRandomRequest request = new BleWriteRandomRequest();
        request.setData(new byte[]{1, 2, 3, 4});
        ((BleAuthWriter) ServerFactory.getInstance().get(VIN)).write(device, request, null,
                new BleResponseListener<BleWriteRandomResponse>() {
                    @Override
                    public void onReceive(BleWriteRandomResponse response, BleWholeProtocol protocol) {
                        events.add(response.getData());
                    }

                    @Override
                    public void onFail(BleFailure failure) {
                        events.add(failure);
                    }
                });
        // The write characteristic holds the packet last written, and its offset 6 carries the
        // message id the answer must echo.
        byte[] sent = write.getValue();
        short messageId = ByteTools.getShort(sent, 6);

        // The answer: one packet (head 0xA1) under the request's message id, payload 9 8 7.
        byte[] answer = new byte[15];
        // Fifteen bytes are a 12-byte header plus 3 bytes of payload; offset 2 gets 3 + 6 = 9, the
        // same length rule the writer uses for outgoing packets, and offsets 4 and 6 both echo the
        // message id.
        answer[1] = (byte) 0xA1;
        ByteTools.putShort(answer, (short) 9, 2);
        ByteTools.putShort(answer, messageId, 4);
        ByteTools.putShort(answer, messageId, 6);
        answer[12] = 9;
        answer[13] = 8;
        answer[14] = 7;
        notify.setValue(answer);
        // Delivered as a change on the notify characteristic, the way the vehicle's notification
        // would arrive.
        connection.onCharacteristicChanged(gatt, notify);

        // The second event is the response's data, so no failure entry was added.
        assertEquals(2, events.size());
        assertArrayEquals(new byte[]{9, 8, 7}, (byte[]) events.get(1));
        // Answering a request removes its context from the writer.
        assertNull(((BleAuthWriter) ServerFactory.getInstance().get(VIN)).findContext(messageId));
    }
}
