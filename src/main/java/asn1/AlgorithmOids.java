/*
 * Holds the two attribute type identifiers, both taken from r_2, that the attribute classes pass
 * as their type.
 */
package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.r_2;

/**
 * 属性类型的对象标识
 */
public interface AlgorithmOids
{
    static final f1_2 digestOid = r_2.W5;

    static final f1_2 signatureOid = r_2.y6;
}
