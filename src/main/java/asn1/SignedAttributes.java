package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.n1_2;

/**
 *属性列表信息
 */
public class SignedAttributes extends cms.SignerAttribute
{

    /**
     * constructor
     * @param builder            AttributeBuilder object which contains the
     *                          list of attributes.
     */
    public SignedAttributes(
        AttributeBuilder  builder)
    {
        // The builder's entries go in insertion order under digestOid.
        super(AlgorithmOids.digestOid, new n1_2(new k1_2(builder.getVector())));
    }
}
