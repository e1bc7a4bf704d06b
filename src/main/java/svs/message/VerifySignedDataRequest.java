/*
 * Holds the fields of a single-step verify-signed-data request and converts them to and from a
 * tagged ASN.1 sequence. The signer is given either as a certificate or as a certificate serial
 * number. The type field records which one, and getTag, the parsing constructor and toString all
 * branch on it. Unlike the final request there is no sign method, so type is the first element and
 * the data and signature follow the signer.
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
 * 功能：验签请求串的ASN.1结构 <br>
 * <br>
 * 
 */
public class VerifySignedDataRequest implements Asn1Element {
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
	 * Only one of cert and certSN is set, matching type; the other stays null.
	 */
	private e_2 cert;
	private byte[] certSN;
	/**
	 * 原文长度
	 */
	private int inDataLen;
	/**
	 * 原文值
	 */
	private byte[] inData;
	/**
	 * 签名串
	 */
	private byte[] signature;

	/**
	 * 使用证书的构造方法
	 * 
	 * @param cert
	 *            证书
	 * @param inDataLen
	 *            原文长度
	 * @param inData
	 *            原文值
	 * @param signature
	 *            签名串
	 */
	public VerifySignedDataRequest(e_2 cert, int inDataLen,
			byte[] inData, byte[] signature) {
		super();
		this.cert = cert;
		this.inDataLen = inDataLen;
		this.inData = inData;
		// Arrays are kept by reference, not copied, so later changes by the caller show up in
		// getTag and toString.
		this.signature = signature;
	}

	/**
	 * 使用证书序列号的构造方法
	 * 
	 * @param certSN
	 *            证书序列号值
	 * @param inDataLen
	 *            原文长度
	 * @param inData
	 *            原文值
	 * @param signature
	 *            签名串
	 */
	public VerifySignedDataRequest(byte[] certSN, int inDataLen, byte[] inData,
			byte[] signature) {
		super();
		// Switches getTag to write the serial number under tag 1 instead of a certificate.
		type = TYPE_CERT_SN;
		this.certSN = certSN;
		this.inDataLen = inDataLen;
		this.inData = inData;
		this.signature = signature;
	}

	/**
	 * 由ASN.1结构生成对象
	 * 
	 * @param obj
	 * @throws SVSException
	 */
	public VerifySignedDataRequest(s0_2 obj) throws SVSException {
		j0_2 seqObj = obj.f();
		h_2 seq;
		int size = 0;
		if (!(seqObj instanceof o0_2)) {
			throw new SVSException("01040001",
					SVSException.REQUEST_VerifySignedData_ERR_DESC);
		} else {
			seq = (o0_2) seqObj;
			size = seq.j();
		}

		// Five elements are type, signer, inDataLen, inData and signature. Six are also accepted,
		// and the last three fields are then read by counting back from the end.
		if (size != 5 && size != 6)
			throw new SVSException(
					"01040002",
					SVSException.REQUEST_VerifySignedData_SIZE_ERR_DESC);

		z_2 a = seq.h(0);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01040003",
					SVSException.REQUEST_VerifySignedData_TYPE_ERR_DESC);
		} else {
			type = ((g0_2) a).h().intValue();
		}

		if (type == TYPE_CERT) {
			// The certificate is read from index 1 for either size. Its wrapper must contain an
			// o0_2, which becomes an e2_2 and then an e_2.
			a = seq.h(1);
			if (!(a instanceof s0_2)) {
				throw new SVSException(
						"01040004",
						SVSException.REQUEST_VerifySignedData_CERT_ERR_DESC);
			} else {
				a = ((s0_2) a).f();
				if (a instanceof o0_2) {
					cert = new e_2(new e2_2(
							(o0_2) a));
				} else {
					throw new SVSException(
							"01040004",
							SVSException.REQUEST_VerifySignedData_CERT_ERR_DESC);
				}
			}
		} else if (type == TYPE_CERT_SN) {
			// At size - 4 the serial number is index 1 for five elements and index 2 for six, so
			// with six elements index 1 is not read. With a certificate and six elements, index 2
			// is the one not read.
			a = seq.h(size - 4);
			if (!(a instanceof s0_2)) {
				throw new SVSException(
						"01040005",
						SVSException.REQUEST_VerifySignedData_CERTSN_ERR_DESC);
			} else {
				a = ((s0_2) a).f();
				if (a instanceof l0_2) {
					certSN = ((l0_2) a).g();
				} else {
					throw new SVSException(
							"01040005",
							SVSException.REQUEST_VerifySignedData_CERTSN_ERR_DESC);
				}
			}
		} else {
			// Any type other than TYPE_CERT or TYPE_CERT_SN fails here with 01040009.
			throw new SVSException(
					"01040009",
					SVSException.REQUEST_VerifySignedData_TYPEVALUE_ERR_DESC);
		}

		// With size 6 these three fields are indices 3, 4 and 5; with size 5 they are 2, 3 and 4.
		a = seq.h(size - 3);
		if (!(a instanceof g0_2)) {
			throw new SVSException(
					"01040006",
					SVSException.REQUEST_VerifySignedData_INDATALEN_ERR_DESC);
		} else {
			// Stored as given; it is not compared with the length of inData.
			inDataLen = ((g0_2) a).h().intValue();
		}

		a = seq.h(size - 2);
		if (!(a instanceof l0_2)) {
			throw new SVSException(
					"01040007",
					SVSException.REQUEST_VerifySignedData_INDATA_ERR_DESC);
		} else {
			inData = ((l0_2) a).g();
		}

		a = seq.h(size - 1);
		if (!(a instanceof l0_2)) {
			throw new SVSException(
					"01040008",
					SVSException.REQUEST_VerifySignedData_SIGNATURE_ERR_DESC);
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
		return 4;
	}

	/**
	 * 生成ASN.1格式
	 */
	@Override
	public s0_2 getTag() {
		// Builds five elements in the order the parser reads them: type, tagged signer, inDataLen,
		// inData and signature.
		a0_2 v = new a0_2();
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

		g0_2 indata_len = new g0_2(inDataLen);
		l0_2 indata = new l0_2(inData);
		l0_2 signature_ = new l0_2(signature);
		v.a(indata_len);
		v.a(indata);
		v.a(signature_);
		o0_2 seq = new o0_2(v);

		return new s0_2(false, getLength(), seq);
	}

	/**
	 * 消息类型标识
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_OCTET_STRING;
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
		sb.append("[type=").append(type);
		if (type == TYPE_CERT) {
			// In the certificate form, cert.I() is labelled certSN and cert.J() certDN.
			sb.append(",certSN=").append(cert.I());
			sb.append(",certDN=").append(cert.J());
		} else if (type == TYPE_CERT_SN) {
			sb.append(",certSN=").append(new String(a_2.e(certSN)));
		}
		sb.append(",inDataLen=").append(inDataLen);
		sb.append(",inData=").append(new String(a_2.e(inData)));
		sb.append(",signature=").append(new String(a_2.e(signature)));
		sb.append("]");
		return sb.toString();
	}
}
