/*
 * Holds a result code plus an optional integer state: getTag writes code 0 as a sequence of code
 * and state, and any other code as the bare code, under the type number from getValue; the
 * decoding constructor accepts either shape.
 */
package svs.response;

import app.asn1.tags.UniversalTags;
import app.pki.asn1.TaggedValueSource;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS响应包
 *<pre>
 *   stateRespValue  	::= StateStructure {
 * 		respValue       	INTEGER,
 * 		state				INTEGER / NULL
 *  }
 */
public class StateResponse implements TaggedValueSource{
	private int respValue;
	
	/**
	 * Null when decoded from a bare code; must be non-null whenever respValue is 0, because getTag
	 * reads its intValue.
	 */
	private Integer state;
	/**
	 * 构造函数
	 * @param respValue - 响应包值
	 * @param state - 状态
	 */
	public StateResponse(int respValue,Integer state){
		this.respValue = respValue;
		this.state = state;
	}
	/**
	 * 获取原始的响应包标签类型（均为constructed）
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_INTEGER;
	}
	/**
	 * 获取响应包值
	 */
	@Override
	public int getTagNumber(){
		return respValue;
	}
	/**
	 * get state
	 * @return Returns the state.
	 */
	public Integer getState(){
		return state;
	}
	/**
	 *  取出需要的内容
	 */
	@Override
	public s0_2 getTag() {

		a0_2 vector = new a0_2();
		vector.a(new g0_2(respValue));
		// For example, respValue 0 with state 2 encodes as [0, 2], while respValue 4 encodes as 4
		// and state is dropped.
		if(respValue==0){
			vector.a(new g0_2(state.intValue()));
		}
		// Any other code is written as the bare INTEGER.
		j0_2 value = respValue==0 ? new o0_2(vector) : new g0_2(respValue);

		return new s0_2(false, getValue().h().intValue(), value);
	}
	
	/**
	 * 构造函数
	 * @param certResp
	 * @throws SVSException 
	 */
	public StateResponse(s0_2 certResp) throws SVSException{
	    j0_2 object = certResp.f();
		if (object instanceof g0_2) {
			this.respValue = ((g0_2) object).h().intValue();
		} else if (object instanceof o0_2) {
			h_2 list = (o0_2) object;
			int listSize = list.j();
			// The sequence needs both elements; a second element of the wrong type throws
			// ClassCastException, not SVSException.
			if (listSize < 2)
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			this.respValue = ((g0_2) list.h(0)).h().intValue();
			this.state = ((g0_2)list.h(1)).h().intValue();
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
		// Prints state=null when the response carried no state.
		return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue
		+ ",state="+state+"]"; 
	}
}
