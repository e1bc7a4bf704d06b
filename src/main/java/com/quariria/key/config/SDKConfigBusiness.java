package com.quariria.key.config;

import android.text.TextUtils;

import com.quariria.key.components.implementation.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Replaces the SDK's support configuration (what init loads from the asset sdkConfig.json) with a
 * file or a JSON text given by the app. Returns 0 when loaded, 3000 for a missing, unreadable or
 * malformed configuration, which leaves the last one in force.
 */
public final class SDKConfigBusiness {

    private SDKConfigBusiness() {
    }

    public static synchronized int loadSupportFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 3000;
        }
        String json;
        try {
            json = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            LogUtils.e("SDKConfigBusiness", "read " + filePath + " failed: " + e);
            return 3000;
        }
        return loadSupportJson(json);
    }

    public static synchronized int loadSupportJson(String json) {
        if (TextUtils.isEmpty(json) || ConfigJsonManager.loadConfigJson(json) != 0) {
            return 3000;
        }
        ConfigJsonManager.updateConfig("");
        return 0;
    }
}
