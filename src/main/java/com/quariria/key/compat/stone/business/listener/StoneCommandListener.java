package com.quariria.key.compat.stone.business.listener;

import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.exception.QuaririaException;

import java.util.ArrayList;

/**
 * The events of one vehicle command as StoneCommandSender reports them: sent or not, executing,
 * executed or failed, and the raw answer when the listener asks for it; VehicleCommandSender's
 * listener also takes an execution with warning codes.
 */
public interface StoneCommandListener {
    boolean isEnableCommandRawDataReturn();

    void onReceiveCommandRawData(byte[] data, QuaririaException exception);

    void onExecuteSuccessWithWarnings(QuaririaVehicleCommandResponse response, ArrayList<Integer> warnings);

    void onExecuteSuccess(QuaririaVehicleCommandResponse response);

    void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception);

    void onExecuting(QuaririaVehicleCommandResponse response);

    void onSendSuccess(QuaririaVehicleCommandResponse response);

    void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception);
}
