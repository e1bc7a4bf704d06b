package com.quariria;

import com.quariria.key.sdk.SdkAlgorithms;

/**
 * The key SDK's build-time defaults, read once by QuaririaSdkConfig: the current (not legacy)
 * protocol and AES security until PKI support is enabled.
 */
public final class SdkDefaults {
    public static final boolean legacyVersion = false;
    public static final SdkAlgorithms.AlgorithmType securityType = SdkAlgorithms.AlgorithmType.QuariRiaTA_AES;

    private SdkDefaults() {
    }
}
