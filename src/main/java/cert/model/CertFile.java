/*
 * Describes a certificate request file: name, path, a PKCS#10 request string, an encrypted copy of
 * it, a parsed certificate and two aliases. computeP10Digest returns the Base64 SHA1 hash of the
 * request's public key; matchesDecrypted decrypts the encrypted copy with a DESede key built from
 * a passphrase and compares it with the request. Both use a JSOFT_LIB session from
 * CryptoDeviceManager, need p10 set first, and return null or false when the device raises
 * PKIException.
 */
package cert.model;

import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.CertificationRequest;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.util.Arrays;

public class CertFile {

	private String fileName;
	private String path;
	private String p10;
	private String encP10;
	private CertificateParser2 cert;
	private String alias;
	public String replaceAlias;

	// Pads the key bytes to 24 bytes with '\n'
	private byte[] padTo24(String p10) {
		// The input must be at most 24 bytes or arraycopy throws; for example an 8-byte passphrase
		// keeps bytes 0 to 7 and gets newlines at 8 to 23.
		byte[] origP10 = p10.getBytes();
		byte[] paddedP10 = new byte[24];
		System.arraycopy(origP10, 0, paddedP10, 0, origP10.length);
		for (int i = origP10.length; i < 24; i++) {
			paddedP10[i] = '\n';
		}
		return paddedP10;
	}

	public String getAlias() {
		return this.alias;
	}

	public CertificateParser2 getCert() {
		return this.cert;
	}

	public String getEncP10() {
		return this.encP10;
	}

	public String getFileName() {
		return this.fileName;
	}

	/**
	 * @return the p10
	 */
	public String getP10() {
		return this.p10;
	}

	public String computeP10Digest() {
		try {
			PkiDevice pkiDevice = CryptoDeviceManager.getInstance().getSession(
					"JSOFT_LIB", null);
			CertificationRequest csr = new CertificationRequest(pkiDevice);
			csr.parseRequest(this.p10.getBytes());

			KeyObject pubkey = csr.getPublicKey();

			Mechanism mechanism = new Mechanism(
					"SHA1");

			// The digest covers only the public key, so two requests with the same key give the
			// same value.
			byte[] hashedP10 = pkiDevice.hashData(mechanism, pubkey.getKeyData());
			return new String(Base64.encode(hashedP10));
		} catch (PKIException e) {
			MctkLog.error("getP10Alias", "generate P10 pubkey digest error", e);
		}

		return null;
	}

	public String getPath() {
		return this.path;
	}

	public String getReplaceAlias() {
		return this.replaceAlias;
	}

	// Decrypts encP10 with the DESede key and compares it to p10
	public boolean matchesDecrypted(String symmetricKey) {
		try {
			// 24 bytes is the three-key DESede key length.
			byte[] key3 = padTo24(symmetricKey);
			KeyObject desKey = new KeyObject();
			desKey.setKeyData(key3);
			desKey.setKeyType("DESede");

			byte[] encP10 = Base64.decode(this.encP10);

			PkiDevice pkiDevice = CryptoDeviceManager.getInstance().getSession(
					"JSOFT_LIB", null);

			Mechanism decMech = new Mechanism(
					"DESede/ECB/PKCS7Padding");

			byte[] decrypted = pkiDevice
					.signHash(decMech, desKey, encP10);

			// A match needs identical length and content; only PKIException is caught, so a null
			// p10 or encP10 or a malformed Base64 string propagates to the caller.
			return Arrays.equals(decrypted, this.p10.getBytes());
		} catch (PKIException e) {
			MctkLog.error("isEquals", "decrypt error", e);
		}

		// false covers both a mismatch and a logged device error.
		return false;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCert(CertificateParser2 cert) {
		this.cert = cert;
	}

	public void setEncP10(String encP10) {
		this.encP10 = encP10;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setP10(String p10) {
		this.p10 = p10;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setReplaceAlias(String replaceAlias) {
		this.replaceAlias = replaceAlias;
	}

	@Override
	public String toString() {
		return "PubFileVo [fileName=" + this.fileName + ", path=" + this.path + ", p10=" + this.p10 + ", encP10=" + this.encP10 + ", cert=" + this.cert + ", alias=" + this.alias + ", repacleAlias=" + this.replaceAlias + "]";
	}

}
