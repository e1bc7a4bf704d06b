/*
 * Signs content into PKCS#7 data and verifies such data, using a session from the provider given
 * to setTokenSource, which must be set before any signing or verifying call. Signing finds a key
 * entry, maps digestAlgorithm to a signature mechanism, builds a one-signer bundle and signs with
 * an attach flag taken from attachMode. Verification parses the input, uses resolveContent to
 * choose between embedded and caller-supplied content, and checks every signer entry. On success
 * it leaves the signer's certificate details and the verified content in certInfo and content,
 * which getCertInfo and getContent then return.
 */
package app.crypto2;

import app.cert.model.PkiBundle;
import app.cert.model.SignatureData;
import app.context.RequestContext;
import app.log4.MctkLog;
import app.provider.JsoftProvider;
import app.provider.ProviderContract;
import app.sign.constant.SignConstants;
import cert.CertEntry;
import certinfo.CertInfo;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.f_2;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import fileutil.FileUtil;

import java.io.InputStream;
import java.util.List;

public class Pkcs7Signer extends RequestContext {
	private static final long serialVersionUID = 7164750916287275326L;
	/**
	 * Set only by a successful signer check: the caller's original bytes when content was passed
	 * in, otherwise the content embedded in the parsed data.
	 */
	private byte[] content = null;
	/**
	 * Rebuilt for every signer entry that passes, so after a multi-signer check it holds the
	 * details written by the last entry.
	 */
	private CertInfo certInfo = null;
	/**
	 * Every signing and verifying path dereferences this provider, so it must be set first.
	 */
	private ProviderContract tokenSource = null;
	/**
	 * Compared with "ATTACH" ignoring case; any other value produces a signature built with the
	 * attach flag false.
	 */
	public String attachMode = "ATTACH";
	/**
	 * After trimming, SHA1, SHA256, MD5 and SM3 are accepted in any case; null or empty fails with
	 * C0200014 and anything else with C0200017.
	 */
	public String digestAlgorithm = "SHA1";
	/**
	 * A null or empty value is replaced with "jitbks" by the first signing call, and the
	 * replacement stays in the field for later calls.
	 */
	public String keyStoreName;

	public Pkcs7Signer() {
	}

	public Pkcs7Signer(String attachMode, String digestAlgorithm) {
		this.attachMode = attachMode;
		this.digestAlgorithm = digestAlgorithm;
	}

	/**
	 * Maps a digest name to a mechanism name, e.g. "sm3" gives "SM3withSM2Encryption", the one
	 * value signData tests for; "SHA512" fails with C0200017.
	 */
	private String toSignatureAlgorithm(String digestName) throws PNXCryptoException {
		String sigOid;
		if (digestName.equalsIgnoreCase("SHA1")) {
			sigOid = "SHA1withRSAEncryption";
		} else if (digestName.equalsIgnoreCase("SHA256")) {
			sigOid = "SHA256withRSAEncryption";
		} else if (digestName.equalsIgnoreCase("MD5")) {
			sigOid = "MD5withRSAEncryption";
		} else if (digestName.equalsIgnoreCase("SM3")) {
			sigOid = "SM3withSM2Encryption";
		} else {
			throw new PNXCryptoException("C0200017");
		}
		return sigOid;
	}

	// Picks the content to verify against: null when the envelope carries its own
	// content, the decoded external data when it does not; both or neither is an error.
	private byte[] resolveContent(byte[] data, PkiBundle envelope)
			throws PNXCryptoException {
		byte[] resolved = envelope.getSessionKey();

		if (resolved != null && data == null) {
			return null;
		}
		if (resolved == null && data != null) {
			// Callers hand in the Base64 form of their bytes, so decoding here gives verification
			// the caller's original content.
			return Base64.decode(data);
		}
		if (resolved != null && data != null) {
			throw new PNXCryptoException("C0200010");
		}
		throw new PNXCryptoException("C0200011");
	}

