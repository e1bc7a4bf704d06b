/*
 * Holds the fields of the verify-signed-data init request and converts them to and from a tagged
 * ASN.1 sequence. The sign method decides the layout. For codes 0x10001 and 0x20201 the sequence
 * carries signerPublicKey, signerIDLen and signerID between signMethod and the data fields; for
 * any other code only signMethod, inDataLen and inData are written. getTag, the parsing
 * constructor and toString all branch on the same two codes.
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
 * 功能：验签初始化请求串的ASN.1结构 <br>
 * <br>
 * 
 */
public class VerifySignedDataInitRequest implements Asn1Element {

	/**
	 * 签名算法标识
	 */
	private int signMethod;
	/**
	 * 签名者公钥值
	 */
	private byte[] signerPublicKey;
	/**
	 * 签名者用户ID长度
	 */
	private int signerIDLen;
	/**
	 * 签名者用户ID
	 */
	private byte[] signerID;
	
	/**
	 * 原文长度
	 */
	private int inDataLen;
	
	/**
	 * 原文值
	 */
	private byte[] inData;

	/**
	 * 从原文验签
	 * @param signMethod
	 * @param inDataLen
	 * @param inData
	 */
	public VerifySignedDataInitRequest(int signMethod,
			int inDataLen, byte[] inData) {
		// Leaves signerPublicKey and signerID null and signerIDLen 0; getTag includes them only
		// when signMethod is 0x10001 or 0x20201.
		super();
		this.signMethod = signMethod;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
	
	/**
	 * 用公钥验签
	 * @param signMethod 
	 * @param signerPublicKey 
	 * @param signerIDLen 
	 * @param signerID 
	 * @param inDataLen 
	 * @param inData 
	 */
	public VerifySignedDataInitRequest(int signMethod,
			byte[] signerPublicKey, int signerIDLen, byte[] signerID,
			int inDataLen, byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.signerPublicKey = signerPublicKey;
		this.signerIDLen = signerIDLen;
		this.signerID = signerID;
		this.inDataLen = inDataLen;
		// Arrays are kept by reference, not copied, so later changes by the caller show up in
		// getTag and toString.
		this.inData = inData;
	}
	
	/**
	 * 由ASN.1结构生成对象
	 * @param obj
	 * @throws SVSException
	 */
	public VerifySignedDataInitRequest(s0_2 obj) throws SVSException {
		j0_2 seqObj = obj.f();
		h_2 seq;
		int size = 0;
		if (!(seqObj instanceof o0_2)) {
			throw new SVSException("01080001",
					SVSException.REQUEST_VerifySignedDataInit_ERR_DESC);
		} else {
			seq = (o0_2) seqObj;
			size = seq.j();
		}
		// Three is the smallest layout the parser accepts: signMethod, inDataLen and inData.
		if (size < 3)
			throw new SVSException("01080002",
					SVSException.REQUEST_VerifySignedDataInit_SIZE_ERR_DESC);

		z_2 a = seq.h(0);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01080003",
					SVSException.REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR_DESC);
		} else {
			signMethod = ((g0_2) a).h().intValue();
		}

		// These two codes need exactly six elements, with the signer fields at indices 1 to 3. A
		// wrong count here reports the same code 01080002 as the general size check.
		if (signMethod == 0x10001 || signMethod == 0x20201){
			if (size != 6)
				throw new SVSException("01080002",
						SVSException.REQUEST_VerifySignedDataInit_SIZE_ERR_DESC);
			
			a = seq.h(1);
			if (!(a instanceof l0_2)) {
				throw new SVSException("01080004",
						SVSException.REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR_DESC);
			} else {
				signerPublicKey = ((l0_2) a).g();
			}

			a = seq.h(2);
			if (!(a instanceof g0_2)) {
				throw new SVSException("01080005",
						SVSException.REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR_DESC);
			} else {
				signerIDLen = ((g0_2) a).h().intValue();
			}

			a = seq.h(3);
			if (!(a instanceof l0_2)) {
				throw new SVSException("01080006",
						SVSException.REQUEST_VerifySignedDataInit_SIGNERID_ERR_DESC);
			} else {
				signerID = ((l0_2) a).g();
			}
		}

		// The data fields are read from the last two positions, so for other codes any elements
		// between index 0 and size - 2 are skipped. With size 3 they are indices 1 and 2; with
		// size 6 they are 4 and 5.
		a = seq.h(size-2);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01080007",
					SVSException.REQUEST_VerifySignedDataInit_INDATALEN_ERR_DESC);
		} else {
			// Stored as given; it is not compared with the length of inData.
			inDataLen = ((g0_2) a).h().intValue();
		}

		a = seq.h(size-1);
		if (!(a instanceof l0_2)) {
			throw new SVSException("01080008",
					SVSException.REQUEST_VerifySignedDataInit_INDATA_ERR_DESC);
		} else {
			inData = ((l0_2) a).g();
		}
	}

	public byte[] getInData() {
		return inData;
	}

	public int getInDataLen() {
		return inDataLen;
	}

	/**
	 * 标签号
	 */
	@Override
	public int getLength() {
		// Used as the tag number of the outer s0_2 built by getTag.
		return 8;
	}

	public int getSignMethod() {
		return signMethod;
	}

	public byte[] getSignerID() {
		return signerID;
	}

	public int getSignerIDLen() {
		return signerIDLen;
	}

	public byte[] getSignerPublicKey() {
		return signerPublicKey;
	}

	/**
	 * 生成ASN.1结构
	 */
	@Override
	public s0_2 getTag() {
		a0_2 v = new a0_2();
		v.a(new g0_2(signMethod));
		// Same condition as the parser, giving six elements for these two codes and three for any
		// other.
		if (signMethod == 0x20201 || signMethod == 0x10001) {
			l0_2 signer_publickey = new l0_2(
					signerPublicKey);
			g0_2 signerid_len = new g0_2(signerIDLen);
			l0_2 signer_id = new l0_2(signerID);
			v.a(signer_publickey);
			v.a(signerid_len);
			v.a(signer_id);
		}

		g0_2 indata_len = new g0_2(inDataLen);
		l0_2 indata = new l0_2(inData);
		v.a(indata_len);
		v.a(indata);
		o0_2 seq = new o0_2(v);
		return new s0_2(false, getLength(), seq);
	}

	/**
	 * 消息类型标识
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_EXTERNAL;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(signMethod);
		// Shows the signer fields only under the same two codes, so the output lists the same
		// fields getTag writes.
		if ((signMethod == 0x20201 || signMethod == 0x10001)){
			sb.append(",signerPublicKey=").append(new String(a_2.e(signerPublicKey)));
			sb.append(",signerIDLen=").append(signerIDLen);
			sb.append(",signerID=").append(new String(a_2.e(signerID)));
		}
		sb.append(",inDataLen=").append(inDataLen);
		sb.append(",inData=").append(new String(a_2.e(inData)));
		sb.append("]");
		return sb.toString();
	}
}
