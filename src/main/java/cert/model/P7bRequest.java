/*
 * Serializable holder for a certificate response: error code and message, a p7b string, a second
 * p7b with its encrypted session key, session key algorithm and encrypted private key, plus a
 * certificate password, algorithm name and old certificate serial number. Every field starts null
 * and changes only through its setter.
 */
package cert.model;

import java.io.Serializable;

public class P7bRequest implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized instances readable across rebuilds while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -7303267745998262114L;

	private String errorcode = null;
	private String errormsg = null;
	private String p7b = null;
	/**
	 * These four fields are independent; nothing here requires them to be set together.
	 */
	private String doubleP7b = null;
	private String doubleEncryptedSessionKey = null;
	private String sessionKeyAlg = null;
	private String doubleEncryptedPrivateKey = null;

	/**
	 * certPasswd, algo and oldCertSn are left out of toString, while the other seven fields are
	 * printed.
	 */
	private String certPasswd = null;
	private String algo = null;
	private String oldCertSn = null;

	public String getAlgo() {
		return this.algo;
	}

	public String getCertPasswd() {
		return this.certPasswd;
	}

	public String getDoubleEncryptedPrivateKey() {
		return this.doubleEncryptedPrivateKey;
	}

	public String getDoubleEncryptedSessionKey() {
		return this.doubleEncryptedSessionKey;
	}

	public String getDoubleP7b() {
		return this.doubleP7b;
	}

	public String getErrorcode() {
		return this.errorcode;
	}

	public String getErrormsg() {
		return this.errormsg;
	}

	public String getOldCertSn() {
		return this.oldCertSn;
	}

	public String getP7b() {
		return this.p7b;
	}

	public String getSessionKeyAlg() {
		return this.sessionKeyAlg;
	}

	/**
	 * @param algo the algo to set
	 */
	public void setAlgo(String algo) {
		this.algo = algo;
	}

	/**
	 * @param certPasswd the certPasswd to set
	 */
	public void setCertPasswd(String certPasswd) {
		this.certPasswd = certPasswd;
	}

	public void setDoubleEncryptedPrivateKey(String doubleEncryptedPrivateKey) {
		this.doubleEncryptedPrivateKey = doubleEncryptedPrivateKey;
	}

	public void setDoubleEncryptedSessionKey(String doubleEncryptedSessionKey) {
		this.doubleEncryptedSessionKey = doubleEncryptedSessionKey;
	}

	public void setDoubleP7b(String doubleP7b) {
		this.doubleP7b = doubleP7b;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	/**
	 * @param oldCertSn the oldCertSn to set
	 */
	public void setOldCertSn(String oldCertSn) {
		this.oldCertSn = oldCertSn;
	}

	public void setP7b(String p7b) {
		this.p7b = p7b;
	}

	public void setSessionKeyAlg(String sessionKeyAlg) {
		this.sessionKeyAlg = sessionKeyAlg;
	}

	/**
	 * The printed label reads CertResponse, and the encrypted key fields appear in full.
	 */
	@Override
	public String toString() {
		return "CertResponse [errorcode=" + this.errorcode + ", errormsg=" + this.errormsg + ", p7b=" + this.p7b + ", doubleP7b=" + this.doubleP7b + ", doubleEncryptedSessionKey=" + this.doubleEncryptedSessionKey + ", sessionKeyAlg=" + this.sessionKeyAlg + ", doubleEncryptedPrivateKey=" + this.doubleEncryptedPrivateKey + "]";
	}

}
