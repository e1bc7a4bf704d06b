/*
 * Implements the certificate-store contract over a hardware card. Most operations pass straight to
 * a HardCardManager backend, while lookups by PIN go through a PinGuardedKeyStore held as manager.
 * setUp creates that PinGuardedKeyStore, setKeyStore hands the same backend to both objects, and
 * onFinalized drops this object's reference, so setUp must come before setKeyStore and both before
 * any card call. Base64 text from callers and P7b requests is decoded before it reaches the
 * backend. genP10WithSubject writes .hardpub files, and matchCertFile scans them to pair an issued
 * certificate with its request.
 */
package app.keystore;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.android.ida.util.pki.util.XorFileUtil;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.card.hard.BackendHandle;
import app.card.hard.HardCardManager;
import app.card.hard.KeyInfo2;
import app.config2.AppContextHolder;
import app.keystore2.AbstractHandler;
import cert.CertEntry;
import cert.model.CertFile;
import cert.model.P7bRequest;
import crypto.api.CipherPair;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import app.log4.MctkLog;
import fileutil.FileUtil;
import security.KeyStoreConfig;
import app.device.ErrorCodes;

public class PkiCertStore extends AbstractHandler implements CertStoreApi {

	private static List<CertEntry> cachedEntries;
	/**
	 * Set only by setKeyStore and cleared by onFinalized; card calls made outside that window have
	 * no backend.
	 */
	private HardCardManager backend;
	private String tag = getClass().getSimpleName();

	public PkiCertStore(ClientContext context) {
		super(context);
	}

	/**
	 * Stored public-key files are named by this value: the SHA1 digest of the encoded public key,
	 * turned into text by Base64.encode. The software device is initialized on every call.
	 */
	private String computePubKeyDigest(byte[] publicKey)
			throws PNXCertException {
		try {
			String type = "JSOFT_LIB";
			String algo = "SHA1";
			CryptoDeviceManager.getInstance().initialize(type, null);
			PkiDevice pkiDevice = CryptoDeviceManager.getInstance().getSession(
					type);
			Mechanism msMechanism = new Mechanism(algo);
			byte[] digestData = pkiDevice.hashData(msMechanism,
					publicKey);
			return new String(Base64.encode(digestData));
		} catch (PKIException e) {
			MctkLog.error("getAlias", "generate Cert pubkey digest error", e);
			// A PKIException from initializing, opening the session or hashing becomes
			// CODE_DIGEST_FAIL.
			throw new PNXCertException(ErrorCodes.CODE_DIGEST_FAIL, e);
		}
	}

	@Override
	public boolean changePassword(String ckid, String oldPassword,
			String newPassword) throws Exception {
		// Example: "123" fails with CODE_PIN_LENGTH without any card call, while "1234" is passed
		// on. The old password is checked only by the backend.
		if (newPassword == null || newPassword.length() < 4) {
			throw new PNXCertException(ErrorCodes.CODE_PIN_LENGTH);
		}
		try {
			return this.backend.changePin(oldPassword, newPassword);
		} catch (Exception e) {
			MctkLog.error("changePassword", "changePassword exception", e);
			// Non-PKI exceptions are rethrown unchanged; a PKIException is converted, keeping its
			// code and description.
			if (!(e instanceof PKIException)) {
				throw e;
			}
			throw new PNXClientException(((PKIException) e).getErrCode(),
					((PKIException) e).getErrDesc());
		}

	}
	@Override
	public void importCertificate(String ckid, CertificateParser2 mdmCert, String algo, String label, boolean flag) throws PKIException, Exception
	{
		// Stores the certificate on the card under ckid, the same backend call used by saveCert,
		// saveCertWithAlias and saveCertWithKey.
		backend.importCertWithCkid(ckid, mdmCert);
	}
	@Override
	public boolean checkStub(CertEntry entry, String oldPassword, String newPassword) throws PKIException, Exception
	{
		return false;
	}
	

	@Override
	public boolean deleteEntry(String ckid) throws Exception {
		// The certificate and key pair are deleted independently, and a failed certificate delete
		// is only logged. Example: certificate delete false, key delete true returns true.
		if (this.backend.destroyCert(ckid)) {
			MctkLog.info("delKeyEntry", "del cert ok");

		} else {
			MctkLog.info("delKeyEntry", "del cert error");
		}
		boolean error = this.backend.destroyKeyPair(ckid);
		if (error) {
			MctkLog.info("delKeyEntry", "del key ok");
		} else {
			MctkLog.info("delKeyEntry", "del key error");
		}
		return error;
	}

	@Override
	public void importKeyPair(String ckid, CertificateParser2 signCert,
			CertificateParser2 encCert, byte[] encryptedKeyPair,
			String mechanismKey, String vendor, boolean is3Pair)
			throws PKIException, Exception {
		// True imports the certificates with encryptedKeyPair; false only updates the two
		// certificates on the card.
		if (is3Pair) {
			this.backend.importDoubleCert(ckid, signCert, encCert,
					encryptedKeyPair);
		} else {
			this.backend.updateDoubleCert(ckid, signCert, encCert);
		}
	}

