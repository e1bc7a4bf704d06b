/*
 * Checks that the writer splits one request into framed packets on a bound GATT characteristic,
 * keeps a context per message id until cancelled, and refuses writes afterwards. The shadow GATT's
 * write callback feeds each completion status back into onPacketWritten, which is how the packets
 * of one write call go out in turn. The write callback records every packet and the last failure.
 */
package com.quariria.key.ble.receive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.quariria.key.ble.bean.send.BleWriteRandomRequest;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.tools.ByteTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Identity auth and commands go out through the vehicle's writer: framed packets on the GATT link, the request kept until answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleAuthWriterTest {
    /**
     * Every packet handed to onWriteSuccess, in write order.
     */
    private final List<byte[]> written = new ArrayList<>();
    /**
     * One-element array so the anonymous callback can set it; it stays null while every packet
     * succeeds.
     */
    private final BleWriteError[] failure = new BleWriteError[1];
    private final BleWriteCallback callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] data) {
            written.add(data);
        }

        @Override
        public void onWriteFailure(BleWriteError error) {
            failure[0] = error;
        }
    };

    @Test
    public void aLongRequestIsSplitIntoPacketsThatJoinBackUnderOneMessageId() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        BleAuthWriter writer = new BleAuthWriter();
        // Each packet's completion status goes back to the writer; the test expects all three
        // packets from a single write call.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                writer.onPacketWritten(status);
            }
        });
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        // Gives the characteristic a service, as a discovered characteristic would have.
        new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(characteristic);
        // The VIN is bound first, then the GATT and characteristic the packets are written to.
        writer.bind("LVIN0000000000001");
        writer.attach(gatt, characteristic);

        // Payload room per packet is the MTU minus the 3-byte ATT write header minus the 12-byte
        // frame header, since payload starts at offset 12. With an MTU of 23 that is 8, the
        // request is 21 bytes and splits 8 + 8 + 5 into three packets.
        int perPacket = QuaririaSdkConfig.getBleMtuSize() - 3 - 12;
        byte[] random = new byte[perPacket * 2 + 5];
        for (int i = 0; i < random.length; i++) {
            random[i] = (byte) i;
        }
        BleWriteRandomRequest request = new BleWriteRandomRequest();
        request.setData(random);
        writer.write(new BleDevice(device, -60, new byte[0], 0L), request, callback, null);

        assertNull(failure[0]);
        assertEquals(3, written.size());
        // The second byte reads 0xF3 on the first packet, then 2 and 1 on the two that follow.
        assertEquals(0xF3, written.get(0)[1] & 0xff);
        assertEquals(2, written.get(1)[1]);
        assertEquals(1, written.get(2)[1]);
        // The message id is taken from offset 6 of the first packet; every packet repeats it at
        // offsets 4 and 6, and offset 2 holds the whole data length plus 6, e.g. 27 for 21 bytes.
        short messageId = ByteTools.getShort(written.get(0), 6);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] packet : written) {
            assertEquals(messageId, ByteTools.getShort(packet, 4));
            assertEquals(messageId, ByteTools.getShort(packet, 6));
            assertEquals(random.length + 6, ByteTools.getShort(packet, 2));
            joined.write(packet, 12, packet.length - 12);
        }
        assertArrayEquals(random, joined.toByteArray());
        // The context is still held after the write, since no answer has come.
        assertNotNull(writer.findContext(messageId));

        // Cancelling drops the pending context and leaves the writer unable to send, so the same
        // write now fails with ERROR_NOT_CONNECTED.
        writer.cancel();
        assertNull(writer.findContext(messageId));
        writer.write(new BleDevice(device, -60, new byte[0], 0L), request, callback, null);
        assertEquals(BleDataSender.ERROR_NOT_CONNECTED, failure[0].getErrorCode());
    }
}
