package app.pki.request;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.d_2;
import cn.com.talvevo.ida.util.pki.asn1.f_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

/**
 * Algorithm followed by an octet string that holds the encoded sequence of version and
 * header-plus-key bytes. The first 8 bytes of the key data are always read as the header.
 */
public class CfcaEncryptedKey implements z_2 {
    public static byte[] keyHeaderA;
    public static byte[] keyHeaderB;

    static {
        // Two fixed 8-byte headers that differ only in byte 1. getHeader and getEncryptedKey rely
        // on this 8-byte length.
        keyHeaderA = new byte[8];
        keyHeaderA[1] = (byte) 0xB4;
        keyHeaderA[5] = 0x01;

        keyHeaderB = new byte[8];
        keyHeaderB[1] = 0x34;
        keyHeaderB[5] = 0x01;
    }

    private k0_2 algorithm;
    private g0_2 version;
    private l0_2 encryptedKeyData;

    public CfcaEncryptedKey(k0_2 algorithm, int versionNumber, byte[] keyHeader, byte[] encryptedKey) {
        this.algorithm = algorithm;
        this.version = new g0_2(versionNumber);

        // Header first, then key: an 8-byte header and a 128-byte key give 136 bytes. A null array
        // throws.
        byte[] raw = new byte[keyHeader.length + encryptedKey.length];
        System.arraycopy(keyHeader, 0, raw, 0, keyHeader.length);
        System.arraycopy(encryptedKey, 0, raw, keyHeader.length, encryptedKey.length);
        this.encryptedKeyData = new l0_2(raw);
    }
    
    public static CfcaEncryptedKey getTagged(k_2 taggedObject, boolean explicit) {
        return getInstance(h_2.f(taggedObject, explicit));
    }
    
    public static CfcaEncryptedKey getInstance(Object obj) {
        if (obj instanceof CfcaEncryptedKey) {
            return (CfcaEncryptedKey) obj;
        } else if (obj instanceof h_2) {
            return new CfcaEncryptedKey((h_2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory");
    }

    /**
     * The inner sequence is wrapped in an octet string, so the decoding constructor has to parse
     * those bytes a second time.
     */
    @Override
    public j0_2 c() {
        a0_2 v = new c_2();
        v.a(this.version);
        v.a(this.encryptedKeyData);
        o0_2 seq = new o0_2(v);
        l0_2 octStr = new l0_2(seq);
        a0_2 v1 = new c_2();
        v1.a(this.algorithm);
        v1.a(octStr);
        return new o0_2(v1);
    }
    
    /**
     * Expects the algorithm first and the octet string second. Any other element type fails the
     * cast.
     */
    public CfcaEncryptedKey(h_2 sequence) {
        Enumeration seqen = sequence.i();
        algorithm = k0_2.h(seqen.nextElement());
        f_2 encdata = (l0_2) seqen.nextElement();
        
        ByteArrayInputStream inStream = new ByteArrayInputStream(encdata.g());
        d_2 asnInStream = new d_2(inStream);
        j0_2 asn1Sequence = null;
        try {
            asn1Sequence = asnInStream.d();
        } catch (Exception e) {
            // If the inner bytes don't parse, version and encryptedKeyData stay null and the
            // getters that use them throw NullPointerException.
            return;
        }
        seqen = ((h_2) asn1Sequence).i();
        version = g0_2.f(seqen.nextElement());
        encryptedKeyData = (l0_2) seqen.nextElement();
    }
    
    public k0_2 getAlgorithm() {
        return algorithm;
    }

    /**
     * Key data shorter than 8 bytes makes the copy throw.
     */
    public byte[] getHeader() {
        byte[] header = new byte[8];
        System.arraycopy(this.encryptedKeyData.g(), 0, header, 0, 8);
        return header;
    }

    public int getVersionNumber() {
        return version.h().intValue();
    }

    /**
     * Returns everything after the 8-byte header. Data under 8 bytes gives a negative size and
     * throws.
     */
    public byte[] getEncryptedKey() {
        byte[] encryptedKey = new byte[this.encryptedKeyData.g().length - 8];
        System.arraycopy(this.encryptedKeyData.g(), 8, encryptedKey, 0, this.encryptedKeyData.g().length - 8);
        return encryptedKey;
    }
}
