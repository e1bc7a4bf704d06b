/*
 * Single-method callback through which NFC key operations deliver their NFCApiResponse.
 */
package com.quariria.key.nfc.callback;

import com.quariria.key.nfc.callback.response.NFCApiResponse;

public interface QuaririaNFCCallback {
    void onResult(NFCApiResponse response);
}
