/*
 * Groups issuer, subject, validity, serial number and public key info as an EncodableInfo of type
 * 1. c() adds them to a c_2 in that fixed order and returns an o0_2. The h_2 constructor reads
 * positions 0 to 4 in the same order, so the two orders must change together.
 */
package app.asn1.types;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.s1_2;

public class CertificateFields implements EncodableInfo {

    private d_2 issuer;
    private d_2 subject;
    private d_2 validity;
    private g0_2 serialNumber;
    private s1_2 publicKeyInfo;

    public CertificateFields(d_2 issuer, d_2 subject, d_2 validity, g0_2 serialNumber, s1_2 subjectPublicKeyInfo) {
        this.issuer = issuer;
        this.subject = subject;
        this.validity = validity;
        this.serialNumber = serialNumber;
        this.publicKeyInfo = subjectPublicKeyInfo;
    }

    @Override
    public j0_2 c() {
        // Order matters: issuer, subject, validity, serial number, key info, matching positions 0
        // to 4 read by the h_2 constructor.
        a0_2 asn1Vector = new c_2();
        asn1Vector.a(issuer);
        asn1Vector.a(subject);
        asn1Vector.a(validity);
        asn1Vector.a(serialNumber);
        asn1Vector.a(publicKeyInfo);
        return new o0_2(asn1Vector);
    }

    public d_2 getIssuer() {
        return issuer;
    }

    public d_2 getValidity() {
        return validity;
    }

    public d_2 getSubject() {
        return subject;
    }

    public g0_2 getSerialNumber() {
        return serialNumber;
    }

    public s1_2 getPublicKeyInfo() {
        return publicKeyInfo;
    }

    @Override
    public int getType() {
        // Type 1 sets this apart from VersionHolder, which reports 2.
        return 1;
    }

    /**
     * Each position goes through its own type's static converter. Position 3 must be the serial
     * number and position 4 the key info, or the converters get the wrong items.
     */
    public CertificateFields(h_2 asn1Parser) {
        issuer = d_2.g(asn1Parser.h(0));
        subject = d_2.g(asn1Parser.h(1));
        validity = d_2.g(asn1Parser.h(2));
        serialNumber = g0_2.f(asn1Parser.h(3));
        publicKeyInfo = s1_2.f(asn1Parser.h(4));
    }
}
