/*
 * Carries a single integer result code: getTag writes it under the type number from getValue, the
 * decoding constructor reads it back, and the subclasses here override only getValue to reuse
 * both.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import app.pki.asn1.TaggedValueSource;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS响应包基类
 *<pre>
 *   RespValue   ::= ResultCode
 */
public class ResultCodeResponse implements TaggedValueSource{
	private int respValue;
	
	/**
	 * 构造函数
	 * @param respValue - 响应包值
	 */
	public ResultCodeResponse(int respValue){
		this.respValue = respValue;
	}
	/**
	 * 获取原始的响应包标签类型（均为constructed）
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_OCTET_STRING;
	}
	/**
	 * 获取响应包值
	 */
	@Override
	public int getTagNumber(){
		return respValue;
	}
	/**
	 *  取出需要的内容
	 */
	@Override
	public s0_2 getTag() {

		// The result is always the bare INTEGER code.
		g0_2 value = new g0_2(respValue);

		// No sequence is ever built here, even for code 0, unlike the signature and hash
		// responses.
		return new s0_2(false, getValue().h().intValue(), value);
	}
	
	/**
	 * 构造函数
	 * @param certResp
	 * @throws SVSException 
	 */
	public ResultCodeResponse(s0_2 certResp) throws SVSException{
	    j0_2 object = certResp.f();
		// Only a bare code is accepted; a sequence or any other content throws SVSException
		// 02000002, and the tag number itself is not checked.
		if (object instanceof g0_2) {
			this.respValue = ((g0_2) object).h().intValue();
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
		return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue+ "]"; 
	}
}