	/**
	 * Signs with one certificate, the entry's own, in a one-element bundle whose chain comes from
	 * the entry; a session failure becomes C0200005 without a cause.
	 */
	private byte[] signData(CertEntry certEntry, byte[] toDigest,
			ProviderContract tokenSource) throws PNXCryptoException {
		if ((certEntry == null) || (certEntry.equals("")))
			throw new PNXCryptoException("C0200004");
		
		PkiDevice session;
		try {
			session = tokenSource.getSession();
		} catch (PKIException e1) {
			throw new PNXCryptoException("C0200005");
		}
		e_2 cert = certEntry.getCert();

		f_2 p7 = new f_2(session);

		e_2[] signCerts = { cert };
		PkiBundle[] bundles = { new PkiBundle() };

		if ((this.digestAlgorithm == null) || (this.digestAlgorithm.equals("")))
			throw new PNXCryptoException("C0200014");
		String resourceName = toSignatureAlgorithm(this.digestAlgorithm.trim());
		// Only the SM3 mapping calls Y0(true), and it does so before the bundle is initialised and
		// before signing.
		if (resourceName.equals("SM3withSM2Encryption")) {
			p7.Y0(true);
		}
		Mechanism signAlg = new Mechanism(resourceName);
		bundles[0].initWithSignCertsOnly(certEntry.getChain(), signAlg, signCerts, null, null, null);
		try {
			// Encoding and then decoding hands R exactly the bytes in toDigest.
			byte[] content = Base64.encode(toDigest);
			if (this.attachMode.equalsIgnoreCase("ATTACH"))
				return p7.R(Base64.decode(content), bundles, true);

			return p7.R(Base64.decode(content), bundles, false);
		} catch (PKIException e) {
			MctkLog.error("signResult", "PKIException", e);
			throw new PNXCryptoException("C0200006", e);
		}
	}
	
	/**
	 * Follows the same steps as signData but signs through S, passing useSignTime and isEncrypt
	 * through unchanged after the attach flag.
	 */
	private byte[] signDataWithOptions(CertEntry certEntry, byte[] toDigest,
			ProviderContract tokenSource, boolean useSignTime, boolean isEncrypt) throws PNXCryptoException {
		if ((certEntry == null) || (certEntry.equals("")))
			throw new PNXCryptoException("C0200004");
		
		PkiDevice session;
		try {
			session = tokenSource.getSession();
		} catch (PKIException e1) {
			throw new PNXCryptoException("C0200005");
		}
		e_2 cert = certEntry.getCert();

		f_2 p7 = new f_2(session);

		e_2[] signCerts = { cert };
		PkiBundle[] bundles = { new PkiBundle() };

		if ((this.digestAlgorithm == null) || (this.digestAlgorithm.equals("")))
			throw new PNXCryptoException("C0200014");
		String resourceName = toSignatureAlgorithm(this.digestAlgorithm.trim());
		if (resourceName.equals("SM3withSM2Encryption")) {
			p7.Y0(true);
		}
		Mechanism signAlg = new Mechanism(resourceName);
		bundles[0].initWithSignCertsOnly(certEntry.getChain(), signAlg, signCerts,
				null, null, null);
		try {
			byte[] content = Base64.encode(toDigest);
			if (this.attachMode.equalsIgnoreCase("ATTACH"))
				return p7.S(Base64.decode(content), bundles, true, useSignTime, isEncrypt);
			
			return p7.S(Base64.decode(content), bundles, false, useSignTime, isEncrypt);
		} catch (PKIException e) {
			MctkLog.error("signResult", "PKIException", e);
			throw new PNXCryptoException("C0200006", e);
		}
	}
	
	/**
	 * Checks entry i of bundle.getExtensions() for each index of signDatas; the callers pass that
	 * same array, so the lengths match. A null toDigest checks against the embedded content. The
	 * first failure throws C0200009, so a true result means every entry passed, while an empty
	 * array returns false without error.
	 */
	private boolean verifySignatures(byte[] toDigest, SignatureData[] signDatas, f_2 p7, PkiBundle bundle) throws PNXCryptoException {
		e_2 signerCert;
		boolean ret = false;
		for (int i = 0; i < signDatas.length; i++){
			try {
				ret = p7.q1(bundle.getExtensions()[i], toDigest, null);
				if (ret) {
					// The details always come from the bundle's first certificate, whichever entry
					// passed.
					signerCert = bundle.getCerts()[0];
					this.certInfo = new CertInfo();
					this.certInfo.setIssuer(signerCert.q());
					// Writes the serial to a static field, which every instance shares.
					SignConstants.cachedResult = signerCert.I();
					this.certInfo.setStringSerialNumber(signerCert.I());
					this.certInfo.setSubject(signerCert.J());
					this.certInfo.setNotBefore(signerCert.w());
					this.certInfo.setNotAfter(signerCert.v());
					this.certInfo.setBase64Cert(new String(Base64.encode(signerCert.j())));
					if (toDigest == null)
						this.content = bundle.getSessionKey();
					else
						this.content = toDigest;
				}
			} catch (PKIException e) {
				MctkLog.error("verifyP7Signatures", "PKIException", e);
				throw new PNXCryptoException("C0200009");
			}

			if (!ret) {
				throw new PNXCryptoException("C0200009");
			}
		}
		return ret;
	}
	
