package app.cert.parse;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.d_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.v_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;


/**
 * <p>
 * 证书对解析类，使用该类可以从证书对中取得签名证书和加密证书
 * </p>
 * 
 */
public class CertificateParser {

	/**
	 * 证书体
	 */
	private v_2 structure = null; // 证书体

	/**
	 * 签名证书
	 */
	public e_2 getSignCert() {

		// Each call wraps the element in a new e_2; null means the pair holds no such certificate.
		e2_2 cert = structure
				.d(); // 签名证书

		if (cert != null) {
			return new e_2(cert); // 签名证书对象
		} else {
			return null;
		}
	}

	/**
	 * 加密证书
	 */
	public e_2 getEncCert() {

		// Same as getSignCert, but for the element returned by g().
		e2_2 cert = structure
				.g(); // 加密证书

		if (cert != null) {
			return new e_2(cert); // 加密证书证书体对象
		} else {
			return null;
		}
	}

	/**
	 * 以byte[]初始化
	 * 
	 * @param data
	 *            byte[] 证书数据，二进制或Base64编码
	 * 
	 * @throws PKIException
	 *             如果证书读取发生错误则抛出异常
	 */
	public CertificateParser(byte[] data)
			throws PKIException {
		h_2 obj;
		byte[] asn1Data;
		ByteArrayInputStream bin;

		// 读入证书数据并判断证书类型
		try {
			// 判断是否是Base64编码
			asn1Data = this.decodeIfEncoded(data);

			// 构建解析流并且生成证书体
			bin = new ByteArrayInputStream(asn1Data);
			obj =
					(h_2) new d_2(bin).d();

			this.structure = new v_2(obj);
		} catch (Exception e) {

			// Any failure in decoding or parsing becomes PKIException code 8505, with the cause
			// attached.
			throw new PKIException("8505", "Initialization certificate failed", e);

		} catch (Throwable e) {

			// Non-Exception throwables are also mapped to 8505, but without the cause.
			throw new PKIException("8505", "Initialization certificate failed");
		}
	}

	/**
	 * 如果数据被base64编码了，则需要解码
	 * 
	 * @param data 证书数据
	 * @return 二进制字节数组
	 * @throws PKIException 解码失败时抛出
	 */
	private byte[] decodeIfEncoded(
			byte[] data)
			throws PKIException {
		try {
			// Data accepted by pki.d_2.x is passed through pki.d_2.d and then a_2.b; anything else
			// is used unchanged as binary.
			return cn.com.talvevo.ida.util.pki.d_2.x(data) ?
					a_2.b(cn.com.talvevo.ida.util.pki.d_2.d(data)) : data;
		} catch (Exception e) {

			throw new PKIException("8505", "Initialization certificate failed", e);

		} catch (Throwable e) {

			throw new PKIException("8505", "Initialization certificate failed");
		}
	}

	/**
	 * 以输入流初始化
	 * 
	 * @param certStream
	 *            证书的输入流
	 * 
	 * @throws PKIException
	 *             如果证书读取发生错误则抛出异常
	 */
	public CertificateParser(InputStream certStream)
			throws PKIException {
		byte[] asn1Data;
		int size;
		h_2 obj;
		ByteArrayInputStream bin;

		try {

			// The whole stream is read until its end, whatever available() reports.
			ByteArrayOutputStream bout = new ByteArrayOutputStream();

			byte[] t = new byte[4096];

			int len;

			// Keeps reading until end of stream, since one read may return fewer bytes than
			// requested.
			while ((len = certStream.read(t)) != -1) {

				bout.write(t, 0, len);
			}

			byte[] certData = bout.toByteArray();

			// The stream is closed here only when reading succeeds; a failure earlier leaves it
			// open.
			certStream.close();

			// 判断是否是Base64编码
			asn1Data = this.decodeIfEncoded(certData);

			// 构建解析流并且生成证书体
			bin = new ByteArrayInputStream(asn1Data);
			obj =
					(h_2) new d_2(bin).d();

			this.structure =
					new v_2(obj);
		} catch (Exception e) {

			throw new PKIException("8505", "Initialization certificate failed", e);

		} catch (Throwable e) {
			throw new PKIException("8505", "Initialization certificate failed");
		}

	}

}
