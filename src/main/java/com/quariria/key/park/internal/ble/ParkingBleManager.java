/*
 * A singleton keeps three maps keyed by VIN: AVP managers, RPA managers and Senders. Managers are
 * stored as Object, and the getters cast them to whatever type the caller expects. Pushed data and
 * disconnects go to each registered manager that implements ParkingReceiver, the AVP one first and
 * then the RPA one. send creates a VIN's Sender on first use and queues the request with its two
 * callbacks. onVehicleDisconnect resets that Sender before it notifies the managers.
 */
package com.quariria.key.park.internal.ble;

import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.registry.ServerFactory;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The BLE side of parking, per VIN: the registered AVP and RPA parking managers, the parking data
 * the vehicle pushes (handed to every registered manager that is a ParkingReceiver), and a send
 * queue that writes one parking request at a time.
 */
public final class ParkingBleManager {

    private static final String TAG = "ParkingBleManager";

    private static final ParkingBleManager INSTANCE = new ParkingBleManager();

    /**
     * Typed as Object, so any manager can be registered, but only ParkingReceiver implementations
     * receive data.
     */
    private final Map<String, Object> avpManagers = new ConcurrentHashMap<>();
    private final Map<String, Object> rpaManagers = new ConcurrentHashMap<>();
    private final Map<String, Sender> senders = new ConcurrentHashMap<>();

    private ParkingBleManager() {
    }

    public static ParkingBleManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAvpManager(String vin) {
        // The cast is unchecked: a T that does not match the stored manager fails with
        // ClassCastException where the caller assigns the result.
        return vin == null ? null : (T) avpManagers.get(vin);
    }

    public void registerAvp(String vin, Object avpManager) {
        // An empty VIN or a null manager is ignored without error. A second registration for the
        // same VIN replaces the first.
        if (!TextUtils.isEmpty(vin) && avpManager != null) {
            avpManagers.put(vin, avpManager);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpaParkManager(String vin) {
        return vin == null ? null : (T) rpaManagers.get(vin);
    }

    public void registerRpa(String vin, Object rpaManager) {
        if (!TextUtils.isEmpty(vin) && rpaManager != null) {
            rpaManagers.put(vin, rpaManager);
        }
    }

    public void onDataReceive(String vin, byte[] data) {
        if (vin == null) {
            return;
        }
        // Either entry may be null, and instanceof is false for null, so a VIN without one of the
        // managers is skipped.
        for (Object manager : new Object[]{avpManagers.get(vin), rpaManagers.get(vin)}) {
            if (manager instanceof ParkingReceiver) {
                ((ParkingReceiver) manager).onParkingDataReceived(vin, data);
            }
        }
    }

    public void onVehicleDisconnect(String vin) {
        if (vin == null) {
            return;
        }
        // Queued requests are dropped before any manager hears of the disconnect.
        resetParkingSender(vin);
        for (Object manager : new Object[]{avpManagers.get(vin), rpaManagers.get(vin)}) {
            if (manager instanceof ParkingReceiver) {
                ((ParkingReceiver) manager).onVehicleDisConnected();
            }
        }
    }

    /**
     * Drops the parking requests still waiting for this VIN; a write in flight still reports.
     */
    public void resetParkingSender(String vin) {
        // A null VIN, or a VIN that has never sent, has no Sender, so there is nothing to reset.
        Sender sender = vin == null ? null : senders.get(vin);
        if (sender != null) {
            sender.reset();
        }
    }

    public void send(String vin, IBaseProtocol request, BleWriteCallback writeCallback,
                     BleResponseListener listener) {
        // The request is dropped without calling either callback.
        if (TextUtils.isEmpty(vin)) {
            LogUtils.e(TAG, "send parking data without vin");
            return;
        }
        Sender sender = senders.get(vin);
        if (sender == null) {
            // putIfAbsent followed by a fresh get means two threads racing here both end up with
            // the same Sender.
            senders.putIfAbsent(vin, new Sender(vin));
            sender = senders.get(vin);
        }
        // Packed as request, write callback, listener, which matches indexes 0, 1 and 2 in
        // Sender.write.
        sender.send(new Object[]{request, writeCallback, listener});
    }

    /**
     * A parking manager that takes the vehicle's parking data and link loss.
     */
    public interface ParkingReceiver {
        void onParkingDataReceived(String vin, byte[] data);

        void onVehicleDisConnected();
    }

    /**
     * One VIN's parking requests, written one after another: the next goes out once the previous
     * one's write or answer has come back.
     */
    private static final class Sender {
        private final String vin;
        private final Queue<Object[]> queue = new ConcurrentLinkedQueue<>();
        /**
         * True while a request is in flight. Every change happens inside a synchronized method.
         */
        private boolean sending;
        /**
         * Raised by each reset. A write remembers the value it started with, so its late callbacks
         * cannot advance the queue. For example, a write starts at 0 and a reset makes it 1. The
         * old write's answer then calls next(0), which is ignored.
         */
        private int generation;

        Sender(String vin) {
            this.vin = vin;
        }

        synchronized void send(Object[] item) {
            // While one request is in flight, later ones wait in order of arrival.
            if (sending) {
                queue.add(item);
                return;
            }
            sending = true;
            write(item);
        }

        synchronized void reset() {
            queue.clear();
            sending = false;
            generation++;
        }

        /**
         * A stale generation does not advance the queue, but the caller's callbacks still run.
         */
        private synchronized void next(int gen) {
            if (gen == generation) {
                next();
            }
        }

        private synchronized void next() {
            Object[] item = queue.poll();
            // An empty queue clears sending, so the next send writes at once.
            if (item == null) {
                sending = false;
                return;
            }
            write(item);
        }

        private void write(Object[] item) {
            final BleWriteCallback writeCallback = (BleWriteCallback) item[1];
            final BleResponseListener listener = (BleResponseListener) item[2];
            final int gen = generation;
            // The device is looked up for each write, not once for the Sender.
            BleDevice device = BleManager.getFactory().get(vin).getBleDevice();
            ((BleAuthWriter) ServerFactory.getInstance().get(vin)).write(device, (IBaseProtocol) item[0],
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] data) {
                            // With no listener there is no answer to wait for, so a successful
                            // write advances the queue. With a listener, the queue advances in
                            // onReceive or onFail.
                            if (listener == null) {
                                next(gen);
                            }
                            if (writeCallback != null) {
                                writeCallback.onWriteSuccess(current, total, data);
                            }
                        }

                        @Override
                        public void onWriteFailure(BleWriteError error) {
                            // A write failure always advances, whether or not a listener was
                            // given.
                            next(gen);
                            if (writeCallback != null) {
                                writeCallback.onWriteFailure(error);
                            }
                        }
                    }, new BleResponseListener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onReceive(Object response, BleWholeProtocol protocol) {
                            // The next queued request goes out before the caller's listener runs.
                            next(gen);
                            if (listener != null) {
                                listener.onReceive(response, protocol);
                            }
                        }

                        @Override
                        public void onFail(BleFailure failure) {
                            next(gen);
                            if (listener != null) {
                                listener.onFail(failure);
                            }
                        }
                    });
        }
    }
}
