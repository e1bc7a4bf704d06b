package com.quariria.key.util;

/**
 * Device-information helpers; DeviceInfoHasher logs its failures under this class's name.
 */
public final class SystemUtil {
    private SystemUtil() {
    }
}
