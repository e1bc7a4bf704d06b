package app.pki.request;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.j_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.s1_2;

import csr.CertificationRequestInfo;

/**
 * Request info whose encoding puts the attribute entry and key together under tag 0, and the
 * optional attributes under tag 1.
 */
public class CertRequestInfo extends CertificationRequestInfo {
    
    public h2_2 subject;
    public s1_2 signatureAlgorithm;
    public j_2 attributes = null;
    public d_2 attributeEntry;
    public CfcaEncryptedKey publicKey;
    public g0_2 version = new g0_2(0);

    public CertRequestInfo(h2_2 x500Name2, s1_2 subjectPublicKeyInfo2, String attributeValue, CfcaEncryptedKey encryptedKey, j_2 attrs) {
        super(x500Name2, subjectPublicKeyInfo2, attrs);
        this.subject = x500Name2;
        this.signatureAlgorithm = subjectPublicKeyInfo2;
        this.attributes = attrs;
        this.attributeEntry = new d_2(cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2.A2, new n0_2(attributeValue));
        this.publicKey = encryptedKey;
        // The check runs after super and the field assignments, so null arguments reach the parent
        // constructor before this throws. version is always non-null from its initializer.
        if ((x500Name2 == null) || (version == null) || (signatureAlgorithm == null) || (attributeValue == null)
                || (encryptedKey == null)) {
            throw new IllegalArgumentException("Not all mandatory fields set in CFCACertificationRequestInfo generator.");
        }
    }
    
    /**
     * Same lookup as getInstance, but typed as the parent class.
     */
    public static CertificationRequestInfo getBaseInstance(Object obj) {
        return getInstance(obj);
    }
    
    /**
     * Returns an existing instance unchanged or wraps an h_2 sequence. Anything else, including
     * null, throws.
     */
    public static CertRequestInfo getInstance(Object obj) {
        if (obj instanceof CertRequestInfo) {
            return (CertRequestInfo) obj;
        } else if (obj instanceof h_2) {
            return new CertRequestInfo((h_2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory");
    }

    /**
     * Element order fixes the encoded bytes: version, subject, algorithm, tagged key entry, then
     * optional attributes.
     */
    @Override
    public j0_2 c() {
        a0_2 keyInfo = new c_2();
        keyInfo.a(this.attributeEntry);
        keyInfo.a(publicKey);
        o0_2 keyInfoSeq = new o0_2(keyInfo);
        s0_2 keyInfoTagged = new s0_2(false, 0, keyInfoSeq);
        a0_2 v = new c_2();
        v.a(this.version);
        v.a(this.subject);
        v.a(this.signatureAlgorithm);
        v.a(keyInfoTagged);
        // With null attributes no tag 1 element is written.
        if (this.attributes != null) {
            s0_2 attributesTagged = new s0_2(false, 1, this.attributes);
            v.a(attributesTagged);
        }
        return new o0_2(v);
    }
    
    /**
     * Only the parent reads the sequence, so subject, signatureAlgorithm, attributeEntry and
     * publicKey stay null here.
     */
    public CertRequestInfo(h_2 sequence) {
        super(sequence);
    }
}
