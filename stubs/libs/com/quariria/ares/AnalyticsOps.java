/*
 * Stand-in for the key SDK's analytics library (ares), which the first commit leaves out and whose
 * upload server is not here: it keeps the configuration, the user and vehicle values and the
 * events in memory, each event with the common values added; nothing is uploaded.
 */
package com.quariria.ares;

import android.content.Context;

import com.quariria.ares.config.AresConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsOps {
    private static AresConfiguration configuration;
    private static final Map<String, Object> common = new LinkedHashMap<>();
    private static final List<String> events = new ArrayList<>();

    private AnalyticsOps() {
    }

    public static synchronized void init(Context context, AresConfiguration config) {
        configuration = config;
    }

    public static synchronized void setTelephone(String telephone) {
        common.put("telephone", telephone);
    }

    public static synchronized void setUserId(String userId) {
        common.put("user_id", userId);
    }

    public static synchronized void setVckVersion(String version) {
        common.put("vck_version", version);
    }

    public static synchronized void setVin(String vin) {
        common.put("vin", vin);
    }

    public static synchronized void setKeyId(String keyId) {
        common.put("key_id", keyId);
    }

    public static synchronized void addSdkExtParam(String key, String value) {
        common.put(key, value);
    }

    /**
     * Records the event with the common values; without init it is dropped.
     */
    public static synchronized void addExecuteEvent(String eventId, AnalyticsValue value) {
        if (configuration == null) {
            return;
        }
        Map<String, Object> all = new LinkedHashMap<>(common);
        all.putAll(value.getValues());
        events.add(eventId + " " + all);
    }
}