	/**
	 * Works like verifySignatures, but for each entry it parses the signer certificate from
	 * detachedCerts and passes it to q1 as a one-element array in place of null.
	 */
	private boolean verifyDetachedSignatures(byte[] toDigest, SignatureData[] signDatas, f_2 p7, PkiBundle bundle, byte[] detachedCerts) throws PNXCryptoException {
		e_2 signerCert;
		boolean ret = false;
		for (int i = 0; i < signDatas.length; i++){
			try {
				signerCert = new e_2(detachedCerts);
				e_2[] certParserArry = {signerCert};
				ret = p7.q1(bundle.getExtensions()[i], toDigest, certParserArry);
				if (ret) {
					this.certInfo = new CertInfo();
					this.certInfo.setIssuer(signerCert.q());
					SignConstants.cachedResult = signerCert.I();
					this.certInfo.setStringSerialNumber(signerCert.I());
					this.certInfo.setSubject(signerCert.J());
					this.certInfo.setNotBefore(signerCert.w());
					this.certInfo.setNotAfter(signerCert.v());
					this.certInfo.setBase64Cert(new String(Base64.encode(signerCert.j())));
					if (toDigest == null)
						this.content = bundle.getSessionKey();
					else
						this.content = toDigest;
				}
			} catch (PKIException e) {
				MctkLog.error("verifyP7Signatures", "PKIException", e);
				throw new PNXCryptoException("C0200009");
			}

			if (!ret) {
				throw new PNXCryptoException("C0200009");
			}
		}
		return ret;
	}

	public CertInfo getCertInfo() {
		return this.certInfo;
	}

	/**
	 * Returns the embedded content of the parsed data without checking any signature and without
	 * changing certInfo or content; a parse failure gives C0200007.
	 */
	public byte[] extractData(byte[] p7Data) throws PNXCryptoException {
		PkiDevice session = null;
		// A JsoftProvider supplies its session through loadJsoftLib; every other provider uses
		// getSession.
		if (tokenSource instanceof JsoftProvider) {
			JsoftProvider provider = (JsoftProvider) tokenSource;

			try {
				session = provider.loadJsoftLib();
			} catch (PKIException e) {
				e.printStackTrace();
			}
		} else {
			try {
				session = tokenSource.getSession();
			} catch (PKIException e) {
				e.printStackTrace();
			}
		}

		if (p7Data == null) {
			throw new PNXCryptoException("C0200015");
		}
		f_2 p7 = new f_2(session);
		try {
			p7.I0(Base64.encode(p7Data));
		} catch (Exception e) {
			MctkLog.error("getDataFromVerifyP7", "Exception", e);
			throw new PNXCryptoException("C0200007", e);
		}
		PkiBundle bundle;
		try {
			bundle = p7.p();
		} catch (PKIException e) {
			MctkLog.error("getDataFromVerifyP7", "PKIException", e);
			throw new PNXCryptoException("C0200007", e);
		}
		return bundle.getSessionKey();
	}

	public byte[] getContent() {
		return this.content;
	}

	public void setTokenSource(ProviderContract tokenSource) {
		this.tokenSource = tokenSource;
	}

