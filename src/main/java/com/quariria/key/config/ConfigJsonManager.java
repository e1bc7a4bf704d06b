package com.quariria.key.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SDK's configuration from the asset sdkConfig.json: BLE service UUIDs, connection and debug
 * switches, and the vehicle command tables. Keys under "models" override the top-level values for
 * the vehicle model that updateConfig selects.
 */
public final class ConfigJsonManager {
    private static JSONObject root = new JSONObject();
    private static JSONObject current = new JSONObject();

    private ConfigJsonManager() {
    }

    /**
     * Returns 0 when the text is a JSON object, -1 otherwise; the last loaded configuration stays.
     */
    public static synchronized int loadConfigJson(String json) {
        try {
            root = new JSONObject(json);
            current = root;
            return 0;
        } catch (JSONException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * Selects the values for a vehicle model; an unknown or empty model uses the top-level values.
     */
    public static synchronized void updateConfig(String vehicleModel) {
        JSONObject models = root.optJSONObject("models");
        JSONObject model = models == null || vehicleModel == null ? null : models.optJSONObject(vehicleModel);
        if (model == null) {
            current = root;
            return;
        }
        try {
            JSONObject merged = new JSONObject(root.toString());
            for (Iterator<String> keys = model.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, model.get(key));
            }
            current = merged;
        } catch (JSONException e) {
            current = root;
        }
    }

    static synchronized JSONObject getCurrent() {
        return current;
    }

    public static String getBleServiceUUID() {
        return getCurrent().optString("bleServiceUUID");
    }

    public static String getStbBleServiceUUID() {
        return getCurrent().optString("stbBleServiceUUID");
    }

    public static boolean isMultiPeripheralMultiConnect() {
        return getCurrent().optBoolean("multiPeripheralMultiConnect");
    }

    public static boolean isEnableVehicleDebug() {
        return getCurrent().optBoolean("enableVehicleDebug");
    }

    public static int getVehicleDebugLogLevel() {
        return getCurrent().optInt("vehicleDebugLogLevel");
    }

    /**
     * One entry of a command table ("commands" or "specialCommands"), or null.
     */
    public static JSONObject getCommand(String table, int code) {
        JSONObject commands = getCurrent().optJSONObject(table);
        return commands == null ? null : commands.optJSONObject(String.valueOf(code));
    }
}