	@Override
	public void setKeyStore(BackendHandle handle) {
		// handle must be a HardCardManager, and manager must already be the PinGuardedKeyStore
		// from setUp, or a ClassCastException follows.
		backend = (HardCardManager) handle;
		((PinGuardedKeyStore) manager).setBackend((HardCardManager) handle);
	}

	@Override
	public void onFinalized() {
		backend = null;
	}

	@Override
	public void setUp() {
		// A new instance is created on each setUp, so setKeyStore must follow to give it a
		// backend.
		manager = new PinGuardedKeyStore();
	}

	@Override
	public void saveCert(String ckid, CertificateParser2 mdmCert)
			throws Exception {
		this.backend.importCertWithCkid(ckid, mdmCert);
	}

	@Override
	public void importEncryptedKey(String ckid, CertificateParser2 signCert,
			CertificateParser2 encCert, String wrappedExportRqcKeyPair,
			String mechanismKey, String vendor, boolean is3Pair,
			CipherPair hardKeyPair) throws Exception {
		if (is3Pair) {
			// Both strings are Base64 text decoded to bytes here. Malformed text fails in the
			// decoder before the card is called.
			this.backend.importRsaDoubleCert(ckid, signCert, encCert,
					Base64
							.decode(wrappedExportRqcKeyPair.getBytes()),
					mechanismKey,
					Base64.decode(vendor
							.getBytes()), hardKeyPair);
		} else {
			this.backend.updateRsaDoubleCert(ckid, signCert, encCert);
		}
	}

	@Override
	public KeyInfo2 genP10Request(String ckid, String vendor, int skfType)
			throws Exception {
		try {
			// A PKIException is logged and rethrown unchanged; other exceptions pass through
			// without logging.
			return this.backend.generateP10Request(ckid, vendor, skfType);
		} catch (PKIException e1) {
			MctkLog.error("genP10Request", "PKIException", e1);
			throw e1;
		}
	}
	@Override
	public KeyInfo2 genP10Stub(String aLias, String vendor,
			int skfType) throws Exception
	{
		return null;
	}

	@Override
	public PkiDevice getSession() throws PKIException {
		// Returns the session registered as "JHARD_ANDROID" without initializing it first, unlike
		// the software device in computePubKeyDigest.
		return CryptoDeviceManager.getInstance().getSession("JHARD_ANDROID");
	}

	@Override
	public void saveCertWithAlias(String ckid, CertificateParser2 mdmCert,
			String keystorePlatform) throws Exception {
		this.backend.importCertWithCkid(ckid, mdmCert);
	}

	@Override
	public CertFile matchCertFile(CertificateParser2[] matchedCerts, String pin)
			throws PNXCertException {
		try {
			// The PIN goes through the PinGuardedKeyStore card check before any file is read. Its
			// error code and description carry into a PNXCertException.
			manager.authenticate(pin);
		} catch (PNXClientException e) {
			MctkLog.error(tag, "getPubCertFileWithP7b", e);
			throw new PNXCertException(e.getErrorCode(), e.getErrorDesc());
		}
		CertFile targetCertFile = null;
		boolean found = false;
		// Each candidate certificate is compared against every .hardpub file in turn, and the
		// first certificate that matches ends both loops.
		List<CertFile> pubCertFiles = FileUtil.loadPubFiles(
				KeyStoreConfig.storageDir, ".hardpub");
		for (CertificateParser2 pubCert : matchedCerts) {
			Iterator i = pubCertFiles.iterator();
			while (i.hasNext()) {
				CertFile pubCertFile = null;
				try {
					pubCertFile = (CertFile) i.next();
					// A file matches when its alias equals the Base64 SHA1 digest of the
					// certificate's encoded public key.
					if (pubCertFile.getAlias().equals(
							computePubKeyDigest(pubCert.getPublicKey()
									.getEncoded()))) {
						System.out.println("pubFileAlias:"
								+ pubCertFile.getAlias() + "isMatch");
						// a matched file is kept as result even if updating it fails
						targetCertFile = pubCertFile;
						pubCertFile.setCert(pubCert);
						// The suffix is stripped from the path to form both the new alias and the
						// new path. replaceAll reads ".hardpub" as a regular expression, where the
						// dot matches any character. Example: "/d/abc.hardpub" becomes "/d/abc".
						pubCertFile.setAlias(pubCertFile.getPath().replaceAll(
								".hardpub", ""));
						pubCertFile
								.setPath(pubCertFile.getPath().replaceAll(
										".hardpub", ""));
						found = true;
						break;
					}
				} catch (Exception e) {
					// An exception on one file is logged, and the scan moves to the next file.
					MctkLog.error("getPubCertFileWithP7b", "Exception", e);
				}
			}
			if (found) {
				break;
			}
		}
		// If no certificate matches, including an empty array or no .hardpub files at all, the
		// result is CODE_CERT_IMPORT_FAIL.
		if (targetCertFile == null) {
			throw new PNXCertException(ErrorCodes.CODE_CERT_IMPORT_FAIL, "导入证书失败,导入证书与p10不匹配");
		}
		return targetCertFile;
	}