	/**
	 * Signs with the first entry that listCertificates returns, looked up again by its alias in
	 * keyStoreName. A PNXClientException keeps its own code and description, and other failures
	 * become C0200004.
	 */
	public byte[] sign(byte[] toDigest) throws PNXCryptoException {
		if (toDigest == null) {
			throw new PNXCryptoException("C0200013");
		}
		if ((this.keyStoreName == null) || (this.keyStoreName.equals(""))) {
			this.keyStoreName = "jitbks";
		}
		CertEntry certEntry = null;
		try {
			List<CertEntry> userCertEntry = this.tokenSource.listCertificates();
			if (userCertEntry.isEmpty()) {
				throw new PNXCryptoException("C0200004");
			}
			certEntry = this.tokenSource.queryKey(userCertEntry.get(0).getAlias(),
					this.keyStoreName);
		} catch (PNXClientException e) {
			MctkLog.error("sign", "PNXClientException", e);
			throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
		} catch (Exception e) {
			MctkLog.error("sign", "Exception", e);
			throw new PNXCryptoException("C0200004");
		}
		return signData(certEntry, toDigest, this.tokenSource);
	}

	/**
	 * Looks for a key in this order: the ".p12" path built from signName, then split files for
	 * signName, then the provider by name. The file loaders also receive the inherited context and
	 * label.
	 */
	public byte[] signByName(byte[] toDigest, String signName)
			throws PNXCryptoException {
		if (toDigest == null) {
			throw new PNXCryptoException("C0200013");
		}
		if ((this.keyStoreName == null) || (this.keyStoreName.equals(""))) {
			this.keyStoreName = "jitbks";
		}

		CertEntry certEntry = null;
		try {
			String sm2FileName = FileUtil.buildSplitPath(signName, ".p12");
			if (FileUtil.fileExists(sm2FileName)) {
				certEntry = FileUtil.loadSm2FileAlt(this.keyStoreName, sm2FileName, this.context, this.label);
			} else if (FileUtil.isSplitJitExists(signName)) {
				certEntry = FileUtil.loadSm2SplitFile(signName, this.keyStoreName, this.context, this.label);
			}
			else {
			    certEntry = this.tokenSource.queryKey(signName, this.keyStoreName);
			}
		} catch (PNXClientException e) {
			MctkLog.error("sign", "PNXClientException", e);
			throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
		} catch (Exception e) {
			MctkLog.error("sign", "Exception", e);
			// Lookup failures other than PNXClientException map to C0200019, unlike C0200004 in
			// sign.
			throw new PNXCryptoException("C0200019");
		}
		
		return signData(certEntry, toDigest, this.tokenSource);
	}
	
	/**
	 * Finds the key the same way as signByName and then signs through signDataWithOptions with
	 * useSignDate and isEncrypt.
	 */
	public byte[] signByNameWithOptions(byte[] toDigest, String signName, boolean useSignDate, boolean isEncrypt)
			throws PNXCryptoException {
		if (toDigest == null) {
			throw new PNXCryptoException("C0200013");
		}
		if ((this.keyStoreName == null) || (this.keyStoreName.equals(""))) {
			this.keyStoreName = "jitbks";
		}

		CertEntry certEntry = null;
		try {
			String sm2FileName = FileUtil.buildSplitPath(signName, ".p12");
			if (FileUtil.fileExists(sm2FileName)) {
				certEntry = FileUtil.loadSm2FileAlt(this.keyStoreName, sm2FileName, this.context, this.label);
			} else if (FileUtil.isSplitJitExists(signName)) {
				certEntry = FileUtil.loadSm2SplitFile(signName, this.keyStoreName, this.context, this.label);
			}
			else {
			    certEntry = this.tokenSource.queryKey(signName, this.keyStoreName);
			}
		} catch (PNXClientException e) {
			MctkLog.error("sign", "PNXClientException", e);
			throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
		} catch (Exception e) {
			MctkLog.error("sign", "Exception", e);
			throw new PNXCryptoException("C0200019");
		}
		
		return signDataWithOptions(certEntry, toDigest, this.tokenSource, useSignDate, isEncrypt);
	}

