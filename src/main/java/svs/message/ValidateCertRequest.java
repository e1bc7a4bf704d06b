/*
 * Wraps an e_2 certificate and an ocsp flag as a ValidateCert request and converts them to and
 * from an s0_2 tagged 2. getTag takes the e2_2 form from cert.g() and appends a w_2 built from the
 * flag. The parsing constructor requires exactly two elements: it rebuilds the e_2 from the o0_2
 * at position 0 and reads the flag from the w_2 at position 1.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import pki.tlv.Asn1Element;

/**
 * 
 * 描述：ValidateCertRequest 后台SVS服务ValidateCert请求结构
 */
public class ValidateCertRequest implements Asn1Element{

	private e_2 cert; //待验证公钥证书
	
	/**
	 * Stays false when the one-argument constructor is used.
	 */
	private boolean ocsp = false; //是否检查ocsp
	
	/**
	 * 根据参数构造ValidateCertRequest对象
	 * @param cert
	 */
	public ValidateCertRequest(e_2 cert){
		// cert is not checked here, yet getTag and toString both call methods on it, so it must be
		// non-null before either runs.
		this.cert = cert;
	}
	
	/**
	 * 根据参数构造ValidateCertRequest对象
	 * @param cert
	 * @param ocsp
	 */
	public ValidateCertRequest(e_2 cert,boolean ocsp) {
		
		this.cert = cert;
		this.ocsp = ocsp;
	}
	
	/**
	 * @return Returns the value.
	 */
	@Override
	public g0_2 getValue() {
		// Returns a fixed UniversalTags constant.
		return UniversalTags.TAG_INTEGER;
	}
	
	/**
	 * @return Returns the cert.
	 */
	public e_2 getCert() {
		return cert;
	}
	
	/**
	 * @return Returns the ocsp.
	 */
	public boolean getOcsp() {
		return ocsp;
	}
	
	/**
	 * 将ValidateCertRequest对象转化为ASN.1标记对象
	 * @return ASN.1标记对象
	 */
	@Override
	public s0_2 getTag(){
		// The certificate goes first as the e2_2 from cert.g(), and the flag second.
		e2_2 certificateValue = cert.g();
		w_2 ocspValue = new w_2(ocsp);
		a0_2 referenceDataCertValue = new a0_2();
		referenceDataCertValue.a(certificateValue);
		referenceDataCertValue.a(ocspValue);
		o0_2 sequence = new o0_2(referenceDataCertValue);
		// Tag 2 is the value getLength returns.
		return new s0_2(false, 2, sequence);
	}
	
	/**
	 * 打印ValidateCertRequest对象调试用
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		// The SN and DN labels show whatever cert.I() and cert.J() return.
		return "[certSN="+cert.I()+",certDN="+cert.J()+",ocsp="+ocsp+"]";
	}
	
	/**
	 * 构造ValidateCertRequest对象，ASN.1标记对象转为ValidateCertRequest对象
	 * @param taggedValue ASN.1标记对象
	 * @throws SVSException
	 */
	public ValidateCertRequest(s0_2 taggedValue)throws SVSException{
		j0_2 obj = taggedValue.f();
		if(!(obj instanceof o0_2)){
			throw new SVSException("01020001",SVSException.REQUEST_ValidateCert_ERR_DESC);
		}
		o0_2 sequenceValue = (o0_2)obj;
		if(sequenceValue.j() != 2){
			throw new SVSException("01020002",SVSException.REQUEST_ValidateCert_SIZE_ERR_DESC);
		}
		z_2 value = sequenceValue.h(0);
		// Only the o0_2 type is checked here; it is then wrapped in e2_2 and then e_2.
		if(!(value instanceof o0_2)){
			throw new SVSException("01020003",SVSException.REQUEST_ValidateCert_CERT_ERR_DESC);
		}
		o0_2 seq = (o0_2)value;
		this.cert = new e_2(new e2_2(seq));
		value = sequenceValue.h(1);
		if(!(value instanceof w_2)){
			throw new SVSException("01020004",SVSException.REQUEST_ValidateCert_OCSP_ERR_DESC);
		}
		// The flag comes from w_2.h() at position 1.
		this.ocsp = ((w_2)value).h();
	}
	
	@Override
	public int getLength() {
		// Returns 2, matching the tag in getTag.
		return 2;
	}
}
