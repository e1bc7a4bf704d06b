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
 *功能： SVS响应包
 *<pre>
 *  RespValue ::= CHOICE {
 *      respValue     	INTEGER，
 *      respInfo       	SEQUENCE {
 *          respValue   INTEGER,
 *          info        OCTET STRING
 *      }
 *  }
 */
public class InfoResponse implements TaggedValueSource{
	private int respValue;
	private byte[] info;
	/**
	 * 构造函数
	 * @param respValue - 响应包值
	 * @param infomation - 响应包信息
	 */
	public InfoResponse(int respValue, byte[] infomation){
		this.respValue = respValue;
		this.info = infomation;
	}
	/**
	 * 获取原始的响应包标签类型（均为constructed）
	 */
	@Override
	public g0_2 getValue() {
		// This constant's number is the outer tag number written by getTag and the respType
		// printed by toString.
		return UniversalTags.TAG_BOOLEAN;
	}
	/**
	 * 获取响应包值
	 */
	@Override
	public int getTagNumber(){
		return respValue;
	}
	/**
	 * get info
	 * @return Returns the info.
	 */
	public byte[] getInfo(){
	    return info;
	}
	/**
	 *  取出需要的内容
	 */
	@Override
	public s0_2 getTag() {

		// The result code always comes first. info is added only when respValue is 0; any other
		// code encodes as a bare INTEGER.
		a0_2 vector = new a0_2();
		vector.a(new g0_2(respValue));
		if(respValue==0){
			vector.a(new l0_2(info));			
		}
		j0_2 value = respValue==0 ? new o0_2(vector) : new g0_2(respValue);

		return new s0_2(false, getValue().h().intValue(), value);
	}
	
	/**
	 * 构造函数
	 * @param certResp
	 * @throws SVSException 
	 */
	public InfoResponse(s0_2 certResp) throws SVSException{
	    // A bare INTEGER leaves info null. A sequence needs at least two elements, and extra
	    // elements are ignored. Wrong element types throw ClassCastException rather than
	    // SVSException.
	    j0_2 object2 = certResp.f();
		if (object2 instanceof g0_2) {
			this.respValue = ((g0_2) object2).h().intValue();
		} else if (object2 instanceof o0_2) {
			h_2 list = (o0_2) object2;
			int listSize = list.j();
			if (listSize < 2)
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			this.respValue = ((g0_2) list.h(0)).h().intValue();
			this.info = ((l0_2)list.h(1)).g();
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
		// info is omitted when null, so the bare-INTEGER form prints only the code.
		return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue
				+(info!=null?",info="+Arrays.toString(info):"")+"]"; 
	}
}
