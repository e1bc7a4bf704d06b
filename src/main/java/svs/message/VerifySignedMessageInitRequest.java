/*
 * Converts the initial signed-message verification request between Java fields and a tagged s0_2
 * element under tag 16. Its layout depends on signMethod. For 131585 and 65537 the sequence holds
 * six elements, with signerPublicKey, signerIDLen and signerID after the method. For any other
 * value it holds signMethod, then inDataLen and inData. getTag, toString and the decoding
 * constructor each test the same two values, so a change to that set must be made in all three.
 */
package svs.message;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import app.asn1.tags.UniversalTags;
import pki.tlv.Asn1Element;

/**
 * 签名消息验证初始化请求类
 *
 */

public class VerifySignedMessageInitRequest implements Asn1Element{
	private int signMethod;
	
	/**
	 * Encoded, printed and decoded only when signMethod is 131585 or 65537, together with
	 * signerIDLen and signerID.
	 */
	private byte[] signerPublicKey;
	
	private int signerIDLen;
		
	private byte[] signerID;
	
	private int inDataLen;
	
	private byte[] inData;
	
	/**
	 * 构造一个签名消息验证request
	 * 
	 * @param signMethod
	 *            签名算法标识;
	 * @param signerPublicKey
	 *            签名者公钥;
	 * @param signerIDLen
	 *            签名者ID长度;
	 * @param signerID
	 *            签名者ID;
	 * @param inDataLen
	 *            原文或摘要长度;              
	 * @param inData
	 *            原文或摘要信息;                    
	 *             
	 */
	public VerifySignedMessageInitRequest(int signMethod,byte[] signerPublicKey,int signerIDLen,byte[] signerID,int inDataLen,byte[] inData) {
		// Signer fields are stored whatever signMethod is, but getTag and toString leave them out
		// unless the method is one of the two listed values.
		this.signMethod = signMethod;
		this.signerPublicKey = signerPublicKey;
		this.signerIDLen = signerIDLen;
		this.signerID =signerID;
		this.inDataLen =inDataLen;		
		this.inData = inData;
	}

	@Override
	public g0_2 getValue() {
		return UniversalTags.VERIFY_SIGNED_MESSAGE_INIT;
	}

	/**
	 * 返回原文或摘要数据.
	 * 
	 * @return 原文或摘要数据
	 */
	public byte[] getInData() {
		return inData;
	}

	/**
	 * 返回原文或摘要数据的长度.
	 * 
	 * @return 原文或摘要数据的长度
	 */
	public int getInDataLen() {
		return inDataLen;
	}

	/**
	 * 返回签名算法标识.
	 * 
	 * @return 签名算法标识
	 */
	public int getSignMethod() {
		return signMethod;
	}

	/**
	 * 返回签名者ID.
	 * 
	 * @return 签名者ID
	 */
	public byte[] getSignerID() {
		return signerID;
	}

	/**
	 * 返回签名者ID长度.
	 * 
	 * @return 签名者ID长度
	 */
	public int getSignerIDLen() {
		return signerIDLen;
	}

	/**
	 * 生成asn1格式字符.
	 * 
	 * @return 带标记的ASN.1对象.
	 */
	@Override
	public s0_2 getTag() {
		a0_2 seq = new a0_2();
		seq.a(new g0_2(signMethod));
		// 仅这两种签名算法附带签名者公钥与签名者ID
		if(this.signMethod==131585||this.signMethod==65537){
			seq.a(new l0_2(signerPublicKey));
			seq.a(new g0_2(signerIDLen));
			seq.a(new l0_2(signerID));
		}
		// inDataLen and inData always come last, so the decoder finds them at count-2 and count-1
		// without knowing whether the signer fields are present.
		seq.a(new g0_2(inDataLen));
		seq.a(new l0_2(inData));
		o0_2 sequence = new o0_2(seq);
		return new s0_2(false,
				16, sequence);
	}

	/**
	 * 获取签名者公钥.
	 * 
	 * @return 签名者公钥
	 */
	public byte[] getSignerPublicKey() {
		return signerPublicKey;
	}

