/*
 * A fixed lookup from integer error codes to English descriptions. The static initialiser fills it
 * once when the class is loaded, and afterwards it is read only through getErrorCodeDes.
 */
package com.quariria.key.config.constants;

import android.util.SparseArray;

/**
 * Descriptions of the SDK's error codes, as they reach the caller's callbacks.
 */
public final class QuaririaErrorCode {
    /**
     * SparseArray maps int keys without boxing them. It is written only by add, and add is called
     * only from the static block, so the table does not change after class initialisation.
     */
    private static final SparseArray<String> DESCRIPTIONS = new SparseArray<>();

    static {
        // The codes are added in ascending order, so each put lands at the end of SparseArray's
        // sorted key array. The order only affects speed, because lookups binary-search the keys
        // either way.
        add(0, "Success");
        add(1, "Operation failed");
        add(1000, "The runtime environment check failed");
        add(1006, "The secure storage could not be installed");
        add(1008, "The secure storage is not supported on this device");
        add(1010, "The SDK is not initialised");
        add(1026, "The vehicle rejected the activation data");
        add(1032, "Bluetooth pairing with the vehicle failed");
        add(1034, "The Bluetooth link failed (GATT 133)");
        add(2002, "The key has been revoked");
        add(2011, "The key is not valid yet");
        add(2012, "The key has expired");
        add(2017, "The key does not exist");
        add(2023, "The key has been disabled");
        add(3000, "Invalid parameter");
        add(3001, "The vehicle is connecting");
        add(3002, "Network request failed");
        add(3003, "The server returned no data");
        add(4000, "The network is not available");
        add(4001, "Bluetooth is off");
        add(4006, "The vehicle is not connected");
        add(4009, "The Bluetooth connection failed");
        add(4010, "No vehicle was found nearby");
        add(4011, "The vehicle did not answer in time");
        add(4015, "Setting the Bluetooth MTU failed");
        add(4016, "The vehicle refused the connection");
        add(4017, "The vehicle did not answer the command in time");
        add(5002, "The vehicle's answer could not be read");
        add(5110, "The personal settings could not be synchronised");
        add(6002, "This device has no Bluetooth LE scanner");
        add(6301, "The vehicle's Bluetooth name prefix is not set");
        add(6302, "The vehicle's Bluetooth name type is not set");
        add(6304, "The key is not activated");
        add(6305, "The key is being activated");
        add(6306, "Activation timed out");
        add(6307, "The activation type is not supported");
        add(7001, "The certificate chain is invalid");
        add(7002, "The certificate could not be stored");
        add(9899, "The secure storage is damaged");
        add(9999, "Unknown error");
    }

    /**
     * The class is static-only and is never instantiated.
     */
    private QuaririaErrorCode() {
    }

    /**
     * A repeated code would replace the earlier description rather than add a second one, because
     * SparseArray keeps one value per key.
     */
    private static void add(int code, String description) {
        DESCRIPTIONS.put(code, description);
    }

    /**
     * Returns the description of a code, or "" for a code the SDK does not define (a server code,
     * for instance), so that the caller can fall back to its own message.
     */
    public static String getErrorCodeDes(int code) {
        // get with a default returns "" for an absent key. For example, 4010 gives "No vehicle was
        // found nearby", while 4002, which the table lacks, gives "".
        return DESCRIPTIONS.get(code, "");
    }
}
