/*
 * Stores and retrieves software key material for a client by passing work to a KeyStoreManager
 * backend. The backend reaches either one BKS store, at the client BKS path under a fixed store
 * name, or split key files whose paths are built from a base name plus suffixes such as .cer,
 * .jit, .p12 and their "double" forms. setUp must run before setKeyStore, because setKeyStore
 * casts and configures the manager that setUp creates. setKeyStore must run before any backend
 * call, and onFinalized drops the backend. Companion entries sit beside a main alias under the
 * alias plus "_dle".
 */
package app.keystore;

import android.text.TextUtils;

import app.card.hard.BackendHandle;
import app.card.hard.KeyInfo2;
import app.card.hard.KeyStoreManager;

import cert.CertEntry;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;

import crypto.api.CipherPair;
import crypto.api.CryptoDeviceManager;
import crypto.api.Mechanism;

import device2.DeviceInfo;

import fileutil.FileUtil;

import app.keystore2.AbstractHandler;

import app.log4.MctkLog;

import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.List;

import cert.model.CertFile;
import cert.model.P7bRequest;

import security.KeyStoreConfig;

import app.crypto.Sm2KeyFile;
import app.device.ErrorCodes;

public class SoftKeyHandler extends AbstractHandler implements CertStoreApi {

	/**
	 * Every backend call that uses the client BKS path passes this name, so all those entries land
	 * in one store.
	 */
	private static final String KEY_STORE_NAME = "jitbks";
	/**
	 * Set by setKeyStore and cleared by onFinalized; a method that dereferences it outside that
	 * window throws NullPointerException.
	 */
	private KeyStoreManager keyStore;

	public SoftKeyHandler(ClientContext context) {
		super(context);
	}

	/**
	 * 计算公钥数据的 SHA1 摘要并编码为字符串
	 */
	private String getPubKeyDigest(byte[] arr) throws PNXCertException {
		String pubFileAlias = "";
		try {

			// The "JSOFT_LIB" device is initialized on every call, before a session is taken from
			// it.
			CryptoDeviceManager.getInstance().initialize("JSOFT_LIB", null);
			byte[] pubDigest = CryptoDeviceManager.getInstance()
					.getSession("JSOFT_LIB").hashData(new Mechanism("SHA1"), arr);
			// The 20-byte SHA-1 digest becomes a 28-character Base64 string; matchCertFile
			// compares it with public-file aliases.
			pubFileAlias = new String(
					org.bouncycastle.util.encoders.Base64.encode(pubDigest));
		} catch (PKIException e) {
			MctkLog.error("getAlias", "generate Cert pubkey digest error", e);
			// A hashing failure is logged and rethrown as a digest-failure code, so callers see
			// only PNXCertException.
			throw new PNXCertException(ErrorCodes.CODE_DIGEST_FAIL, e);
		}
		return pubFileAlias;
	}

	@Override
	public boolean changePassword(String oldAlias, String oldPwd,
			String newPwd) throws Exception {
		// A null or empty alias is rejected before anything is read or deleted.
		if (TextUtils.isEmpty(oldAlias)) {
			throw new NullPointerException("cert alias con't be null.");
		}
		// Both entries are read before deleteEntry removes them; deleting first would lose the key
		// material that gets re-stored below.
		CertEntry encEntry = queryKey(oldAlias, oldPwd);

		CertEntry encEntry_dle = null;
		// The companion is copied only when a certificate can be loaded under the "_dle" alias.
		if (keyStore.loadCertificate(
				KeyStoreConfig.getClientBksPath(),
				KEY_STORE_NAME, oldAlias + "_dle") != null) {
			encEntry_dle = queryKey(oldAlias + "_dle", oldPwd);
			MctkLog.info("changePassword",  "alias==>" + encEntry_dle.getAlias() +",dle is exist");
		}
		deleteEntry(oldAlias);
		// authenticate with the new password runs before the re-import, so the main entry is
		// stored under the new password.
		authenticate(newPwd);
		importEntry(encEntry);
		if(encEntry_dle != null){
		// The companion is written back directly under its original "_dle" alias rather than
		// through importEntry.
		keyStore.storeKeyEntry(
				KeyStoreConfig.getClientBksPath(),
				KEY_STORE_NAME, encEntry_dle, oldAlias + "_dle");
		MctkLog.error("changepwdenckeyEntry", "alias==>" + encEntry_dle.getAlias() +"   save success");
		}
		return true;
	}

