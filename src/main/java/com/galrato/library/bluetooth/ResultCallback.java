/*
 * Two-way outcome of a key or connection request: success carries no data, while failure carries a
 * message.
 */
package com.galrato.library.bluetooth;

/**
 * 蓝牙链接回调
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(String message);
}
