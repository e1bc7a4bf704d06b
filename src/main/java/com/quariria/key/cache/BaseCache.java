package com.quariria.key.cache;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A cache of SDK values: init loads them when needed, reload reads them again, onSave stores them.
 */
public abstract class BaseCache {
    public abstract void onSave(@NonNull Context context);

    public abstract BaseCache init(@NonNull Context context);

    public abstract BaseCache reload(@NonNull Context context);
}
