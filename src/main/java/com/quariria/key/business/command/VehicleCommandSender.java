/*
 * Sends vehicle-control commands and raw plaintext BLE data to a connected vehicle, keyed by VIN,
 * through one shared instance. sendCommand checks the SDK validator, the connection and the
 * command's validity, runs a check on a class loaded at runtime, and then passes the command to a
 * StoneCommandSender with internalListener as its callback. internalListener records analytics for
 * outcomes and sends each event to the first listener that is set, in a fixed order. sendUdpData
 * and sendUdpDataWithCallback skip the command pipeline and write the bytes through the VIN's
 * BleAuthWriter. The listeners are fields of the single instance, so a listener set by one caller
 * also receives events from commands other callers started.
 */
package com.quariria.key.business.command;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.quariria.ares.AnalyticsValue;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.send.BleUDPPlaintextRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.compat.stone.business.bean.VckCommandBean;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.compat.stone.business.command.send.StoneCommandSender;
import com.quariria.key.compat.stone.business.listener.StoneCommandListener;
import com.quariria.key.compat.stone.business.scan.StoneResultListener;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.vehiclecommand.CommandTool;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.listener.VehicleCommandListener;
import com.quariria.key.listener.VehicleCommandSendListener;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.tools.ByteTools;

import java.util.ArrayList;

import s4.ClassDecryptor;

/**
 * Eagerly created singleton; getInstance is the only way to reach it because the constructor is
 * private.
 */
public class VehicleCommandSender {

    private static VehicleCommandSender instance = new VehicleCommandSender();
    /**
     * Receives execution, raw-data and send events when neither a stone listener nor, for send
     * events, a send listener is set; when it is null, those events are only logged as errors.
     */
    private VehicleCommandListener commandListener;
    /**
     * Replaced on every sendCommand call, so send results still pending from an earlier command go
     * to the newest listener.
     */
    private VehicleCommandSendListener sendListener;
    /**
     * Static accessor used by the anonymous listeners; it reads the field at call time, so a
     * listener replaced mid-command takes effect for later callbacks.
     */
    public static VehicleCommandSendListener getSendListener(VehicleCommandSender sender) {
        return sender.sendListener;
    }
    /**
     * Starts as null and is not assigned anywhere in this class, so the null-checks on it route
     * events to the send and command listeners.
     */
    private StoneResultListener stoneListener = null;
    public static StoneResultListener getStoneListener(VehicleCommandSender sender) {
        return sender.stoneListener;
    }
    /**
     * Accepts null without checking; afterwards execution events produce only the "CommandListener
     * is null" log line.
     */
    public final void setCommandListener(VehicleCommandListener commandListener) {
        this.commandListener = commandListener;
    }
    public static VehicleCommandListener getCommandListener(VehicleCommandSender sender) {
        return sender.commandListener;
    }


    /**
     * Single callback object passed to every StoneCommandSender. Each handler checks the stone
     * listener first, then, for send events only, the send listener, and finally the command
     * listener.
     */
    private StoneCommandListener internalListener = new StoneCommandListener() {
        // Raw data is requested only when no stone listener is set and the command listener asks
        // for it; with no listener at all the answer is false.
        @Override
        public final boolean isEnableCommandRawDataReturn() {
            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                return false;
            } else {
                return VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null?VehicleCommandSender.getCommandListener(VehicleCommandSender.this).isEnableCommandRawDataReturn():false;
            }
        }

