/*
 * Holds an optional IV, built from raw bytes or from an m_2 that carries it as its single element.
 * getInstance passes an existing instance through, wraps an m_2, and throws
 * IllegalArgumentException for anything else, null included.
 */
package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.g1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.j_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

public class IdeaCbcParameters extends c_2 {
    
    public j_2 iv;
    
    public IdeaCbcParameters(byte[] ivBytes) {
        this.iv = new g1_2(ivBytes);
    }
    
    public static IdeaCbcParameters getInstance(Object obj) {
        if (obj instanceof IdeaCbcParameters) {
            return ((IdeaCbcParameters) obj);
        } else if (obj instanceof m_2) {
            return new IdeaCbcParameters((m_2) obj);
        }
        throw new IllegalArgumentException("unknown object in IDEACBCPar factory");
    }

    @Override
    public e1_2 e() {
        t0_2 v = new d_2();
        // With no IV nothing is added, so the output has no elements, which the m_2 constructor
        // reads back as a null IV.
        if (iv != null) {
            v.a(iv);
        }
        return new k1_2(v);
    }
    
    public byte[] getIV() {
        return (iv != null) ? iv.k() : null;
    }
    
    public IdeaCbcParameters(m_2 seq) {
        // Only exactly one element sets the IV; zero or more than one leaves it null, and getIV
        // then returns null.
        if (seq.o() == 1) {
            this.iv = (j_2) seq.l(0);
        } else {
            this.iv = null;
        }
    }
}