	/**
	 * 根据指定文件名 删除加密证书
	 */
	@Override
	public boolean deleteEntry(String alias) throws Exception {
		// The "_dle" suffix goes to the backend together with the alias.
		return keyStore.deleteAlias(
				KeyStoreConfig.getClientBksPath(),
				KEY_STORE_NAME, alias, "_dle");
	}

	@Override
	public KeyInfo2 genP10Stub(String alias, String alg, int len)
			throws Exception {
		KeyInfo2 result = new KeyInfo2();
		// An empty store path is passed; the string the backend returns becomes the KeyInfo2 name.
		result.setName(keyStore.generateSoftKeyPairNoLib("", alias, alg, len));
		return result;
	}

	@Override
	public void importCertificate(String alias, CertificateParser2 encCert,
			String encPwd, String path, boolean isSm2Lib) throws PKIException,
			Exception {

		// The path is sanitized first and every file path is derived from it; the path parameter
		// is then overwritten with the .cer path.
		String cerPath = cn.com.talvevo.mctk.common.util.file.FileUtil.sanitizeFileName(path);

		path = FileUtil.buildSplitPath(cerPath, ".cer");

		// The branches are tried in order: SM2 library, then an existing .p12 file, then split
		// .jit files. If none applies, the method returns without storing anything.
		if (isSm2Lib) {
			String jitPath = FileUtil.buildSplitPath(cerPath, ".jit");

			keyStore.saveCertAndKey(jitPath, path, encPwd, encCert, null, null);

		} else if (FileUtil.fileExists(FileUtil.buildSplitPath(cerPath, ".p12"))) {

			String p12Path = FileUtil.buildSplitPath(cerPath, ".p12");

			keyStore.importSm2KeyCertByDelayWithPath(p12Path, path, encPwd, encCert);

			// The .p12 file is deleted only after its import returned without throwing.
			cn.com.talvevo.mctk.common.util.file.FileUtil.deleteFile(p12Path);

		} else if (FileUtil.checkSplitFiles(cerPath, ".jit")) {

			// The split files are decrypted with encPwd, and only their chain is passed on with
			// the new certificate.
			CertEntry certEntry = FileUtil.loadSm2SplitFile(cerPath, encPwd,
					context, label);
			String jitPath = FileUtil.buildSplitPath(cerPath, ".jit");

			keyStore.importSplitSm2KeyCertByDelay(jitPath,
					certEntry.getChain(), path, encPwd, encCert);
		}
	}

	@Override
	public void importKeyPair(String alias, CertificateParser2 signCert,
			CertificateParser2 encCert, byte[] doubleEncryptedPrivateKey,
			String encPwd, String path, boolean isSm2Lib) throws PKIException,
			Exception {

		String cerPath = cn.com.talvevo.mctk.common.util.file.FileUtil.sanitizeFileName(path);
		path = FileUtil.buildSplitPath(cerPath, ".cer");
		String encPath = FileUtil.buildSplitPath(cerPath, ".doublecer");

		if (isSm2Lib) {

			String jitPath = FileUtil.buildSplitPath(cerPath, ".jit");
			String doublejitPath = FileUtil.buildSplitPath(cerPath,
					".doublejit");

			keyStore.importSm2KeyCertPair(jitPath, path, doublejitPath,
					encPath, encPwd, signCert, encCert, doubleEncryptedPrivateKey);

		} else if (FileUtil.fileExists(FileUtil.buildSplitPath(cerPath, ".p12")) &&
				FileUtil.fileExists(FileUtil.buildSplitPath(cerPath, ".doublep12"))) {

			String p12Path = FileUtil.buildSplitPath(cerPath, ".p12");
			String doublep12Path = FileUtil.buildSplitPath(cerPath,
					".doublep12");

			keyStore.importSm2KeyCertByDelay(p12Path, path,
					doublep12Path, encPath, encPwd, signCert, encCert);

			cn.com.talvevo.mctk.common.util.file.FileUtil.deleteFile(p12Path);
			cn.com.talvevo.mctk.common.util.file.FileUtil.deleteFile(doublep12Path);
		} else {
			String jitPath = FileUtil.buildSplitPath(cerPath, ".jit");
			String doublejitPath = FileUtil.buildSplitPath(cerPath,
					".doublejit");

			// The split-file branch loads the sign key (.jit) and the double key (.doublejit) with
			// the same password.
			CertEntry certEntry = FileUtil.loadSm2SplitFile(cerPath, encPwd,
					context, label);
			CertEntry doublecertEntry = FileUtil.loadSm2SplitFileBySuffix(
					cerPath, encPwd, context, label, ".doublejit");

			keyStore.importSplitDoubleSm2KeyCertWithDelay(
					certEntry.getChain(), doublecertEntry.getChain(), jitPath,
					path, doublejitPath, encPath, encPwd, signCert, encCert);
		}
	}

