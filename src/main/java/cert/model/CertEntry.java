/*
 * Stores the attributes read from one certificate (subject, issuer, validity dates, serial number
 * as BigInteger and as string, key type, version) plus its signing and encryption certificate
 * strings, and checks either certificate against a root. The instance checks reject a missing
 * certificate or root first, then call a shared static helper that parses both byte arrays, opens
 * a session on the JSOFT_LIB device of the CryptoDeviceManager singleton and verifies the
 * certificate's signature with the root's public key. Any failure during verification is logged
 * and rethrown as PNXCertException carrying the validity-failure code.
 */
package cert.model;

import android.text.TextUtils;

import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import crypto.api.CryptoDeviceManager;
import crypto.api.PkiDevice;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import app.device.ErrorCodes;

public class CertEntry implements Serializable {
	private static final long serialVersionUID = 2455972450542462222L;

	/**
	 * The JSOFT_LIB device is initialized on the shared manager before its session is requested,
	 * and this happens again on every verification, not once per process.
	 */
	private static final PkiDevice getJsoftLib() throws PKIException {
		CryptoDeviceManager deviceMgr = CryptoDeviceManager.getInstance();
		deviceMgr
				.initialize("JSOFT_LIB", null);

		return deviceMgr
				.getSession("JSOFT_LIB");
	}

	// Verifies cert against the public key of rootCert
	private static final boolean verifyCertByRoot(byte[] rootCert, byte[] cert)
			throws PKIException {
		// Only the certificate's signature is verified here; the root is parsed solely to supply
		// its public key.
		CertificateParser2 certChain = new CertificateParser2(cert);

		return certChain.verifySignature(new CertificateParser2(rootCert).getPublicKey(), getJsoftLib());
	}

	/**
	 * Static form where the first string is the root and the second the certificate to check; both
	 * are passed as their default-charset text bytes, and unlike the instance methods neither is
	 * checked for null or empty, so a null argument throws NullPointerException.
	 */
	public static final boolean verifyRootCert(String base64CertificateSignBase64, String signCertChain)
			throws PKIException {
		return verifyCertByRoot(base64CertificateSignBase64.getBytes(),
				signCertChain.getBytes());
	}

	public String getAilas() {
		return this.ailas;
	}

	/**
	 * 签名证书
	 *
	 * @return the base64Cert
	 */
	public String getBase64Cert() {
		return this.base64Cert;
	}

	public String getBase64EncCert() {
		return this.base64EncCert;
	}

	/**
	 * @return the expireFlag
	 */
	public String getExpireFlag() {
		return this.expireFlag;
	}

	public String getIssuer() {
		return this.issuer;
	}

	/**
	 * @return the keyType
	 */
	public String getKeyType() {
		return this.keyType;
	}

	/**
	 * @return the notAfter
	 */
	public Date getNotAfter() {
		return this.notAfter;
	}

	/**
	 * @return the notBefore
	 */
	public Date getNotBefore() {
		return this.notBefore;
	}

	/**
	 * @return the serialNumber
	 */
	public BigInteger getSerialNumber() {
		return this.serialNumber;
	}

	public String getSignalGid() {
		return this.signalGid;
	}

	/**
	 * @return the stringSerialNumber
	 */
	public String getStringSerialNumber() {
		return this.stringSerialNumber;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return this.subject;
	}

	/**
	 * @return the version
	 */
	public int getVersion() {
		return this.version;
	}

	public void setAilas(String ailas) {
		this.ailas = ailas;
	}

	/**
	 * @param base64Cert
	 *            the base64Cert to set
	 */
	public void setBase64Cert(String base64Cert) {
		this.base64Cert = base64Cert;
	}

	public void setBase64EncCert(String base64EncCert) {
		this.base64EncCert = base64EncCert;
	}

	/**
	 * @param expireFlag
	 *            the expireFlag to set
	 */
	public void setExpireFlag(String expireFlag) {
		this.expireFlag = expireFlag;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	/**
	 * @param keyType
	 *            the keyType to set
	 */
	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public void setNotAfter(Date notAfter) {
		this.notAfter = notAfter;
	}

	public void setNotBefore(Date notBefore) {
		this.notBefore = notBefore;
	}

	/**
	 * @param serialNumber
	 *            the serialNumber to set
	 */
	public void setSerialNumber(BigInteger serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @param signalGid
	 *            the signalGid to set
	 */
	public void setSignalGid(String signalGid) {
		this.signalGid = signalGid;
	}

	/**
	 * @param stringSerialNumber
	 *            the stringSerialNumber to set
	 */
	public void setStringSerialNumber(String stringSerialNumber) {
		this.stringSerialNumber = stringSerialNumber;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Checks the encryption certificate against the root bytes. An empty or null certificate gives
	 * CODE_CERT_NOT_FOUND before the root is looked at, so that code wins when both are missing; a
	 * null root gives CODE_ROOT_CERT_EMPTY, while an empty root array passes this check.
	 */
	public final boolean verifyEncRootCert(byte[] pkcs7CertSign)
			throws PNXCertException {
		String appCert = getBase64EncCert();

		if (TextUtils.isEmpty(appCert))
			throw new PNXCertException(ErrorCodes.CODE_CERT_NOT_FOUND);

		if (pkcs7CertSign == null)
			throw new PNXCertException(ErrorCodes.CODE_ROOT_CERT_EMPTY);
		try {
			// Throwable is caught, so runtime errors from parsing are also converted to
			// CODE_CERT_VALIDITY_FAIL with the cause's message; a false result comes straight from
			// verifySignature.
			return verifyCertByRoot(pkcs7CertSign, appCert.getBytes());
		} catch (Throwable e) {
			MctkLog.error("CertEntry", "verifySignRootCert", e);
			throw new PNXCertException(ErrorCodes.CODE_CERT_VALIDITY_FAIL, e
					.getMessage());
		}
	}

	/**
	 * Same checks, order and error mapping as verifyEncRootCert, applied to the signing
	 * certificate from getBase64Cert.
	 */
	public final boolean verifySignRootCert(byte[] pkcs7CertSign)
			throws PNXCertException {
		String appCert = getBase64Cert();

		if (TextUtils.isEmpty(appCert))
			throw new PNXCertException(ErrorCodes.CODE_CERT_NOT_FOUND);

		if (pkcs7CertSign == null)
			throw new PNXCertException(ErrorCodes.CODE_ROOT_CERT_EMPTY);
		try {
			return verifyCertByRoot(pkcs7CertSign, appCert.getBytes());
		} catch (Throwable e) {
			MctkLog.error("CertEntry", "verifySignRootCert", e);
			throw new PNXCertException(ErrorCodes.CODE_CERT_VALIDITY_FAIL, e
					.getMessage());
		}
	}

	private String ailas;

	private String base64Cert;

	private String base64EncCert;

	private String expireFlag;

	private String issuer;

	private String keyType;

	private Date notAfter;

	private Date notBefore;

	/**
	 * serialNumber and stringSerialNumber are set separately; nothing here keeps the two in step.
	 */
	private BigInteger serialNumber;

	private String signalGid;

	private String stringSerialNumber;

	private String subject;

	private int version;
}
