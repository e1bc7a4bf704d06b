/*
 * Code-only response reusing ResultCodeResponse; the only override is getValue, whose number
 * becomes the tag in getTag.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS Validity响应包
 *<pre>
 * RespValue   ::= ResultCode
 */
public class ValidityResponse extends ResultCodeResponse{
    /**
     * constructor
     * @param respValue
     */
    public ValidityResponse(int respValue) {
        super(respValue);
    }

    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_ENUMERATED;
    }
    
    /**
     * Non-code content, such as a sequence, throws SVSException 02000002.
     */
    public ValidityResponse(s0_2 certResp) throws SVSException{
        super(certResp);
    }
}
