/*
 * Each vehicle connection or data event calls the matching method here. Several events come in
 * pairs, with and without the vin. Because the SDK calls both forms, a client that overrides both
 * forms of a pair handles that event twice.
 */
package com.quariria.key.listener;

import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.exception.QuaririaException;

import java.util.HashMap;
import java.util.List;

/**
 * Connection events of the SDK. Every callback is empty here: a client overrides the ones it
 * needs. The SDK calls both the forms with and without the vin.
 */
public abstract class VehicleConnectListener {
    public void onConnected(String vin) {
    }

    public void onConnectFail(String vin, QuaririaException e) {
    }

    public void onDisconnect(String vin) {
    }

    public void onDisconnect(String vin, QuaririaException e) {
    }

    public void onCalibrateRequest() {
    }

    public void onCalibrateRequest(String vin) {
    }

    /**
     * Gives the pairing code together with the device's BLE name. onReceivePairCode gives it with
     * the vin.
     */
    public void onPairCode(String bleName, String pairCode) {
    }

    public void onReceivePairCode(String vin, String pairCode) {
    }

    public void onPairCompleted() {
    }

    public void onPairCompleted(String vin) {
    }

    /**
     * The device read from the vehicle comes without the vin, while the next form adds it.
     */
    public void onReadBleDevice(QuaririaBleDevice device) {
    }

    public void onReadBleDevice(String vin, QuaririaBleDevice device) {
    }

    /**
     * Raw bytes the peripheral sent, passed on without parsing.
     */
    public void onReceiveDataFromPeripheral(String vin, byte[] data) {
    }

    public void onReceivePilotedParking(byte[] data) {
    }

    public void onReceivePilotedParking(String vin, byte[] data) {
    }

    public void onReceiveVehicleStatus(byte[] data) {
    }

    public void onReceiveVehicleStatus(String vin, byte[] data) {
    }

    /**
     * Vehicle details as a map of names to values.
     */
    public void onReceiveVehicleInfo(String vin, HashMap<String, String> vehicleInfo) {
    }

    /**
     * Warning codes raised as the user leaves the car, as a list of integers.
     */
    public void onReceiveWarningsWhenLeaveCar(String vin, List<Integer> warnings) {
    }
}
