/*
 * Holds an IV and a key length, built either from raw values or from an m_2 whose elements 0 and 1
 * supply them. getInstance returns an existing instance as is, wraps an m_2, and throws
 * IllegalArgumentException for anything else, null included. e() adds the IV and then the key
 * length to a d_2 and wraps it in a k1_2, the same order the m_2 constructor reads.
 */
package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.b1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.g1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.j_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

public class Cast5CbcParameters extends c_2 {
    
    public j_2 iv;
    public b1_2 keyLength;
    
    public Cast5CbcParameters(byte[] ivBytes, int keyLen) {
        this.iv = new g1_2(ivBytes);
        this.keyLength = new b1_2(keyLen);
    }
    
    public static Cast5CbcParameters getInstance(Object obj) {
        if (obj instanceof Cast5CbcParameters) {
            return ((Cast5CbcParameters) obj);
        } else if (obj instanceof m_2) {
            return new Cast5CbcParameters((m_2) obj);
        }
        throw new IllegalArgumentException("unknown object in CAST5CBCParameter factory");
    }

    @Override
    public e1_2 e() {
        t0_2 v = new d_2();
        v.a(iv);
        v.a(keyLength);
        return new k1_2(v);
    }
    
    public byte[] getIV() {
        return iv.k();
    }
    
    public int getKeyLength() {
        return keyLength.l().intValue();
    }
    
    public Cast5CbcParameters(m_2 seq) {
        // These casts throw ClassCastException if the elements have other types.
        this.iv = (j_2) seq.l(0);
        this.keyLength = (b1_2) seq.l(1);
    }
}
