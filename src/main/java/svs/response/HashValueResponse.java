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
 *功能： SVS响应包基类
 *<pre>
  * RespValue      	::= HashValueResponse
 */
public class HashValueResponse implements TaggedValueSource{
    private int respValue;

    private byte[] hashValue;

    /**
     * 构造函数
     * 
     * @param respValue
     *            - 响应包值
     * @param hashvalue
     *            - 摘要值
     */
    public HashValueResponse(int respValue, byte[] hashvalue) {
        this.respValue = respValue;
        this.hashValue = hashvalue;
    }

    /**
     * 获取原始的响应包标签类型（均为constructed）
     */
    @Override
    public g0_2 getValue() {
        // Subclasses override only this method. The constant's number becomes the outer tag in
        // getTag and the respType in toString.
        return UniversalTags.TAG_EXTERNAL;
    }

    /**
     * 获取响应包值
     */
    @Override
    public int getTagNumber() {
        return respValue;
    }

    /**
     * get hashvalue
     * 
     * @return Returns the hashvalue.
     */
    public byte[] getHashValue() {
        return hashValue;
    }

    /**
     * 取出需要的内容
     */
    @Override
    public s0_2 getTag() {

        // The result code always comes first. hashValue is added only when respValue is 0, so
        // other codes encode as a one-element sequence.
        a0_2 vector = new a0_2();
        vector.a(new g0_2(respValue));
        if (respValue == 0) {
            vector.a(new l0_2(hashValue));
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
    public HashValueResponse(s0_2 certResp) throws SVSException {
        // A bare INTEGER or a one-element sequence leaves hashValue null. A sequence needs at
        // least one element, and anything past the second is ignored. Wrong element types throw
        // ClassCastException rather than SVSException.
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
                this.hashValue = ((l0_2) list.h(1)).g();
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
        // hashValue is omitted when null, so a code-only response prints just respType and
        // respValue.
        return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue
                + (hashValue != null ? ",hashValue=" + Arrays.toString(hashValue) : "") + "]";
    }
}
