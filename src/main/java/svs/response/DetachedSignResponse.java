/*
 * Reuses DetachedSignatureResponse unchanged except for getValue, whose number the inherited
 * getTag and toString write as the response type.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： Sign响应包
 *<pre>
 *   RespValue		::= DetachedSignatureResponse
 */
public class DetachedSignResponse extends DetachedSignatureResponse {
    /**
     * constructor
     * @param respValue
     * @param signature
     */
    public DetachedSignResponse(int respValue, byte[] signature) {
        super(respValue, signature);
    }

    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_OBJECT_DESCRIPTOR;
    }
    
    /**
     * The inherited decoder never checks certResp's tag number against getValue; it reads only the
     * code and the optional signature.
     */
    public DetachedSignResponse(s0_2 signatureResponse) throws SVSException {
        super(signatureResponse);
    }
}
