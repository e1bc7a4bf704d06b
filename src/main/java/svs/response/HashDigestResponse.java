/*
 * HashValueResponse with another getValue number, which getTag writes as the tag and toString
 * prints as respType; all content handling is inherited.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS响应包
 *<pre>
  * RespValue      ::= HashValueResponse
 */
public class HashDigestResponse extends HashValueResponse {
    /**
     * constructor
     * @param respValue
     * @param hashvalue
     */
    public HashDigestResponse(int respValue, byte[] hashvalue) {
        super(respValue, hashvalue);
    }

    /**
     * Only this number differs between the Hash response classes.
     */
    @Override
    public g0_2 getValue() {
        return UniversalTags.TAG_SEQUENCE;
    }
    
    public HashDigestResponse(s0_2 certResp) throws SVSException {
        super(certResp);
    }
}
