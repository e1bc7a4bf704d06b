/*
 * Sends parking requests over BLE for one vehicle with at most one request in flight at a time.
 * send() writes at once when idle, and otherwise queues the request. A request ends when its write
 * fails, its response arrives or its response fails; handleSendResult then takes the next queued
 * request and writes it, or clears the sending flag when the queue is empty. The flag and the
 * queue are shared state, and send and handleSendResult both lock on this instance. At each write
 * the device is looked up by VIN among the BleManager connectors, and the writer comes from
 * ServerFactory.
 */
package com.quariria.key.park.internal.ble.sender;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.result.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.ConnectAuthCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.registry.ServerFactory;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * desc   :泊车数据发送类
 */
public class BleParkingDataSender {

    private static final String TAG = "BleParkingDataSender";

    /**
     * Holds one request with its write callback and response listener from send() until realSend()
     * writes it.
     */
    public static class ParkingSendModel<T> {

        private BleResponseListener<T> receiveCallback;
        private IBaseProtocol request;
        private BleWriteCallback writeCallback;

        public BleResponseListener<T> getReceiveCallback() {
            return this.receiveCallback;
        }

        public IBaseProtocol getRequest() {
            return this.request;
        }

        public BleWriteCallback getWriteCallback() {
            return this.writeCallback;
        }

        public void setReceiveCallback(BleResponseListener<T> bleResponseListener) {
            this.receiveCallback = bleResponseListener;
        }

        public void setRequest(IBaseProtocol iBaseProtocol) {
            this.request = iBaseProtocol;
        }

        public void setWriteCallback(BleWriteCallback bleWriteCallback) {
            this.writeCallback = bleWriteCallback;
        }
    }

    /**
     * Used both to find the connector and device and to fetch the writer from ServerFactory.
     */
    private final String connectVin;
    /**
     * True from the first send() until a completed request finds the queue empty.
     */
    private volatile boolean isSendingState;
    private final Queue<ParkingSendModel<?>> sendQueue;

    public BleParkingDataSender(String vin) {
        this.connectVin = vin;
        setSendingState(false);
        // reset() clears this queue without taking the instance lock, so the queue is a
        // thread-safe type.
        this.sendQueue = new ConcurrentLinkedQueue();
    }

    private ConnectAuthCallback getConnectDevice() {
        // Gives null when no connector is registered for the VIN, and realSend passes that null on
        // to the writer unchanged.
        return BleManager.getConnectors().get(this.connectVin) != null ? ((BleBizConnector) BleManager.getConnectors().get(this.connectVin)).getBleDevice() : null;
    }

    /**
     * Called once per request, when it ends: by a failed write, or by its response or response
     * failure. Each call advances the queue by one request. When the queue is empty the flag is
     * cleared, so the next send() writes at once.
     */
    private synchronized void handleSendResult() {
        ParkingSendModel<?> sendModel = (ParkingSendModel) this.sendQueue.poll();
        if (sendModel != null) {
            realSend(sendModel);
        } else {
            setSendingState(false);
        }
    }

    private boolean isOnSendingState() {
        return this.isSendingState;
    }

    private <T> void realSend(final ParkingSendModel<T> sendModel) {
        ((BleAuthWriter) ServerFactory.getInstance().get(this.connectVin)).write(getConnectDevice(), sendModel.getRequest(), new BleWriteCallback() {

            @Override
            public void onWriteFailure(BleWriteError bleWriteError) {
                // The queue advances before the caller's failure callback runs, so the next queued
                // request is already being written when that callback sees the error.
                BleParkingDataSender.this.handleSendResult();
                sendModel.getWriteCallback().onWriteFailure(bleWriteError);
            }

            // A written request still waits for its response, so the queue is not advanced here.
            @Override
            public void onWriteSuccess(int mtu, int splitCount, byte[] value) {
                sendModel.getWriteCallback().onWriteSuccess(mtu, splitCount, value);
            }
        }, new BleResponseListener<T>() {

            @Override
            public void onFail(BleFailure bleFailure) {
                BleParkingDataSender.this.handleSendResult();
                sendModel.getReceiveCallback().onFail(bleFailure);
            }

            @Override
            public void onReceive(T result, BleWholeProtocol wholeProtocol) {
                // As with failures, the next request starts before the caller's listener gets this
                // response.
                BleParkingDataSender.this.handleSendResult();
                sendModel.getReceiveCallback().onReceive(result, wholeProtocol);
            }
        });
    }

    private synchronized void setSendingState(boolean sendingState) {
        this.isSendingState = sendingState;
    }

    /**
     * Drops waiting requests only; a request already written is not cancelled, and its callbacks
     * still fire and call handleSendResult.
     */
    public void reset() {
        this.sendQueue.clear();
        setSendingState(false);
    }

    public synchronized <T> void send(IBaseProtocol request, BleWriteCallback writeCallback, BleResponseListener<T> receiveCallback) {
        ParkingSendModel<T> sendModel = new ParkingSendModel<>();
        sendModel.setRequest(request);
        sendModel.setWriteCallback(writeCallback);
        sendModel.setReceiveCallback(receiveCallback);
        // Example: the first send() while idle sets the flag and writes at once; two more sends
        // before it completes are queued, logging lengths 1 and 2.
        if (!isOnSendingState()) {
            setSendingState(true);
            realSend(sendModel);
            return;
        }
        this.sendQueue.add(sendModel);
        LogUtils.i(TAG, "now is on sending state, wait for next interval, now queue length is " + this.sendQueue.size());
    }
}