	@Override
	public void setKeyStore(BackendHandle keyStore) {
		// A ClassCastException follows if the handle is not a KeyStoreManager, or if manager is
		// not the FileKeyStore that setUp builds.
		this.keyStore = (KeyStoreManager) keyStore;
		((FileKeyStore) this.manager).setBackend((KeyStoreManager) keyStore);
		((FileKeyStore) this.manager).setPinMode(label);
		((FileKeyStore) this.manager).setContext(context);
	}

	@Override
	public void onFinalized() {
		keyStore = null;
	}

	@Override
	public void setUp() {
		this.manager = new FileKeyStore(context, label);
	}

	/** 将密钥条目写入指定路径的密钥库 */
	public void importEntryToStore(CertEntry ent, String storePath) throws Exception {
		// Does the same as importEntry, but writes to a store path the caller chooses.
		keyStore.importKeyCertChain(
				storePath, KEY_STORE_NAME,
				ent.getChain(), new CertificateParser2[] { ent.getCert() });
	}

	@Override
	public void saveCert(String alias, CertificateParser2 signCert)
			throws Exception {
		keyStore.importKeyCertWithSoftLib(
				KeyStoreConfig.getClientBksPath(),
				KEY_STORE_NAME, signCert);
	}

	@Override
	public void importEncryptedKey(String alias, CertificateParser2 signCert,
			CertificateParser2 encCert, String algorithm,
			String doublePrivatePWD, String oldAlias, boolean fromServer,
			CipherPair cipherPair)
					throws Exception {

		// Only the server path uses algorithm, password, old alias and cipher pair; otherwise the
		// double key certificate is split within the client store and those arguments are ignored.
		if (fromServer) {
			keyStore.importDoubleKeyPairWithDelay(
					KeyStoreConfig.getClientBksPath(), "_dle", KEY_STORE_NAME, signCert,
					encCert, algorithm, doublePrivatePWD, oldAlias, cipherPair);
		} else {
			keyStore.splitDoubleKeyCert(
					KeyStoreConfig.getClientBksPath(), "_dle", KEY_STORE_NAME, signCert, encCert);
		}
	}

	@Override
	public KeyInfo2 genP10Request(String alias, String alg, int len)
			throws Exception {
		KeyInfo2 result = new KeyInfo2();
		String p10Result;
		// SM2 keys are generated with an empty store path and name. For other algorithms a null
		// listCertificates() triggers fresh generation in the store; otherwise updateSoftKeyPair
		// is called on the existing store.
		if ("SM2".equals(alg)) {
			p10Result = keyStore.generateSoftKeyPair(
					"", "", alias, alg, len);
		} else {
			p10Result = listCertificates() == null ? keyStore
					.generateSoftKeyPair(KeyStoreConfig.getClientBksPath(), KEY_STORE_NAME,
							alias, alg, len) : keyStore.updateSoftKeyPair(
									KeyStoreConfig.getClientBksPath(), KEY_STORE_NAME,
									alias, alg, len);
		}
		result.setName(p10Result);
		return result;
	}

	public void checkHardCard() {
		try {
			// Logs what uninstall returns; any exception is only logged, so callers never see a
			// failure.
			MctkLog.info("Softfinalizes", "isTF:"
					+ CryptoDeviceManager.getInstance().uninstall(
							"JHARD_ANDROID", "PKITOOL"));
		} catch (Exception e) {
			MctkLog.error("finalizes",
					"in softHandler .Finalize hard card exception.", e);
		}
	}

