package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the multi-module random exchange: result byte, then data.
 */
public class BleMultiRandomResponse extends BleBaseResponse {
}
