/*
 * Holds two or three f1_2 values and converts between them and an m_2 sequence, where the third
 * value may be absent. getInstance returns instances and null unchanged, builds a new object from
 * an m_2, and rejects any other type. The sequence constructor and e() both use the order A, B, C,
 * and a null paramC means the third element is left out of the encoding.
 */
package asn1.gost;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

public class GostAlgorithmParams extends c_2{
    
    public static GostAlgorithmParams getInstance(r_2 obj, boolean explicit)
    {
        return getInstance(m_2.j(obj, explicit));
    }

    public static GostAlgorithmParams getInstance(Object obj)
    {
        // A null argument yields null rather than an exception.
        if((obj instanceof GostAlgorithmParams) || (obj == null))
        {
            return (GostAlgorithmParams)obj;
        }

        if(obj instanceof m_2)
        {
            return new GostAlgorithmParams((m_2)obj);
        }

        throw new IllegalArgumentException("Invalid GOST3410Parameter: " + obj.getClass().getName());

    }
    
    public f1_2 getParamB() {
        return paramB;
    }

    public f1_2 getParamC() {
        return paramC;
    }

    public f1_2 getParamA() {
        return paramA;
    }

    
	private f1_2 paramA;
    private f1_2 paramB;
    private f1_2 paramC;

    /**
     * Leaves paramC null, which e() treats as absent, so this form encodes only two elements.
     */
    public GostAlgorithmParams(f1_2 a, f1_2 b) {
        paramA = a;
        paramB = b;
        paramC = null;
    }
    
    public GostAlgorithmParams(f1_2 a, f1_2 b, f1_2 c) {
        paramA = a;
        paramB = b;
        paramC = c;
    }
    
    public GostAlgorithmParams(m_2 seq) {
        // Elements 0 and 1 must be f1_2 or a ClassCastException is thrown. Element 2 is read only
        // when seq.o() exceeds 2, and elements from index 3 on are never read.
        paramA = (f1_2)seq.l(0);
        paramB = (f1_2)seq.l(1);
        if (seq.o() > 2)
            paramC = (f1_2)seq.l(2);
    }

    // The third identifier is optional and only encoded when present
    @Override
    public e1_2 e() {
        t0_2 v = new d_2();
        v.a(paramA);
        v.a(paramB);
        if(paramC != null)
        {
        	v.a(paramC);
	    }
        return new k1_2(v);
    }
}
