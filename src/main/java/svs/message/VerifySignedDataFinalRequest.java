/*
 * Holds the fields of the final verify-signed-data request and converts them to and from a tagged
 * ASN.1 sequence. The signer is given either as a certificate or as a certificate serial number.
 * The type field records which one, and getTag, the parsing constructor and toString all branch on
 * it. getTag writes signMethod, type, the tagged signer and the hash and signature fields at the
 * same positions the parsing constructor reads them from.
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
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import app.asn1.tags.UniversalTags;
import pki.tlv.Asn1Element;

/**
 * 功能：验签最终请求串的ASN.1结构 <br>
 * <br>
 * 
 */
public class VerifySignedDataFinalRequest implements Asn1Element {
	/**
	 * Defaults to TYPE_CERT, which the certificate constructor depends on because it never assigns
	 * type.
	 */
	private int type = TYPE_CERT;
	/**
	 * 使用证书
	 */
	private final static int TYPE_CERT = 0x01;
	/**
	 * 使用证书序列号
	 */
	private final static int TYPE_CERT_SN = 0x02;

	/**
	 * 签名算法标识
	 */
	private int signMethod;
	/**
	 * Only one of cert and certSN is set, matching type; the other stays null.
	 */
	private e_2 cert;
	private byte[] certSN;
	/**
	 * 杂凑值长度
	 */
	private int hashValueLen;
	/**
	 * 杂凑值
	 */
	private byte[] hashValue;
	/**
	 * 签名串
	 */
	private byte[] signature;

	/**
	 * 使用证书
	 * 
	 * @param signMethod
	 *            签名算法标识
	 * @param cert
	 *            证书
	 * @param hashValueLen
	 *            杂凑值长度
	 * @param hashValue
	 *            杂凑值
	 * @param signature
	 *            签名串
	 */
	public VerifySignedDataFinalRequest(int signMethod,
			e_2 cert, int hashValueLen, byte[] hashValue,
			byte[] signature) {
		super();
		this.signMethod = signMethod;
		this.cert = cert;
		this.hashValueLen = hashValueLen;
		// Arrays are kept by reference, not copied, so later changes by the caller show up in
		// getTag and toString.
		this.hashValue = hashValue;
		this.signature = signature;
	}

	/**
	 * 使用证书序列号的构造方法
	 * 
	 * @param signMethod
	 * @param certSN
	 * @param hashValueLen
	 * @param hashValue
	 * @param signature
	 */
	public VerifySignedDataFinalRequest(int signMethod, byte[] certSN,
			int hashValueLen, byte[] hashValue, byte[] signature) {
		super();
		type = TYPE_CERT_SN;
		this.signMethod = signMethod;
		this.certSN = certSN;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.signature = signature;
	}

