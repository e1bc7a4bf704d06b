/*
 * Sends one fixed vehicle command for a vin and reports the outcome through an AVP callback. start
 * stores the callback and sends the command through CommandSender with commandListener attached.
 * The listener's success, execute-failure and send-failure paths all lead to handleCommandResult,
 * which turns them into OK or AVP_START_FAILED.
 */
package com.quariria.key.park.internal.avp.subbusiness;

import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.compat.stone.business.command.sender.CommandSender;
import com.quariria.key.compat.stone.business.listener.VehicleCommandListener;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.avp.callback.QuaririaAvpApiCallback;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.rpa.business.exception.QuaririaParkException;

public class AvpStarter {
    private QuaririaAvpApiCallback avpCallback;
    /**
     * On success the listener passes an exception built from code 0; both failure paths pass the
     * reported exception. handleCommandResult reads neither.
     */
    private final VehicleCommandListener commandListener = new VehicleCommandListener() {
        @Override
        public void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            super.onExecuteFail(response, exception);
            AvpStarter.this.handleCommandResult(false, response, exception);
        }

        @Override
        public void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
            super.onExecuteSuccess(response);
            AvpStarter.this.handleCommandResult(true, response, QuaririaParkException.toQuaririaException(0));
        }

        @Override
        public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            super.onSendFail(response, exception);
            AvpStarter.this.handleCommandResult(false, response, exception);
        }
    };

    private QuaririaVehicleCommand getParkingOutCommand(String vin) {
        // A fixed three-byte payload with a timeout value of 30; only the vin changes between
        // calls.
        return new QuaririaVehicleCommand.Builder().setVin(vin).initWithData(new byte[]{38, 1, 1}).setTimeout(30).create();
    }

    /**
     * Only the boolean decides the reported code; the response and exception are not read.
     */
    private void handleCommandResult(boolean result, QuaririaVehicleCommandResponse commandResponse, QuaririaException exception) {
        LogUtils.i(this, "启动指令执行结果：" + result);
        if (result) {
            this.avpCallback.onResult(new AvpResponse(QuaririaAvpErrorCode.OK));
        } else {
            this.avpCallback.onResult(new AvpResponse(QuaririaAvpErrorCode.AVP_START_FAILED));
        }
    }

    /**
     * Only one callback is held. Each call replaces it, so every result goes to whichever callback
     * the latest start set.
     */
    public void start(String vin, QuaririaAvpApiCallback callback) {
        this.avpCallback = callback;
        new CommandSender().withCommand(getParkingOutCommand(vin)).withListener(this.commandListener).execute();
    }
}
