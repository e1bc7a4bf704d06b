/*
 * Turns each request into packets and writes them through one GATT characteristic, one packet at a
 * time: the next write starts only when onPacketWritten reports the previous one. Requests queue
 * in arrival order, each with a message id and a PacketContext that stays in the map for the
 * receiving side until its answer, a write failure or cancel removes it. attach must come before
 * send; after cancel, sends fail as not connected until attach runs again.
 */
package com.quariria.key.ble.receive;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.receive.spec.SpecVersionResolver;
import com.quariria.key.ble.server.BleServer;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.tools.ByteTools;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Frames requests into packets and writes them, one at a time, to the vehicle's write
 * characteristic; keeps each request by message id until BleDataReceiver finds its answer.
 * Packet header (12 bytes): structure type, head code (0xA1 single, 0xF0+count first, 0x01 last,
 * the index between), length after the first 6 bytes, group id, message id, 4 spare bytes.
 */
public class BleDataSender extends BleServer {
    /**
     * Header size in bytes; the per-packet payload is the MTU minus 3 bytes of ATT overhead minus
     * this.
     */
    static final int HEADER_LENGTH = 12;
    static final int ERROR_NOT_CONNECTED = 4009;

    /**
     * Filled by send and emptied by fail, cancel, or the receiving side through removeContext;
     * findContext reads it when an answer comes in.
     */
    private final Map<Short, PacketContext> contexts = new ConcurrentHashMap<>();
    private final ArrayDeque<Outgoing> queue = new ArrayDeque<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private short nextMessageId = 1;
    private volatile NotifyListener notifyListener;

    private static final class Outgoing {
        final PacketContext context;
        final List<byte[]> packets;
        int index;

        Outgoing(PacketContext context, List<byte[]> packets) {
            this.context = context;
            this.packets = packets;
        }
    }

    /**
     * The link to write to, given by the GATT layer once the vehicle's service is open.
     */
    public synchronized void attach(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    public PacketContext findContext(short messageId) {
        return contexts.get(messageId);
    }

    void removeContext(short messageId) {
        contexts.remove(messageId);
    }

    protected synchronized void send(BleDevice device, IBaseProtocol request, BleWriteCallback writeCallback,
                                     BleResponseListener listener) {
        ProtocolSpec spec = request.getClass().getAnnotation(ProtocolSpec.class);
        // With no link the write callback gets 4009 and the listener is never called, since no
        // context is stored.
        if (device == null || gatt == null || characteristic == null) {
            if (writeCallback != null) {
                writeCallback.onWriteFailure(new BleWriteError(ERROR_NOT_CONNECTED, "vehicle not connected"));
            }
            return;
        }
        short messageId = nextMessageId++;
        // The short counts up through 32767, wraps to -32768, and on reaching 0 is set back to 1,
        // so 0 is never handed out.
        if (nextMessageId == 0) {
            nextMessageId = 1;
        }
        byte type = spec == null ? 0 : SpecVersionResolver.resolve(spec, QuaririaSdkConfig.getGattVersion());
        PacketContext context = new PacketContext(this, messageId, request,
                spec == null ? IBaseProtocol.class : spec.response(), writeCallback, listener);
        contexts.put(messageId, context);
        // The payload is built here, inside the lock, so any encryption in proto2byte runs at
        // queue time.
        queue.add(new Outgoing(context, frame(type, messageId, request.proto2byte(),
                QuaririaSdkConfig.getBleMtuSize() - 3 - HEADER_LENGTH)));
        // Size 1 means nothing was in flight; otherwise the running chain of onPacketWritten calls
        // reaches this request.
        if (queue.size() == 1) {
            writeCurrent();
        }
    }

    static List<byte[]> frame(byte type, short messageId, byte[] payload, int packetPayload) {
        byte[] body = payload == null ? new byte[0] : payload;
        // Ceiling division with a minimum of one packet, so an empty payload still sends one
        // header-only packet. Example with MTU 23: packetPayload is 8, and a 20-byte body gives 3
        // packets of 8, 8 and 4 bytes.
        int count = Math.max(1, (body.length + packetPayload - 1) / packetPayload);
        List<byte[]> packets = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int start = i * packetPayload;
            int length = Math.min(packetPayload, body.length - start);
            byte[] packet = new byte[HEADER_LENGTH + length];
            packet[0] = type;
            if (count == 1) {
                packet[1] = (byte) 0xA1;
            } else if (i == 0) {
                // The first of several packets carries 0xF0 plus the count, held at 0xFF from 15
                // packets up; for 3 packets it is 0xF3.
                packet[1] = (byte) Math.min(0xFF, 0xF0 + count);
            } else {
                // Middle packets carry i + 1 and the last carries 1, so 3 packets read F3, 02, 01.
                packet[1] = (byte) (i == count - 1 ? 1 : i + 1);
            }
            // Every packet repeats the whole message length counted from byte 6: 6 plus the body
            // length, so 26 for a 20-byte body.
            ByteTools.putShort(packet, (short) (HEADER_LENGTH - 6 + body.length), 2);
            ByteTools.putShort(packet, messageId, 4);
            ByteTools.putShort(packet, messageId, 6);
            System.arraycopy(body, start, packet, HEADER_LENGTH, length);
            packets.add(packet);
        }
        return packets;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    private void writeCurrent() {
        // Only the head packet is written; the link is not touched when the queue is empty, which
        // also covers the state after cancel.
        Outgoing outgoing = queue.peek();
        if (outgoing == null) {
            return;
        }
        byte[] packet = outgoing.packets.get(outgoing.index);
        LogUtils.v("BleDataSender", "write " + ByteTools.hexBytes2String(packet));
        characteristic.setValue(packet);
        // A refused write fails the whole request and moves on to the next one, which can fail the
        // same way in turn.
        if (!gatt.writeCharacteristic(characteristic)) {
            fail(outgoing, new BleWriteError(ERROR_NOT_CONNECTED, "write refused"));
        }
    }

    /**
     * Called by the GATT layer from onCharacteristicWrite: reports the packet and writes the next.
     */
    public synchronized void onPacketWritten(int status) {
        Outgoing outgoing = queue.peek();
        if (outgoing == null) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            fail(outgoing, new BleWriteError(status, "GATT write status " + status));
            return;
        }
        // The index is advanced after reading, so the callback gets a 1-based count: 1 of 3, 2 of
        // 3, 3 of 3.
        byte[] packet = outgoing.packets.get(outgoing.index++);
        if (outgoing.context.writeCallback != null) {
            outgoing.context.writeCallback.onWriteSuccess(outgoing.index, outgoing.packets.size(), packet);
        }
        // The request leaves the queue after its last packet is written, but its context stays
        // until the answer arrives.
        if (outgoing.index == outgoing.packets.size()) {
            queue.poll();
        }
        writeCurrent();
    }

    private void fail(Outgoing outgoing, BleWriteError error) {
        queue.remove(outgoing);
        contexts.remove(outgoing.context.messageId);
        if (outgoing.context.writeCallback != null) {
            outgoing.context.writeCallback.onWriteFailure(error);
        }
        writeCurrent();
    }

    /**
     * Receives the vehicle's notifications on the link this sender writes to.
     */
    public interface NotifyListener {
        void onNotify(byte[] data);
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    /**
     * Called by the GATT layer with each notification of the vehicle.
     */
    public void onNotify(byte[] data) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onNotify(data);
        }
    }

    @Override
    public synchronized void cancel() {
        // Pending requests are dropped without calling their callbacks or listeners.
        queue.clear();
        contexts.clear();
        gatt = null;
        characteristic = null;
    }
}
