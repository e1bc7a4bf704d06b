/*
 * Holds one BigInteger as the KeyBody alternative with tag number 2, which is the tag
 * SignedRequestInfo decodes into this class. c() puts the value, as a g0_2, into a one-element c_2
 * and returns it as an o0_2.
 */
package app.asn1.types;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;

import java.math.BigInteger;
import java.util.Enumeration;

public class BigIntegerChoice implements KeyBody {

    private BigInteger value;

    public BigIntegerChoice(BigInteger value) {
        this.value = value;
    }

    @Override
    public j0_2 c() {
        a0_2 asn1Vector = new c_2();
        asn1Vector.a(new g0_2(value));
        return new o0_2(asn1Vector);
    }

    @Override
    public int getTagNo() {
        return 2;
    }

    public BigInteger getValue() {
        return value;
    }

    /**
     * An h_2 yields its first element and a bare g0_2 is used directly. Any other type throws
     * ClassCastException, and an h_2 with no elements throws from nextElement.
     */
    public BigIntegerChoice(j0_2 context) {
        Enumeration enumeration;
        if (context instanceof h_2){
            enumeration = ((h_2) context).i();
            value = ((g0_2) enumeration.nextElement()).h();
        }else {
            value = ((g0_2)context).h();
        }

    }


}