	/**
	 * Session failures give C0200005 with the cause, a null p7Data gives C0200015, and parse
	 * failures give C0200007. The raw p7Data is Base64-encoded before I0 parses it.
	 */
	public boolean verifyData(byte[] p7Data, byte[] toDigest)
			throws PNXCryptoException {
		PkiDevice session = null;
		if (tokenSource instanceof JsoftProvider) {
			JsoftProvider provider = (JsoftProvider) tokenSource;

			try {
				session = provider.loadJsoftLib();
			} catch (PKIException e) {
				MctkLog.error("verify", "PKIException", e);
				throw new PNXCryptoException("C0200005", e);
			}
		} else {
			try {
				session = tokenSource.getSession();
			} catch (PKIException e) {
				MctkLog.error("verify", "PKIException", e);
				throw new PNXCryptoException("C0200005", e);
			}
		}
		if (p7Data == null)
			throw new PNXCryptoException("C0200015");

		f_2 p7 = new f_2(session);
		try {
			p7.I0(Base64.encode(p7Data));
		} catch (Exception e) {
			throw new PNXCryptoException("C0200007", e);
		}

		PkiBundle bundle;
		try {
			bundle = p7.p();
		} catch (PKIException e) {
			throw new PNXCryptoException("C0200007", e);
		}
		// a1 is called with the same session after parsing and before any signer check.
		p7.a1(session);
		SignatureData[] signerDatas = bundle.getExtensions();
		// For example, a null toDigest with embedded content gives resolvedContent null, so
		// verifySignatures stores the embedded content in content. Passing bytes as well as having
		// embedded content fails in resolveContent with C0200010.
		byte[] toDigest2 = null;
		if (toDigest != null) {
			toDigest2 = Base64.encode(toDigest);
		}
		byte[] resolvedContent = resolveContent(toDigest2, bundle);
		return verifySignatures(resolvedContent, signerDatas, p7, bundle);

	}
	
	/**
	 * Follows the same steps as verifyData, but checks each signer against the certificate parsed
	 * from detachedCerts instead of the certificates carried in the data.
	 */
	public boolean verifyDetachedData(byte[] p7Data, byte[] toDigest, byte[] detachedCerts)
			throws PNXCryptoException {
		PkiDevice session = null;
		if (tokenSource instanceof JsoftProvider) {
			JsoftProvider provider = (JsoftProvider) tokenSource;

			try {
				session = provider.loadJsoftLib();
			} catch (PKIException e) {
				MctkLog.error("verify", "PKIException", e);
				e.printStackTrace();
				throw new PNXCryptoException("C0200005", e);
			}
		} else {
			try {
				session = tokenSource.getSession();
			} catch (PKIException e) {
				MctkLog.error("verify", "PKIException", e);
				e.printStackTrace();
				throw new PNXCryptoException("C0200005", e);
			}
		}
		if (p7Data == null)
			throw new PNXCryptoException("C0200015");

		f_2 p7 = new f_2(session);
		try {
			p7.I0(Base64.encode(p7Data));
		} catch (Exception e) {
			throw new PNXCryptoException("C0200007", e);
		}

		PkiBundle bundle;
		try {
			bundle = p7.p();
		} catch (PKIException e) {
			MctkLog.error("verify", "PKIException", e);
			throw new PNXCryptoException("C0200007", e);
		}
		p7.a1(session);
		SignatureData[] signerDatas = bundle.getExtensions();
		byte[] toDigest2 = null;
		if (toDigest != null) {
			toDigest2 = Base64.encode(toDigest);
		}
		byte[] resolvedContent = resolveContent(toDigest2, bundle);
		return verifyDetachedSignatures(resolvedContent, signerDatas, p7, bundle, detachedCerts);

	}
	
	/**
	 * Unlike the other verify methods, this passes p7Data to I0 as given, without Base64 encoding,
	 * and always uses getSession. It returns false unless I0 returns 2, and otherwise returns what
	 * H1 reports for the stream. It leaves certInfo and content unchanged.
	 */
	public boolean verifyPkcs7Stream(byte[]p7Data, InputStream inputData) throws PNXCryptoException {
		try {
			f_2 p7 = new f_2(tokenSource.getSession());		
			int type = p7.I0(p7Data);
			if (type != 2)
				return false;
			return p7.H1(inputData, null);
		} catch (Throwable e) {
			MctkLog.error("verifyPKCS7", "verifyPKCS7", e);
			throw new PNXCryptoException("C0200022", e.getMessage());
		}
	}
}
