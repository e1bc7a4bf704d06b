/*
 * Two callbacks for sending a vehicle command: onSendSuccess takes the response, and onSendFail
 * also takes the error.
 */
package com.quariria.key.listener;

import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.exception.QuaririaException;

public interface VehicleCommandSendListener {
    void onSendSuccess(QuaririaVehicleCommandResponse response);

    void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception);
}
