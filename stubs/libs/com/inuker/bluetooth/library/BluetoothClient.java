/*
 * Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth:library is not served), written
 * from this app's calls, over Android's BLE API: scan, connect with service discovery, notify,
 * write, RSSI, MTU, and connection and adapter on/off listeners. This app's copy of the library
 * has obfuscated names (its responses are bluetooth2.*, its listeners app.gatt.*); each method says
 * what it does. One GATT request at a time per device, as Android allows. Answers come on the main
 * thread; code 0 is success.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.gatt.BooleanCallback;
import app.gatt.StringIntCallback;
import blesearch.SearchCallback;
import bluetooth2.BaseCallback;
import bluetooth2.BleGattProfileCallback;
import bluetooth2.NotifyCallback;
import bluetooth2.ResultCallback;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;
    /** Connection listener values: connected, disconnected. */
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, List<StringIntCallback>> statusListeners = new HashMap<>();
    private final List<BooleanCallback> stateListeners = new ArrayList<>();
    private BroadcastReceiver stateReceiver;
    private ScanCallback scan;
    private SearchCallback searching;

    public BluetoothClient(Context context) {
        this.context = context;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return m == null ? null : m.getAdapter();
    }

    /** Scans for BLE devices for the request's total time. */
    public void search(SearchRequest request, SearchCallback callback) {
        stopSearch();
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            main.post(callback::onSearchCanceled);
            return;
        }
        // This stub sums only the BLE durations into one continuous scan, whereas the library runs
        // each search task of the request in turn, classic ones included.
        int total = 0;
        for (int d : request.getBleDurations()) {
            total += d;
        }
        searching = callback;
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int type, ScanResult r) {
                byte[] record = r.getScanRecord() == null ? null : r.getScanRecord().getBytes();
                main.post(() -> {
                    if (searching == callback) {
                        callback.onDeviceFounded(new SearchResult(r.getDevice(), r.getRssi(), record));
                    }
                });
            }
        };
        callback.onSearchStarted();
        scanner.startScan(scan);
        main.postDelayed(() -> {
            if (searching == callback) {
                stopScan();
                callback.onSearchStopped();
            }
        }, total);
    }

    /** Stops the scan under way; its callback hears onSearchCanceled. */
    public void stopSearch() {
        SearchCallback callback = searching;
        if (callback != null) {
            stopScan();
            callback.onSearchCanceled();
        }
    }

    private void stopScan() {
        BluetoothAdapter adapter = adapter();
        if (scan != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scan);
        }
        scan = null;
        searching = null;
    }

    /** Connects and discovers the services; answers the profile (empty on failure). */
    public void connect(String mac, BleConnectOptions options, BleGattProfileCallback callback) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            main.post(() -> callback.onResult(REQUEST_FAILED, new BleGattProfile(null)));
            return;
        }
        disconnect(mac);
        Link link = new Link(mac, callback);
        links.put(mac, link);
        link.gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, link);
        // This stub makes one attempt under a single deadline, the sum of both timeouts (30000 +
        // 30000 ms by default). The library retries by connectRetry and serviceDiscoverRetry and
        // times each phase on its own.
        main.postDelayed(() -> link.connectFailed(), options.connectTimeout + options.serviceDiscoverTimeout);
    }

    /** Connection state: 2 connected, 1 connecting, 0 not connected (as BluetoothProfile). */
    public int getConnectStatus(String mac) {
        Link link = links.get(mac);
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    /** Disconnects and closes the connection. */
    public void disconnect(String mac) {
        Link link = links.remove(mac);
        if (link != null) {
            link.close();
        }
    }

    /** Stops telling this listener of mac's connects and disconnects. */
    public void unregisterConnectStatusListener(String mac, StringIntCallback listener) {
        List<StringIntCallback> l = statusListeners.get(mac);
        if (l != null) {
            l.remove(listener);
        }
    }

    /** Tells this listener of mac's connects and disconnects (mac, STATUS_*). */
    public void registerConnectStatusListener(String mac, StringIntCallback listener) {
        List<StringIntCallback> l = statusListeners.get(mac);
        if (l == null) {
            statusListeners.put(mac, l = new ArrayList<>());
        }
        if (!l.contains(listener)) {
            l.add(listener);
        }
    }

    /** Turns on notifications of a characteristic; its values go to callback.onNotify. */
    public void notify(String mac, UUID service, UUID character, NotifyCallback callback) {
        Link link = links.get(mac);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, character);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CLIENT_CONFIG);
        if (d == null || !link.gatt.setCharacteristicNotification(c, true)) {
            main.post(() -> callback.onResponse(REQUEST_FAILED));
            return;
        }
        link.notifies.put(service + "/" + character, callback);
        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        link.pending = callback;
        if (!link.gatt.writeDescriptor(d)) {
            link.answer(REQUEST_FAILED, null);
        }
    }

    /** Writes a value to a characteristic. */
    public void write(String mac, UUID service, UUID character, byte[] value, BaseCallback callback) {
        Link link = links.get(mac);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, character);
        if (c == null) {
            main.post(() -> callback.onResponse(REQUEST_FAILED));
            return;
        }
        c.setValue(value);
        link.pending = callback;
        if (!link.gatt.writeCharacteristic(c)) {
            link.answer(REQUEST_FAILED, null);
        }
    }

    /** Reads the signal strength (dBm). */
    public void readRssi(String mac, ResultCallback<Integer> callback) {
        Link link = links.get(mac);
        if (link == null) {
            main.post(() -> callback.onResult(REQUEST_FAILED, 0));
            return;
        }
        link.pending = callback;
        if (!link.gatt.readRemoteRssi()) {
            link.answer(REQUEST_FAILED, 0);
        }
    }

    /** Asks for a larger MTU; answers the MTU granted. */
    public void requestMtu(String mac, int mtu, ResultCallback<Integer> callback) {
        Link link = links.get(mac);
        if (link == null) {
            main.post(() -> callback.onResult(REQUEST_FAILED, 0));
            return;
        }
        link.pending = callback;
        if (!link.gatt.requestMtu(mtu)) {
            link.answer(REQUEST_FAILED, 0);
        }
    }

    /** Tells this listener when Bluetooth is turned on (true) or off (false). */
    public void register(BooleanCallback listener) {
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        for (BooleanCallback l : new ArrayList<>(stateListeners)) {
                            l.dispatch(state == BluetoothAdapter.STATE_ON);
                        }
                    }
                }
            };
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unregister(BooleanCallback listener) {
        stateListeners.remove(listener);
    }

    /** One device's GATT connection; Android's callbacks are handed to the main thread. */
    private final class Link extends BluetoothGattCallback {
        final String mac;
        BleGattProfileCallback connecting;
        BluetoothGatt gatt;
        int state = BluetoothProfile.STATE_CONNECTING;
        /**
         * Only the latest request's callback is held, so a request issued before the previous one
         * answers replaces it here; the library queues a device's requests and runs them in turn.
         */
        Object pending;
        final Map<String, NotifyCallback> notifies = new HashMap<>();

        Link(String mac, BleGattProfileCallback connecting) {
            this.mac = mac;
            this.connecting = connecting;
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            if (gatt == null || state != BluetoothProfile.STATE_CONNECTED || gatt.getService(service) == null) {
                return null;
            }
            return gatt.getService(service).getCharacteristic(character);
        }

        @SuppressWarnings("unchecked")
        void answer(int code, Integer value) {
            Object p = pending;
            pending = null;
            main.post(() -> {
                if (p instanceof ResultCallback) {
                    ((ResultCallback<Integer>) p).onResult(code, value);
                } else if (p instanceof bluetooth2.BleCallback) {
                    ((bluetooth2.BleCallback) p).onResponse(code);
                }
            });
        }

        void connectFailed() {
            if (connecting != null) {
                BleGattProfileCallback c = connecting;
                connecting = null;
                if (links.get(mac) == this) {
                    disconnect(mac);
                }
                c.onResult(REQUEST_FAILED, new BleGattProfile(null));
            }
        }

        void close() {
            boolean wasConnected = state == BluetoothProfile.STATE_CONNECTED;
            state = BluetoothProfile.STATE_DISCONNECTED;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            if (wasConnected) {
                tell(STATUS_DISCONNECTED);
            }
        }

        void tell(int status) {
            main.post(() -> {
                List<StringIntCallback> l = statusListeners.get(mac);
                for (StringIntCallback s : l == null ? new ArrayList<StringIntCallback>() : new ArrayList<>(l)) {
                    s.dispatch(mac, status);
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (links.get(mac) != this) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    state = BluetoothProfile.STATE_CONNECTED;
                    tell(STATUS_CONNECTED);
                    if (!g.discoverServices()) {
                        connectFailed();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    links.remove(mac);
                    close();
                    connectFailed();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (connecting == null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    connectFailed();
                    return;
                }
                BleGattProfileCallback c = connecting;
                connecting = null;
                c.onResult(0, new BleGattProfile(g.getServices()));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            UUID service = c.getService().getUuid();
            byte[] value = c.getValue();
            main.post(() -> {
                NotifyCallback n = notifies.get(service + "/" + c.getUuid());
                if (n != null) {
                    n.onNotify(service, c.getUuid(), value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            answer(status == BluetoothGatt.GATT_SUCCESS ? 0 : REQUEST_FAILED, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            answer(status == BluetoothGatt.GATT_SUCCESS ? 0 : REQUEST_FAILED, null);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            answer(status == BluetoothGatt.GATT_SUCCESS ? 0 : REQUEST_FAILED, rssi);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            answer(status == BluetoothGatt.GATT_SUCCESS ? 0 : REQUEST_FAILED, mtu);
        }
    }
}
