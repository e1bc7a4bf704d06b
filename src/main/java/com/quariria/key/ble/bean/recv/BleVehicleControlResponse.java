package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the vehicle control command: result byte, then data.
 */
public class BleVehicleControlResponse extends BleBaseResponse {
}
