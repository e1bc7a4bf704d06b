/*
 * Routes cryptographic requests to a PKIToolkits native toolkit and falls back to the
 * JSoftLibCipher superclass for mechanisms it does not handle. Each toolkit call fills a fresh
 * HandleResult, whose success flag is checked before its result data is returned, and failures
 * report the hex JNI error code. Key pairs are either generated or looked up by number, and SM2
 * public keys get a fixed header prepended so later calls can slice the raw point back out.
 * signData and signHash pick encryption or decryption paths by key type and mechanism, and
 * verifySignature recomputes the value through encryptData.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.platform.pki.HandleResult;
import cn.com.talvevo.platform.pki.PKIToolkits;


import org.bouncycastle.util.Arrays;
import crypto.api.CipherPair;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import app.cert.model.Nonce;
import app.cert.model.ProcessOptions;

public class JsdfCipherProvider extends JSoftLibCipher {
	private PKIToolkits toolkits;
	// SubjectPublicKeyInfo header prepended to raw SM2 public key points
	private byte[] spkiEncoding;

	public JsdfCipherProvider(String deviceInfo, String slotListStr,
			String dirPath) throws PKIException {
		// Decoded once per instance and reused for every SM2 public key that getContainer builds.
		this.spkiEncoding = Base64
				.decode("MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgA=");
		// A toolkit setup failure surfaces as 8100, so a constructed provider always holds a
		// toolkit.
		try {
			this.toolkits = PKIToolkits
					.getInstance(deviceInfo, slotListStr, dirPath);
		} catch (Exception e) {
			throw new PKIException("8100", e);
		}
	}

	@Override
	public boolean requiresExternalKey() {
		return true;
	}

	/**
	 * Returns a key object of the mechanism's type whose data is the toolkit's random output for
	 * length; both a toolkit failure and any other exception end as 8110.
	 */
	@Override
	public KeyObject findCertificate(Mechanism alg, int length)
			throws PKIException {
		try {
			HandleResult hr = new HandleResult();
			getToolkit().randomNumber(length, hr);
			if (!hr.isSuccess()) {
				throw new PKIException("8110",
						(new StringBuilder("A symmetric key operation failed"))
								.append("jni error:")
								.append(hr.hexErrorCode())
								.append("(in JSDFLib).").toString());
			}
			return new KeyObject(alg.getMechanismType(), hr.getResultData());
		} catch (Exception e) {
			throw new PKIException("8110", e);
		}
	}

	/**
	 * Handles only SM2 (toolkit key type 1) and RSA (0), and sends other mechanisms to the
	 * superclass. A ProcessOptions parameter can switch from generating a new pair in keySlot to
	 * looking up the existing pair numbered by getLevel().
	 */
	@Override
	public CipherPair getContainer(Mechanism mech, int keySlot)
			throws PKIException {
		KeyObject publicKey;
		KeyObject privateKey;
		int keyType;
		String mechType = mech.getMechanismType();
		if ("SM2".equals(mechType))
			keyType = 1;
		else if ("RSA".equals(mechType))
			keyType = 0;
		else
			return super.getContainer(mech, keySlot);
		HandleResult hr = new HandleResult();
		String pubKeyType = "RSA_Public";
		// Without a ProcessOptions parameter a new pair is generated.
		boolean bool1 = true;
		int keyNo = 0;
		try {
			if ((mech.getParam() != null)
					&& ((mech.getParam() instanceof ProcessOptions))) {
				ProcessOptions po = (ProcessOptions) mech.getParam();
				bool1 = po.isEnabled();
				keyNo = po.getLevel();
			}
			if (bool1) {
				byte[] resultData;
				getToolkit().generateKeyPair(keyType, keySlot, hr);
				if (!hr.isSuccess()) {
					throw new PKIException(
							"8111",
							(new StringBuilder(
									"An asymmetric key pair failed"))
									.append("jni error:")
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				// After generation the public key comes from getCert and the private key from
				// getResultData, and SM2 public bytes get the header prefix.
				pubKeyType = keyType == 0 ? pubKeyType : "SM2_Public";
				if (keyType == 0) {
					resultData = hr.getCert();
				} else {
					resultData = Arrays
							.concatenate(this.spkiEncoding, hr.getCert());
				}
				publicKey = new KeyObject(pubKeyType, resultData);
				privateKey = new KeyObject(keyType == 0 ? "RSA_Private"
						: "SM2_Private", hr.getResultData());
			} else {
				// Lookup yields only the public key, so the private key becomes an ID-type
				// KeyObject holding the key number, which signHash recognises by its PrivateID
				// type.
				getToolkit().findKeyPair(keyType, keyNo, hr);
				if (!hr.isSuccess()) {
					throw new PKIException(
							"8111",
							(new StringBuilder(
									"An asymmetric key pair failed"))
									.append("jni error:")
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				pubKeyType = keyType != 0 ? "SM2_Public" : pubKeyType;
				publicKey = new KeyObject(pubKeyType, keyType == 0 ? hr.getResultData()
						: Arrays.concatenate(this.spkiEncoding, hr.getResultData()));
				privateKey = new KeyObject(keyType == 0 ? "RSA_PrivateID"
						: "SM2_PrivateID", keyNo);
			}
		} catch (PKIException e) {
			// PKIExceptions pass through unchanged so the 8111 message with the JNI code survives;
			// any other exception is wrapped as 8111.
			throw e;
		} catch (Exception e) {
			throw new PKIException("8111", e);
		}
		return new CipherPair(publicKey, privateKey);
	}

	/**
	 * Only the five listed mechanisms are handled here, as a MAC computed by the toolkit;
	 * everything else goes to the superclass.
	 */
	@Override
	public byte[] encryptData(Mechanism algorithm, KeyObject key, byte[] src)
			throws PKIException {
		if ((algorithm.equals(Mechanism.AES_CBC_NOPADDING))
				|| (algorithm.equals(Mechanism.AES_CBC_PBOC))
				|| (algorithm.equals(Mechanism.HMAC_MD5))
				|| (algorithm.equals(Mechanism.HMAC_MD2))
				|| (algorithm.equals(Mechanism.AES_ECB_PBOC))) {
			byte[] iv = null;
			try {
				HandleResult hr = new HandleResult();
				// A Nonce parameter supplies the IV; otherwise null is passed.
				if ((algorithm.getParam() != null)
						&& ((algorithm.getParam() instanceof Nonce))) {
					iv = ((Nonce) algorithm.getParam()).getNonce();
				}
				String constructedMacName = mechToMacName(algorithm);
				// Unpadded mechanisms get a suffix, so a MAC name N becomes "N/NO_PADDING".
				if (!algorithm.isPadding()) {
					constructedMacName = (new StringBuilder(String
							.valueOf(constructedMacName))).append(
							"/NO_PADDING").toString();
				}
				getToolkit().calculateMAC(constructedMacName, key.getKeyData(), iv, src,
						hr);
				if (!hr.isSuccess()) {
					throw new PKIException("8120",
							(new StringBuilder(
									"encryption failed JNI ERROR CODE: "))
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				return hr.resultData;
			} catch (Exception e) {
				// The 8120 exception thrown above is also caught here, so callers see 8123 with
				// the 8120 exception as its cause.
				throw new PKIException("8123", "MAC operation failed", e);
			}
		}
		return super.encryptData(algorithm, key, src);
	}

	/**
	 * MASTERKEY keys use the toolkit's internal key with index 1, SM2 and RSA keys use asymmetric
	 * encryption with modes 4 and 0, and the listed mechanisms use symmetricalEncryption;
	 * unmatched mechanisms go to the superclass. Any exception inside, including the 8120 errors,
	 * is rewrapped with "call JNI encrypt".
	 */
	@Override
	public byte[] signData(Mechanism algorithm, KeyObject key, byte[] src)
			throws PKIException {
		Object mechParam = algorithm.getParam();
		byte[] iv = null;
		if ((mechParam != null) && ((mechParam instanceof Nonce))) {
			iv = ((Nonce) algorithm.getParam()).getNonce();
		}
		HandleResult hr = new HandleResult();
		try {
			if ("MASTERKEY".equals(key.getKeyType())) {

				getToolkit().symmetricalInternalKeyEncryption(1,
						mechToCipherName(algorithm), iv, 0, src, hr);
				if (hr.isSuccess())
					return hr.resultData;
				throw new PKIException("8120",
						(new StringBuilder("encryption failed JNI ERROR CODE: "))
								.append(hr.hexErrorCode()).append(
										"(in JSDFLib).").toString());
			}
			if (algorithm.equals(Mechanism.SM2)) {
				byte[] pubKeyInBytes = key.getKeyData();
				// the raw 65-byte public key point sits at the end of the encoding
				getToolkit().asymmetricEncryption(
						Arrays.copyOfRange(pubKeyInBytes, pubKeyInBytes.length
								- 65, pubKeyInBytes.length), 4, src, hr);
				if (hr.isSuccess())
					return hr.resultData;
				throw new PKIException("8120",
						(new StringBuilder("encryption failed JNI ERROR CODE: "))
								.append(hr.hexErrorCode()).append(
										"(in JSDFLib).").toString());
			}
			if (algorithm.equals(Mechanism.RSA)) {
				getToolkit().asymmetricEncryption(keyBytesOf(key), 0, src, hr);
				if (hr.isSuccess())
					return hr.resultData;
				throw new PKIException("8120",
						(new StringBuilder("encryption failed JNI ERROR CODE: "))
								.append(hr.hexErrorCode()).append(
										"(in JSDFLib).").toString());
			}
			if ((algorithm.equals(Mechanism.DESEDE_CBC_PKCS7))
					|| (algorithm.equals(Mechanism.DESEDE_ECB_PKCS7))
					|| (algorithm.equals(Mechanism.DESEDE_MAC))
					|| (algorithm.equals(Mechanism.DES_CMAC))
					|| (algorithm.equals(Mechanism.DES_ECB_NOPADDING))
					|| (algorithm.equals(Mechanism.DES_ECB_PKCS7))
					|| (algorithm.equals(Mechanism.DES_CBC_PKCS7))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC_ALT))
					|| (algorithm
							.equals(Mechanism.SHA384_WITH_RSA_ENC))
					|| (algorithm
							.equals(Mechanism.SHA256_WITH_RSA_ENC))
					|| (algorithm.equals(Mechanism.AES_CMAC))
					|| (algorithm.equals(Mechanism.HMAC_SM3))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_2KEY_3DES_CBC))) {
				String constructedCipherName = mechToCipherName(algorithm);
				// Mode 4 covers DES_CBC_PKCS7, the PBE, RSA-named, AES_CMAC and HMAC_SM3 entries,
				// and the rest get 0, so DESEDE_CBC_PKCS7 gets 0 while DES_CBC_PKCS7 gets 4.
				int encMode = (algorithm.equals(Mechanism.DES_CBC_PKCS7))
						|| (algorithm
								.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC_ALT))
						|| (algorithm
								.equals(Mechanism.SHA384_WITH_RSA_ENC))
						|| (algorithm
								.equals(Mechanism.SHA256_WITH_RSA_ENC))
						|| (algorithm.equals(Mechanism.AES_CMAC))
						|| (algorithm.equals(Mechanism.HMAC_SM3))
						|| (algorithm
								.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC))
						|| (algorithm
								.equals(Mechanism.PBE_SHA1_AND_2KEY_3DES_CBC)) ? 4
						: 0;

				if (!algorithm.isPadding()) {
					constructedCipherName = (new StringBuilder(
							String.valueOf(constructedCipherName)))
							.append("/NO_PADDING").toString();
				}
				getToolkit().symmetricalEncryption(constructedCipherName,
						key.getKeyData(), iv, encMode, src, hr);
				if (hr.isSuccess())
					return hr.resultData;
				throw new PKIException("8120",
						(new StringBuilder("encryption failed JNI ERROR CODE: "))
								.append(hr.hexErrorCode()).append(
										"(in JSDFLib).").toString());
			}
		} catch (Exception e) {
			throw new PKIException("call JNI encrypt", e);
		}
		return super.signData(algorithm, key, src);
	}

	/**
	 * Closes the toolkit when this object is finalized, so the toolkit's lifetime follows this
	 * provider's garbage collection.
	 */
	@Override
	public void finalize() throws Exception {
		getToolkit().closeInstance();
	}

	/**
	 * Accepts only the "Random" mechanism type, failing with 8113 otherwise, and returns the
	 * toolkit's random output for len.
	 */
	@Override
	public byte[] randomBytes(Mechanism alg, int len) throws PKIException {
		String t = alg.getMechanismType();
		if (!alg.getMechanismType().equals("Random")) {
			throw new PKIException(
					"8113",
					(new StringBuilder(
							"Failed to generate random number This operation does not support this type of mechanism "))
							.append(t).toString());
		}
		try {
			HandleResult hr = new HandleResult();
			getToolkit().randomNumber(len, hr);
			if (!hr.isSuccess()) {
				throw new PKIException("8113",
						(new StringBuilder("Failed to generate random number"))
								.append("jni error:").append(hr.hexErrorCode())
								.append("(in JSDFLib).").toString());
			}
			return hr.getResultData();
		} catch (Exception e) {
			throw new PKIException("8113", e);
		}
	}

	/**
	 * The signature counts as valid only if encryptData over src yields exactly the same bytes.
	 */
	@Override
	public boolean verifySignature(Mechanism algorithm, KeyObject key,
			byte[] src, byte[] sign) throws PKIException {
		return Arrays.areEqual(encryptData(algorithm, key, src), sign);
	}

	/**
	 * Decryption counterpart of signData: MASTERKEY keys use internal key 1, SM2 and RSA keys use
	 * asymmetric decryption with modes 4 and 0, and the listed mechanisms use
	 * symmetricalDecryption. Unmatched mechanisms go to the superclass, and exceptions inside are
	 * rewrapped with "call JNI decrypt".
	 */
	@Override
	public byte[] signHash(Mechanism algorithm, KeyObject key, byte[] src)
			throws PKIException {
		Object mechParam = algorithm.getParam();
		byte[] iv = null;
		if ((mechParam != null) && ((mechParam instanceof Nonce))) {
			iv = ((Nonce) algorithm.getParam()).getNonce();
		}
		HandleResult hr = new HandleResult();
		try {
			if ("MASTERKEY".equals(key.getKeyType())) {
				getToolkit().symmetricalInternalKeyDecryption(1, src,
						mechToCipherName(algorithm), 0, iv, hr);
				if (hr.isSuccess())
					return hr.resultData;
				throw new PKIException(
						"8121",
						(new StringBuilder(
								"decryption operation failed JNI ERROR CODE: "))
								.append(hr.hexErrorCode())
								.append("(in JSDFLib).").toString());
			}
			if (algorithm.equals(Mechanism.SM2)) {
				// For a non-ID SM2 key, bytes 7 up to 39 of the key data, 32 bytes in all, are
				// passed as the private key; an ID-type key skips the toolkit call before the
				// success check.
				if (!key.getKeyType().equals("SM2_PrivateID")) {
					getToolkit().asymmetricDecryption(
							Arrays.copyOfRange(key.getKeyData(), 7, 39), 4, src, hr);
				}
				if (!hr.isSuccess()) {
					throw new PKIException(
							"8121",
							(new StringBuilder(
									"decryption operation failed JNI ERROR CODE: "))
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				return hr.resultData;
			}

			if (algorithm.equals(Mechanism.RSA)) {
				// RSA key data is passed whole; an ID-type key again skips the toolkit call.
				if (!key.getKeyType().equals("RSA_PrivateID")) {
					getToolkit().asymmetricDecryption(key.getKeyData(), 0, src, hr);
				}
				if (!hr.isSuccess()) {
					throw new PKIException(
							"8121",
							(new StringBuilder(
									"decryption operation failed JNI ERROR CODE: "))
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				return hr.resultData;
			}
			if ((algorithm.equals(Mechanism.DESEDE_CBC_PKCS7))
					|| (algorithm.equals(Mechanism.DESEDE_ECB_PKCS7))
					|| (algorithm.equals(Mechanism.DESEDE_MAC))
					|| (algorithm.equals(Mechanism.DES_CMAC))
					|| (algorithm.equals(Mechanism.DES_ECB_NOPADDING))
					|| (algorithm.equals(Mechanism.DES_ECB_PKCS7))
					|| (algorithm.equals(Mechanism.DES_CBC_PKCS7))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC_ALT))
					|| (algorithm
							.equals(Mechanism.SHA384_WITH_RSA_ENC))
					|| (algorithm
							.equals(Mechanism.SHA256_WITH_RSA_ENC))
					|| (algorithm.equals(Mechanism.AES_CMAC))
					|| (algorithm.equals(Mechanism.HMAC_SM3))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC))
					|| (algorithm
							.equals(Mechanism.PBE_SHA1_AND_2KEY_3DES_CBC))) {

				// Unlike signData, no per-mechanism mode is chosen here; mode 0 is passed for
				// every listed mechanism.
				String constructedCipherName = mechToCipherName(algorithm);
				if (!algorithm.isPadding()) {
					constructedCipherName = (new StringBuilder(
							String.valueOf(constructedCipherName)))
							.append("/NO_PADDING").toString();
				}
				getToolkit().symmetricalDecryption(src,
						constructedCipherName, 0, key.getKeyData(), iv, hr);
				if (!hr.isSuccess()) {
					throw new PKIException(
							"8121",
							(new StringBuilder(
									"decryption operation failed JNI ERROR CODE: "))
									.append(hr.hexErrorCode())
									.append("(in JSDFLib).").toString());
				}
				return hr.resultData;
			}
		} catch (Exception e) {
			throw new PKIException("call JNI decrypt", e);
		}
		return super.signHash(algorithm, key, src);
	}

	/**
	 * Returns the toolkit obtained in the constructor, and every toolkit call in this class goes
	 * through it.
	 */
	@Override
	public PKIToolkits getToolkit() throws PKIException {

		return this.toolkits;
	}
}
