package com.quariria.key.compat.stone.business.scan;

import android.bluetooth.le.ScanResult;

import com.quariria.key.compat.stone.business.vck.VckException;

/**
 * Results reported to the SDK's compat (stone) callers: a scanned vehicle or a scan error, and the
 * success or failure of an operation. Every callback is empty here; a caller overrides those it
 * needs.
 */
public class StoneResultListener {
    public void onScanResult(ScanResult result, String vin) {
    }

    public void onScanFailed(int errorCode) {
    }

    public void onSuccess() {
    }

    public void onError(VckException e) {
    }
}
