package svs.response;

import app.asn1.tags.UniversalTags;
import app.pki.asn1.TaggedValueSource;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

import java.util.Arrays;

/**
 * 功能： SVS SignValue Response Class， 含签名值
 * 
 * <pre>
 *  RespValue ::= CHOICE {
 *      respValue   INTEGER,
 *      SEQUENCE {
 *          respValue   INTEGER,
 *          signature   OCTET STRING
 *      }
 *  }
 */
public class ValueSignatureResponse implements TaggedValueSource {
    private int respValue;

    private byte[] signature;

    /**
     * 构造函数
     * 
     * @param respValue
     *            - 响应包值
     * @param signature
     *            - 签名值
     */
    public ValueSignatureResponse(int respValue, byte[] signature) {
        this.respValue = respValue;
        this.signature = signature;
    }

    /**
     * 获取原始的响应包标签类型（均为constructed）
     */
    @Override
    public g0_2 getValue() {
        // Subclasses override only this method. The constant's number is the outer tag written by
        // getTag and the respType printed by toString.
        return UniversalTags.TAG_EMBEDDED_PDV;
    }

    /**
     * 获取响应包值
     */
    @Override
    public int getTagNumber() {
        return respValue;
    }

    /**
     * get signature
     * 
     * @return Returns the signature.
     */
    public byte[] getSignature() {
        return signature;
    }

    /**
     * 取出需要的内容
     */
    @Override
    public s0_2 getTag() {

        // The result code always comes first. signature is appended only when respValue is 0, so a
        // nonzero code encodes as a one-element sequence and signature is then ignored.
        a0_2 vector = new a0_2();
        vector.a(new g0_2(respValue));
        if (respValue == 0) {
            vector.a(new l0_2(signature));
        }
        o0_2 value = new o0_2(vector);

        return new s0_2(false, getValue().h().intValue(), value);
    }

    /**
     * 构造函数
     * 
     * @param certResp
     * @throws SVSException
     */
    public ValueSignatureResponse(s0_2 certResp) throws SVSException {
        // The bare-INTEGER form carries only the code and leaves signature null. A sequence must
        // hold at least one element, signature is read only from a second one, and anything past
        // the second is ignored. A wrong element
        // type throws ClassCastException instead of SVSException.
        j0_2 object = certResp.f();
        if (object instanceof g0_2) {
            this.respValue = ((g0_2) object).h().intValue();
        } else if (object instanceof o0_2) {
            h_2 list = (o0_2) object;
            int listSize = list.j();
            if (listSize < 1)
                throw new SVSException("02000002",
                        SVSException.RESPOND_PACKAGE_ERR_DESC);
            this.respValue = ((g0_2) list.h(0)).h().intValue();
            if (listSize > 1)
                this.signature = ((l0_2) list.h(1)).g();
        } else {
            throw new SVSException("02000002",
                    SVSException.RESPOND_PACKAGE_ERR_DESC);
        }
    }

    /**
     * 打印显示响应包内容
     */
    @Override
    public String toString() {
        // signature is omitted when null, so a code-only response prints just respType and
        // respValue.
        return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue
                + (signature != null ? ",signature=" + Arrays.toString(signature) : "") + "]";
    }
}