        // Raw data is dropped silently when a stone listener is set or no command listener exists;
        // unlike the other events, nothing is logged.
        @Override
        public final void onReceiveCommandRawData(byte[] data, QuaririaException exception) {
            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) == null) {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onReceiveCommandRawData(data, exception);
                }
            }
        }

        // With no stone listener, the response goes to the command listener's plain
        // onExecuteSuccess, and the warnings list is not passed on.
        @Override
        public final void onExecuteSuccessWithWarnings(QuaririaVehicleCommandResponse response, ArrayList<Integer> warnings) {
            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onExecuteSuccess(response);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }

        // Records a success analytics event before routing. The event id is looked up only for a
        // command code above zero; zero or a negative code gives an empty id, so nothing is
        // tracked.
        @Override
        public final void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
            String eventId = response.getCommandCode() > 0 ? CommandTool.getEventId(response.getCommandCode()) : "";
            if (!TextUtils.isEmpty(eventId)) {
                // state "1" marks success, and error_code is put explicitly as null because there
                // is no exception on this path.
                AnalyticsClient.getInstance().track(eventId, new AnalyticsValue().put("vehicle_id", response.getVin()).put("state", "1").put("key_id", CsrManager.getInstance().getKeyId(response.getVin())).put("error_code", (Object)null));
            }

            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
                new ArrayList<>();
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onExecuteSuccess(response);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }

        // Same analytics lookup as onExecuteSuccess, but with state "0" and the exception's error
        // code. The code reads exception without a null check, so callers must always pass one.
        @Override
        public final void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            String eventId = response.getCommandCode() > 0 ? CommandTool.getEventId(response.getCommandCode()) : "";
            if (!TextUtils.isEmpty(eventId)) {
                AnalyticsClient.getInstance().track(eventId, new AnalyticsValue().put("vehicle_id", response.getVin()).put("state", "0").put("key_id", CsrManager.getInstance().getKeyId(response.getVin())).put("error_code", (Object)exception.getErrorCode()));
            }

            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
                exception.toVckException();
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onExecuteFail(response, exception);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }

        // Progress events skip the send listener and go straight to the command listener.
        @Override
        public final void onExecuting(QuaririaVehicleCommandResponse response) {
            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onExecuting(response);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }

        // Send events follow a three-step order. For example, with no stone listener and a send
        // listener set, the send listener gets the event and the command listener is not told,
        // even if it is set.
        @Override
        public final void onSendSuccess(QuaririaVehicleCommandResponse response) {
            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
            } else if (VehicleCommandSender.getSendListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getSendListener(VehicleCommandSender.this).onSendSuccess(response);
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onSendSuccess(response);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }

        // Tracks a failure event like onExecuteFail, then routes in the same order as
        // onSendSuccess. sendCommand's early rejections also arrive here.
        @Override
        public final void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            String eventId = response.getCommandCode() > 0 ? CommandTool.getEventId(response.getCommandCode()) : "";
            if (!TextUtils.isEmpty(eventId)) {
                AnalyticsClient.getInstance().track(eventId, new AnalyticsValue().put("vehicle_id", response.getVin()).put("state", "0").put("key_id", CsrManager.getInstance().getKeyId(response.getVin())).put("error_code", (Object)exception.getErrorCode()));
            }

            if (VehicleCommandSender.getStoneListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getStoneListener(VehicleCommandSender.this);
                VehicleCommandSender.toVckCommandBean(response);
                exception.toVckException();
            } else if (VehicleCommandSender.getSendListener(VehicleCommandSender.this) != null) {
                VehicleCommandSender.getSendListener(VehicleCommandSender.this).onSendFail(response, exception);
            } else {
                if (VehicleCommandSender.getCommandListener(VehicleCommandSender.this) != null) {
                    VehicleCommandSender.getCommandListener(VehicleCommandSender.this).onSendFail(response, exception);
                    return;
                }

                LogUtils.e(this, "CommandListener is null,please check");
            }
        }
    };

    /**
     * Used by sendUdpData, which returns before the write finishes, so the write outcome is only
     * logged here.
     */
    private BleWriteCallback rawWriteListener = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int i, int i1, byte[] bytes) {
            LogUtils.i(this, "明文数据写成功，数据为：" + ByteTools.hexBytes2String(bytes));
        }

        @Override
        public void onWriteFailure(BleWriteError bleWriteError) {
            LogUtils.i(this, "明文数据写失败，原因为：" + bleWriteError.getReason());
        }
    };

    private BleResponseListener bleReceiveListener = new BleResponseListener() {
        @Override
        public void onReceive(Object o, BleWholeProtocol bleWholeProtocol) {
        }

        @Override
        public void onFail(BleFailure bleFailure) {
        }
    };

    /**
     * Private so that the static instance is the only one.
     */
    private VehicleCommandSender() {

    }

    public static VehicleCommandSender getInstance() {
        return instance;
    }

    /**
     * Returns a status code instead of throwing: 3000 for null or empty data, the validator's
     * error code if the SDK is not initialised, 4006 if the vehicle is not connected, and 0 once
     * the write has been issued.
     */
    public final int sendUdpData(String vin, byte[] data) {
        if (data != null && data.length != 0) {
            // A fresh StoneCommandBuilder validator checks the initialisation state against the
            // context held by InitBusiness; a non-null result means sending is not allowed.
            QuaririaException exception = new StoneCommandBuilder().getValidator().check(InitBusiness.getContext());
            if (exception != null) {
                LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，未安全初始化");
                return exception.getErrorCode();
            }
            // Assumes ConnectionManager holds a VehicleConnector for this VIN; the cast and the
            // isConnected call run before any BLE work.
            if (!((VehicleConnector) ConnectionManager.getInstance().get(vin)).isConnected()) {
                LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，车辆未连接");
                return 4006;
            }
            BleUDPPlaintextRequest req = new BleUDPPlaintextRequest();
            req.setData(data);
            LogUtils.i(this, "发送明文数据：" + ByteTools.hexBytes2String(data));
            BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
            BaseFactory factory = BleManager.getFactory();
            // An empty VIN passes a null device to the writer; otherwise the device comes from the
            // BleBizConnector registered for the VIN in BleManager's factory.
            writer.write(TextUtils.isEmpty(vin)?null:((BleBizConnector) factory.get(vin)).getBleDevice(), req, rawWriteListener, bleReceiveListener);
            // 0 means the write was handed to the writer, not that it succeeded; rawWriteListener
            // only logs the real result.
            return 0;
        } else {
            LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，数据不合法");
            return 3000;
        }
    }

    /**
     * Works like sendUdpData but reports every outcome through the callback, including the result
     * of the BLE write. It calls callback without a null check, so callers must pass one.
     */
    public final void sendUdpDataWithCallback(String vin, byte[] data, QuaririaCallback callback) {
        if (data != null && data.length != 0) {
            QuaririaException exception = new StoneCommandBuilder().getValidator().check(InitBusiness.getContext());
            if (exception != null) {
                LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，未安全初始化");
                // The validator's code is wrapped in a new QuaririaException so the callback gets
                // the same code that sendUdpData would return.
                callback.onError(new QuaririaException(exception.getErrorCode()));
            } else if (!((VehicleConnector) ConnectionManager.getInstance().get(vin)).isConnected()) {
                LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，车辆未连接");
                callback.onError(new QuaririaException(4006));
            } else {
                BleUDPPlaintextRequest req = new BleUDPPlaintextRequest();
                req.setData(data);
                LogUtils.i(this, "发送明文数据：" + ByteTools.hexBytes2String(data));
                BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
                BaseFactory factory = BleManager.getFactory();
                BleDevice device = TextUtils.isEmpty(vin)?null:((BleBizConnector) factory.get(vin)).getBleDevice();
                writer.write(device, req, new BleWriteCallback() {
                    @Override
                    public final void onWriteSuccess(int i, int i1, byte[] bytes) {
                        // Success is reported when the BLE write completes; any response from the
                        // vehicle goes to bleReceiveListener and does not reach the callback.
                        callback.onSuccess();
                    }

                    @Override
                    public final void onWriteFailure(BleWriteError bleWriteError) {
                        LogUtils.i(this, "发送明文数据失败:" + bleWriteError.getErrorCode() + ":" + bleWriteError.getReason());
                        // Every BLE write failure is reported as code 1; the BLE error code and
                        // reason appear only in the log.
                        callback.onError(new QuaririaException(1));
                    }
                }, bleReceiveListener);
            }
        } else {
            LogUtils.d(VehicleCommandSender.class, "发送UDP数据失败，数据不合法");
            callback.onError(new QuaririaException(3000));
        }
    }

    /**
     * Copies only the VIN and the command code into the bean; other response fields are not
     * carried over.
     */
    public static VckCommandBean toVckCommandBean(QuaririaVehicleCommandResponse response) {
        VckCommandBean bean;
        (bean = new VckCommandBean()).setVin(response.getVin());
        bean.setCommand(response.getCommandCode());
        return bean;
    }

    /**
     * Runs the checks in a fixed order and reports the first failure through
     * internalListener.onSendFail, so analytics and routing match a real send failure. Errors from
     * the runtime-loaded check propagate unchecked through sneakyThrow.
     */
    public final void sendCommand(QuaririaVehicleCommand command, VehicleCommandSendListener listener) {
        try {
            QuaririaException exception = new StoneCommandBuilder().getValidator().getCommandValidator().check(InitBusiness.getContext());
            // Assigned before the first early return, so even a validator rejection is delivered
            // to this caller's listener rather than to the previous caller's.
            this.sendListener = listener;
            if (exception != null) {
                // Each rejection builds a new response from the command, so listeners still see
                // its VIN and command code.
                this.internalListener.onSendFail((new QuaririaVehicleCommandResponse()).init(command), exception);
                return;
            }
            String vin = command.getVin();
            if (!((VehicleConnector) ConnectionManager.getInstance().get(vin)).isConnected()) {
                LogUtils.i(VehicleCommandSender.class, "发送车控失败，车辆未连接");
                this.internalListener.onSendFail((new QuaririaVehicleCommandResponse()).init(command), new QuaririaException(4006));
                return;
            }
            // Checked only after the connection test, so a disconnected vehicle reports 4006 even
            // if the command is also unsupported.
            if (!command.isValid()) {
                LogUtils.e(VehicleCommandSender.class, "当前车控不支持");
                this.internalListener.onSendFail((new QuaririaVehicleCommandResponse()).init(command), new QuaririaException(3000, "当前车控不支持，请检查后再发送"));
                return;
            }

            // Instantiates a protected helper class resolved at runtime
            Object checker;
            // The class is resolved through ClassDecryptor.decrypt and created with its
            // no-argument constructor. If reflection wraps a failure, its cause is rethrown so
            // callers see the original exception.
            try {
                int index = 1556 - MotionEvent.axisFromString("");
                char key = (char) (54478 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                checker = ((Class) ClassDecryptor.decrypt(index, key, 34 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            Context context = InitBusiness.getContext();
            // Falls back to the application context from GlobalCache when InitBusiness holds no context.
            if (context == null) {
                GlobalCache.getInstance();
                context = GlobalCache.getAppContext();
            }

            // Runs the helper's check with the current context and no listener
            boolean secure;
            try {
                Object[] args = new Object[2];
                // secure is set before the reflective call and stays true whenever that call
                // returns; if the call throws, the method exits and secure is never read.
                secure = true;
                args[1] = null;
                args[0] = context;
                ((Class) ClassDecryptor.decrypt(1557 - TextUtils.indexOf("", ""), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54478),
                        32 - ImageFormat.getBitsPerPixel(0)))
                        .getMethod("O00000oO", Context.class, CheckListeners.ICheckListener.class).invoke(checker, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            // The property is read from the connector again after the check, so it reflects the
            // connection's current state.
            QuaririaVehicleProperty property = ((VehicleConnector) ConnectionManager.getInstance().get(vin)).getVehicleProperty();
            // Secure mode needs both a vehicle property and a secure-key policy of exactly 2; a
            // null property or any other policy value sends the command in non-secure mode.
            boolean secureCommand = property == null || property.getVehicleSecureKeyPolicy() != 2 ? false : secure;
            // From here on, StoneCommandSender reports every result through internalListener,
            // which applies the analytics and routing described above.
            new StoneCommandSender().setSecure(secureCommand).setCommand(command).setListener(this.internalListener).send();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because of generic type erasure, the cast to T is not checked at runtime, so a checked
     * Throwable escapes a method that declares no checked exceptions. The RuntimeException return
     * type only lets callers write "throw sneakyThrow(...)"; the method always throws and never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
