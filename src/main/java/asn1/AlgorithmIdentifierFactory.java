/*
 * Builds an attribute of type AlgorithmOids.signatureOid from one of three value kinds. Each
 * constructor passes its argument to r1_2 with false and the number 0, 1 or 2, which gives the
 * kind, and wraps the result in n1_2 before handing it to the SignerAttribute superclass.
 */
package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.j_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.n1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r1_2;

import cms.IssuerAndSerialNumber;
import cms.RecipientKeyIdentifier;

/**
 * 以带标签的选择值构造的属性，标签0、1、2分别对应三种取值类型。
 */
public class AlgorithmIdentifierFactory extends cms.SignerAttribute
{
    /**
     * constructor，标签0
     *
     * @param params  属性取值
     */
    public AlgorithmIdentifierFactory(
        IssuerAndSerialNumber params)
    {
        // Only the number passed to r1_2 differs between the three constructors, so a new value
        // kind needs its own unused number here.
        super(AlgorithmOids.signatureOid, new n1_2(new r1_2(false, 0, params)));
    }

    /**
     * constructor，标签1
     *
     * @param params  属性取值
     */
    public AlgorithmIdentifierFactory(
        RecipientKeyIdentifier params)
    {
        super(AlgorithmOids.signatureOid, new n1_2(new r1_2(false, 1, params)));
    }

    /**
     * constructor，标签2
     * @param params  j_2属性取值
     */
    public AlgorithmIdentifierFactory(
        j_2 params)
    {
        super(AlgorithmOids.signatureOid, new n1_2(new r1_2(false, 2, params)));
    }
}
