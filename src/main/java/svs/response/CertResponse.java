package svs.response;

import app.asn1.tags.UniversalTags;
import app.pki.asn1.TaggedValueSource;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;

/**
 *功能： SVS响应包
 *<pre>
 * RespValue ::= CHOICE {
 *      certStatus     	INTEGER，
 *      respInfo       	SEQUENCE {
 * 			certStatus	    INTEGER,	
 * 			cert			Certificate
 *      }
 * }
 */
public class CertResponse implements TaggedValueSource{
	private int respValue;
	private e_2 certificate;
	/**
	 * 构造函数
	 * @param certStatus - 响应包值
	 * @param cert - 证书
	 */
	public CertResponse(int certStatus, e_2 cert){
		this.respValue = certStatus;
		this.certificate = cert;
				
	}
	/**
	 * 获取原始的响应包标签类型（均为constructed）
	 */
	@Override
	public g0_2 getValue() {
		// This constant's number is the outer tag number written by getTag and the respType
		// printed by toString.
		return UniversalTags.TAG_END_OF_CONTENT;
	}
	/**
	 * 获取响应包值
	 */
	@Override
	public int getTagNumber(){
		return respValue;
	}
	/**
	 * get certificate
	 * @return Returns the certificate.
	 */
	public e_2 getCertificate(){
		return certificate;
	}
	/**
	 *  取出需要的内容
	 */
	@Override
	public s0_2 getTag() {

		// The result code always comes first. The certificate is added only when respValue is 0,
		// so any other code encodes as a bare INTEGER.
		a0_2 vector = new a0_2();
		vector.a(new g0_2(respValue));
		if(respValue==0){
			// When respValue is 0, certificate must be non-null or this call throws
			// NullPointerException.
			vector.a(certificate.g());			
		}
		j0_2 value = respValue==0 ? new o0_2(vector) : new g0_2(respValue);

		return new s0_2(false, getValue().h().intValue(), value);
	}
	
	/**
	 * 构造函数
	 * @param certResp
	 * @throws SVSException 
	 */
	public CertResponse(s0_2 certResp) throws SVSException{
		// A bare INTEGER carries only the code and leaves certificate null. A sequence needs at
		// least two elements, and elements past the second are ignored.
		j0_2 object2 = certResp.f();
		if (object2 instanceof g0_2) {
			this.respValue = ((g0_2) object2).h().intValue();
		} else if (object2 instanceof o0_2) {
			h_2 list = (o0_2) object2;
			int listSize = list.j();
			if (listSize < 2)
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);

			// A first element that is not an INTEGER throws ClassCastException, not SVSException.
			this.respValue = ((g0_2) list.h(0)).h().intValue();
			// Any failure while building the certificate, including a wrong element type, is
			// reported as 02000003.
			try {
				e2_2 cert = new e2_2((h_2)list.h(1));
				this.certificate = new e_2(cert);
			} catch (Throwable e) {
				throw new SVSException("02000003",
						SVSException.RESPOND_CERT_ERR_DESC);
			}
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
		if(certificate==null){
			return "[respType=" + this.getValue().h().intValue() + ",respValue=" + respValue+ "]"; 
		}else{
			return "[respType="+this.getValue().h().intValue()+",respValue="+respValue+",SN="+certificate.I()+
			",DN="+certificate.J()+
			"]";
		}
		
	}
}
