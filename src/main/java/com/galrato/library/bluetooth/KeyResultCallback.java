package com.galrato.library.bluetooth;

/**
 * The result callback under the name the car screens use.
 */
public interface KeyResultCallback extends ResultCallback {
}
