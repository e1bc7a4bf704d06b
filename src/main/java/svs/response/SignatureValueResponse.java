/*
 * Overrides only getValue of ValueSignatureResponse, so its getTag always emits a sequence: the
 * code, then signature when respValue is 0; for example, code 7 gives a one-element sequence.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS SignValue Response Class， 含签名值
 *<pre>
 *  RespValue ::= ValueSignatureResponse
 */
public class SignatureValueResponse extends ValueSignatureResponse {

    /**
     * constructor
     * @param respValue
     * @param signature
     */
    public SignatureValueResponse(int respValue, byte[] signature) {
        super(respValue, signature);
    }

    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_RESERVED_P;
    }
    
    /**
     * Decoding tolerates a one-element sequence, leaving signature null.
     */
    public SignatureValueResponse(s0_2 signatureResponse) throws SVSException {
        super(signatureResponse);
    }
}
