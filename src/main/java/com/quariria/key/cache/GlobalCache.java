/*
 * Keeps process-wide runtime flags, a profile name and a nested data map in memory only. onSave,
 * init and reload do nothing, so none of this survives the process.
 */
package com.quariria.key.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quariria.key.runtime.InitProvider;

import java.util.HashMap;

public final class GlobalCache extends BaseCache {
    private String profileName;
    private boolean ready = false;
    private boolean enabled;
    private static GlobalCache instance = new GlobalCache();
    private HashMap<String, HashMap<String, Object>> dataMap;

    private GlobalCache() {

    }

    /**
     * The instance is already created at class load, so this null check only matters if the field
     * is later cleared.
     */
    public static GlobalCache getInstance() {
        if (instance == null) {
            instance = new GlobalCache();
        }
        return instance;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final HashMap<String, HashMap<String, Object>> getDataMap() {
        // When no map was set, a new empty map is returned and not stored. Entries put into it are
        // not kept, and later calls return another empty map until setDataMap installs one.
        if (dataMap == null) return new HashMap<>();
        return dataMap;
    }

    public final void setDataMap(HashMap<String, HashMap<String, Object>> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public final void onSave(@NonNull Context context) {

    }

    @Override
    public final BaseCache init(@NonNull Context context) {
        return this;
    }

    @Override
    public final BaseCache reload(@NonNull Context context) {
        return this;
    }

    public final String getProfileName() {
        return profileName;
    }

    public final void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * Delegates to InitProvider, so callers can get a Context without holding one.
     */
    public static Context getAppContext() {
        return InitProvider.getContext2();
    }

}
