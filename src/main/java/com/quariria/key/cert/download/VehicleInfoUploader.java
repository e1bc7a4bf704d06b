/*
 * Holds only the log tag that VehicleInfoUploadListener uses for its upload messages.
 */
package com.quariria.key.cert.download;

public class VehicleInfoUploader {
    private static final String TAG = "O0000Oo";

    public VehicleInfoUploader() {
    }

    public static String getTag() {
        return TAG;
    }
}
