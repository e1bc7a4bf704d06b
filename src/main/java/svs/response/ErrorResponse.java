/*
 * Code-only response: ResultCodeResponse does all the encoding and decoding, and this class only
 * swaps the type number that getValue supplies to getTag and toString.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS Error响应包
 *<pre>
 * RespValue   ::= ResultCode
 */
public class ErrorResponse extends ResultCodeResponse{
    /**
     * constructor
     * @param respValue
     */
    public ErrorResponse(int respValue) {
        super(respValue);
    }

    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_UTF8_STRING;
    }
    
    /**
     * Throws SVSException unless the content is a bare code.
     */
    public ErrorResponse(s0_2 certResp) throws SVSException{
        super(certResp);
    }
}
