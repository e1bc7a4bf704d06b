/*
 * Starts and binds a background Netty service, turns vehicle commands and queries (user id, token,
 * VIN) into BaseMessages sent over the binder, and passes service events on to registered
 * MessageCallback listeners. The binder callbacks post onto one Handler, so reply matching,
 * timeouts and listener dispatch all run on that handler's thread. A control command becomes the
 * single pendingMessage and arms a 50-second timeout. A reply with the same sequence id cancels
 * the timeout; otherwise listeners get onError with the current controlType. Query sends are not
 * tracked. Each send checks for the binder before using it and calls startConnect when the binder
 * is missing.
 */
package com.galrato.library.netty;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.library.netty.message.AirConditionerControlMessage;
import com.galrato.library.netty.message.FetchVehicleInfoMessage;
import com.galrato.library.netty.message.FetchVehicleRealtimeInfoMessage;
import com.galrato.library.netty.message.NettyMessageFactory;
import com.galrato.library.netty.message.PlugInMessage;
import com.galrato.library.netty.message.QlyMessage;
import com.galrato.library.netty.message.RemoteVehicleSearchingMessage;
import com.galrato.library.netty.message.RespVehicleControlMessage;
import com.galrato.library.netty.message.ShaoBingMessage;
import com.galrato.library.netty.message.SunroofControlMessage;
import com.galrato.library.netty.message.VehicleChargeReserveMessage;
import com.galrato.library.netty.message.VehicleLightControlMessage;
import com.galrato.library.netty.message.VehicleLockControlMessage;
import com.galrato.library.netty.message.VehicleMaxChargeMessage;
import com.galrato.library.netty.message.VehicleNearAloofControlMessage;
import com.galrato.library.netty.message.VehicleWindowControlMessage;
import com.tencent.mars.xlog.Log;

