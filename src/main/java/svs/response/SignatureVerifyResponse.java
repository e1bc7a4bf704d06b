/*
 * Same encoding and decoding as SignatureResponse under a different type number, which the
 * inherited getTag and toString obtain through getValue.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS响应包
 *<pre>
 * RespValue   ::= SignatureResponse
 */
public class SignatureVerifyResponse extends SignatureResponse{

    /**
     * constructor
     * @param respValue
     * @param signature
     */
    public SignatureVerifyResponse(int respValue, byte[] signature) {
        super(respValue, signature);
    }

    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_RELATIVE_OID;
    }
    
    /**
     * The sequence form must hold the code and then the signature, at least two elements, or
     * SVSException is thrown.
     */
    public SignatureVerifyResponse(s0_2 signatureResponse) throws SVSException {
        super(signatureResponse);
    }
}
