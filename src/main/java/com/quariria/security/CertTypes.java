package com.quariria.security;

/**
 * The certificate types the security engine keeps, with the numbers the engine uses for them
 * (a CSR of type 5 is the phone's SE root key, of type 6 the phone's device key).
 */
public final class CertTypes {
    private CertTypes() {
    }

    public enum CertType {
        Unknow(0),
        Root(1),
        VehicleOEM(2),
        DeviceOEM(3),
        Vehicle(4),
        SeRoot(5),
        Device(6);

        private final int value;

        CertType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
