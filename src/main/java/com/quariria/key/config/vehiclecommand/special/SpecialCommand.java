package com.quariria.key.config.vehiclecommand.special;

import com.quariria.key.config.ConfigJsonManager;

import org.json.JSONObject;

/**
 * The SDK's own commands (activation issue, personalisation, calibration, key sync) from the
 * "specialCommands" table of sdkConfig.json, one hex value per GATT version. The first byte of a
 * value is its command word.
 */
public final class SpecialCommand {
    private SpecialCommand() {
    }

    /**
     * The command's bytes as hex for the GATT version, or "" when the table has none.
     */
    public static String getValue(int commandKey, int gattVersion) {
        JSONObject command = ConfigJsonManager.getCommand("specialCommands", commandKey);
        return command == null ? "" : command.optString(String.valueOf(gattVersion));
    }

    /**
     * The command word (first byte) for the GATT version, or -1 when the table has none.
     */
    public static int getCommandWord(int commandKey, int gattVersion) {
        String value = getValue(commandKey, gattVersion);
        return value.length() < 2 ? -1 : Integer.parseInt(value.substring(0, 2), 16);
    }
}