	@Override
	public void saveCertWithAlias(String alias, CertificateParser2 signCert,
			String pwd) throws PNXCertException {
		try {
			keyStore.importKeyCert(
					KeyStoreConfig.getClientBksPath(),
					KEY_STORE_NAME, alias, signCert, pwd);
		} catch (Exception e) {
			// The cause appears only in the log text; the thrown exception carries just the
			// apply-failure code.
			MctkLog.error("saveRsaSignleWithP7b", e.toString());
			throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_FAIL);
		}
	}

	@Override
	public CertFile matchCertFile(CertificateParser2[] certs, String password)
			throws PNXCertException {

		CertFile pubFile = null;
		boolean isMatch = false;
		// Candidates are every .softpub file under the storage directory; each alias is expected
		// to be a public-key digest.
		List<CertFile> pubFiles = FileUtil.loadPubFiles(
				KeyStoreConfig.storageDir, ".softpub");
		for (CertificateParser2 cert : certs) {
			for (CertFile candidate : pubFiles) {
				try {
					// The digest is recomputed for each candidate, so JSOFT_LIB is initialized
					// once per comparison.
					if (candidate.getAlias()
							.equals(getPubKeyDigest(cert.getPublicKey().getKeyData()))) {
						System.out.println("pubFileAlias:"
								+ candidate.getAlias() + "isMatch");

						// A digest match with a wrong password aborts the whole search instead of
						// trying further candidates.
						if (!candidate.matchesDecrypted(password)) {
							MctkLog.error("getPubCertFileWithP7b", "pubFile:"
									+ candidate + ",pwd error");
							throw new PNXCertException(ErrorCodes.CODE_PIN_WRONG, "密码错误");
						}
						pubFile = candidate;
						candidate.setCert(cert);
						// process file name
						candidate.setAlias(candidate.getAlias());
						// Slashes in the stored path become dashes, for example "a/b.softpub"
						// turns into "a-b.softpub".
						candidate.setPath(candidate.getPath().replaceAll("/",
								"-"));

						isMatch = true;
						// The inner break and the outer check at isMatch end both loops, so the
						// first certificate whose key matches decides the result.
						break;
					}
				} catch (Exception e) {
					MctkLog.error("getPubCertFileWithP7b", "exception", e);
					// Only a wrong-PIN error escapes; other errors, such as a failed digest, are
					// logged and the next candidate is tried.
					if (e instanceof PNXCertException
							&& ErrorCodes.CODE_PIN_WRONG.equals(((PNXCertException) e)
									.getErrorCode())) {
						throw (PNXCertException) e;
					}
				}
			}
			if (isMatch) {
				break;
			}
		}
		// If no candidate matched, a certificate-import failure is thrown instead of returning
		// null.
		if (pubFile == null) {
			throw new PNXCertException(ErrorCodes.CODE_CERT_IMPORT_FAIL, "导入证书失败,导入证书与p10不匹配");
		}
		return pubFile;
	}

	@Override
	public KeyInfo2 genP10WithEntry(String alias, String alg, CertEntry encEntry)
			throws Exception {
		KeyInfo2 p10Info = new KeyInfo2();
		// Signing needs an existing client store; with no store, a plain Exception is thrown
		// before the backend is called.
		if (listCertificates() == null) {
			throw new Exception("不存在bks文件");
		}
		String p10Result = keyStore.signDataWithSoftLib(
				alias, alg, encEntry,
				KeyStoreConfig.getClientBksPath(), KEY_STORE_NAME);
		p10Info.setName(p10Result);
		return p10Info;
	}

	@Override
	public boolean containsEntry(String symmetricAlg, String pin)
			throws Exception {

		// The entry is read with the pin first, so a failing read stops before deletion; the
		// result is whatever deleteEntry returns.
		queryKey(symmetricAlg, pin);
		return deleteEntry(symmetricAlg);
	}

	@Override
	public CertEntry findEntryWithPin(String tFilePath, String tPwd)
			throws Exception {
		CertEntry certEntry = null;

		String p12Path = FileUtil.buildSplitPath(tFilePath, ".p12");

		// An existing .p12 file takes precedence, and its load errors reach the caller.
		if (FileUtil.fileExists(p12Path)) {

			try {
				certEntry = FileUtil.loadSm2FileAlt(tPwd, p12Path, context,
						label);
			} catch (PNXCertException e) {
				MctkLog.info("getSm2KeyEntry", " sm2 key entry exception", e);
				throw e;
			}
		} else {
			// Any Throwable from the store lookup is swallowed so that the split .jit files can be
			// tried; the method returns null if neither source yields an entry.
			try {
				certEntry = queryKey(tFilePath, tPwd);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (certEntry == null && FileUtil.checkSplitJitFiles(tFilePath)) {

				certEntry = FileUtil.loadSm2SplitFile(tFilePath, tPwd,
						context, label);

			}
		}
		return certEntry;
	}

	@Override
	public void importPrivateKey(String tFilePath, String tPwd,
			CertificateParser2 signCert, CertificateParser2 encCert,
			P7bRequest p7b, String alias) throws PNXCertException {

		String jitPath = FileUtil.buildSplitPath(tFilePath, ".jit");
		String path = FileUtil.buildSplitPath(tFilePath, ".cer");
		String doublejitPath = FileUtil.buildSplitPath(tFilePath, ".doublejit");
		String encPath = FileUtil.buildSplitPath(tFilePath, ".doublecer");

		try {
			// The p7b's private key is Base64-decoded here before it reaches the backend.
			keyStore.importDoubleSm2KeyCertWithP7b(jitPath, path,
					doublejitPath, encPath, tPwd, signCert, encCert,
					org.bouncycastle.util.encoders.Base64.decode(p7b
							.getDoubleEncryptedPrivateKey()), alias);
		} catch (Exception e1) {
			MctkLog.error("saveSm2DoubleWithP7b", "exception", e1);
			throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_FAIL);
		}
	}

	@Override
	public void importP7b(CertificateParser2 signCert,
			CertificateParser2 encCert, P7bRequest p7b, String alias,
			String doublePrivatePWD) throws PNXCertException {

		try {
			// Unlike importPrivateKey, the p7b fields are passed as they are, without decoding.
			keyStore.importDoubleKeyPair(
					KeyStoreConfig.getClientBksPath(), "_dle", KEY_STORE_NAME, signCert,
					encCert, p7b.getDoubleEncryptedSessionKey(),
					p7b.getSessionKeyAlg(), p7b.getDoubleEncryptedPrivateKey(),
					alias, doublePrivatePWD);
		} catch (Exception e1) {
			MctkLog.error("saveRsaDoubleWithP7b", "Exception", e1);
			throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_FAIL);
		}
	}

	@Override
	public void saveCertWithKey(String tFilePath, String alias,
			CertificateParser2 cert, String pwd) throws PNXCertException {

		String jitPath = FileUtil.buildSplitPath(tFilePath, ".jit");
		String cerPath = FileUtil.buildSplitPath(tFilePath, ".cer");

		try {
			// Writes the key to the .jit path and the certificate to the .cer path derived from
			// tFilePath.
			keyStore.exportSm2KeyCert(jitPath, cerPath, pwd, cert,
					alias);

		} catch (Exception e1) {
			MctkLog.error("saveSm2SignleWithP7b", "Exception", e1);
			throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_FAIL);
		}
	}

	@Override
	public void resetEntry(CertEntry entry, String alias) throws Exception {
		// Same as importEntry, but stores the chain under the given alias.
		keyStore.importKeyCertChainWithAlias(
				KeyStoreConfig.getClientBksPath(), KEY_STORE_NAME, entry.getChain(),
				new CertificateParser2[] { entry.getCert() }, alias);
	}

	@Override
	public boolean checkPassword(String pwd, String fpPwd) {

		// Returns false for every input.
		return false;
	}

	@Override
	public boolean checkStub(CertEntry entry, String tFilePath, String tPwd)
			throws Exception {
		// With label "1", the password is replaced by a device digest of it; if that fails, the
		// error is logged and the plain password is used.
		if (label.equals("1")) {
			try {
				tPwd = DeviceInfo.getP10Digest(context, tPwd);
			} catch (PNXClientException e) {
				MctkLog.error("updateSM2Pwd", "PNXClientException", e);
			}
		}
		// The whole file at tFilePath is rewritten with a new SM2 key file protected by tPwd; the
		// finally block closes the stream even when the write throws.
		byte[] file = Sm2KeyFile.buildSm2File(tPwd, entry.getCert(),
				entry.getChain());
		FileOutputStream os = new FileOutputStream(tFilePath);
		try {
			os.write(file);
		} finally {
			os.close();
		}
		MctkLog.info("updatePwd", "sm2 update pwd success");
		return true;
	}

	@Override
	public KeyInfo2 genP10WithSubject(String alias, String alg, int len,
			String dName) throws Exception {
		KeyInfo2 p10Info = new KeyInfo2();
		// Both files use the fixed base "tmp", so every call writes to the same two paths.
		String jitPath = FileUtil.buildSplitPath("tmp", ".softpri");
		String cerPath = FileUtil.buildSplitPath("tmp", ".softpub");
		String p10Result = keyStore.generateAndExportKeyPair(
				cerPath, jitPath, dName, alias, alg, len);
		p10Info.setName(p10Result);
		return p10Info;
	}

	@Override
	public void importEntry(CertEntry entry) throws Exception {
		// The entry's key chain is stored with its single certificate in the client store.
		keyStore.importKeyCertChain(
				KeyStoreConfig.getClientBksPath(),
				KEY_STORE_NAME, entry.getChain(),
				new CertificateParser2[] { entry.getCert() });
	}

	@Override
	public X509Certificate getCaCertStub() throws Exception {
		// Returns null for every call.
		return null;
	}

}
