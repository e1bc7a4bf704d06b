/*
 * Callers set secure, command and listener, then call send once. send builds a fresh response from
 * the command, chooses the request and writes it through the writer registered for the vin. Every
 * ending (timeout, write failure, vehicle answer, BLE failure) goes through finish, so the
 * listener hears exactly one ending. finished is never reset, so a second send on the same
 * instance would report nothing past onSendSuccess.
 */
package com.quariria.key.compat.stone.business.command.send;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.ble.bean.send.BlePKICiphertextConfigRequest;
import com.quariria.key.ble.bean.send.BleVehicleControlRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.compat.stone.business.listener.StoneCommandListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;

import java.util.Arrays;

/**
 * Sends one vehicle command through the vin's BLE writer: the vehicle control request, or for a
 * PKI key (secure) the PKI ciphertext request. Once its last packet is written the command is sent
 * and executing; the vehicle's answer (result 0: executed, else failed) or the command's time-out
 * (its own, else 15 s) ends it, whichever comes first.
 */
public class StoneCommandSender {
    /**
     * Used when the command's own timeout is zero or negative, for example getTimeout() 0 gives
     * 15000 ms.
     */
    private static final int DEFAULT_TIMEOUT = 15 * 1000;

    /**
     * Bound to the main looper, so timeoutTask runs on the main thread whatever thread the BLE
     * callbacks arrive on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean secure;
    private QuaririaVehicleCommand command;
    private StoneCommandListener listener;
    private QuaririaVehicleCommandResponse response;
    /**
     * Set once by finish and read under its lock. It decides which of the racing endings reaches
     * the listener.
     */
    private boolean finished;

    /**
     * Goes through finish, so it does nothing if an answer or failure already ended the command.
     * Otherwise it reports error 4017 as an execution failure.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (finish()) {
                LogUtils.e(StoneCommandSender.class, "vehicle command timed out: " + response.getCommandCode());
                listener.onExecuteFail(response, new QuaririaException(4017));
            }
        }
    };

    public StoneCommandSender setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public StoneCommandSender setCommand(QuaririaVehicleCommand command) {
        this.command = command;
        return this;
    }

    public StoneCommandSender setListener(StoneCommandListener listener) {
        this.listener = listener;
        return this;
    }

    public void send() {
        // Made before the write, so every callback below, including an early write failure,
        // carries the same response object.
        response = new QuaririaVehicleCommandResponse().init(command);
        String vin = command.getVin();
        // With secure true, the command value is wrapped in a PKI ciphertext request. With secure
        // false, it is wrapped in a plain vehicle control request; both use the same vin.
        IBaseProtocol request = secure ? new BlePKICiphertextConfigRequest(vin, command.getValue())
                : new BleVehicleControlRequest(vin, command.getValue());
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        // An empty vin hands the writer a null device instead of looking it up in the BLE factory.
        writer.write(TextUtils.isEmpty(vin) ? null : BleManager.getFactory().get(vin).getBleDevice(),
                request, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                        // Earlier packets are ignored. Send success, executing and the timeout
                        // start only when current reaches total.
                        if (current < total) {
                            return;
                        }
                        listener.onSendSuccess(response);
                        listener.onExecuting(response);
                        // The timeout counts from the last packet written, not from send, so a
                        // slow multi-packet write does not use up the wait for the answer.
                        int timeout = command.getTimeout() > 0 ? command.getTimeout() : DEFAULT_TIMEOUT;
                        handler.postDelayed(timeoutTask, timeout);
                    }

                    @Override
                    public void onWriteFailure(BleWriteError error) {
                        if (finish()) {
                            listener.onSendFail(response, new QuaririaException(error.getErrorCode(), error.getReason()));
                        }
                    }
                }, new BleResponseListener<BleBaseResponse>() {
                    @Override
                    public void onReceive(BleBaseResponse answer, BleWholeProtocol protocol) {
                        // An answer that arrives after the timeout or a failure is dropped,
                        // because finish has already returned true once.
                        if (!finish()) {
                            return;
                        }
                        byte[] data = answer.getData();
                        // The reason is the first data byte read unsigned: 0xFE gives 254, and
                        // empty data gives 0.
                        response.setResult(answer.getResult(), data.length > 0 ? data[0] & 0xFF : 0);
                        if (listener.isEnableCommandRawDataReturn()) {
                            byte[] raw = protocol.getData();
                            // The protocol header is cut off. Math.min keeps copyOfRange in range
                            // when the raw bytes are shorter than the header, which yields an
                            // empty array.
                            listener.onReceiveCommandRawData(Arrays.copyOfRange(raw,
                                    Math.min(BleWholeProtocol.HEADER_LENGTH, raw.length), raw.length), new QuaririaException(0));
                        }
                        if (answer.isSuccess()) {
                            listener.onExecuteSuccess(response);
                        } else {
                            // A non-success answer becomes error code 1, whose message carries the
                            // vehicle's result and the reason parsed above.
                            listener.onExecuteFail(response, new QuaririaException(1, "vehicle answered result "
                                    + answer.getResult() + ", reason " + response.getReason()));
                        }
                    }

                    @Override
                    public void onFail(BleFailure failure) {
                        if (finish()) {
                            listener.onExecuteFail(response, new QuaririaException(failure));
                        }
                    }
                });
    }

    /**
     * Ends the command once: false when it has already ended.
     */
    private synchronized boolean finish() {
        // Synchronized so that endings on different threads, such as the main-thread timeout and a
        // BLE callback, cannot both get true.
        if (finished) {
            return false;
        }
        finished = true;
        // Cancels the pending timeout. Nothing happens if it was never posted because the write
        // failed before the last packet.
        handler.removeCallbacks(timeoutTask);
        return true;
    }
}
