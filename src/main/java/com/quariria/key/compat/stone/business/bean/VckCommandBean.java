package com.quariria.key.compat.stone.business.bean;

/**
 * A vehicle command in the compat (stone) form: its vin and command code.
 */
public class VckCommandBean {
    private String vin;
    private int command;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCommand(int command) {
        this.command = command;
    }
}
