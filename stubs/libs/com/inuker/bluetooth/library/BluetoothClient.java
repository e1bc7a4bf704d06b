/*
 * Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth:library is not served),
 * written from this app's calls. The host has no Bluetooth radio: a scan starts and stops with no
 * device found, a device reads as disconnected, and connect, notify, MTU and write requests answer
 * with the library's failure code (-1).
 */
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.search.SearchRequest;

import java.util.UUID;

import app.gatt.StringIntCallback;
import blesearch.SearchCallback;
import bluetooth2.BaseCallback;
import bluetooth2.NotifyCallback;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_DISCONNECTED = 0;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SearchCallback search;

    public BluetoothClient(Context context) {
    }

    public void search(SearchRequest request, SearchCallback callback) {
        search = callback;
        callback.onSearchStarted();
        main.post(() -> {
            if (search == callback) {
                search = null;
                callback.onSearchStopped();
            }
        });
    }

    public void stopSearch() {
        SearchCallback callback = search;
        search = null;
        if (callback != null) callback.onSearchCanceled();
    }

    public int getConnectStatus(String mac) {
        return STATUS_DISCONNECTED;
    }

    public void disconnect(String mac) {
    }

    public void registerConnectStatusListener(String mac, StringIntCallback listener) {
    }

    public void unregisterConnectStatusListener(String mac, StringIntCallback listener) {
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        main.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public void notify(String mac, UUID service, UUID character, NotifyCallback response) {
        main.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        main.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BaseCallback response) {
        main.post(() -> response.onResponse(REQUEST_FAILED));
    }
}
