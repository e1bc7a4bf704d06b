/*
 * Keeps a per-vin flag in a ConcurrentHashMap behind a singleton. setReconnectEnabled writes the
 * flag and canReconnect reads it, and both ignore null or empty vins.
 */
package com.quariria.key.alive;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-VIN switch deciding whether a dropped link is reconnected automatically. A VIN never set is
 * not reconnected.
 */
public final class ReconnectRules {

    private static final ReconnectRules INSTANCE = new ReconnectRules();

    private final Map<String, Boolean> enabled = new ConcurrentHashMap<>();

    private ReconnectRules() {
    }

    public static ReconnectRules getInstance() {
        return INSTANCE;
    }

    public void setReconnectEnabled(String vin, boolean enable) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        enabled.put(vin, enable);
    }

    public boolean canReconnect(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return false;
        }
        Boolean enable = enabled.get(vin);
        // The value is unboxed only after the null check, so a vin that was never set gives false
        // instead of throwing.
        return enable != null && enable;
    }
}
