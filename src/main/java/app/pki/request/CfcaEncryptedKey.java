/*
 * Models an encrypted key as an algorithm OID plus a version and a byte string whose first eight
 * bytes are a header and the rest the key. Encoding nests: the version and data form an inner DER
 * sequence, whose bytes go into an octet string placed after the OID in an outer sequence. The
 * ASN1Sequence constructor undoes this by reading the OID, parsing the octet string's contents as
 * the inner sequence and taking version and data from it. getHeader and getEncryptedKey split the
 * data at byte eight.
 */
package app.pki.request;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

public class CfcaEncryptedKey extends ASN1Object {
    public static byte[] keyHeaderA;
    public static byte[] keyHeaderB;

    static {
        keyHeaderA = new byte[8];
        keyHeaderA[1] = (byte) 0xB4;
        keyHeaderA[5] = 0x01;

        keyHeaderB = new byte[8];
        keyHeaderB[1] = 0x34;
        keyHeaderB[5] = 0x01;
    }

    private ASN1ObjectIdentifier algorithm;
    private ASN1Integer version;
    private ASN1OctetString encryptedKeyData;

    public CfcaEncryptedKey(ASN1ObjectIdentifier algorithm, int versionNumber, byte[] keyHeader, byte[] encryptedKey) {
        this.algorithm = algorithm;
        this.version = new ASN1Integer(versionNumber);

        // Header and key are joined into one buffer, header first; an 8-byte header and a 128-byte
        // key give 136 bytes, and the getters assume an 8-byte header.
        byte[] raw = new byte[keyHeader.length + encryptedKey.length];
        System.arraycopy(keyHeader, 0, raw, 0, keyHeader.length);
        System.arraycopy(encryptedKey, 0, raw, keyHeader.length, encryptedKey.length);
        this.encryptedKeyData = new DEROctetString(raw);
    }
    
    /**
     * explicit selects whether the tag wraps the sequence or replaces its tag, as in
     * ASN1Sequence.getInstance.
     */
    public static CfcaEncryptedKey getTagged(ASN1TaggedObject taggedObject, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(taggedObject, explicit));
    }
    
    public static CfcaEncryptedKey getInstance(Object obj) {
        if (obj instanceof CfcaEncryptedKey) {
            return (CfcaEncryptedKey) obj;
        } else if (obj instanceof ASN1Sequence) {
            return new CfcaEncryptedKey((ASN1Sequence) obj);
        }
        throw new IllegalArgumentException("unknown object in factory");
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.version);
        v.add(this.encryptedKeyData);
        DERSequence seq = new DERSequence(v);
        DEROctetString octStr;
        try {
            // toASN1Primitive cannot throw checked exceptions, so an IOException from encoding is
            // rethrown as IllegalStateException.
            octStr = new DEROctetString(seq.getEncoded(ASN1Encoding.DER));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ASN1EncodableVector v1 = new ASN1EncodableVector();
        v1.add(this.algorithm);
        v1.add(octStr);
        return new DERSequence(v1);
    }
    
    public CfcaEncryptedKey(ASN1Sequence sequence) {
        Enumeration seqen = sequence.getObjects();
        algorithm = ASN1ObjectIdentifier.getInstance(seqen.nextElement());
        // This cast throws ClassCastException if the second element is not an octet string.
        ASN1OctetString encdata = (ASN1OctetString) seqen.nextElement();
        
        ByteArrayInputStream inStream = new ByteArrayInputStream(encdata.getOctets());
        ASN1InputStream asnInStream = new ASN1InputStream(inStream);
        ASN1Primitive asn1Sequence = null;
        try {
            // Only the first object in the octet string is read; any bytes after it are ignored.
            asn1Sequence = asnInStream.readObject();
        } catch (Exception e) {
            // If the inner bytes don't parse, the key cannot be decoded.
            throw new IllegalArgumentException("unable to parse inner sequence", e);
        }
        seqen = ((ASN1Sequence) asn1Sequence).getObjects();
        version = ASN1Integer.getInstance(seqen.nextElement());
        encryptedKeyData = (ASN1OctetString) seqen.nextElement();
    }
    
    public ASN1ObjectIdentifier getAlgorithm() {
        return algorithm;
    }

    public byte[] getHeader() {
        byte[] header = new byte[8];
        // Copies bytes 0 to 7; data shorter than eight bytes makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(this.encryptedKeyData.getOctets(), 0, header, 0, 8);
        return header;
    }

    public int getVersionNumber() {
        // intValue keeps only the low 32 bits, so a version outside int range is truncated.
        return version.getValue().intValue();
    }

    public byte[] getEncryptedKey() {
        // Length is the total minus the 8-byte header; 136 bytes give a 128-byte key, and fewer
        // than eight bytes throw NegativeArraySizeException.
        byte[] encryptedKey = new byte[this.encryptedKeyData.getOctets().length - 8];
        System.arraycopy(this.encryptedKeyData.getOctets(), 8, encryptedKey, 0, this.encryptedKeyData.getOctets().length - 8);
        return encryptedKey;
    }
}
