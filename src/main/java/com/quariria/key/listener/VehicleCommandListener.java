package com.quariria.key.listener;

import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.exception.QuaririaException;

/**
 * Results of the commands sent with QuaririaSecureKeyManager.sendVehicleCommand. The SDK asks for
 * raw data without a vin; those forms hand on to the forms a client overrides.
 */
public class VehicleCommandListener {
    public boolean isEnableCommandRawDataReturn() {
        return isEnableCommandRawDataReturn(null);
    }

    public boolean isEnableCommandRawDataReturn(String vin) {
        return false;
    }

    public void onReceiveCommandRawData(byte[] data, QuaririaException exception) {
        onReceiveCommandRawData(null, data, exception);
    }

    public void onReceiveCommandRawData(String vin, byte[] data, QuaririaException exception) {
    }

    public void onSendSuccess(QuaririaVehicleCommandResponse response) {
    }

    public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
    }

    public void onExecuting(QuaririaVehicleCommandResponse response) {
    }

    public void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
    }

    public void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
    }
}