	@Override
	public KeyInfo2 genP10WithEntry(String ckid, String vendor, CertEntry entry)
			throws Exception {
		return this.backend.genP10RequestFromCert(ckid, vendor, entry);
	}

	@Override
	public void importP7b(CertificateParser2 signCert,
			CertificateParser2 encCert, P7bRequest p7bRequest,
			String keystorePlatform, String vendor) throws Exception {
		// The vendor argument is the ckid the certificates are stored under. The session key and
		// private key from the request are both Base64 decoded, and no hard key pair is passed.
		this.backend.importRsaDoubleCert(vendor, signCert, encCert, Base64
				.decode(p7bRequest.getDoubleEncryptedSessionKey().getBytes()),
				p7bRequest.getSessionKeyAlg(),
				Base64.decode(p7bRequest
						.getDoubleEncryptedPrivateKey().getBytes()),
				null);
	}

	@Override
	public CertEntry queryKey(String ckid, String password) throws Exception {
		// The PinGuardedKeyStore verifies the PIN on the card and then searches the card's list by
		// alias.
		return this.manager.queryKey(ckid, password);
	}

	@Override
	public boolean checkPassword(String ckid, String password) throws Exception {
		return this.backend.checkPinBytes(ckid, password);
	}


	@Override
	public X509Certificate getCaCertStub() throws Exception {
		return null;
	}

	@Override
	public void saveCertWithKey(String ckid, String vendor,
			CertificateParser2 mdmCert, String platform)
			throws Exception {
		this.backend.importCertWithCkid(ckid, mdmCert);
	}

	@Override
	public CertEntry findEntryWithPin(String ckid, String pin) throws Exception {
		authenticate(pin);
		List<CertEntry> keyEntries;
		// SKF stores reuse the cached entry list
		if ("SKF".equals(AppContextHolder.getKeyStoreType())) {
			keyEntries = cachedEntries == null ? listCertificates()
					: cachedEntries;
		} else {
			keyEntries = listCertificates();
		}
		// The first exact alias match wins; null is returned when none matches.
		Iterator<CertEntry> iterator = keyEntries.iterator();
		while (iterator.hasNext()) {
			CertEntry keyEntry = iterator.next();
			if (keyEntry.getAlias().equals(ckid)) {
				return keyEntry;
			}
		}
		return null;
	}

	@Override
	public void importPrivateKey(String ckid, String keystorePlatform,
			CertificateParser2 signCert,
			CertificateParser2 encCert, P7bRequest p7bRequest,
			String vendor) throws Exception {
		// Unlike importP7b, only the private-key bytes are decoded, and no session-key algorithm
		// is passed.
		this.backend.importDoubleCert(ckid, signCert, encCert,
				Base64.decode(p7bRequest
						.getDoubleEncryptedPrivateKey()));
	}

	@Override
	public KeyInfo2 genP10WithSubject(String aLias, String vendor,
			int skfSm2, String subjectDn) throws Exception {
		try {
			authenticate(subjectDn);
			KeyInfo2 keyInfo = backend.generateP10Request(aLias, vendor,
					skfSm2);
			// The card path of the new key names a .hardpub file that holds the key's name bytes,
			// written through XorFileUtil. matchCertFile later scans these files.
			String ckid = keyInfo.getPath();
			String path = FileUtil.buildSplitPath(ckid, ".hardpub");
			XorFileUtil.writeBytes(keyInfo.getName().getBytes(), path);
			return keyInfo;
		} catch (PKIException e) {
			MctkLog.error("genP10RequestWithSubject", "PKIException", e);
			throw e;
		}
	}

	@Override
	public void importEntry(CertEntry entry) throws Exception {

		// A fresh random UUID becomes the ckid, so each call creates a new card entry, even for a
		// certificate already on the card.
		String ckid = UUID
				.randomUUID().toString();
		CertificateParser2 cert = entry.getCert();
		KeyObject pub = cert.getPublicKey();
		// The entry's chain is passed as the key material, alongside the certificate's subject DN
		// and public key.
		backend.importCertKey(ckid, cert.getSubjectDn(), pub, 
				entry.getChain());
	}

	@Override
	public boolean containsEntry(String ckid, String password) throws Exception {
		CertEntry entry = null;
		// queryKey first verifies the password through the PinGuardedKeyStore. A found entry is
		// then deleted, and the delete result returned; a missing entry gives false with nothing
		// deleted.
		if ((entry = queryKey(ckid, password)) == null) {
			return false;
		} else {
			return deleteEntry(ckid);
		}

	}

	@Override
	public void resetEntry(CertEntry entry, String pin) throws Exception {
	}

}
