package com.quariria.key.components.implementation.http.request;

import java.math.BigInteger;

public final class KpreHelper {
    private KpreHelper() {
    }

    /**
     * The key's pre-data as the server sends it (hex text) to a number: its last 8 bytes; 0 when
     * there is none or it is not hex.
     */
    public static long transStringKpreToLong(String kpre) {
        if (kpre == null || kpre.isEmpty()) {
            return 0L;
        }
        try {
            return new BigInteger(kpre, 16).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
