/*
 * Wraps Netscape certificate-type usage flags, built from an int bit mask or copied from another
 * o0_2, and prints its first byte in hex.
 */
package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.o0_2;

public class NetscapeCertTypeExtension extends o0_2 {
    /**
     * Each flag is one bit of a single byte, so usages combine with bitwise OR; sslClientBit |
     * sslCaBit is 132 (0x84).
     */
    public static final int sslClientBit = 128;
    public static final int sslServerBit = 64;
    public static final int smimeBit = 32;
    public static final int objectSigningBit = 16;
    public static final int reservedBit = 8;
    public static final int sslCaBit = 4;
    public static final int smimeCaBit = 2;
    public static final int objectSigningCaBit = 1;
    
    /**
     * @param usage - the bitwise OR of the Netscape certificate type
     * bit values for possible usages.
     */
    public NetscapeCertTypeExtension(int usage) {
        super(o0_2.j(usage), o0_2.n(usage));
    }
    
    @Override
    public String toString() {
        // The 0xff mask keeps the byte unsigned, so a negative byte prints as two hex digits, not
        // a sign-extended int.
        return "NetscapeCertType: 0x" + Integer.toHexString((c[0])&0xff);
    }
    
    public NetscapeCertTypeExtension(o0_2 string) {
        super(string.i(), string.m());
    }
}
