/*
 * Keeps a Java KeyStore file and SM2 key files for one user. It generates key pairs through a
 * crypto device session and returns a Base64 certification request. It imports private keys with
 * their certificates from PKCS#12 data, password-encrypted key files, wrapped key blobs or PKCS#7
 * bundles, and checks each key against its certificate with a sign-then-verify test before storing
 * it. Store-changing methods load the store with loadKeyStore, change entries in memory, then call
 * store on either the preset outputStream or a new stream on the file. Fields set through the
 * setters (file, streams, store type, password override, shared password) change every later call
 * on the same instance. SM2 private keys made by generateKeyPairAndCert wait in encryptedKeys
 * until importSm2KeyCertPair or saveCertAndKey writes them out.
 */
package app.card.hard;

import app.cert.model.ProcessOptions;
import app.crypto.Sm2KeyFile;
import app.ecutil.EcCodec;
import app.log4.MctkLog;
import cert.CertEntry;
import cn.com.talvevo.android.ida.util.pki.util.XorFileUtil;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.pkcs.CertificationRequest;
import cn.com.talvevo.ida.util.pki.pkcs.Pkcs12File;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crypto.api.CipherPair;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

/**
 * Instances hold mutable configuration and the in-memory SM2 key map, so calls that share an
 * instance share the preset streams, the override flag and the shared password.
 */
public class KeyStoreManager extends BackendHandle {
	public static final String trustCertId = "trustcertid";
	/**
	 * Base64 of a DER X.509 certificate that generateKeyPairAndCert and updateKeyPairEntry decode
	 * and attach as the one-element chain of a new key entry, because KeyStore.setKeyEntry needs a
	 * chain for a private key; importKeyCertWithSoftLib later rewrites the entry with the
	 * certificate passed to it.
	 */
	public static final String caCertBase64 = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6AloCOGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";
	/**
	 * Passed to KeyStore.getInstance on every load and generation, so a file written with one type
	 * has to be read back with the same type.
	 */
	private String keyStoreType = "JKS";
	/**
	 * When true, key entries are protected with this.password instead of the per-call password,
	 * while the store's own integrity password stays the per-call one; getKeyEntry and
	 * listKeyEntries then skip reading the private keys.
	 */
	private boolean passwordOverride = false;
	/**
	 * Shared secret with several uses: the entry password under override, the RC4 key for
	 * encryptedKeys, and the password given to Sm2KeyFile for reading and writing SM2 files;
	 * importDoubleSm2KeyCertWithP7b overwrites it with its password argument.
	 */
	private String password = "";
	/**
	 * When set, each store call writes here instead of opening the file, and then closes the
	 * stream, so one preset stream serves one write.
	 */
	private FileOutputStream outputStream = null;
	/**
	 * Read by loadKeyStore only when the store file already exists; the finally block there closes
	 * it after a single load.
	 */
	private FileInputStream inputStream = null;
	/**
	 * When set, takes the place of the File built from the path for existence checks, directory
	 * creation and, in some methods, the output file; reads still open the path string.
	 */
	private File keyStoreFile = null;
	/**
	 * Maps a public-key alias to the Base64 of the SM2 private key bytes after RC4 with
	 * this.password; filled by generateKeyPairAndCert for SM2 and read back by
	 * importSm2KeyCertPair and saveCertAndKey, only within this instance's lifetime.
	 */
	private Map<String, String> encryptedKeys = new HashMap();

	// Wraps raw private key bytes into a sequence of version 0, the RSA algorithm identifier and the key octets.
	private byte[] wrapInEnvelope(byte[] content) throws PKIException {
		// The algorithm part is rsaEncryption with a NULL parameter, and the outer sequence of
		// version, algorithm and key octets has the shape of a PKCS#8 PrivateKeyInfo, which lets
		// callers pass the result as an RSA_Private key to PkiUtil.toPrivateKey.
		ASN1EncodableVector algoParamsVector = new ASN1EncodableVector();
		algoParamsVector.add(PKCSObjectIdentifiers.rsaEncryption);
		algoParamsVector.add(DERNull.INSTANCE);
		DERSequence algoSequence = new DERSequence(algoParamsVector);
		DEROctetString contentOctetString = new DEROctetString(content);

		ASN1EncodableVector envelopeVector = new ASN1EncodableVector();
		// Version 0 is the only version a PKCS#8 PrivateKeyInfo of this shape carries.
		envelopeVector.add(new ASN1Integer(0));
		envelopeVector.add(algoSequence);
		envelopeVector.add(contentOctetString);
		DERSequence envelopeSequence = new DERSequence(envelopeVector);

		return PkiUtil.encodeDerObject(envelopeSequence);
	}

