/*
 * Collects two certificates, each optional, from byte arrays, streams or e_2 objects, and keeps
 * only the e2_2 value that each e_2 yields through g(). Both getters build a fresh v_2 from the
 * two fields and pass its c() output through d_2.E. A failure in that step is rethrown as
 * PKIException with code 8504, and getEncodedBase64 then passes the result through a_2.e.
 */
package app.cert.parse;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.v_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;

import java.io.InputStream;

/**
 * <p>
 * 证书对封装类，使用该类可以将两张证书编码为一个证书对
 * </p>
 * 
 */
public class CertificatePairEncoder {

	/**
	 * 证书体1
	 */
	private e2_2 forward = null;

	/**
	 * 证书体2
	 */
	private e2_2 reverse = null;

	/**
	 * 以byte[]方式初始化
	 * 
	 * @param forward
	 *            证书1
	 * @param reverse
	 *            证书2
	 * @throws PKIException
	 *             证书读取失败时抛出
	 */
	public CertificatePairEncoder(byte[] forward,
			byte[] reverse) throws PKIException {
		// A null or zero-length array leaves the field null, so the pair is built without that
		// side instead of failing.
		if (forward != null && forward.length > 0) {
			this.forward =
					new e_2(forward).g();
		}

		if (reverse != null && reverse.length > 0) {
			this.reverse =
					new e_2(reverse).g();
		}
	}

	/**
	 * 以输入流方式初始化
	 * 
	 * @param forward
	 *            证书1
	 * @param reverse
	 *            证书2
	 * @throws PKIException
	 *             证书读取失败时抛出
	 */
	public CertificatePairEncoder(InputStream forward,
			InputStream reverse)
			throws PKIException {
		// Streams are checked for null only; an empty stream is still handed to e_2.
		if (forward != null) {
			this.forward =
					new e_2(forward).g();
		}

		if (reverse != null) {
			this.reverse =
					new e_2(reverse).g();
		}
	}

	/**
	 * 以证书对象方式初始化
	 * 
	 * @param forward
	 *            证书1
	 * @param reverse
	 *            证书2
	 */
	public CertificatePairEncoder(
			e_2 forward, e_2 reverse) {
		// Already parsed certificates need no reading, so this constructor declares no
		// PKIException.
		if (forward != null) {
			this.forward = forward.g();
		}

		if (reverse != null) {
			this.reverse = reverse.g();
		}
	}

	/**
	 * 获取编码后的数据
	 * 
	 * @return byte[] 未经Base64编码的数据
	 */
	public byte[] getEncoded() throws PKIException {
		// Either field may be null here when its input was missing.
		v_2 data = new v_2(this.forward,
				this.reverse);

		try {
			return d_2.E(data.c());
		} catch (PKIException e) {

			throw new PKIException("8504",
					"Certificate pair conversion byte [] failed", e);
		}
	}

	/**
	 * 获取经过base64编码的数据
	 * 
	 * @return byte[] 经过base64编码的数据
	 */
	public byte[] getEncodedBase64()
			throws PKIException {
		v_2 data = new v_2(this.forward,
				this.reverse);
		byte[] encoded;

		try {
			encoded = d_2.E(data.c());
		} catch (PKIException e) {

			throw new PKIException("8504",
					"Certificate pair conversion byte [] failed", e);
		}

		// Only the encoding step sits in the try; a_2.e runs outside it.
		return a_2.e(encoded);
	}

}
