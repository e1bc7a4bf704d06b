/*
 * Declares the full certificate-store contract: generating P10 requests, importing certificates,
 * key pairs and P7b responses, deleting entries and managing the PIN. It also inherits the lookup,
 * handler and session methods of its three parent interfaces. PkiCertStore implements it over a
 * hardware card.
 */
package app.keystore;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.security.cert.X509Certificate;

import app.card.hard.KeyInfo2;
import app.keystore2.CertificateManager;
import app.keystore2.Handler2;
import app.keystore2.SessionProvider;
import cert.CertEntry;
import cert.model.CertFile;
import cert.model.P7bRequest;
import crypto.api.CipherPair;

/**
 * Code holding this type gets the lookup and session methods of CertificateManager and
 * SessionProvider as well, so one object serves both lookups and imports.
 */
public interface CertStoreApi extends CertificateManager, Handler2,
		SessionProvider {

	public abstract boolean deleteEntry(String ckid) throws Exception;

	public abstract void importCertificate(String ckid,
			CertificateParser2 userCert, String vendor, String label,
			boolean checkAndReplace) throws PKIException,
			Exception;
	
	public abstract boolean checkStub(CertEntry entry, String oldPassword, String newPassword) throws PKIException, Exception;

	/**
	 * In PkiCertStore, is3Pair true imports both certificates together with encryptedKeyPair.
	 * False only updates the two certificates already on the card.
	 */
	public abstract void importKeyPair(String ckid,
			CertificateParser2 signCert,
			CertificateParser2 encCert,
			byte[] encryptedKeyPair, String mechanismKey, String vendor,
			boolean is3Pair) throws PKIException, Exception;

	@Override
	public abstract CertEntry findCertificate(String ckid)
			throws PNXClientException, Exception;

	@Override
	public abstract CertEntry findPrivateKey(String ckid)
			throws PNXClientException, Exception;

	public abstract void resetEntry(CertEntry entry,String oldPin) throws Exception;

	public abstract void saveCert(String ckid,
			CertificateParser2 mdmCert) throws Exception;

	/**
	 * When is3Pair is true, PkiCertStore treats both wrappedExportRqcKeyPair and vendor as Base64
	 * text and decodes them before the backend call.
	 */
	public abstract void importEncryptedKey(String ckid,
			CertificateParser2 signCert,
			CertificateParser2 encCert,
			String wrappedExportRqcKeyPair, String mechanismKey, String vendor,
			boolean is3Pair, CipherPair hardKeyPair) throws Exception;

	public abstract KeyInfo2 genP10Request(String ckid, String vendor,
			int skfType) throws Exception;

	public abstract KeyInfo2 genP10Stub(String aLias, String vendor,
			int skfType) throws Exception;

	public abstract void saveCertWithAlias(String ckid,
			CertificateParser2 mdmCert, String keystorePlatform)
			throws Exception;

	public abstract CertFile matchCertFile(CertificateParser2[] certs, String pin)
			throws PNXCertException;

	public abstract KeyInfo2 genP10WithEntry(String ckid, String vendor,
			CertEntry entry) throws Exception;

	public abstract void importP7b(CertificateParser2 signCert,
			CertificateParser2 encCert, P7bRequest p7bRequest, String keystorePlatform,
			String vendor) throws Exception;

	/**
	 * PkiCertStore rejects a null newPassword, or one shorter than four characters, before the
	 * card is touched.
	 */
	public abstract boolean changePassword(String ckid, String oldPassword,
			String newPassword) throws Exception;

	public abstract boolean checkPassword(String ckid, String password)
			throws Exception;

	public abstract X509Certificate getCaCertStub() throws Exception;

	public abstract void saveCertWithKey(String ckid, String vendor,
			CertificateParser2 mdmCert, String platform)
			throws Exception;

	public abstract CertEntry findEntryWithPin(String ckid, String pin)
			throws Exception;

	public abstract void importPrivateKey(String ckid, String keystorePlatform,
			CertificateParser2 signCert,
			CertificateParser2 encCert, P7bRequest p7bRequest, String vendor)
			throws Exception;

	public abstract KeyInfo2 genP10WithSubject(String aLias, String vendor,
			int skfSm2, String subjectDn) throws Exception;

	public abstract void importEntry(CertEntry entry) throws Exception;

	/**
	 * In PkiCertStore, an entry found for ckid and password is deleted, and the delete result is
	 * returned. A missing entry gives false.
	 */
	public abstract boolean containsEntry(String ckid, String password)
			throws Exception;

}
