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
 * RespValue   ::= CHOICE {
 *         respValue   INTEGER,
 *         SEQUENCE {
 *                 respValue       	INTEGER,
 *                 signature       	OCTET STRING
 *         }
 *  }
 */
public class DetachedSignatureResponse implements TaggedValueSource{
	/**
	 * These fields are public and mutable. getTag and toString read their current values, so
	 * changes made after construction alter the encoding.
	 */
	public int respValue;
	
	public byte[] signature;
	/**
	 * 构造函数
	 * @param respValue - 响应包值
	 * @param signature - 签名值
	 */
	public DetachedSignatureResponse(int respValue,byte[] signature){
		this.respValue = respValue;
		this.signature = signature;
	}
	/**
	 * 获取原始的响应包标签类型（均为constructed）
	 */
	@Override
	public g0_2 getValue() {
		// Subclasses override only this method. The constant's number becomes the outer tag in
		// getTag and the respType in toString.
		return UniversalTags.TAG_BIT_STRING;
	}
	/**
	 * 获取响应包值
	 */
	@Override
	public int getTagNumber(){
		return respValue;
	}
	/**
	 * get signature
	 * @return Returns the signature.
	 */
	public byte[] getSignature(){
		return signature;
	}
	/**
	 *  取出需要的内容
	 */
	@Override
	public s0_2 getTag() {

		// The result code always comes first. signature is added only when respValue is 0, so
		// other codes encode as a bare INTEGER.
		a0_2 vector = new a0_2();
		vector.a(new g0_2(respValue));
		if(respValue==0){
			vector.a(new l0_2(signature));
		}
		j0_2 value = respValue==0 ? new o0_2(vector) : new g0_2(respValue);

		return new s0_2(false, getValue().h().intValue(), value);
	}
	
	/**
	 * 构造函数
	 * @param certResp
	 * @throws SVSException 
	 */
	public DetachedSignatureResponse(s0_2 certResp) throws SVSException{
	    // A bare INTEGER leaves signature null. A sequence needs at least two elements, and extra
	    // elements are ignored. Wrong element types throw ClassCastException rather than
	    // SVSException.
	    j0_2 object = certResp.f();
		if (object instanceof g0_2) {
			this.respValue = ((g0_2) object).h().intValue();
		} else if (object instanceof o0_2) {
			h_2 list = (o0_2) object;
			int listSize = list.j();
			if (listSize < 2)
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			this.respValue = ((g0_2) list.h(0)).h().intValue();
			this.signature = ((l0_2)list.h(1)).g();
		}else{
			throw new SVSException("02000002",
					SVSException.RESPOND_PACKAGE_ERR_DESC);
		}
	}

	/**
	 *  打印显示响应包内容
	 */
	@Override
	public String toString() {
		// signature is omitted when null, so a code-only response prints just respType and
		// respValue.
		return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue
				+(signature!=null?",signature="+Arrays.toString(signature):"")+"]"; 
	}
}
