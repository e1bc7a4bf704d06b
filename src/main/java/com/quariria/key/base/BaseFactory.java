package com.quariria.key.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A multiton: one object per key (a vin or a BLE id), made by generate() on first use.
 */
public abstract class BaseFactory<T> {
    private final Map<String, T> pool = new ConcurrentHashMap<>();

    public abstract T generate();

    public T get(String key) {
        String k = key == null ? "" : key;
        T value = pool.get(k);
        if (value == null) {
            synchronized (pool) {
                value = pool.get(k);
                if (value == null) {
                    value = generate();
                    pool.put(k, value);
                }
            }
        }
        return value;
    }

    public Map<String, T> getMultitonPool() {
        return pool;
    }
}
