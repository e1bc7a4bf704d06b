/*
 * Central hub for the Bluetooth digital key. It answers the base class's questions about user,
 * token, vehicle, MAC and readiness by reading DataManager on each call. It builds one key manager
 * lazily and registers itself on it as both a connect listener and a control listener. Every event
 * that manager reports is then passed on to the listeners that screens add. Construction also
 * configures the keep-alive notification. Listeners live in plain ArrayLists that are iterated
 * with for-each, so a listener that adds or removes listeners during a callback triggers a
 * ConcurrentModificationException.
 */
package com.galrato.library.bluetooth;

import android.content.Context;

import com.quariria.vck.alive.AliveKeeper;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.quariria.QuaririaBluetoothManager;

import app.di2.FragmentQualifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BluetoothConnectManager extends BaseConnectManager implements ConnectListener, ControlListener {

    public static String defaultMacAddress = "DB:EB:BF:9E:C3:47";

    public static String pairingPassword = "<BLE_PAIRING_PASSWORD>";

    public static final String LOG_TAG = "BluetoothConnectManager";
    public static boolean initialized = false;
    private static Map<String, String> vinMacAddresses = new HashMap<>();

    static {
        vinMacAddresses.put("LND00000000000111", "EA:95:D8:E5:20:37");
        vinMacAddresses.put("LND00000000000125", "CD:CA:E4:0E:D8:8B");
        vinMacAddresses.put("LND00000000000124", "F0:97:5E:F2:06:A9");
        vinMacAddresses.put("LND00000000000122", "CA:BA:74:55:28:20");
        vinMacAddresses.put("LNDCA7MG7MG000014", "FB:B7:09:83:0D:87");
    }

    private DataManager dataManager;
    private KeyManager2 keyManager;
    /**
     * Dispatch follows insertion order. Adding the same listener twice makes it receive each event
     * twice, and a single remove drops only the first copy.
     */
    private List<ConnectListener> connectListeners = new ArrayList<>();
    private List<ControlListener> controlListeners = new ArrayList<>();
    private Context context;

    @Inject
    public BluetoothConnectManager(@FragmentQualifier Context context,
                                    DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
        // Runs once per instance during construction, so the notification settings are in place
        // before any key manager exists.
        configureAliveNotification(context);
    }


    private void configureAliveNotification(Context context) {
        AliveKeeper.configAliveNotificationColor(context, "#00FF00");
        AliveKeeper.configAliveNotificationIconResId(context, com.galrato.basemodule.R.mipmap.icon_app_logo);
        //配置保活通知title
        AliveKeeper.configAliveNotificationTitle(context, "数字钥匙");
        //配置保活通知Id。
        AliveKeeper.configAliveNotificationId(context, 1024);
    }


    @Override
    public void onStateChanged(int newState, String... params) {
        // The state code and its extra strings go to each connect listener unchanged; with no
        // listeners, the event is simply dropped.
        for (ConnectListener listener : this.connectListeners) {
            listener.onStateChanged(newState, params);
        }
    }

    @Override
    public void onDataReceived(byte[] data) {
        for (ConnectListener listener : this.connectListeners) {
            listener.onDataReceived(data);
        }
    }

    @Override
    public void onDisconnected() {
        for (ConnectListener listener : this.connectListeners) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onWarnings(List<Integer> warnings) {
        for (ConnectListener listener : this.connectListeners) {
            listener.onWarnings(warnings);
        }
    }

    @Override
    public void onControlStarted(int type) {
        // Control events go only to control listeners; connect listeners never see them, and the
        // reverse holds for the methods above.
        for (ControlListener listener : this.controlListeners) {
            listener.onControlStarted(type);
        }
    }

    @Override
    public void onControlFinished(int type) {
        for (ControlListener listener : this.controlListeners) {
            listener.onControlFinished(type);
        }
    }

    @Override
    public void onControlFailed(int type) {
        for (ControlListener listener : this.controlListeners) {
            listener.onControlFailed(type);
        }
    }

    @Override
    public String getUserId() {
        // String.valueOf never returns null; a null object becomes the text null.
        return String.valueOf(dataManager.getUserId());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getVin() {
        return dataManager.getVin();
    }

    @Override
    public String getPhoneNumber() {
        return dataManager.getAccount();
    }

    @Override
    public String getAccessToken() {
        return dataManager.getToken();
    }

    @Override
    public String getClientId() {
        // Concatenating with the empty string turns a null push id into the text null instead of
        // returning null.
        return "" + dataManager.getPushId();
    }

    @Override
    public boolean isLoggedIn() {
        return dataManager.isLoggedIn();
    }

    @Override
    public boolean isNotReady() {
        // Ready only when the stored mode equals 1; any other mode, including 0, reports not
        // ready.
        return dataManager.getMode() != 1;
    }

    @Override
    public String getBleId() {
        return dataManager.getMac();
    }

    @Override
    public boolean isAuthorized() {
        return dataManager.isOwnerBle();
    }

    @Override
    public KeyManager2 getKeyManager() {
        // Created on the first call and reused afterwards. This manager is registered as both
        // listeners only at that moment, so it is attached exactly once per key manager.
        if (keyManager == null) {
            keyManager = new QuaririaBluetoothManager(this);
            keyManager.registerListener(this);
            keyManager.registerControlListener(this);
        }
        return keyManager;
    }

    // The name the share screen calls for the same key manager.
    public KeyManager2 getKeyClient() {
        return getKeyManager();
    }

    public void addControlListener(ControlListener listener) {
        this.controlListeners.add(listener);
    }

    public void addConnectListener(ConnectListener listener) {
        this.connectListeners.add(listener);
    }

    public void removeControlListener(ControlListener listener) {
        this.controlListeners.remove(listener);
    }

    public void removeConnectListener(ConnectListener listener) {
        this.connectListeners.remove(listener);
    }


}