	/**
	 * Opens or creates the store: a missing file is created, together with missing parent
	 * directories, and an empty store is returned; an existing file is loaded with the password,
	 * which has to match the password the file was stored with. Changes to the returned store stay
	 * in memory until a caller stores it.
	 */
	private KeyStore loadKeyStore(String filePath, String password) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(keyStoreType);
		// The existence check uses keyStoreFile when set, but the read below opens filePath, so
		// both have to name the same file.
		File keyStoreFile = this.keyStoreFile == null ? new File(filePath) : this.keyStoreFile;
		if (!keyStoreFile.getParentFile().exists()) {
			keyStoreFile.getParentFile().mkdirs();
		}
		if (!keyStoreFile.exists()) {
			// createNewFile leaves an empty file, and load(null, null) starts a fresh store
			// without reading it; storing later fills the file.
			keyStoreFile.createNewFile();
			keyStore.load(null, null);
		} else {
			// A preset inputStream is consumed and then closed by the finally block even if load
			// throws.
			FileInputStream i = inputStream == null ? new FileInputStream(filePath) : inputStream;
			try {
				keyStore.load(i, password.toCharArray());
			} finally {
				i.close();
			}
		}
		return keyStore;
	}

	/**
	 * Initialises the named library and then asks for a session on it; every call repeats both
	 * steps, so callers open a fresh session per operation.
	 */
	private PkiDevice openCryptoLib(String libPath) throws Exception {
		CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager.getInstance();
		cryptoDeviceManager.initialize(libPath, null);
		return cryptoDeviceManager.getSession(libPath);
	}

	/**
	 * Reads the whole encrypted key file and runs it through signHash with DESede/ECB/PKCS7Padding
	 * under the 24-byte key from toDesKeyBytes; the returned bytes are the raw private key. The
	 * same password that generateAndExportKeyPair used with signData must be given, and a null
	 * result becomes an exception whose message reports a private key parse error.
	 */
	private byte[] readDecryptedKeyBytes(String keyPath, String password) throws Exception {
		RandomAccessFile raf = new RandomAccessFile(keyPath, "r");
		// The buffer is the exact file length, cast to int, and one read call fills it.
		byte[] encrypted = new byte[(int) raf.length()];
		raf.read(encrypted);
		raf.close();

		KeyObject keyObject = new KeyObject();
		keyObject.setKeyBytes(toDesKeyBytes(password));
		keyObject.setAlgorithm("DESede");

		// The software library is used here whatever device the caller otherwise works with.
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		byte[] key = pkiDevice.signHash(new Mechanism("DESede/ECB/PKCS7Padding"), keyObject, encrypted);
		if (key == null) {
			throw new Exception("私钥解析错误");
		}
		return key;
	}

	/**
	 * Same decryption as readDecryptedKeyBytes, but the result is read as an RSA private key and
	 * converted to a JCA Key; importDoubleKeyPair and importKeyCert load their sign key this way.
	 */
	private Key loadPrivateKey(String filePath, String password) throws Exception {
		RandomAccessFile raf = new RandomAccessFile(filePath, "r");
		byte[] encrypted = new byte[(int) raf.length()];
		raf.read(encrypted);
		raf.close();

		KeyObject keyObject = new KeyObject();
		keyObject.setKeyBytes(toDesKeyBytes(password));
		keyObject.setAlgorithm("DESede");

		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		byte[] decrypted = pkiDevice.signHash(new Mechanism("DESede/ECB/PKCS7Padding"), keyObject, encrypted);
		if (decrypted == null) {
			throw new Exception("私钥解析错误");
		}
		return PkiUtil.toPrivateKey(new KeyObject("RSA_Private", decrypted));
	}

	/**
	 * Swaps the file name between the last slash and the last dot. Example: "/data/keys/old.jit"
	 * with "abc" gives start 11 and end 14, so "/data/keys/abc.jit". When the last dot comes
	 * before the last slash, as in "/a.b/file", end becomes the length and the result is
	 * "/a.b/abc". Only forward slashes count as separators.
	 */
	private String replaceFileBaseName(String targetPath, String baseName) {
		int start = targetPath.lastIndexOf("/") + 1;
		int end = targetPath.lastIndexOf(".");
		if (end < start) {
			end = targetPath.length();
		}
		return targetPath.substring(0, start) + baseName + targetPath.substring(end);
	}

	/**
	 * Keeps the private key already stored under alias and rebuilds the entry with the given
	 * certificate as its whole chain; the key is read and written back with the same password
	 * choice, and a missing key entry throws before anything changes.
	 */
	private void replaceKeyEntryCert(KeyStore keyStore, String password, CertificateParser2 certificate, String alias) throws Exception {
		Key key = keyStore.getKey(alias, passwordOverride ? this.password.toCharArray() : password.toCharArray());
		if (key == null) {
			throw new Exception("KeyStore doesn't contain key enry named [" + alias + "]");
		}
		keyStore.deleteEntry(alias);
		Certificate cert = toX509Certificate(certificate);
		keyStore.setKeyEntry(alias, key, (passwordOverride ? this.password : password).toCharArray(), new Certificate[]{cert});
	}

	/**
	 * Finds the certificate that belongs to keyObject, empties the whole store, and writes the key
	 * under that certificate's public-key alias with only that certificate as chain; the other
	 * certificates become trusted certificate entries. Example: certificates [root, leaf, sub]
	 * where the leaf matches give a key entry for the leaf and filtered = [root, sub]. With a
	 * single certificate it is taken without any check.
	 */
	private void saveKeyAndChain(String filePath, String password, KeyObject keyObject, CertificateParser2[] certificates) throws Exception {
		CertificateParser2 certificate = null;
		CertificateParser2[] filtered = null;
		if (certificates != null) {
			if (certificates.length >= 2) {
				// The array has room for all but one certificate, so exactly one match is
				// expected; if none matches, the last mismatch writes past the end and throws
				// ArrayIndexOutOfBoundsException.
				filtered = new CertificateParser2[certificates.length - 1];
				PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

				int currentCount = 0;
				for (int i = 0; i < certificates.length; i++) {
					KeyObject publicKey = certificates[i].getPublicKey();
					Mechanism mechanism = null;
					// The test mechanism follows the certificate's key type: RSA_Public selects
					// SHA1withRSAEncryption, and any other key type selects SHA1withECDSA.
					if (publicKey.getAlgorithm().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					// the certificate whose public key verifies a test signature of the private key is the key's own
					byte[] content = "JIT".getBytes();
					// The bytes decryptData returns for the private key act as the signature that
					// verifyDetached checks against this certificate's public key.
					byte[] signature = pkiDevice.decryptData(mechanism, keyObject, content);
					boolean isVerified = pkiDevice.verifyDetached(mechanism, publicKey, content, signature);
					if (isVerified) {
						certificate = certificates[i];
					} else {
						filtered[currentCount] = certificates[i];
						currentCount++;
					}
				}
			} else {
				certificate = certificates[0];
			}
		}
		KeyStore keyStore = loadKeyStore(filePath, password);
		// Every existing alias is deleted, so after storing the file holds only this key entry and
		// its chain certificates.
		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			keyStore.deleteEntry(aliases.nextElement());
		}

		String alias = certificate.getSubjectDn().toLowerCase();
		Key key = PkiUtil.toPrivateKey(keyObject);
		Certificate cert = toX509Certificate(certificate);
		// The entry password follows passwordOverride, while the store call below uses the
		// per-call password; reading the key back needs the same choice.
		keyStore.setKeyEntry(getCertAlias(certificate), key, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
		if (filtered != null) {
			putCertChain(keyStore, filtered);
		}
		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Re-encodes the parser's DER bytes through the JCA X.509 factory, because KeyStore entries
	 * take java.security.cert.Certificate objects.
	 */
	private Certificate toX509Certificate(CertificateParser2 cp) throws Exception {
		ByteArrayInputStream bInput = new ByteArrayInputStream(cp.getEncoded());
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		return cf.generateCertificate(bInput);
	}

	// Pads the password bytes with 0x0A up to a 24-byte triple-DES key.
	private byte[] toDesKeyBytes(String pwd) {
		// Uses the platform default charset. Example: "secret" gives 6 bytes copied, then bytes 6
		// to 23 set to 0x0A; a password longer than 24 bytes is cut to its first 24 bytes.
		byte[] srcKeys = pwd.getBytes();
		byte[] desKeys = new byte[24];
		System.arraycopy(srcKeys, 0, desKeys, 0, Math.min(srcKeys.length, 24));
		if (srcKeys.length < 24) {
			for (int i = srcKeys.length; i < 24; i++) {
				desKeys[i] = 0xA;
			}
		}
		return desKeys;
	}

	/**
	 * Generates a key pair on the device named by libPath and returns the Base64 certification
	 * request signed with it. RSA, DSA and SM2 pick their own mechanisms; any other name falls
	 * back to ECDSA. For non-SM2 algorithms a new store is written from scratch, holding the
	 * private key with the placeholder certificate for the software library, or only the
	 * placeholder as a trusted certificate for other libraries. For SM2 nothing is written to disk
	 * and the key is kept in encryptedKeys.
	 */
	private String generateKeyPairAndCert(String libPath, int level, String filePath, String password, String base64Password, String algorithm, int size) throws Exception {

		PkiDevice pkiDevice = openCryptoLib(libPath);
		Mechanism mechanism = null;
		String signAlgorithm = null;
		if (algorithm.equalsIgnoreCase("RSA")) {
			mechanism = new Mechanism("RSA");
			signAlgorithm = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("DSA")) {
			mechanism = new Mechanism("DSA");
			signAlgorithm = "SHA1withDSA";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlgorithm = "SM3withSM2Encryption";
		} else {
			mechanism = new Mechanism("ECDSA");
			signAlgorithm = "SHA1withECDSA";
		}

		CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager.getInstance();
		// The software library is initialised here as well, after the session for libPath was
		// already obtained.
		cryptoDeviceManager.initialize("JSOFT_LIB", null);

		// Only the device library gets ProcessOptions with the requested level and enabled set to
		// false attached to the mechanism.
		if (libPath.equalsIgnoreCase("JSJY05B_LIB")) {
			ProcessOptions processOptions = new ProcessOptions();
			processOptions.setLevel(level);
			processOptions.setEnabled(false);
			mechanism.setParam(processOptions);
		}

		// getContainer returns the generated pair: the first element is the public key, the second
		// the private key.
		CipherPair cipherPair = pkiDevice.getContainer(mechanism, size);
		KeyObject publicKey = cipherPair.getFirst();
		KeyObject privateKey = cipherPair.getSecond();

		byte[] request = new CertificationRequest(pkiDevice).buildRequestBase64(signAlgorithm, base64Password, publicKey, null, privateKey);
		if (!algorithm.equalsIgnoreCase("SM2")) {
			File keyStoreFile = this.keyStoreFile == null ? new File(filePath) : this.keyStoreFile;
			// Parent directories are created only when the store file is missing; an existing file
			// is reused and then overwritten.
			if (!keyStoreFile.exists() && !keyStoreFile.getParentFile().exists()) {
				keyStoreFile.getParentFile().mkdirs();
			}
			keyStoreFile.createNewFile();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// The store starts empty instead of being loaded, so entries already in the file are
			// lost when it is stored below.
			keyStore.load(null, null);
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			byte[] certBytes = Base64.decode(caCertBase64.getBytes());
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certBytes);
			Certificate cert = certificateFactory.generateCertificate(byteArrayInputStream);
			if (libPath.equalsIgnoreCase("JSOFT_LIB")) {
				Key priKey = PkiUtil.toPrivateKey(privateKey);
				keyStore.setKeyEntry(computeKeyAlias(publicKey), priKey, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
			} else {
				// For device libraries no private key enters the store; the placeholder
				// certificate is stored under base64Password in lower case.
				keyStore.setCertificateEntry(base64Password.toLowerCase(), cert);
			}
			// Without a preset stream this writes to keyStoreFile or the File built from filePath,
			// not to a path string.
			FileOutputStream o = outputStream == null ? new FileOutputStream(keyStoreFile) : outputStream;
			keyStore.store(o, password.toCharArray());
			o.flush();
			o.close();
		} else {
			// SM2 private keys are kept in memory, RC4-encrypted with the current password
			String alias = computeKeyAlias(publicKey);
			// The RC4 key is this.password at generation time; importSm2KeyCertPair and
			// saveCertAndKey reverse it with the then-current this.password, so the value must not
			// change in between.
			KeyObject key = new KeyObject("RC4", this.password.getBytes());
			byte[] skey = pkiDevice.signData(new Mechanism("RC4"), key, privateKey.getKeyBytes());
			String encodeKey = new String(Base64.encode(skey));
			// A later key with the same alias replaces the earlier one in the map.
			this.encryptedKeys.put(alias, encodeKey);
		}
		return new String(request);
	}

	/**
	 * Generates a new pair like generateKeyPairAndCert but adds it to an existing store instead of
	 * rebuilding it. Only the parent directory must exist; loadKeyStore creates the file if
	 * needed. For the software library the new private key is stored with the placeholder
	 * certificate under its public-key alias; for other libraries the store is written back
	 * without a new entry.
	 */
	private String updateKeyPairEntry(String libPath, int level, String filePath, String password, String algorithm, int size, String base64Password) throws Exception {
		PkiDevice pkiDevice = openCryptoLib(libPath);

		Mechanism mechanism = null;
		String signAlgorithm = null;
		if (algorithm.equalsIgnoreCase("RSA")) {
			mechanism = new Mechanism("RSA");
			signAlgorithm = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("DSA")) {
			mechanism = new Mechanism("DSA");
			signAlgorithm = "SHA1withDSA";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlgorithm = "SM3withSM2Encryption";
		} else {
			mechanism = new Mechanism("ECDSA");
			signAlgorithm = "SHA1withECDSA";
		}

		if (libPath.equalsIgnoreCase("JSJY05B_LIB")) {
			ProcessOptions processOptions = new ProcessOptions();
			processOptions.setLevel(level);
			processOptions.setEnabled(false);
			mechanism.setParam(processOptions);
		}

		CipherPair cipherPair = pkiDevice.getContainer(mechanism, size);
		KeyObject publicKey = cipherPair.getFirst();
		KeyObject privateKey = cipherPair.getSecond();
		byte[] request = new CertificationRequest(pkiDevice).buildRequestBase64(signAlgorithm, base64Password, publicKey, null, privateKey);
		File keyStoreFile = this.keyStoreFile == null ? new File(filePath) : this.keyStoreFile;
		if (keyStoreFile.getParentFile().exists()) {
			KeyStore keyStore = loadKeyStore(filePath, password);
			if (libPath.equalsIgnoreCase("JSOFT_LIB")) {
				Key priKey = PkiUtil.toPrivateKey(privateKey);
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				byte[] certBytes = Base64.decode(caCertBase64.getBytes());
				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certBytes);
				Certificate cert = certificateFactory.generateCertificate(byteArrayInputStream);
				CertificateParser2 parser = new CertificateParser2(certBytes);
				String alias = computeKeyAlias(publicKey);
				Enumeration<String> aliases = keyStore.aliases();
				while (aliases.hasMoreElements()) {
					String value = aliases.nextElement();
					// Since the alias comes from the newly generated public key, only a key entry
					// with that same hash is removed first; a trusted certificate entry with that
					// alias is left for setKeyEntry to replace.
					if (keyStore.isKeyEntry(value) && value.equals(alias)) {
						keyStore.deleteEntry(alias);
					}
				}

				keyStore.setKeyEntry(alias, priKey, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
			}
			// Writes to keyStoreFile when no stream is preset, matching the file loaded above only
			// if filePath and keyStoreFile name the same file.
			FileOutputStream o = outputStream == null ? new FileOutputStream(keyStoreFile) : outputStream;
			keyStore.store(o, password.toCharArray());
			o.flush();
			o.close();
		} else {
			throw new Exception("keyStore file [" + filePath + "] doesn't exists. please select a correct keyStore file to execute update.");
		}
		return new String(request);
	}

	/**
	 * Builds a Base64 certification request from certEntry: the public key of its certificate and
	 * the key object in its chain field, signed with the algorithm chosen from the name (RSA, SM2,
	 * anything else ECDSA). The store file is never read; only its parent directory must exist.
	 */
	private String signDataWithEntry(String base64Password, String algorithm, CertEntry certEntry, String keyStorePath, String password, String libPath) throws Exception {
		File keyStoreFile = this.keyStoreFile == null ? new File(keyStorePath) : this.keyStoreFile;
		if (!keyStoreFile.getParentFile().exists()) {
			throw new Exception("keyStore file [" + keyStorePath + "] doesn't exists. please select a correct keyStore file to execute update.");
		}
		PkiDevice pkiDevice = openCryptoLib(libPath);
		String signAlgorithm = null;
		if (algorithm.equalsIgnoreCase("RSA")) {
			new Mechanism("RSA");
			signAlgorithm = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			new Mechanism("SM2");
			signAlgorithm = "SM3withSM2Encryption";
		} else {
			new Mechanism("ECDSA");
			signAlgorithm = "SHA1withECDSA";
		}

		byte[] request = new CertificationRequest(pkiDevice).buildRequestBase64(signAlgorithm, base64Password, certEntry.getCert().getPublicKey(), null, certEntry.getChain());
		return new String(request);
	}

	/**
	 * Creates or truncates the file and writes data in one call.
	 */
	private void writeBytesToFile(String filePath, byte[] data) throws IOException {
		FileOutputStream outputStream = new FileOutputStream(filePath);
		outputStream.write(data);
		outputStream.close();
	}

	/**
	 * Packs the key and certificate with Sm2KeyFile.buildSm2File under the given password and
	 * writes it through XorFileUtil: split files when the path contains ".jit" or ".doublejit"
	 * anywhere, a single file otherwise. The search is over the whole path, so a ".jit" in a
	 * directory name also selects the split form.
	 */
	private void exportCertFile(KeyObject privateKey, CertificateParser2 certificate, String password, String filePath) throws PKIException, IOException {
		byte[] fileBytes = Sm2KeyFile.buildSm2File(password, certificate, privateKey);
		if (filePath.lastIndexOf(".jit") != -1) {
			XorFileUtil.writeSplitFiles(fileBytes, filePath);
		} else if (filePath.lastIndexOf(".doublejit") != -1) {
			XorFileUtil.writeSplitFiles(fileBytes, filePath);
		} else {
			XorFileUtil.writeBytes(fileBytes, filePath);
		}
	}

	/**
	 * Returns the Base64 of the digest hashData gives for the SHA1 mechanism over the public key
	 * bytes. The same public key always gives the same alias, which is how a sign entry, its
	 * encryption entry (alias plus a suffix) and its certificate entries find each other. The
	 * Base64 text may contain '/', '+' and '='.
	 */
	public String computeKeyAlias(KeyObject publicKey) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");
		Mechanism mechanism = new Mechanism("SHA1");
		byte[] alias = pkiDevice.hashData(mechanism, publicKey.getKeyBytes());
		return new String(Base64.encode(alias));
	}

	/**
	 * Returns null when alias is absent; for a key entry KeyStore.getCertificate gives the first
	 * certificate of its chain. A missing store file is created empty by loadKeyStore.
	 */
	public CertificateParser2 loadCertificate(String filePath, String password, String alias) throws Exception {
		KeyStore cert = loadKeyStore(filePath, password);
		Certificate c = cert.getCertificate(alias);
		return c != null ? new CertificateParser2(c.getEncoded()) : null;
	}

	/**
	 * Reads the key under alias and labels it from the algorithm in its PKCS#8 encoding:
	 * rsaEncryption gives RSA_Private, and every other algorithm, SM2 included, is labelled
	 * ECDSA_Private. A missing alias makes getKey return null and the next line throws
	 * NullPointerException.
	 */
	public KeyObject getStoredPrivateKey(String filePath, String password, String alias) throws Exception {
		KeyObject keyObject = null;
		KeyStore keyStore = loadKeyStore(filePath, password);
		Key k = keyStore.getKey(alias, passwordOverride ? this.password.toCharArray() : password.toCharArray());
		// In a PKCS#8 PrivateKeyInfo element 0 is the version and element 1 the
		// AlgorithmIdentifier, hence index 1.
		ASN1Sequence asn1Parser = (ASN1Sequence) PkiUtil.parseDerObject(k.getEncoded());
		AlgorithmIdentifier algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(1));
		if (algorithmIdentifier.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)) {
			keyObject = new KeyObject("RSA_Private", k.getEncoded());
		} else {
			keyObject = new KeyObject("ECDSA_Private", k.getEncoded());
		}
		return keyObject;
	}

	/**
	 * Fills one CertEntry and overwrites it for each key entry in enumeration order, so the result
	 * describes the last key entry found; a store without key entries yields an empty CertEntry.
	 * Under passwordOverride no key is read and the chain field is set to null.
	 */
	public CertEntry getKeyEntry(String filePath, String password) throws Exception {
		CertEntry certEntry = new CertEntry();
		KeyStore keyStore = loadKeyStore(filePath, password);
		KeyObject keyObject = null;
		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String re = aliases.nextElement();
			if (keyStore.isKeyEntry(re)) {
				Key k = null;
				if (!passwordOverride) {
					k = keyStore.getKey(re, password.toCharArray());
					ASN1Sequence asn1Parser = (ASN1Sequence) PkiUtil.parseDerObject(k.getEncoded());
					AlgorithmIdentifier algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(1));
					if (algorithmIdentifier.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)) {
						keyObject = new KeyObject("RSA_Private", k.getEncoded());
					} else {
						keyObject = new KeyObject("ECDSA_Private", k.getEncoded());
					}
				}
				Certificate cert = keyStore.getCertificate(re);
				CertificateParser2 certificate = new CertificateParser2(cert.getEncoded());
				certEntry.setAlias(re);
				certEntry.setCert(certificate);
				certEntry.setChain(keyObject);
			}
		}
		return certEntry;
	}

	/**
	 * Returns one CertEntry per key entry, with the private key in the chain field; under
	 * passwordOverride keyObject is never assigned and each chain field is null.
	 */
	public List<CertEntry> listKeyEntries(String filePath, String password) throws Exception {
		List<CertEntry> certEntries = new ArrayList();
		KeyStore keyStore = loadKeyStore(filePath, password);
		KeyObject keyObject = null;

		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (keyStore.isKeyEntry(alias)) {
				Key k = null;
				if (!passwordOverride) {
					k = keyStore.getKey(alias, password.toCharArray());
					ASN1Sequence asn1Parser = (ASN1Sequence) PkiUtil.parseDerObject(k.getEncoded());
					AlgorithmIdentifier algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(1));
					if (algorithmIdentifier.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)) {
						keyObject = new KeyObject("RSA_Private", k.getEncoded());
					} else {
						keyObject = new KeyObject("ECDSA_Private", k.getEncoded());
					}
				}
				Certificate cert = keyStore.getCertificate(alias);
				CertificateParser2 certificate = new CertificateParser2(cert.getEncoded());
				CertEntry certEntry = new CertEntry();
				certEntry.setAlias(alias);
				certEntry.setCert(certificate);
				certEntry.setChain(keyObject);
				certEntries.add(certEntry);
			}
		}
		return certEntries;
	}

	/**
	 * Returns only trusted certificate entries, each with a null chain field; key entries are
	 * skipped.
	 */
	public List<CertEntry> listCertEntries(String filePath, String password) throws Exception {
		List<CertEntry> certEntries = new ArrayList();
		KeyStore keyStore = loadKeyStore(filePath, password);

		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (keyStore.isCertificateEntry(alias)) {
				Certificate cert = keyStore.getCertificate(alias);
				CertificateParser2 certificate = new CertificateParser2(cert.getEncoded());
				CertEntry certEntry = new CertEntry();
				certEntry.setAlias(alias);
				certEntry.setCert(certificate);
				certEntry.setChain(null);
				certEntries.add(certEntry);
			}
		}
		return certEntries;
	}

	/**
	 * Replaces whatever is stored under alias, key or certificate, with the entry's private key
	 * and its certificate as a one-element chain, then writes the store.
	 */
	public void storeKeyEntry(String filePath, String password, CertEntry entry, String alias) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);
		PrivateKey pKey = PkiUtil.toPrivateKey(entry.getChain());
		if (keyStore.containsAlias(alias)) {
			keyStore.deleteEntry(alias);
			MctkLog.info("KeyStoreManager", "alias:[" + alias + "],del success");
		}
		Certificate cert = toX509Certificate(entry.getCert());
		keyStore.setKeyEntry(alias, pKey, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Imports a sign and an encryption key pair. The sign key is decrypted from keyPath with
	 * base64Password and must match certificate. The sign key then unwraps secretKey, RSA without
	 * padding for RSA certificates and ECDSA otherwise, into a symmetric key, and that key (RC4 or
	 * 3DES by algorithmName) turns secretValue into the raw encryption private key. A round-trip
	 * test against encCertificate must return "JIT" before both entries are stored.
	 */
	public void importDoubleKeyPair(String filePath, String algorithm, String password, CertificateParser2 certificate, CertificateParser2 encCertificate, String secretKey, String algorithmName, String secretValue, String base64Password, String keyPath) throws Exception {
		String mechanism = null;
		String algName = null;
		if ("RC4".equals(algorithmName)) {
			mechanism = "RC4";
			algName = "RC4";
		} else if ("3DES".equals(algorithmName)) {
			mechanism = "DESede/ECB/PKCS7Padding";
			algName = "DESede";
		} else {
			// Only "RC4" and "3DES" are accepted; any other name throws before the store is
			// touched.
			throw new Exception("..temporary no support Mechanism ");
		}

		KeyStore keyStore = loadKeyStore(filePath, password);
		String alias = computeKeyAlias(certificate.getPublicKey());
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		Key priKey = loadPrivateKey(keyPath, base64Password);
		KeyObject privateKey = new KeyObject("RSA_Private", priKey.getEncoded());
		KeyObject publicKey = certificate.getPublicKey();
		Mechanism m = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			m = new Mechanism("SHA1withRSAEncryption");
		} else {
			m = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		byte[] signature = pkiDevice.decryptData(m, privateKey, data);
		boolean isVerified = pkiDevice.verifyDetached(m, publicKey, data, signature);
		if (!isVerified) {
			MctkLog.error("setDoubleKeyCertWithP7b", "=======verify certificate public key failure.");
			throw new Exception("verify sign certificate public key failure.");
		}
		Certificate cert = toX509Certificate(certificate);
		// Both entries written here use base64Password as their entry password, ignoring
		// passwordOverride and the per-call password, so later reads need base64Password.
		keyStore.setKeyEntry(alias, priKey, base64Password.toCharArray(), new Certificate[]{cert});
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			m = new Mechanism("RSA/ECB/PKCS1PADDING");
			m.setPadding(false);
		} else {
			m = new Mechanism("ECDSA");
		}
		Certificate encCert = toX509Certificate(encCertificate);

		// the symmetric key is encrypted to the sign key; it decrypts the encryption key pair's private key
		byte[] keyData = pkiDevice.signHash(m, privateKey, Base64.decode(secretKey));
		// The recovered bytes are the bare key, so wrapInEnvelope adds the PKCS#8 header that
		// PkiUtil.toPrivateKey expects for RSA_Private.
		byte[] pData = wrapInEnvelope(pkiDevice.signHash(new Mechanism(mechanism), new KeyObject(algName, keyData), Base64.decode(secretValue)));
		KeyObject encPrivateKey = new KeyObject("RSA_Private", pData);

		// The test bytes go through signData with the encryption certificate's public key and back
		// through signHash with the recovered private key; only a matching pair gives back the
		// original three bytes.
		data = pkiDevice.signData(m, encCertificate.getPublicKey(), data);
		byte[] res = pkiDevice.signHash(m, encPrivateKey, data);
		String resData = new String(res);
		if (!"JIT".equals(resData)) {
			MctkLog.error("setDoubleKeyCertWithP7b", "=======verify enc certificate public key failure.");
			throw new Exception("verify enc certificate public key failure.");
		}
		Certificate encCerti = toX509Certificate(encCertificate);
		// The encryption entry's alias is the sign alias with algorithm appended, the same pattern
		// deleteAlias and splitDoubleKeyCert use with their suffix argument.
		keyStore.setKeyEntry(alias + algorithm, PkiUtil.toPrivateKey(encPrivateKey), base64Password.toCharArray(), new Certificate[]{encCerti});
		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
		MctkLog.info("setDoubleKeyCertWithP7b", "alias:[" + alias + "] is create file is success");
	}

	/**
	 * Same double-key import as importDoubleKeyPair, but the sign key must already be in the store
	 * under the sign certificate's alias, left there by an earlier key generation. After the match
	 * test that entry is rewritten with the issued certificate, and the encryption entry is added
	 * under alias plus algorithm; both use the override-aware entry password.
	 */
	public void importDoubleKeyPairWithDelay(String filePath, String algorithm, String password, CertificateParser2 certificate, CertificateParser2 encCertificate, String secretKey, String algName, String secretValue, CipherPair cipherPair) throws Exception {
		String mechanism = null;
		String algo = null;
		if ("RC4".equals(algName)) {
			mechanism = "RC4";
			algo = "RC4";
		} else if ("3DES".equals(algName)) {
			mechanism = "DESede/ECB/PKCS7Padding";
			algo = "DESede";
		} else {
			throw new Exception("..temporary no support Mechanism ");
		}

		KeyStore keyStore = loadKeyStore(filePath, password);
		String alias = computeKeyAlias(certificate.getPublicKey());
		Key key = keyStore.getKey(alias, passwordOverride ? this.password.toCharArray() : password.toCharArray());
		if (key == null) {
			throw new Exception("KeyStore doesn't contain key enry named [" + alias + "]");
		}
		// The stored key is always labelled RSA_Private here, even when the certificate holds
		// another key type.
		KeyObject privateKey = new KeyObject("RSA_Private", key.getEncoded());
		KeyObject publicKey = certificate.getPublicKey();
		Mechanism keyMechanism = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			keyMechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			keyMechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		byte[] signature = pkiDevice.decryptData(keyMechanism, privateKey, data);
		boolean isVerified = pkiDevice.verifyDetached(keyMechanism, publicKey, data, signature);
		if (!isVerified) {
			MctkLog.error("KeyStoreManager", "=======verify certificate public key failure.");
			throw new Exception("verify sign certificate public key failure.");
		}
		// The old entry, still chained to the placeholder certificate, is removed and rewritten
		// with the same key and the issued certificate.
		keyStore.deleteEntry(alias);
		Certificate cert = toX509Certificate(certificate);
		keyStore.setKeyEntry(alias, key, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			keyMechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
			keyMechanism.setPadding(false);
		} else {
			keyMechanism = new Mechanism("ECDSA");
		}
		Certificate encCert = toX509Certificate(encCertificate);

		byte[] keyData = pkiDevice.signHash(keyMechanism, privateKey, Base64.decode(secretKey));
		byte[] pData = wrapInEnvelope(pkiDevice.signHash(new Mechanism(mechanism), new KeyObject(algo, keyData), Base64.decode(secretValue)));
		KeyObject encPrivateKey = new KeyObject("RSA_Private", pData);
		data = pkiDevice.signData(keyMechanism, encCertificate.getPublicKey(), data);
		byte[] res = pkiDevice.signHash(keyMechanism, encPrivateKey, data);
		String resData = new String(res);
		if (!"JIT".equals(resData)) {
			MctkLog.error("KeyStoreManager", "=======verify enc certificate public key failure.");
			throw new Exception("verify enc certificate public key failure.");
		}
		Certificate encCerti = toX509Certificate(encCertificate);
		keyStore.setKeyEntry(alias + algorithm, PkiUtil.toPrivateKey(encPrivateKey), passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{encCerti});

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
		MctkLog.info("KeyStoreManager", "alias:[" + alias + "] is create file is success");
	}

	/**
	 * Swaps the chains of an existing sign entry and its encryption entry at alias plus
	 * encCertAlias for the issued certificates, keeping both private keys; either entry missing
	 * throws inside replaceKeyEntryCert and nothing is written.
	 */
	public void splitDoubleKeyCert(String filePath, String encCertAlias, String password, CertificateParser2 certificate, CertificateParser2 encCertificate) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);

		String alias = computeKeyAlias(certificate.getPublicKey());
		replaceKeyEntryCert(keyStore, password, certificate, alias);
		replaceKeyEntryCert(keyStore, password, encCertificate, alias + encCertAlias);

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
		MctkLog.error("KeyStoreManager", "alias:[" + alias + "],delay is success");
	}

	/**
	 * Recovers an SM2 encryption private key from a wrapped blob and writes both SM2 key files and
	 * certificates. The blob is either an older bare sequence (algorithm, wrapped key, two bit
	 * strings) or a CMS EnvelopedData. The cipher defaults to SF33, switches to SM4 for sm_scheme
	 * branch 104 and rejects branch 102. The sign key from keyPath unwraps the symmetric key with
	 * SM2_RAW, which then decrypts the content without padding into the material deriveSm2KeyPair
	 * converts.
	 */
	public void importDoubleSm2KeyCertWithP7b(String signKeyPath, String signCertPath, String encKeyPath, String encCertPath, String password, CertificateParser2 certificate, CertificateParser2 encCertificate, byte[] p7bBytes, String keyPath) throws Exception {
		String alias = computeKeyAlias(certificate.getPublicKey());
		ASN1Sequence asn1Parser = ASN1Sequence.getInstance(PkiUtil.parseDerObject(p7bBytes));
		String encType = "SF33";
		String mechanism = "SF33_ECB";
		// the newer CA format starts with a version integer
		boolean oldPkcs = !(asn1Parser.getObjectAt(0) instanceof ASN1Integer);
		byte[] keyBytes = null;
		byte[] keyContent = null;
		if (oldPkcs) {
			MctkLog.info("setDoubleSM2KeyCertWithP7b", "....go OLD CA ENV....");
			AlgorithmIdentifier algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(0));
			String value = algorithmIdentifier.getAlgorithm().getId();
			if (value.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
				mechanism = "SM4_ECB";
				encType = "SM4";
			} else if (value.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
				throw new Exception("...not support Mechanism.");
			}
			// In the older form the second element, re-encoded as DER, is the wrapped symmetric
			// key and the fourth element's bits are the encrypted key content.
			keyBytes = PkiUtil.encodeDerObject(asn1Parser.getObjectAt(1));
			DERBitString asn1OctetString = (DERBitString) asn1Parser.getObjectAt(2);
			byte[] data = asn1OctetString.getBytes();
			asn1OctetString = (DERBitString) asn1Parser.getObjectAt(3);
			keyContent = asn1OctetString.getBytes();
		} else {
			MctkLog.info("setDoubleSM2KeyCertWithP7b", "....go NEW CA ENV....");
			EnvelopedData keyBag = EnvelopedData.getInstance(PkiUtil.parseDerObject(p7bBytes));
			String value = keyBag.getEncryptedContentInfo().getContentEncryptionAlgorithm().getAlgorithm().getId();
			if (value.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
				mechanism = "SM4_ECB";
				encType = "SM4";
			} else if (value.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
				throw new Exception("...not support Mechanism.");
			}
			// Only the first recipient is read; the blob is expected to be addressed to the sign
			// key alone.
			KeyTransRecipientInfo recipientInfo = KeyTransRecipientInfo.getInstance(keyBag.getRecipientInfos().getObjectAt(0));
			keyBytes = recipientInfo.getEncryptedKey().getOctets();
			EcCodec.extractTbsCertificate(encCertificate.getPublicKey());
			keyContent = keyBag.getEncryptedContentInfo().getEncryptedContent().getOctets();
		}

		MctkLog.info("setDoubleSM2KeyCertWithP7b", "encType : " + encType);
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		// The sign private key comes from the password-encrypted file, not from encryptedKeys.
		byte[] key = readDecryptedKeyBytes(keyPath, password);
		KeyObject privateKey = new KeyObject("SM2_Private", key);

		byte[] pData = pkiDevice.signHash(new Mechanism("SM2_RAW"), privateKey, keyBytes);
		Mechanism contentMechanism = new Mechanism(mechanism);
		contentMechanism.setPadding(false);
		pData = pkiDevice.signHash(contentMechanism, new KeyObject(encType, pData), keyContent);

		// Setting the shared password here makes saveCertAndKey write both files under this call's
		// password, and it stays in force for later calls on the instance.
		this.password = password;
		saveCertAndKey(signKeyPath, signCertPath, password, certificate, privateKey, alias);
		saveCertAndKey(encKeyPath, encCertPath, password, encCertificate, EcCodec.deriveSm2KeyPair(pData), alias);
		MctkLog.info("setDoubleSM2KeyCertWithP7b", "alias:[" + alias + "],is sm2 success");
	}

	/**
	 * Same unwrapping as importDoubleSm2KeyCertWithP7b, but the sign private key comes from
	 * encryptedKeys, so generateKeyPairAndCert with SM2 must have run on this instance under the
	 * same this.password. An alias missing from the map leaves null for Base64.decode and the call
	 * fails before any file is written.
	 */
	public void importSm2KeyCertPair(String signKeyPath, String signCertPath, String encKeyPath, String encCertPath, String password, CertificateParser2 certificate, CertificateParser2 encCertificate, byte[] p7bBytes) throws Exception {
		String alias = computeKeyAlias(certificate.getPublicKey());
		ASN1Sequence asn1Parser = ASN1Sequence.getInstance(PkiUtil.parseDerObject(p7bBytes));
		String encType = "SF33";
		String mechanism = "SF33_ECB";
		boolean oldPkcs = !(asn1Parser.getObjectAt(0) instanceof ASN1Integer);
		byte[] keyBytes = null;
		byte[] keyContent = null;
		if (oldPkcs) {
			MctkLog.info("KeyStoreManager", "....go OLD CA ENV....");
			AlgorithmIdentifier algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(0));
			String value = algorithmIdentifier.getAlgorithm().getId();
			if (value.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
				mechanism = "SM4_ECB";
				encType = "SM4";
			} else if (value.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
				throw new Exception("...not support Mechanism.");
			}

			keyBytes = PkiUtil.encodeDerObject(asn1Parser.getObjectAt(1));
			DERBitString asn1OctetString = (DERBitString) asn1Parser.getObjectAt(2);
			byte[] data = asn1OctetString.getBytes();
			asn1OctetString = (DERBitString) asn1Parser.getObjectAt(3);
			keyContent = asn1OctetString.getBytes();
		} else {
			MctkLog.info("KeyStoreManager", "....go NEW CA ENV....");
			EnvelopedData keyBag = EnvelopedData.getInstance(PkiUtil.parseDerObject(p7bBytes));
			String value = keyBag.getEncryptedContentInfo().getContentEncryptionAlgorithm().getAlgorithm().getId();
			if (value.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
				mechanism = "SM4_ECB";
				encType = "SM4";
			} else if (value.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
				throw new Exception("...not support Mechanism.");
			}

			KeyTransRecipientInfo recipientInfo = KeyTransRecipientInfo.getInstance(keyBag.getRecipientInfos().getObjectAt(0));
			keyBytes = recipientInfo.getEncryptedKey().getOctets();
			EcCodec.extractTbsCertificate(encCertificate.getPublicKey());
			keyContent = keyBag.getEncryptedContentInfo().getEncryptedContent().getOctets();
		}
		MctkLog.info("KeyStoreManager", "encType : " + encType);
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		byte[] keyData = Base64.decode(this.encryptedKeys.get(alias));
		// RC4 with this.password undoes the encryption applied at generation time, giving back the
		// raw SM2 private key.
		keyData = pkiDevice.signHash(new Mechanism("RC4"), new KeyObject("RC4", this.password.getBytes()), keyData);
		KeyObject privateKey = new KeyObject("SM2_Private", keyData);
		byte[] pData = pkiDevice.signHash(new Mechanism("SM2_RAW"), privateKey, keyBytes);
		Mechanism contentMechanism = new Mechanism(mechanism);
		contentMechanism.setPadding(false);
		pData = pkiDevice.signHash(contentMechanism, new KeyObject(encType, pData), keyContent);

		saveCertAndKey(signKeyPath, signCertPath, password, certificate, privateKey, alias);
		saveCertAndKey(encKeyPath, encCertPath, password, encCertificate, EcCodec.deriveSm2KeyPair(pData), alias);
		MctkLog.info("KeyStoreManager", "alias:[" + alias + "],is sm2 success");
	}

	/**
	 * Reads the sign and encryption SM2 key files through Sm2KeyFile with this.password and writes
	 * them again, with the given certificates, under the per-call name. Sm2KeyFile.getPrivateKey
	 * returns the key of the last loadFromPath, so each load must come right before its read.
	 * Example: "/k/sign.p12" is written as "/k/sign.jit" and "/k/enc.p12" as "/k/enc.doublejit";
	 * replace changes every ".p12" in the path.
	 */
	public void importSm2KeyCertByDelay(String signKeyPath, String signCertPath, String encKeyPath, String encCertPath, String password, CertificateParser2 certificate, CertificateParser2 encCertificate) throws Exception {
		String alias = computeKeyAlias(certificate.getPublicKey());
		Sm2KeyFile.loadFromPath(signKeyPath, this.password);
		String filePath = signKeyPath;
		if (signKeyPath.lastIndexOf(".p12") != -1) {
			filePath = signKeyPath.replace(".p12", ".jit");
		}
		KeyObject key = Sm2KeyFile.getPrivateKey();
		saveCertAndKey(filePath, signCertPath, password, certificate, key, alias);

		Sm2KeyFile.loadFromPath(encKeyPath, this.password);
		String encFilePath = encKeyPath;
		if (encKeyPath.lastIndexOf(".p12") != -1) {
			encFilePath = encKeyPath.replace(".p12", ".doublejit");
		}
		saveCertAndKey(encFilePath, encCertPath, password, encCertificate, Sm2KeyFile.getPrivateKey(), alias);
		MctkLog.info("setDoubleSM2KeyCertWithSoftLibByDelay", "alias:[" + alias + "],delay is success");
	}

	/**
	 * Checks that the device at the given level holds the key of certificate, by comparing the
	 * public key bytes from getContainer at size 1024 with the certificate's, then runs the
	 * device's compareBytes and verifyData calls with the level's library info value, and finally
	 * saves the certificate as a trusted entry. A public key mismatch throws before anything is
	 * saved.
	 */
	public void importDeviceCert(int level, String filePath, String password, CertificateParser2 certificate) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSJY05B_LIB");
		ProcessOptions processOptions = new ProcessOptions();
		processOptions.setLevel(level);
		processOptions.setEnabled(false);

		KeyObject publicKey = certificate.getPublicKey();
		Mechanism m = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			m = new Mechanism("RSA");
		} else {
			m = new Mechanism("ECDSA");
		}
		m.setParam(processOptions);
		CipherPair cipherPair = pkiDevice.getContainer(m, 1024);
		KeyObject keyObject = cipherPair.getFirst();
		byte[] keyBytes = keyObject.getKeyBytes();
		if (!Arrays.equals(keyBytes, publicKey.getKeyBytes())) {
			throw new Exception("verify certificate public key failure.");
		}
		pkiDevice.compareBytes(null, pkiDevice.getLibraryInfo().getInfoValue(level).getBytes());
		pkiDevice.verifyData(certificate.getSubjectDn().getBytes(), certificate.getEncoded(), pkiDevice.getLibraryInfo().getInfoValue(level).getBytes());
		saveCertificateEntry(filePath, password, certificate);
	}

	/**
	 * Same check and save as importDeviceCert, but uses an existing session for deviceId on the
	 * device library instead of initialising the library.
	 */
	public void importDeviceCertWithLib(int level, String filePath, String password, CertificateParser2 certificate, String deviceId) throws Exception {
		PkiDevice pkiDevice = CryptoDeviceManager.getInstance().getSession("JSJY05B_LIB", deviceId);
		ProcessOptions processOptions = new ProcessOptions();
		processOptions.setLevel(level);
		processOptions.setEnabled(false);

		KeyObject publicKey = certificate.getPublicKey();
		Mechanism m = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			m = new Mechanism("RSA");
		} else {
			m = new Mechanism("ECDSA");
		}
		m.setParam(processOptions);
		CipherPair cipherPair = pkiDevice.getContainer(m, 1024);
		KeyObject keyObject = cipherPair.getFirst();
		byte[] keyBytes = keyObject.getKeyBytes();
		if (!Arrays.equals(keyBytes, publicKey.getKeyBytes())) {
			throw new Exception("verify certificate public key failure.");
		}
		pkiDevice.compareBytes(null, pkiDevice.getLibraryInfo().getInfoValue(level).getBytes());
		pkiDevice.verifyData(certificate.getSubjectDn().getBytes(), certificate.getEncoded(), pkiDevice.getLibraryInfo().getInfoValue(level).getBytes());
		saveCertificateEntry(filePath, password, certificate);
	}

	/**
	 * Decrypts the private key file at keyPath with base64Password, checks it against certificate
	 * with the sign-then-verify test, and stores it under the certificate's public-key alias; a
	 * failed check throws before the store is written.
	 */
	public void importKeyCert(String filePath, String password, String keyPath, CertificateParser2 certificate, String base64Password) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);
		String alias = computeKeyAlias(certificate.getPublicKey());
		MctkLog.error("setKeyCertWithP7b", "alias:" + alias);
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		Key priKey = loadPrivateKey(keyPath, base64Password);
		KeyObject privateKey = new KeyObject("RSA_Private", priKey.getEncoded());
		KeyObject publicKey = certificate.getPublicKey();

		Mechanism m = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			m = new Mechanism("SHA1withRSAEncryption");
		} else {
			m = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		byte[] signature = pkiDevice.decryptData(m, privateKey, data);
		boolean isVerified = pkiDevice.verifyDetached(m, publicKey, data, signature);
		if (!isVerified) {
			throw new Exception("verify certificate public key failure.");
		}
		Certificate cert = toX509Certificate(certificate);
		keyStore.setKeyEntry(alias, priKey, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Finds the key stored under the certificate's alias, proves it matches with the
	 * sign-then-verify test, and rewrites the entry with the issued certificate in place of the
	 * placeholder; a missing key or failed check throws first.
	 */
	public void importKeyCertWithSoftLib(String filePath, String password, CertificateParser2 certificate) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);
		String alias = computeKeyAlias(certificate.getPublicKey());
		MctkLog.info("setKeyCertWithSoftLib", "alias:" + alias);
		Key key = keyStore.getKey(alias, passwordOverride ? this.password.toCharArray() : password.toCharArray());
		if (key == null) {
			throw new Exception("KeyStore doesn't contain key enry named [" + alias + "]");
		}
		KeyObject privateKey = new KeyObject("RSA_Private", key.getEncoded());
		KeyObject publicKey = certificate.getPublicKey();
		Mechanism mechanism = null;
		if (publicKey.getAlgorithm().equals("RSA_Public")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		byte[] signature = pkiDevice.decryptData(mechanism, privateKey, data);
		boolean isVerified = pkiDevice.verifyDetached(mechanism, publicKey, data, signature);
		if (!isVerified) {
			throw new Exception("verify certificate public key failure.");
		}
		keyStore.deleteEntry(alias);
		Certificate cert = toX509Certificate(certificate);
		keyStore.setKeyEntry(alias, key, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Affects existence checks and some output files of later calls; reads still open the path
	 * string passed to each call.
	 */
	public void setKeyStoreFile(File keyStoreFile) {
		this.keyStoreFile = keyStoreFile;
	}

	/**
	 * Replaces the shared password; keys still in encryptedKeys stay encrypted under the earlier
	 * value and only that value restores them.
	 */
	public void resetPassword() {
		this.password = "";
	}

	/**
	 * Used by the next load of an existing store and closed there.
	 */
	public void setInputStream(FileInputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * No method turns this off again, so the override lasts for the instance.
	 */
	public void enablePasswordOverride() {
		this.passwordOverride = true;
	}

	/**
	 * Used by the next store call and closed there.
	 */
	public void setOutputStream(FileOutputStream outputStream) {
		this.outputStream = outputStream;
	}

	/**
	 * Like saveKeyAndChain, but keeps existing entries: it removes only a key entry with the
	 * matching certificate's public-key alias, adds the key there and adds the other certificates
	 * as trusted entries. Returns a CertEntry with that alias, the key in its chain field and the
	 * matching certificate.
	 */
	public CertEntry importKeyCertChain(String filePath, String password, KeyObject keyObject, CertificateParser2[] certificates) throws Exception {
		CertificateParser2 certificate = null;
		CertificateParser2[] filtered = null;
		if (certificates != null) {
			if (certificates.length >= 2) {
				filtered = new CertificateParser2[certificates.length - 1];
				PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

				int currentCount = 0;
				for (int i = 0; i < certificates.length; i++) {
					KeyObject publicKey = certificates[i].getPublicKey();
					Mechanism mechanism = null;
					if (publicKey.getAlgorithm().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					byte[] content = "JIT".getBytes();
					byte[] signature = pkiDevice.decryptData(mechanism, keyObject, content);
					boolean isVerified = pkiDevice.verifyDetached(mechanism, publicKey, content, signature);
					if (isVerified) {
						certificate = certificates[i];
					} else {
						filtered[currentCount] = certificates[i];
						currentCount++;
					}
				}
			} else {
				certificate = certificates[0];
			}
		}

		KeyStore keyStore = loadKeyStore(filePath, password);
		String alias = certificate.getSubjectDn().toLowerCase();
		Key key = PkiUtil.toPrivateKey(keyObject);
		Certificate cert = toX509Certificate(certificate);
		String certAlias = computeKeyAlias(certificate.getPublicKey());

		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String value = aliases.nextElement();
			if (keyStore.isKeyEntry(value) && value.equals(certAlias)) {
				keyStore.deleteEntry(certAlias);
			}
		}

		keyStore.setKeyEntry(certAlias, key, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
		if (filtered != null) {
			putCertChain(keyStore, filtered);
		}
		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();

		CertEntry entry = new CertEntry();
		entry.setAlias(certAlias);
		entry.setChain(keyObject);
		entry.setCert(certificate);
		return entry;
	}

	/**
	 * Sets the value used for override entry passwords, the encryptedKeys RC4 key and SM2 file
	 * passwords.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Same as importKeyCertChain but stores the key under the caller's alias instead of the
	 * public-key alias, replacing only a key entry with that name; trusted entries still get
	 * public-key aliases.
	 */
	public CertEntry importKeyCertChainWithAlias(String filePath, String password, KeyObject keyObject, CertificateParser2[] certificates, String alias) throws Exception {
		CertificateParser2 certificate = null;
		CertificateParser2[] filtered = null;
		if (certificates != null) {
			if (certificates.length >= 2) {
				filtered = new CertificateParser2[certificates.length - 1];
				PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

				int currentCount = 0;
				for (int i = 0; i < certificates.length; i++) {
					KeyObject publicKey = certificates[i].getPublicKey();
					Mechanism mechanism = null;
					if (publicKey.getAlgorithm().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					byte[] content = "JIT".getBytes();
					byte[] signature = pkiDevice.decryptData(mechanism, keyObject, content);
					boolean isVerified = pkiDevice.verifyDetached(mechanism, publicKey, content, signature);
					if (isVerified) {
						certificate = certificates[i];
					} else {
						filtered[currentCount] = certificates[i];
						currentCount++;
					}
				}
			} else {
				certificate = certificates[0];
			}

		}

		KeyStore keyStore = loadKeyStore(filePath, password);
		String value = certificate.getSubjectDn().toLowerCase();
		Key key = PkiUtil.toPrivateKey(keyObject);
		Certificate cert = toX509Certificate(certificate);

		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String aliasName = aliases.nextElement();
			if (keyStore.isKeyEntry(aliasName) && aliasName.equals(alias)) {
				keyStore.deleteEntry(alias);
			}
		}
		keyStore.setKeyEntry(alias, key, passwordOverride ? this.password.toCharArray() : password.toCharArray(), new Certificate[]{cert});
		if (filtered != null) {
			putCertChain(keyStore, filtered);
		}
		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();

		CertEntry entry = new CertEntry();
		entry.setAlias(alias);
		entry.setChain(keyObject);
		entry.setCert(certificate);
		return entry;
	}

	/**
	 * Decrypts the SM2 private key file at filePath with password, writes it with cp as an SM2
	 * file at path, and writes cp's DER encoding to basePath.
	 */
	public void exportSm2KeyCert(String path, String basePath, String password, CertificateParser2 cp, String filePath) throws Exception {
		byte[] privateKeyData = readDecryptedKeyBytes(filePath, password);
		KeyObject privateKey = new KeyObject("SM2_Private", privateKeyData);
		exportCertFile(privateKey, cp, password, path);
		writeBytesToFile(basePath, cp.getEncoded());
	}

	/**
	 * Opens a software session, decrypts the PKCS#12 file with p12Password and hands its key and
	 * certificates to importKeyCertChain, so existing entries in the store are kept.
	 */
	public CertEntry importPkcs12Key(String filePath, String password, String p12Path, char[] p12Password) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		Pkcs12File p12Loader = new Pkcs12File();
		p12Loader.loadFile(p12Path);
		p12Loader.decrypt(p12Password);
		return importKeyCertChain(filePath, password, p12Loader.getKey(), p12Loader.getCertificates());
	}

	/**
	 * Writes an SM2 key file at keyPath and the certificate DER at certPath; the file password is
	 * this.password, not the base64Password argument. An empty or null certAlias falls back to the
	 * certificate's public-key alias.
	 */
	public void saveCertAndKey(String keyPath, String certPath, String base64Password, CertificateParser2 cp, KeyObject keyObject, String certAlias) throws Exception {
		String certId = certAlias != null && !certAlias.isEmpty() ? certAlias : computeKeyAlias(cp.getPublicKey());
		if (keyObject == null) {
			// fall back to the in-memory SM2 key stored at generation time
			PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");
			// With no key passed in, the key comes from encryptedKeys under certId, decrypted with
			// RC4 under the current this.password; a missing entry leaves null for Base64.decode.
			byte[] random = Base64.decode(this.encryptedKeys.get(certId));
			byte[] data = pkiDevice.signHash(new Mechanism("RC4"), new KeyObject("RC4", this.password.getBytes()), random);
			keyObject = new KeyObject("SM2_Private", data);
		}
		exportCertFile(keyObject, cp, this.password, keyPath);
		writeBytesToFile(certPath, cp.getEncoded());
	}

	/**
	 * Loads the store to list its aliases; a missing file is created empty first.
	 */
	public Enumeration listAliases(String filePath, String password) throws Exception {
		return loadKeyStore(filePath, password).aliases();
	}

	/**
	 * Single-key form of importSm2KeyCertByDelay: reloads the SM2 file with this.password and
	 * writes it again, renaming a ".p12" path to ".jit".
	 */
	public void importSm2KeyCertByDelayWithPath(String keyPath, String certPath, String password, CertificateParser2 cp) throws Exception {
		String alias = computeKeyAlias(cp.getPublicKey());
		Sm2KeyFile.loadFromPath(keyPath, this.password);
		String keyPathNew = keyPath;
		if (keyPath.lastIndexOf(".p12") != -1) {
			keyPathNew = keyPath.replace(".p12", ".jit");
		}
		KeyObject key = Sm2KeyFile.getPrivateKey();
		saveCertAndKey(keyPathNew, certPath, password, cp, key, alias);
		MctkLog.info("setSM2KeyCertWithSoftLibByDelay", "alias:[" + alias + "],delay is success");
	}

	/**
	 * Writes the sign and encryption SM2 key files with their certificates; signAlias and
	 * encryptAlias are used as the certificate output paths, and both files share the sign
	 * certificate's alias for the encryptedKeys fallback.
	 */
	public void importSplitDoubleSm2KeyCertWithDelay(KeyObject signPrivateKey, KeyObject encryptPrivateKey, String signKeyPath, String signAlias, String encryptKeyPath, String encryptAlias, String password, CertificateParser2 signCertificate, CertificateParser2 encryptCertificate) throws Exception {
		String alias = computeKeyAlias(signCertificate.getPublicKey());
		String certAlias = alias;
		saveCertAndKey(signKeyPath, signAlias, password, signCertificate, signPrivateKey, alias);
		saveCertAndKey(encryptKeyPath, encryptAlias, password, encryptCertificate, encryptPrivateKey, alias);
		MctkLog.info("setSplitDoubleSM2KeyCertWithDelay", "alias:[" + certAlias + "],delay is success");
	}

	/**
	 * Writes one SM2 key file and its certificate; the alias argument is used as the certificate
	 * output path.
	 */
	public void importSplitSm2KeyCertByDelay(String keyPath, KeyObject privateKey, String alias, String password, CertificateParser2 certificate) throws Exception {
		String certAlias = computeKeyAlias(certificate.getPublicKey());
		String certId = certAlias;
		saveCertAndKey(keyPath, alias, password, certificate, privateKey, certAlias);
		MctkLog.info("setSplitSM2KeyCertByDelay", "alias:[" + certId + "],delay is success");
	}

	/**
	 * Truncates the file and writes the arrays one after another with no separators of its own.
	 */
	public void writeBytesListToFile(List<byte[]> dataList, String filePath) throws Exception {
		File keyFile = new File(filePath);
		FileOutputStream fileOutputStream = new FileOutputStream(keyFile);
		for (byte[] data : dataList) {
			fileOutputStream.write(data);
		}
		fileOutputStream.close();
	}

	/**
	 * Takes effect on the next load or generation; nothing checks the name until
	 * KeyStore.getInstance.
	 */
	public void setKeyStoreType(String keyStoreType) throws Exception {
		this.keyStoreType = keyStoreType;
	}

	/**
	 * Removes alias and, if present, the companion entry alias plus encCertAlias, then writes the
	 * store; returns true or throws. Only the parent directory's existence is checked, so a
	 * missing file is created empty by loadKeyStore.
	 */
	public boolean deleteAlias(String filePath, String password, String alias, String encCertAlias) throws Exception {
		File keyStoreFile = this.keyStoreFile == null ? new File(filePath) : this.keyStoreFile;
		if (keyStoreFile.getParentFile().exists()) {
			KeyStore keyStore = loadKeyStore(filePath, password);
			keyStore.deleteEntry(alias);
			MctkLog.info("delAlias", "alias:" + alias + " ,del success");
			String encCert = alias + encCertAlias;
			if (keyStore.containsAlias(encCert)) {
				keyStore.deleteEntry(encCert);
				MctkLog.info("delAlias", "encCertAlias:" + encCert + ",del success");
			}
			FileOutputStream o = outputStream == null ? new FileOutputStream(keyStoreFile) : outputStream;
			keyStore.store(o, password.toCharArray());
			o.flush();
			o.close();
			return true;
		} else {
			throw new Exception("keyStore file [" + filePath + "] doesn't exists. please select a correct keyStore file to execute update.");
		}
	}

	/**
	 * Stores certificate as a trusted entry under its public-key alias; containsAlias also matches
	 * key entries, so a key entry for the same public key is deleted and replaced by the bare
	 * certificate.
	 */
	public void saveCertificateEntry(String filePath, String password, CertificateParser2 certificate) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);
		String certAlias = getCertAlias(certificate);
		if (keyStore.containsAlias(certAlias)) {
			keyStore.deleteEntry(certAlias);
		}

		Certificate cert = toX509Certificate(certificate);
		keyStore.setCertificateEntry(certAlias, cert);

		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Decrypts PKCS#12 data from the stream and passes it to saveKeyAndChain, which clears the
	 * store before writing.
	 */
	public void importPkcs12Stream(String filePath, String password, InputStream stream, char[] pwd) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");
		Pkcs12File p12Loader = new Pkcs12File();
		p12Loader.loadStream(stream);
		p12Loader.decrypt(pwd);
		saveKeyAndChain(filePath, password, p12Loader.getKey(), p12Loader.getCertificates());
	}

	/**
	 * Decodes the Base64 PKCS#7 bundle and adds each certificate as a trusted entry.
	 */
	public void importCertChainP7bBase64(String filePath, String password, String certBase64) throws Exception {
				saveCertChain(filePath, password, p7bCertificates(Base64.decode(certBase64)));
	}

	/**
	 * certBase64 is used as the PKCS#12 file path for loadFile; the result goes through
	 * saveKeyAndChain, which clears the store.
	 */
	public void importPkcs12File(String filePath, String password, String certBase64, char[] keyPass) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		Pkcs12File p12Loader = new Pkcs12File();
		p12Loader.loadFile(certBase64);
		p12Loader.decrypt(keyPass);
		saveKeyAndChain(filePath, password, p12Loader.getKey(), p12Loader.getCertificates());
	}

	/**
	 * Adds each certificate of the DER or PEM bundle as a trusted entry.
	 */
	public void importCertChainP7bBytes(String filePath, String password, byte[] certBase64) throws Exception {
				saveCertChain(filePath, password, p7bCertificates(certBase64));
	}

	/**
	 * Same flow as importPkcs12File for in-memory PKCS#12 bytes; the store is cleared before
	 * writing.
	 */
	public void importPkcs12Bytes(String filePath, String password, byte[] p12Bytes, char[] keyPass) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");

		Pkcs12File p12Loader = new Pkcs12File();
		p12Loader.loadBytes(p12Bytes);
		p12Loader.decrypt(keyPass);
		saveKeyAndChain(filePath, password, p12Loader.getKey(), p12Loader.getCertificates());
	}

	// The certificates of a PKCS#7 certs-only bundle (.p7b), in their order.
	private static CertificateParser2[] p7bCertificates(byte[] p7b) throws Exception {
		List<CertificateParser2> certs = new ArrayList<>();
		// CertificateFactory.generateCertificates accepts a PKCS#7 bundle or a sequence of encoded
		// certificates and returns them in input order.
		for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(p7b))) {
			certs.add(new CertificateParser2(c.getEncoded()));
		}
		return certs.toArray(new CertificateParser2[0]);
	}

	/**
	 * Adds the certificates as trusted entries to the existing store, keeping other entries, then
	 * writes it.
	 */
	public void saveCertChain(String filePath, String password, CertificateParser2[] certificates) throws Exception {
		KeyStore keyStore = loadKeyStore(filePath, password);
		putCertChain(keyStore, certificates);
		FileOutputStream o = outputStream == null ? new FileOutputStream(filePath) : outputStream;
		keyStore.store(o, password.toCharArray());
		o.flush();
		o.close();
	}

	/**
	 * Each certificate goes under its public-key alias, replacing any entry already there, key
	 * entries included; two certificates with the same public key leave only the later one.
	 */
	private void putCertChain(KeyStore keyStore, CertificateParser2[] certificates) throws Exception {
		for (int i = 0; i < certificates.length; i++) {
			String certAlias = getCertAlias(certificates[i]);
			if (keyStore.containsAlias(certAlias)) {
				keyStore.deleteEntry(certAlias);
			}
			Certificate cert = toX509Certificate(certificates[i]);
			keyStore.setCertificateEntry(certAlias, cert);
		}
	}

	/**
	 * Device-library form of updateKeyPairEntry at the given level; note the argument order
	 * differs from the helper.
	 */
	public String updateDeviceKeyPair(int level, String filePath, String password, String base64Password, String algorithm, int size) throws Exception {
		return updateKeyPairEntry("JSJY05B_LIB", level, filePath, password, algorithm, size, base64Password);
	}

	/**
	 * Software-library form of updateKeyPairEntry with level 0, which the helper ignores for this
	 * library.
	 */
	public String updateSoftKeyPair(String filePath, String password, String base64Password, String algorithm, int size) throws Exception {
		return updateKeyPairEntry("JSOFT_LIB", 0, filePath, password, algorithm, size, base64Password);
	}

	/**
	 * Device-library form of generateKeyPairAndCert; the resulting store holds only the
	 * placeholder certificate.
	 */
	public String generateDeviceKeyPair(int level, String filePath, String password, String base64Password, String algorithm, int size) throws Exception {
		return generateKeyPairAndCert("JSJY05B_LIB", level, filePath, password, base64Password, algorithm, size);
	}

	/**
	 * Software-library form of generateKeyPairAndCert; the resulting store holds the new private
	 * key with the placeholder certificate.
	 */
	public String generateSoftKeyPair(String filePath, String password, String base64Password, String algorithm, int size) throws Exception {
		return generateKeyPairAndCert("JSOFT_LIB", 0, filePath, password, base64Password, algorithm, size);
	}

	/**
	 * Generates a pair in software and writes two files named after the public-key alias: under
	 * encodedPath's directory and extension, the private key encrypted with the password key;
	 * under filePath's directory and extension, the request followed by its encrypted Base64 copy.
	 * Only RSA and SM2 select a mechanism; for any other name m stays null when passed to
	 * getContainer. Returns the request text.
	 */
	public String generateAndExportKeyPair(String filePath, String encodedPath, String password, String base64Password, String algorithm, int size) throws Exception {
		PkiDevice pkiDevice = openCryptoLib("JSOFT_LIB");
		Mechanism m = null;
		String signAlgorithm = null;
		if (algorithm.equalsIgnoreCase("RSA")) {
			m = new Mechanism("RSA");
			signAlgorithm = "SHA1withRSAEncryption";
		}
		if (algorithm.equalsIgnoreCase("SM2")) {
			m = new Mechanism("SM2");
			signAlgorithm = "SM3withSM2Encryption";
		}
		CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager.getInstance();
		cryptoDeviceManager.initialize("JSOFT_LIB", null);

		CipherPair cipherPair = pkiDevice.getContainer(m, size);
		KeyObject publicKey = cipherPair.getFirst();
		KeyObject privateKey = cipherPair.getSecond();
		byte[] request = new CertificationRequest(pkiDevice).buildRequestBase64(signAlgorithm, base64Password, publicKey, null, privateKey);
		// '/' becomes '-' so the alias can serve as a file name; '+' and '=' stay. Example: an
		// alias "ab/cd+e=" yields "ab-cd+e=".
		String alias = computeKeyAlias(publicKey).replaceAll("/", "-");
		String keyPath = replaceFileBaseName(filePath, alias);
		String certPath = replaceFileBaseName(encodedPath, alias);
		byte[] keys = toDesKeyBytes(password);
		KeyObject key = new KeyObject("DESede", keys);
		// The private key bytes go through signData with DESede/ECB/PKCS7Padding under the 24-byte
		// key from toDesKeyBytes; readDecryptedKeyBytes and loadPrivateKey reverse this with the
		// same password.
		byte[] encryptedKey = pkiDevice.signData(new Mechanism("DESede/ECB/PKCS7Padding"), key, privateKey.getKeyBytes());
		XorFileUtil.writeBytes(encryptedKey, certPath);
		keys = pkiDevice.signData(new Mechanism("DESede/ECB/PKCS7Padding"), key, request);
		keys = Base64.encode(keys);
		// request, newline, then the Base64 of the request encrypted with the password key
		List<byte[]> dataList = new ArrayList();
		dataList.add(request);
		dataList.add("\n".getBytes());
		dataList.add(keys);
		writeBytesListToFile(dataList, keyPath);
		return new String(request);
	}

	/**
	 * Passes no file path: for SM2 the key goes only into encryptedKeys; other algorithms still
	 * write a store, located through keyStoreFile when it is set.
	 */
	public String generateSoftKeyPairNoLib(String password, String base64Password, String algorithm, int size) throws Exception {
		return generateKeyPairAndCert("JSOFT_LIB", 0, "", password, base64Password, algorithm, size);
	}

	/**
	 * Software-library form of signDataWithEntry.
	 */
	public String signDataWithSoftLib(String base64Password, String algorithm, CertEntry certEntry, String keyStorePath, String password) throws Exception {
		return signDataWithEntry(base64Password, algorithm, certEntry, keyStorePath, password, "JSOFT_LIB");
	}

	/**
	 * Same value as computeKeyAlias on the certificate's public key, so a certificate's entry
	 * alias equals the alias of its private key entry.
	 */
	public String getCertAlias(CertificateParser2 certificate) throws Exception {
		return computeKeyAlias(certificate.getPublicKey());
	}
}
