package com.quariria.key.config.vehiclecommand;

import com.quariria.key.config.ConfigJsonManager;

import org.json.JSONObject;

/**
 * The vehicle command table of sdkConfig.json: for a command code, its bytes (hex), its timeout in
 * milliseconds and the analytics event it is tracked under.
 */
public final class CommandTool {
    private CommandTool() {
    }

    /**
     * The command's bytes as hex, or "" for an unknown code.
     */
    public static String getValue(int commandCode) {
        JSONObject command = ConfigJsonManager.getCommand("commands", commandCode);
        return command == null ? "" : command.optString("value");
    }

    public static int getTimeout(int commandCode) {
        JSONObject command = ConfigJsonManager.getCommand("commands", commandCode);
        return command == null ? 0 : command.optInt("timeout");
    }

    public static String getEventId(int commandCode) {
        JSONObject command = ConfigJsonManager.getCommand("commands", commandCode);
        return command == null ? "" : command.optString("eventId");
    }
}