	@Override
	public int getLength() {
		return 16;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("signMethod=");
		sb.append(signMethod);
		// Uses the same condition as getTag, so the printed fields match the encoded ones.
		if(this.signMethod==131585||this.signMethod==65537){
			sb.append(",signerPublicKey=");
			sb.append(new String(a_2.e(signerPublicKey)));
			sb.append(",signerIDLen=");
			sb.append(signerIDLen);
			sb.append(",signerID=");
			sb.append(new String(a_2.e(signerID)));
		}
		sb.append(",inDataLen=");
		sb.append(inDataLen);
		sb.append(",inData=");
		sb.append(new String(a_2.e(inData)));
		sb.append("]");
		return sb.toString();
	}

	 /**
	  * Short form with no signer data: signerPublicKey and signerID stay null and signerIDLen
	  * stays 0.
	  */
	 public VerifySignedMessageInitRequest(int signMethod, int inDataLen,
			byte[] inData) {
		 this.signMethod = signMethod;
		 this.inDataLen =inDataLen;		
		 this.inData = inData;
	}

	/**
	 * 构造一个签名消息验证request：
	 * 
	 * 带标记的ASN.1对象，内容依次为：
	 * 
	 * signMethod INTEGER; signerPublicKey[OPTIONAL] OCTET STRING;
	 * signerIDLen[OPTIONAL] INTEGER; signerID[OPTIONAL] OCTET STRING;
	 * inDataLen INTEGER; inData OCTET STRING
	 * 
	 * @param t
	 *            带标记的ASN.1对象.
	 * @throws SVSException
	 */
	public VerifySignedMessageInitRequest(s0_2 t) throws SVSException{
		j0_2 obj = t.f();
		if (!(obj instanceof o0_2))
			throw new SVSException("01160001",SVSException.REQUEST_VerifySignedMessageInit_ERR_DESC);

		h_2 next  = (o0_2) obj;

		int count = next.j();
		// At least three elements are needed (method, length and data), which keeps the reads at
		// index 0, count-2 and count-1 in range.
		if(count<3)	throw new SVSException("01160002",SVSException.REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC);

		int index = 0;
		
		// 签名算法标识
		z_2 obj2 = next.h(index++);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01160003",SVSException.REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR_DESC);

		g0_2 j = (g0_2) obj2;
		this.signMethod = j.h().intValue() ;
		
		l0_2 s;
		if(this.signMethod==65537||this.signMethod==131585){
			// The long form needs exactly six elements, and both size failures share the code
			// 01160002.
			if(count!=6)	throw new SVSException("01160002",SVSException.REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC);
			
			// 签名者公钥
			obj2 = next.h(index++);
			if (!(obj2 instanceof l0_2))
				throw new SVSException("01160004",SVSException.REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR_DESC);
	
			s = (l0_2) obj2;
			this.signerPublicKey = s.g();

			// 签名者ID长度
			obj2 = next.h(index++);
			if (!(obj2 instanceof g0_2))
				throw new SVSException("01160005",SVSException.REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR_DESC);

			j = (g0_2) obj2;
			this.signerIDLen = j.h().intValue() ;
	
			// 签名者ID
			obj2 = next.h(index++);
			if (!(obj2 instanceof l0_2))
				throw new SVSException("01160006",SVSException.REQUEST_VerifySignedMessageInit_SIGNERID_ERR_DESC);


			s = (l0_2) obj2;
			this.signerID = s.g();
		}
		// 原文或摘要长度
		obj2 = next.h(count-2);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01160007",SVSException.REQUEST_VerifySignedMessageInit_INDATALEN_ERR_DESC);

		j = (g0_2) obj2;
		this.inDataLen = j.h().intValue() ;
		
		// 原文或摘要
		obj2 = next.h(count-1);
		if (!(obj2 instanceof l0_2))
			throw new SVSException("01160008",SVSException.REQUEST_VerifySignedMessageInit_INDATA_ERR_DESC);

		
		s = (l0_2) obj2;
		this.inData = s.g();
	}
}
