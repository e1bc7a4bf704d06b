package com.quariria.key.business.bean;

/**
 * The outcome of a vehicle command: the vin and command it belongs to, and the car's result and
 * reason once it answered.
 */
public class QuaririaVehicleCommandResponse {
    private String vin;
    private int commandCode;
    private int result;
    private int reason;

    public QuaririaVehicleCommandResponse init(QuaririaVehicleCommand command) {
        if (command != null) {
            this.vin = command.getVin();
            this.commandCode = command.getCommandCode();
        }
        return this;
    }

    /**
     * The vehicle's answer to the command: its result and reason.
     */
    public QuaririaVehicleCommandResponse setResult(int result, int reason) {
        this.result = result;
        this.reason = reason;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public int getCommandCode() {
        return commandCode;
    }

    public int getResult() {
        return result;
    }

    public int getReason() {
        return reason;
    }
}
