/*
 * A ChoiceBase variant that differs only in reporting tag number 1, the tag SignedRequestInfo maps
 * to this class when decoding.
 */
package app.asn1.types;

import app.asn1.common.ChoiceContent;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.s1_2;

import java.math.BigInteger;

public class ChoiceTagOne extends ChoiceBase {

    public ChoiceTagOne(BigInteger mcmI, s1_2 subjectPublicKeyInfo, ChoiceContent keyValue) {
        super(mcmI, subjectPublicKeyInfo, keyValue);
    }

    @Override
    public int getTagNo() {
        // SignedRequestInfo.c() passes this number to the s0_2 that wraps the body.
        return 1;
    }

    public ChoiceTagOne(h_2 asn1Parser) {
        super(asn1Parser);
    }
}
