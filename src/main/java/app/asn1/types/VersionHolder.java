/*
 * Wraps a single g0_2 version as an EncodableInfo of type 2. c() puts it in a one-element c_2
 * returned as an o0_2. parse accepts either an h_2, reading its element 0, or a bare g0_2.
 */
package app.asn1.types;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;

public class VersionHolder implements EncodableInfo {
    private g0_2 value;

    public VersionHolder(g0_2 value) {
        this.value = value;
    }

    @Override
    public j0_2 c() {
        a0_2 asn1Vector = new c_2();
        asn1Vector.a(value);
        return new o0_2(asn1Vector);
    }

    /**
     * Returns null for any other j0_2 type, and also for null input, since instanceof is false on
     * null.
     */
    public static VersionHolder parse(j0_2 context){
        VersionHolder versionHolder = null;
        if (context instanceof h_2){
            versionHolder = new VersionHolder((h_2)context);
        }else if (context instanceof g0_2){
            versionHolder = new VersionHolder((g0_2) context);
        }
        return versionHolder;
    }

    @Override
    public int getType() {
        return 2;
    }

    public g0_2 getValue() {
        return value;
    }

    public VersionHolder(h_2 asn1Parser) {
        value = g0_2.f(asn1Parser.h(0));
    }

}
