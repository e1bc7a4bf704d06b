package com.quariria.key.platform;

/**
 * The vehicle platform the SDK is built for, which decides where each personal setting sits in the
 * profile. The build's platform is GAC, the platform of the SDK's default BLE name prefix.
 */
public final class PlatformConfig {
    public enum Platform {
        FAW,
        GAC,
        GAC_AFTER
    }

    private static final Platform PLATFORM = Platform.GAC;

    private PlatformConfig() {
    }

    public static Platform getPlatform() {
        return PLATFORM;
    }
}
