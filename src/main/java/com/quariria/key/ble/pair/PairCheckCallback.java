package com.quariria.key.ble.pair;

/**
 * The bond state found after the GATT link came up: PairChecker.BONDED, or PairChecker.UNKNOWN
 * when the bond did not show within the checks.
 */
public interface PairCheckCallback {
    void onResult(int status);
}
