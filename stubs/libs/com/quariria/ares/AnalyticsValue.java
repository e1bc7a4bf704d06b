/*
 * Stand-in for the key SDK's analytics library (ares), which the first commit leaves out and whose
 * upload server is not here. An event's values, in the order they were put.
 */
package com.quariria.ares;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsValue {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AnalyticsValue put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
