/*
 * Describes one vehicle command and builds its bytes in getValue from one of three sources that
 * Builder.create picks: a positive code looked up through CommandTool, a positive tag wrapped as
 * tag, length and data, or raw data as given. The vin and timeout travel with it, and isValid
 * needs a non-empty vin and non-empty bytes.
 */
package com.quariria.key.business.bean;

import android.text.TextUtils;

import com.quariria.key.config.vehiclecommand.CommandTool;
import com.quariria.key.tools.ByteTools;

public class QuaririaVehicleCommand {
    private String vin;
    private int timeout;
    private int commandCode;
    private byte commandTag = -1;
    private byte[] commandValue;

    private QuaririaVehicleCommand() {

    }

    private QuaririaVehicleCommand(int commandCode) {
        this.commandCode = commandCode;
    }

    private QuaririaVehicleCommand(byte commandTag, byte[] commandValue) {
        this.commandCode = -1;
        this.commandTag = commandTag;
        this.commandValue = commandValue;
    }

    private QuaririaVehicleCommand(byte[] commandValue) {
        this.commandCode = -1;
        this.commandValue = commandValue;
    }

    private void setVin(String vin) {
        this.vin = vin;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getCommandCode() {
        return commandCode;
    }

    /**
     * Reads the first byte of getValue, not the commandTag field; empty or null bytes give 0.
     */
    public byte getCommandTag() {

        if (getValue() != null && getValue().length > 0) {
            return getValue()[0];
        }
        return 0;
    }

    public int getTimeout() {
        return timeout;
    }

    public byte[] getValue() {
        if (commandCode > 0) {
            return ByteTools.hexStringToBytes(CommandTool.getValue(commandCode));
        }
        // byte is signed, so only tags 1 to 127 take this path; a tag such as 0x80 reads as -128
        // and falls through to returning the raw data.
        if (commandTag > 0) {
            // Missing data is replaced by a single zero byte and stored back, so tag 5 with no
            // data yields 5, 1, 0.
            if (commandValue == null || commandValue.length == 0) {
                commandValue = new byte[]{0x00};
            }
            // tag, length, value
            byte[] val = new byte[2 + commandValue.length];
            val[0] = commandTag;
            // The cast keeps only the low eight bits, so a 300-byte value records 44 as its
            // length.
            val[1] = (byte) commandValue.length;
            System.arraycopy(commandValue, 0, val, 2, commandValue.length);
            return val;
        }
        return commandValue;
    }

    public String getVin() {
        return vin;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getVin()) && getValue() != null && getValue().length > 0;
    }

    public static class Builder {
        private int code;
        private byte tag = -1;
        private byte[] data;
        private String vin;
        private int timeout;

        public QuaririaVehicleCommand create() {
            QuaririaVehicleCommand command;
            // Code wins over tag, and tag over raw data; the defaults 0 and -1 select raw data.
            if (this.code > 0) {
                command = new QuaririaVehicleCommand(code);
            } else if (this.tag > 0) {
                command = new QuaririaVehicleCommand(tag, data);
            } else {
                command = new QuaririaVehicleCommand(data);
            }
            command.setVin(this.vin);
            command.setTimeout(this.timeout);
            return command;
        }

        public QuaririaVehicleCommand.Builder initWithCode(int code) {
            this.code = code;
            // Fills timeout from CommandTool for this code, so call setTimeout after initWithCode
            // to override it; an earlier setTimeout is overwritten.
            this.timeout = CommandTool.getTimeout(this.code);
            return this;
        }

        public QuaririaVehicleCommand.Builder initWithData(byte[] data) {
            this.data = data;
            return this;
        }

        public QuaririaVehicleCommand.Builder initWithTag(byte tag) {
            this.tag = tag;
            return this;
        }

        public QuaririaVehicleCommand.Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public QuaririaVehicleCommand.Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public QuaririaVehicleCommand.Builder setVin(String vin) {
            this.vin = vin;
            return this;
        }
    }
}