	/**
	 * 由ASN.1结构生成对象
	 * 
	 * @param obj
	 * @throws SVSException
	 */
	public VerifySignedDataFinalRequest(s0_2 obj) throws SVSException {
		j0_2 seqObj = obj.f();
		h_2 seq;
		int size = 0;
		if (!(seqObj instanceof o0_2)) {
			throw new SVSException("01100001",
					SVSException.REQUEST_VerifySignedDataFinal_ERR_DESC);
		} else {
			seq = (o0_2) seqObj;
			size = seq.j();
		}
		// Six elements are signMethod, type, signer, hashValueLen, hashValue and signature. Seven
		// are also accepted, and the last three fields are then found by counting back from the
		// end.
		if (size != 6 && size != 7)
			throw new SVSException(
					"01100002",
					SVSException.REQUEST_VerifySignedDataFinal_SIZE_ERR_DESC);

		z_2 a = seq.h(0);
		if (!(a instanceof g0_2)) {
			throw new SVSException(
					"01100003",
					SVSException.REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR_DESC);
		} else {
			signMethod = ((g0_2) a).h().intValue();
		}

		a = seq.h(1);
		if (!(a instanceof g0_2)) {
			throw new SVSException(
					"01100004",
					SVSException.REQUEST_VerifySignedDataFinal_TYPE_ERR_DESC);
		} else {
			type = ((g0_2) a).h().intValue();
		}

		if (type == TYPE_CERT) {
			// The certificate is read from index 2 for either size. Its wrapper must contain an
			// o0_2, which becomes an e2_2 and then an e_2.
			a = seq.h(2);
			if (!(a instanceof s0_2)) {
				throw new SVSException(
						"01100005",
						SVSException.REQUEST_VerifySignedDataFinal_CERT_ERR_DESC);
			} else {
				a = ((s0_2) a).f();
				if (a instanceof o0_2) {
					cert = new e_2(new e2_2(
							(o0_2) a));
				} else {
					throw new SVSException(
							"01100005",
							SVSException.REQUEST_VerifySignedDataFinal_CERT_ERR_DESC);
				}
			}
		} else if (type == TYPE_CERT_SN) {
			// At size - 4 the serial number is index 2 for six elements and index 3 for seven, so
			// with seven elements index 2 is not read. With a certificate and seven elements,
			// index 3 is the one not read.
			a = seq.h(size - 4);
			if (!(a instanceof s0_2)) {
				throw new SVSException(
						"01100006",
						SVSException.REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC);
			} else {
				a = ((s0_2) a).f();
				if (a instanceof l0_2) {
					certSN = ((l0_2) a).g();
				} else {
					throw new SVSException(
							"01100006",
							SVSException.REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC);
				}
			}
		} else {
			throw new SVSException(
					"01100007",
					SVSException.REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR_DESC);
		}

		// With size 7 these three fields are indices 4, 5 and 6; with size 6 they are 3, 4 and 5.
		a = seq.h(size - 3);
		if (!(a instanceof g0_2)) {
			throw new SVSException(
					"01100008",
					SVSException.REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR_DESC);
		} else {
			// Stored as given; it is not compared with the length of hashValue.
			hashValueLen = ((g0_2) a).h().intValue();
		}

		a = seq.h(size - 2);
		if (!(a instanceof l0_2)) {
			throw new SVSException(
					"01100009",
					SVSException.REQUEST_VerifySignedDataFinal_HASHVALUE_ERR_DESC);
		} else {
			hashValue = ((l0_2) a).g();
		}

		a = seq.h(size - 1);
		if (!(a instanceof l0_2)) {
			throw new SVSException(
					"01100010",
					SVSException.REQUEST_VerifySignedDataFinal_SIGNATURE_ERR_DESC);
		} else {
			signature = ((l0_2) a).g();
		}
	}

	public e_2 getCert() {
		return cert;
	}

	public byte[] getCertSN() {
		return certSN;
	}

	public byte[] getHashValue() {
		return hashValue;
	}

	public int getHashValueLen() {
		return hashValueLen;
	}

	/**
	 * 标签号
	 */
	@Override
	public int getLength() {
		// Used as the tag number of the outer s0_2 built by getTag.
		return 10;
	}

	public int getSignMethod() {
		return signMethod;
	}

	/**
	 * 生成ASN.1格式
	 */
	@Override
	public s0_2 getTag() {
		a0_2 v = new a0_2();
		v.a(new g0_2(signMethod));
		v.a(new g0_2(type));
		if (type == TYPE_CERT) {
			e2_2 cert_ = cert.g();
			// The certificate goes under tag 0 and the serial number under tag 1. The parser
			// checks only the wrapped content type, not these tag numbers.
			v.a(new s0_2(false, 0, cert_));
		} else if (type == TYPE_CERT_SN) {
			l0_2 cert_sn = new l0_2(certSN);
			v.a(new s0_2(false, 1, cert_sn));
		}

		g0_2 hash_value_len = new g0_2(hashValueLen);
		l0_2 hash_value = new l0_2(hashValue);
		l0_2 signature_ = new l0_2(signature);
		v.a(hash_value_len);
		v.a(hash_value);
		v.a(signature_);
		o0_2 seq = new o0_2(v);

		return new s0_2(false, getLength(), seq);
	}

	/**
	 * 消息类型标识
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_ENUMERATED;
	}

	public byte[] getSignature() {
		return signature;
	}

	public int getType() {
		return type;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(signMethod);
		sb.append(",type=").append(type);
		if (type == TYPE_CERT) {
			// In the certificate form the values come from cert.I() and cert.J(), with cert.I()
			// labelled certSN just as in the serial-number form.
			sb.append(",certSN=").append(cert.I());
			sb.append(",certDN=").append(cert.J());
		} else if (type == TYPE_CERT_SN) {
			sb.append(",certSN=").append(new String(a_2.e(certSN)));
		}
		sb.append(",hashValueLen=").append(hashValueLen);
		sb.append(",hashValue=").append(new String(a_2.e(hashValue)));
		sb.append(",signature=").append(new String(a_2.e(signature)));
		sb.append("]");
		return sb.toString();
	}

}
