/*
 * Serves certificate and key lookups from a file keystore named "jitbks" under the client keystore
 * path, through a KeyStoreManager backend that keeps the current password between calls.
 * authenticate and queryKey set that password on the backend before loading, so the password left
 * by one call is used by the next. A pinMode of "1" means the PIN is first turned into a digest by
 * DeviceInfo.getP10Digest. queryEntry checks for a .p12 file, then split files, and only then
 * falls back to the keystore. Load failures surface as PASSWORD_ERROR.
 */
package app.keystore;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.util.List;

import app.card.hard.KeyStoreManager;
import app.device.AppConstants;
import app.keystore2.CertificateManager;
import app.log4.MctkLog;
import cert.CertEntry;
import crypto.api.KeyObject;
import device2.DeviceInfo;
import fileutil.FileUtil;
import security.ErrorCodes;

public class FileKeyStore implements CertificateManager {
	private static final String KEYSTORE_NAME = "jitbks";
	/**
	 * Must be set by the three-argument constructor or by setBackend before any lookup; the other
	 * two constructors leave it null.
	 */
	private KeyStoreManager backend;
	/**
	 * Only the value "1" changes behavior. It must be non-null when authenticate or queryKey runs,
	 * since equals is called on it.
	 */
	private String pinMode;
	private Context context;
	private String tag = getClass().getSimpleName();

	public FileKeyStore(Context context, String pinMode,
			KeyStoreManager backend) {
		this.backend = backend;
		this.context = context;
		this.pinMode = pinMode;
	}

	@Override
	public void authenticate(String pin) throws PNXClientException {
		if (pinMode.equals("1")) {
			try {
				pin = DeviceInfo.getP10Digest(this.context, pin);
			} catch (PNXClientException e) {
				e.printStackTrace();
				// A failure to build the digest is reported with the same PASSWORD_ERROR code as a
				// wrong PIN.
				throw new PNXClientException(ErrorCodes.PASSWORD_ERROR, e);
			}
		}
		backend.setPassword(pin);
	}

	@Override
	public CertEntry findCertificate(String ckid) throws Exception {
		try {
			CertificateParser2 x509Cert = backend.loadCertificate(
					AppConstants.getClientKeystorePath(), KEYSTORE_NAME, ckid);
			// A missing certificate gives null here. In findPrivateKey the same case reaches
			// getPublicKey on null and ends in PASSWORD_ERROR.
			if (x509Cert == null) {
				MctkLog.info("getPublicEncKeyEntry", "x509Cert  cert is null......");
				return null;
			}
			// The chain slot gets the certificate's public key; no private key is read by this
			// method.
			KeyObject chain = x509Cert.getPublicKey();

			CertEntry keyEntry = new CertEntry();
			keyEntry.setAlias(ckid);
			keyEntry.setCert(x509Cert);
			keyEntry.setChain(chain);
			return keyEntry;

		} catch (Exception e) {
			MctkLog.error(
					"getPublicEncKeyEntry",
					"Read keyStorage fail May be a wrong password", e);
			// Every failure, not only a bad password, is mapped to PASSWORD_ERROR.
			throw new PNXClientException(ErrorCodes.PASSWORD_ERROR, e);
		}
	}

	@Override
	public CertEntry findPrivateKey(String ckid) throws PNXClientException {
		try {
			CertificateParser2 x509Cert = backend.loadCertificate(
					AppConstants.getClientKeystorePath(), KEYSTORE_NAME, ckid);
			KeyObject chain = x509Cert.getPublicKey();

			CertEntry keyEntry = new CertEntry();
			keyEntry.setAlias(ckid);
			keyEntry.setCert(x509Cert);
			keyEntry.setChain(chain);
			return keyEntry;

		} catch (Exception e) {
			MctkLog.error("getPublicKeyEntry",
					"Read keyStorage fail May be a wrong password", e);
			throw new PNXClientException(ErrorCodes.PASSWORD_ERROR, e);
		}
	}

	public void setPinMode(String pinMode) {
		this.pinMode = pinMode;
	}

	@Override
	public CertEntry queryEntry(String ckid, String pwd) throws Exception {
		// The first source that exists is used, even if the key also lives in a later one.
		String filePath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(ckid,
				".p12");
		CertEntry keyEntry;
		if (cn.com.talvevo.mctk.common.util.file.FileUtil.fileExists(filePath)) {
			keyEntry = FileUtil.loadSm2FileWithRetry(filePath, pwd, this.context, this.pinMode);
		} else if (FileUtil.isSplitJitExists(ckid)) {
			keyEntry = FileUtil.loadSm2SplitFile(ckid, pwd, this.context, this.pinMode);
		} else {
			keyEntry = queryKey(ckid, pwd);
		}
		return keyEntry;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setBackend(KeyStoreManager backend) {
		this.backend = backend;
	}

	@Override
	public List<CertEntry> listCertificates() throws Exception {
		// Returns null, not an empty list, when the keystore file is absent, so callers must check
		// for null.
		if (!cn.com.talvevo.mctk.common.util.file.FileUtil.fileExists(AppConstants.getClientKeystorePath())) {
			return null;
		}
		return this.backend.listKeyEntries(
				AppConstants.getClientKeystorePath(), KEYSTORE_NAME);
	}

	@Override
	public CertEntry queryKey(String ckid, String pwd) throws PNXClientException {
		
		try {

			// the private key is tried with one form of the pin, then with the other
			String pin = pwd;
			String pinBytes = null;
			// Example: with pinMode "1" the digest is tried first and the raw pwd second. With any
			// other mode the raw pwd is tried first and its digest second.
			if (pinMode.equals("1")) {
				pin = DeviceInfo.getP10Digest(context, pwd);
				pinBytes = pwd;
			} else {
				pinBytes = DeviceInfo.getP10Digest(this.context, pwd);
			}
			// The certificate is loaded under this first password. After a fallback, the backend
			// keeps the second password for later calls.
			backend.setPassword(pin);
			CertificateParser2 x509Cert = backend.loadCertificate(
					AppConstants.getClientKeystorePath(), KEYSTORE_NAME, ckid);
			KeyObject chain = null;
			boolean flag = false;
			try {
				chain = backend.getStoredPrivateKey(
						AppConstants.getClientKeystorePath(), KEYSTORE_NAME,
						ckid);
			} catch (Exception e) {
				MctkLog.error("getKeyEntry", "Exception", e);
				flag = true;
			}
			// Only the private-key read is retried. A certificate load failure goes straight to
			// the outer catch.
			if (flag) {
				try {
					backend.setPassword(pinBytes);
					chain = backend
							.getStoredPrivateKey(
									AppConstants.getClientKeystorePath(),
									KEYSTORE_NAME, ckid);
				} catch (Exception ex) {
					MctkLog.error("getKeyEntry", "Exception", ex);
					// The second failure is rethrown and then wrapped by the outer catch as
					// PASSWORD_ERROR.
					throw ex;
				}
			}
			CertEntry keyEntry = new CertEntry();
			keyEntry.setAlias(ckid);
			keyEntry.setCert(x509Cert);
			keyEntry.setChain(chain);
			return keyEntry;
		} catch (Exception e) {
			MctkLog.error(tag, "Read keyStorage fail,May be a wrong password",
					e);
			throw new PNXClientException(ErrorCodes.PASSWORD_ERROR, e);
		}
	}

	public FileKeyStore(Context context, String pinMode) {
		this.context = context;
		this.pinMode = pinMode;
	}

	public FileKeyStore() {
	}
}
