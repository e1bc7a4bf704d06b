/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the hard card's native API. No card: reading the certificate fails.
 */
package com.safekey;

public class JNIAPI {
    public static final int ERR_NO_DEVICE = -1;

    public int XKF_ReadCert(Object handle, byte[] cert, int[] certLen, String dir) {
        if (certLen != null && certLen.length > 0) {
            certLen[0] = 0;
        }
        return ERR_NO_DEVICE;
    }
}
