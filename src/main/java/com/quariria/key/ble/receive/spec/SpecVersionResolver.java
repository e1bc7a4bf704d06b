package com.quariria.key.ble.receive.spec;

import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

/**
 * The structure type byte of a protocol class for the GATT version in use: the gattSpecs entry
 * for that version, else the default spec.
 */
public final class SpecVersionResolver {
    private SpecVersionResolver() {
    }

    public static byte resolve(ProtocolSpec spec, int gattVersion) {
        for (GattVersionSpec versionSpec : spec.gattSpecs()) {
            if (versionSpec.version() == gattVersion) {
                return versionSpec.value();
            }
        }
        return spec.spec().value();
    }
}