import app.di2.FragmentQualifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NettyServiceManager {
    public static final String TAG = "NettyService";
    /**
     * Handler message codes. The first three carry binder callbacks onto the handler thread, and
     * MSG_REQUEST_TIMEOUT is the delayed per-request deadline.
     */
    public static final int MSG_MESSAGE_RECEIVED = 0x100;
    public static final int MSG_CONNECTION_STATE = 0x101;
    public static final int MSG_NETWORK_STATUS = 0x102;
    public static final int MSG_REQUEST_TIMEOUT = 0x103;
    /**
     * Queued with a 10 s delay by trackPendingMessage; when it fires while a request is pending,
     * it completes that request with a made-up code-200 reply.
     */
    public static final int MSG_HEARTBEAT_TIMEOUT = 0x1000;
    /**
     * 50,000 ms deadline for a control reply, counted from the latest startTimeout or
     * trackPendingMessage call.
     */
    public static final int RESPONSE_TIMEOUT_MS = 50 * 1000;
    /**
     * Copy-on-write, so the received-message loop walks the list as it was when it started. The
     * other loops read it by index, so add, remove and every dispatch must happen on the handler's
     * thread.
     */
    private final List<MessageCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Binder proxy to the running service. It is null until onServiceConnected and null again
     * after a disconnect, and rejectIfNotReady tests exactly that.
     */
    private INettyService service;
    /**
     * The one control request waiting for a reply. Each new control send replaces it, so only the
     * latest request can be matched or time out; query sends never set it.
     */
    private BaseMessage pendingMessage;
    /**
     * Code passed to onError on timeout. sendVehicleControl sets it to its type, sendMaxCharge to
     * 13, sendPlugIn to 14 and sendChargeReserve to 15 or 16. sendNearAloofControl leaves it
     * alone, and 100 holds until one of these setters runs.
     */
    private int controlType = 100;
    /**
     * Used for starting, binding, unbinding and stopping the service.
     */
    private Context context;
    private DataManager dataManager;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {

            // One try wraps the whole switch. A listener that throws stops delivery of that one
            // message to the listeners after it, and the exception is printed instead of ending
            // the looper.
            try {
                int what = msg.what;
                switch (what) {
                    case MSG_MESSAGE_RECEIVED: {
                        BaseMessage baseMessage = (BaseMessage) msg.obj;
                        // A reply counts as the answer only when its sequence id equals the
                        // pending request's. The deadline is then cancelled before listeners see
                        // the reply, so no onError follows. Replies with other ids, including
                        // query replies, are passed on and the timer keeps running.
                        if (pendingMessage != null &&
                                baseMessage.getSequenceId() == pendingMessage.getSequenceId()) {
                            handler.removeMessages(MSG_REQUEST_TIMEOUT);
                            pendingMessage = null;
                        }
                        for (MessageCallback listener : listeners) {
                            listener.onMessage(baseMessage);
                        }
                    }
                    break;
                    case MSG_CONNECTION_STATE: {
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            // arg1 holds the raw state from onResult; only 4 is passed as true,
                            // and every other value as false.
                            listeners.get(i).onConnectionChanged(msg.arg1 == 4);
                        }
                    }
                    break;
                    case MSG_NETWORK_STATUS: {
                        for (int i = 0; i < listeners.size(); i++) {
                            // arg1 holds the raw status from onStatus; only 2 is passed as true.
                            listeners.get(i).onReconnectChanged(msg.arg1 == 2);
                        }
                    }
                    break;
                    case MSG_REQUEST_TIMEOUT: {
                        // Does nothing when no request is pending. Example:
                        // sendVehicleControl(vin, 6, ...) sets controlType 6, and if no matching
                        // reply arrives within 50 s each listener gets onError(6) and the request
                        // is dropped.
                        if (pendingMessage != null) {
                            int size = listeners.size();
                            for (int i = 0; i < size; i++) {
                                listeners.get(i).onError(controlType);
                            }
                            pendingMessage = null;
                        }
                    }
                    break;
                    case MSG_HEARTBEAT_TIMEOUT:
                        // Listeners get this message even when nothing is pending; in that case it
                        // is a bare BaseMessage with no field set here.
                        BaseMessage baseMessage = new BaseMessage();
                        // Builds a success reply for the pending request: the same command and
                        // sequence ids, with a body that is the JSON of a
                        // RespVehicleControlMessage with code 200. The 50 s deadline is cancelled,
                        // so onError never fires for that request.
                        if (pendingMessage != null) {
                            baseMessage.setCommandId(pendingMessage.getCommandId());
                            baseMessage.setSequenceId(pendingMessage.getSequenceId());
                            RespVehicleControlMessage respVehicleControlMessage = new RespVehicleControlMessage();
                            respVehicleControlMessage.setCode(200);
                            baseMessage.setBody(new Gson().toJson(respVehicleControlMessage));
                            handler.removeMessages(MSG_REQUEST_TIMEOUT);
                            pendingMessage = null;
                        }
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onMessage(baseMessage);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * Makes bm the pending request and restarts the single 50 s deadline, so any earlier pending
     * request loses its timeout. Each caller reaches this only after sendMessage returned true.
     */
    private void startTimeout(BaseMessage bm) {
        pendingMessage = bm;
        handler.removeMessages(MSG_REQUEST_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_REQUEST_TIMEOUT, RESPONSE_TIMEOUT_MS);
    }

    /**
     * Control-send pattern shared by the private senders below. It fills the payload with user id,
     * token and VIN, wraps it through NettyMessageFactory, returns null when the binder is
     * missing, and starts the timeout only when sendMessage returns true. A false return or a
     * RemoteException gives null with nothing pending.
     */
    private BaseMessage sendSunroofControl(String vin, boolean allClose) {
        SunroofControlMessage sunroofMessage = new SunroofControlMessage();
        sunroofMessage.setCustomerId(dataManager.getUserId());
        sunroofMessage.setToken(dataManager.getToken());
        sunroofMessage.setVin(vin);
        // allClose true sends transparency 50 and false sends 0; in sendVehicleControl, type 8
        // gives 50 and type 9 gives 0.
        sunroofMessage.setTransparency(allClose ? 50 : 0);
        BaseMessage baseMessage = NettyMessageFactory.makeSunroofControlMessage(sunroofMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendDoorLockControl(String vin, boolean allLock) {
        VehicleLockControlMessage vehicleLockControlMessage = new VehicleLockControlMessage();
        vehicleLockControlMessage.setCustomerId(dataManager.getUserId());
        vehicleLockControlMessage.setToken(dataManager.getToken());
        vehicleLockControlMessage.setVin(vin);
        // allLock true maps to 2 and false to 1, so sendVehicleControl type 0 sends 1 and type 1
        // sends 2.
        vehicleLockControlMessage.setFourDoorLock(allLock ? 2 : 1);
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleLockControlMessage(vehicleLockControlMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendLightControl(String vin, boolean onAll) {
        VehicleLightControlMessage vehicleLightControlMessage = new VehicleLightControlMessage();
        vehicleLightControlMessage.setCustomerId(dataManager.getUserId());
        vehicleLightControlMessage.setToken(dataManager.getToken());
        vehicleLightControlMessage.setVin(vin);
        // onAll true maps to lowBeam 1 and false to 2 (types 6 and 7).
        vehicleLightControlMessage.setLowBeam(onAll ? 1 : 2);
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleLightControlMessage(vehicleLightControlMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendVehicleSearch(String vin, int searchType) {
        RemoteVehicleSearchingMessage remoteVehicleSearchingMessage = new RemoteVehicleSearchingMessage();
        remoteVehicleSearchingMessage.setCustomerId(dataManager.getUserId());
        remoteVehicleSearchingMessage.setToken(dataManager.getToken());
        remoteVehicleSearchingMessage.setVin(vin);
        // searchType 0 maps to vehicleSearch 1, and any other value maps to 2.
        remoteVehicleSearchingMessage.setVehicleSearch(searchType == 0 ? 1 : 2);
        BaseMessage baseMessage = NettyMessageFactory.makeRemoteVehicleSearchingMessage(remoteVehicleSearchingMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendTailDoorLockControl(String vin, boolean open) {
        VehicleLockControlMessage vehicleLockControlMessage = new VehicleLockControlMessage();
        vehicleLockControlMessage.setCustomerId(dataManager.getUserId());
        vehicleLockControlMessage.setToken(dataManager.getToken());
        vehicleLockControlMessage.setVin(vin);
        // Only the tail-door field is set here; open true maps to 1 and false to 2.
        // sendVehicleControl type 3 passes true.
        vehicleLockControlMessage.setTailDoorLock(open ? 1 : 2);
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleLockControlMessage(vehicleLockControlMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }


    private BaseMessage sendVehicleLocate(String vin) {
        RemoteVehicleSearchingMessage remoteVehicleSearchingMessage = new RemoteVehicleSearchingMessage();
        remoteVehicleSearchingMessage.setCustomerId(dataManager.getUserId());
        remoteVehicleSearchingMessage.setToken(dataManager.getToken());
        remoteVehicleSearchingMessage.setVin(vin);
        // Fixed at 2, the same value sendVehicleSearch sends for a non-zero searchType.
        remoteVehicleSearchingMessage.setVehicleSearch(2);
        BaseMessage baseMessage = NettyMessageFactory.makeRemoteVehicleSearchingMessage(remoteVehicleSearchingMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendWindowControl(String vin, boolean open) {
        VehicleWindowControlMessage vehicleWindowControlMessage = new VehicleWindowControlMessage();
        vehicleWindowControlMessage.setCustomerId(dataManager.getUserId());
        vehicleWindowControlMessage.setToken(dataManager.getToken());
        vehicleWindowControlMessage.setVin(vin);
        // open true maps to 1 (type 4) and false to 2 (type 5).
        vehicleWindowControlMessage.setAllWindow(open ? 1 : 2);
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleWindowControlMessage(vehicleWindowControlMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the context used by the start, bind and stop calls, and the DataManager that supplies
     * user id, token and the message log.
     */
    @Inject
    public NettyServiceManager(@FragmentQualifier Context context,
                               DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Any int argument set to -1 leaves its field unset, which lets one method cover on, off,
     * disinfection and pre-cooling. ycl is written to the payload's yjqd field and also passed to
     * the factory.
     */
    private BaseMessage sendAirConditionerControl(String vin,
                                                  int turnOn,
                                                  int disinfectionOn,
                                                  int temperature,
                                                  int duration,
                                                  int ycl) {
        AirConditionerControlMessage yhbMessage = new AirConditionerControlMessage();
        yhbMessage.setCustomerId(dataManager.getUserId());
        yhbMessage.setToken(dataManager.getToken());
        yhbMessage.setVin(vin);
        if (turnOn != -1) {
            // 0 maps to 2, and any other value except -1 maps to 1. Type 17 passes 2, so it also
            // ends up as 1.
            yhbMessage.setAirConditionerSwitch(turnOn == 0 ? 2 : 1);
        }
        if (disinfectionOn != -1) {
            // 1 maps to 1, and any other value except -1 maps to 2.
            yhbMessage.setAutoDisinfectionSwitch(disinfectionOn == 1 ? 1 : 2);
        }
        if (temperature != -1) {
            yhbMessage.setTemperature(temperature);
        }
        if (duration != -1) {
            yhbMessage.setDuration(duration);
        }
        yhbMessage.setYjqd(ycl);
        BaseMessage baseMessage = NettyMessageFactory.makeAirConditionerControlMessage(yhbMessage,ycl);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private BaseMessage sendDefrostControl(String vin, int duration) {
        AirConditionerControlMessage yhbMessage = new AirConditionerControlMessage();
        yhbMessage.setCustomerId(dataManager.getUserId());
        yhbMessage.setToken(dataManager.getToken());
        yhbMessage.setVin(vin);
        // Always switches the air conditioner and front defrost on together; only duration varies.
        // The factory's second argument is 0.
        yhbMessage.setAirConditionerSwitch(1);
        yhbMessage.setFrontDefrostSwitch(1);
        if (duration != -1) {
            yhbMessage.setDuration(duration);
        }
        BaseMessage baseMessage = NettyMessageFactory.makeAirConditionerControlMessage(yhbMessage,0);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Listener the service calls. Its first three methods only post to the handler, so listener
     * code never runs on the thread that delivers the callback.
     */
    private final IMessageListener callback = new IMessageListener.MessageListenerStub() {
        @Override
        public void onMessage(BaseMessage baseMessage) throws RemoteException {
            handler.obtainMessage(MSG_MESSAGE_RECEIVED, baseMessage).sendToTarget();
        }

        @Override
        public void onResult(int state) throws RemoteException {
            handler.obtainMessage(MSG_CONNECTION_STATE, state, 0).sendToTarget();
        }

        @Override
        public void onStatus(int status) throws RemoteException {
            handler.obtainMessage(MSG_NETWORK_STATUS, status, 0).sendToTarget();
        }

        @Override
        public void onEvent(int commandId, String result, String errorMessage, boolean immediate) throws RemoteException {
            // Writes the event straight into the message log, without going through the handler.
            if (dataManager != null) {
                dataManager.getMessageLogHelper().saveMessageLog(commandId, result, errorMessage, immediate);
            }

        }
    };

    /**
     * Like startTimeout, but it also arms MSG_HEARTBEAT_TIMEOUT at 10 s. That fires before the 50
     * s deadline and completes the request with a made-up code-200 reply.
     */
    private void trackPendingMessage(BaseMessage baseMessage) {
        pendingMessage = baseMessage;
        handler.removeMessages(MSG_REQUEST_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_REQUEST_TIMEOUT, RESPONSE_TIMEOUT_MS);
        handler.removeMessages(MSG_HEARTBEAT_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_HEARTBEAT_TIMEOUT, 1000 * 10);
    }


    /**
     * Returns true when there is no binder yet. The command is logged as failed, startConnect is
     * called and the caller returns null. The command is not kept, so it has to be sent again once
     * the service connects.
     */
    private boolean rejectIfNotReady(BaseMessage baseMessage) {
        if (service == null) {
            dataManager.getMessageLogHelper().saveMessageLog(baseMessage.getCommandId(), "fail", "NettyService 没有准备好", true);
            startConnect();
            Log.i(TAG, "mNettyService is not ready");
            return true;
        }
        return false;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "onServiceConnected");
            // A registerListener failure is only printed; listeners are still told
            // onReconnectChanged(true) afterwards.
            service = INettyService.NettyServiceStub.asInterface(iBinder);
            try {
                service.registerListener(callback);
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onReconnectChanged(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "onServiceDisconnected");

            try {

                // The service may already be gone, so any exception from unregistering, including
                // one from a null service, is ignored. service is cleared either way, so the next
                // send goes through rejectIfNotReady and reconnects.
                service.unregisterListener(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }

            service = null;
        }
    };

    /**
     * Sends the current server list, user id and token to the service as an ACTION_UPDATE_INFO
     * start command, then binds. These values are read from PreferenceStore, not from the injected
     * DataManager.
     */
    public void startConnect() {
        Log.i(TAG, "startConnect");
        PreferenceStore preferenceStore = BaseApplication.getInstance().getAppComponent()
                .getPreferenceStore();
        Intent serviceIntent = new Intent("com.galrato.library.netty.service");
        Bundle data = new Bundle();
        data.putParcelableArrayList("serverList", (ArrayList) preferenceStore.getServerList());
        data.putInt("customerId", preferenceStore.getUserId());
        data.putString("token", preferenceStore.getToken());

        serviceIntent.putExtra("action", "ACTION_UPDATE_INFO");
        serviceIntent.putExtra("data", data);
        serviceIntent.setPackage(AppUtils.getAppPackageName());
        // The service is started before binding because bindNettyService does not pass
        // BIND_AUTO_CREATE, so the bind only connects to a service that is already running.
        ContextCompat.startForegroundService(context, serviceIntent);
        bindNettyService();
    }

    /**
     * A null payload returns null and leaves controlType as it was. Otherwise controlType is set
     * before the readiness check, so even a rejected call changes the value a later timeout
     * reports.
     */
    public BaseMessage sendChargeReserve(VehicleChargeReserveMessage vehicleChargeReserveMessage, boolean open) {
        if (vehicleChargeReserveMessage == null) {
            return null;
        }
        if (open) {
            controlType = 15;
        } else {
            controlType = 16;
        }
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleChargeReserveMessage(vehicleChargeReserveMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * With no network this returns null and leaves controlType unchanged. Otherwise the type is
     * stored first and selects a sender; a type with no case, such as 13, still overwrites
     * controlType and returns null. temperature is used only by type 10, and cycle only by types
     * 10 and 18.
     */
    public BaseMessage sendVehicleControl(String vin, int type, int temperature, int cycle) {
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        controlType = type;
        switch (type) {
            case 0://关闭所有车门
                return sendDoorLockControl(vin, false);
            case 1://开启所有车门
                return sendDoorLockControl(vin, true);
            case 2://车辆寻车
                return sendVehicleLocate(vin);
            case 3://开启后备箱
                return sendTailDoorLockControl(vin, true);
            case 4://打开车窗
                return sendWindowControl(vin, true);
            case 5://关闭车窗
                return sendWindowControl(vin, false);
            case 6://打开车灯
                return sendLightControl(vin, true);
            case 7://关闭车灯
                return sendLightControl(vin, false);
            case 8://全部关闭全景天窗
                return sendSunroofControl(vin, true);
            case 9://打开全景天窗
                return sendSunroofControl(vin, false);
            case 10://开启空调
                // Example: temperature 24 and cycle 15 give airConditionerSwitch 1, temperature 24
                // and duration 15, leave disinfection unset, and set yjqd 0.
                return sendAirConditionerControl(vin, 1, -1, temperature, cycle, 0);
            case 11://关闭空调
                return sendAirConditionerControl(vin, 0, -1, -1, -1, 0);
            case 12://开启空调杀菌
                return sendAirConditionerControl(vin, -1, 1, -1, -1, 0);
            case 18://开启除霜
                // cycle becomes the defrost duration; -1 leaves it unset.
                return sendDefrostControl(vin, cycle);
            case 17://智能预冷
                // Ignores temperature and cycle: the switch becomes 1 (from 2), the duration 7 and
                // ycl 1.
                return sendAirConditionerControl(vin, 2, -1, -1, 7, 1);
            default:
                break;
        }
        return null;
    }

    /**
     * Sets controlType 13 before the readiness check, then follows the shared control-send pattern
     * with the timeout.
     */
    public BaseMessage sendMaxCharge(String vin, int maxCharge) {
        controlType = 13;
        VehicleMaxChargeMessage vehicleMaxChargeMessage = new VehicleMaxChargeMessage();
        vehicleMaxChargeMessage.setCustomerId(dataManager.getUserId());
        vehicleMaxChargeMessage.setToken(dataManager.getToken());
        vehicleMaxChargeMessage.setVin(vin);
        vehicleMaxChargeMessage.setMaxCharge(maxCharge);
        BaseMessage baseMessage = NettyMessageFactory.makeVehicleMaxChargeMessage(vehicleMaxChargeMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Nulls are ignored. Duplicates are not checked, so a listener added twice is called twice
     * until it is removed twice.
     */
    public void addListener(MessageCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * The intent names the service action and is limited to this app's package; the bind uses
     * BIND_NOT_FOREGROUND.
     */
    public void bindNettyService() {
        Intent intent = new Intent();
        intent.setAction("com.galrato.library.netty.service");
        intent.setPackage(AppUtils.getAppPackageName());
        context.bindService(intent, serviceConnection, Context.BIND_NOT_FOREGROUND);
    }

    /**
     * Tears down in order: unregister the callback, drop the binder, unbind, then send
     * ACTION_STOP_SERVICE as a start command. An IllegalArgumentException from unbinding when not
     * bound is printed and ignored.
     */
    public void disconnect() {

        if (service != null) {
            try {
                service.unregisterListener(callback);
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            service = null;
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        Intent intent = new Intent("com.galrato.library.netty.service");
        intent.setPackage(AppUtils.getAppPackageName());
        intent.putExtra("action", "ACTION_STOP_SERVICE");
        context.startService(intent);
    }

    /**
     * Query senders like this one never touch pendingMessage or controlType, so they get no
     * timeout or onError; the caller matches the reply against the returned message. A
     * DeadObjectException means the service's binder died and triggers startConnect; other
     * RemoteExceptions are only printed.
     */
    public BaseMessage sendApaStateQuery(String vin, int cyctype) {
        ShaoBingMessage baseMessage = new ShaoBingMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        baseMessage.setSbms(cyctype);
        BaseMessage m = NettyMessageFactory.makeFetchApaStateInfoMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Same untracked query pattern, with cyctype written as eyeSj.
     */
    public BaseMessage sendEyeStateQuery(String vin, int cyctype) {
        QlyMessage baseMessage = new QlyMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        baseMessage.setEyeSj(cyctype);
        BaseMessage m = NettyMessageFactory.makeFetchQlyControlMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Same untracked query pattern.
     */
    public BaseMessage sendEyeMediaQuery(String vin, boolean open) {
        QlyMessage baseMessage = new QlyMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        // open true maps to 1 and false to 0, unlike the 1/2 mapping the control senders use.
        baseMessage.setEye(open ? 1 : 0);
        BaseMessage m = NettyMessageFactory.makeFetchQlyMediaInfoMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public BaseMessage fetchVehicleInfo(String vin) {
        FetchVehicleInfoMessage baseMessage = new FetchVehicleInfoMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        BaseMessage m = NettyMessageFactory.makeFetchVehicleInfoMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Untracked realtime query with no query string.
     */
    public BaseMessage fetchRealtimeInfo(String vin) {
        FetchVehicleRealtimeInfoMessage baseMessage = new FetchVehicleRealtimeInfoMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        BaseMessage m = NettyMessageFactory.makeFetchVehicleRealtimeInfoMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Same as fetchRealtimeInfo, but the query string is carried in the payload.
     */
    public BaseMessage fetchRealtimeInfoWithQuery(String vin, String query) {
        FetchVehicleRealtimeInfoMessage baseMessage = new FetchVehicleRealtimeInfoMessage();
        baseMessage.setCustomerId(dataManager.getUserId());
        baseMessage.setToken(dataManager.getToken());
        baseMessage.setVin(vin);
        baseMessage.setQuery(query);
        BaseMessage m = NettyMessageFactory.makeFetchVehicleRealtimeInfoMessage(baseMessage);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                return m;
            }
        } catch (DeadObjectException exception) {
            exception.printStackTrace();
            startConnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Holds the value from the most recent setter call, which may not be the type of the pending
     * request.
     */
    public int getControlType() {
        return controlType;
    }

    public void removeListener(MessageCallback listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The tracked control request, or null if none was sent or the last one was answered or timed
     * out.
     */
    public BaseMessage getPendingMessage() {
        return pendingMessage;
    }

    /**
     * near and aloof both get the same flag: 1 for open and 0 otherwise. controlType is not
     * updated, so a timeout here reports whatever the last control call set.
     */
    public BaseMessage sendNearAloofControl(String vin, boolean open) {
        VehicleNearAloofControlMessage message = new VehicleNearAloofControlMessage();
        message.setCustomerId(dataManager.getUserId());
        message.setToken(dataManager.getToken());
        message.setVin(vin);
        message.setNear(open ? 1 : 0);
        message.setAloof(open ? 1 : 0);
        BaseMessage m = NettyMessageFactory.makeVehicleNearAloofControlMessage(message);
        if (rejectIfNotReady(m)) {
            return null;
        }
        try {
            if (service.sendMessage(m)) {
                startTimeout(m);
                return m;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public BaseMessage sendPlugIn(PlugInMessage plugInMessage) {
        if (plugInMessage == null) {
            return null;
        }
        // Set after the null check and before the readiness check, so a rejected send still
        // changes it.
        controlType = 14;
        BaseMessage baseMessage = NettyMessageFactory.makePlugInMessage(plugInMessage);
        if (rejectIfNotReady(baseMessage)) {
            return null;
        }
        try {
            if (service.sendMessage(baseMessage)) {
                startTimeout(baseMessage);
                return baseMessage;
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
