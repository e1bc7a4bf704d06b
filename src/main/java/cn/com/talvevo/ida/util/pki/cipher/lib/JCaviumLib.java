package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.PkiUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

import crypto.api.CipherPair;
import crypto.api.CryptoContext;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.cert.model.CryptoResult;
import app.cert.model.Nonce;
import app.cert.model.SessionState;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.jce.provider.JCERSAPrivateCrtKey;
import org.bouncycastle.jce.provider.JCERSAPublicKey;

import app.crypto3.CipherFactory;
import app.crypto3.KeyGeneratorFactory;
import app.crypto3.KeyPairGeneratorFactory;
import app.crypto3.MacFactory;
import app.crypto3.MessageDigestFactory;
import app.crypto3.SignatureFactory;

/**
 * 
 * <p>Toolkit cipher device:JCaviumLib</p>
 * <p>Comments: cipher device backed by the native Cavium driver through JNI</p>
 */
public class JCaviumLib implements PkiDevice {

	public static final String EMPTY = "";

	private PkiContext provider = null;

	private String tokenName = "PKITOOL";

	public static native double nativeAllocContext();

	public static native long nativeFreeContext(double ctx);

	public native long nativeInitDriver();

	public native long deactivateDriver();

	public native long nativeDigestProcess(byte[] input, int inlen,
			byte[] output, int outlen[], int alg);

	public native static long nativeRSASign(int alg, byte[] exponentval,
			int exponentlen, byte[] modval, int modlen, byte[] input,
			int datalen, byte[] output, int outlen[]);

	public native static long nativeRSAVerify(int alg, byte[] exponentval,
			int exponentlen, byte[] modval, int modlen, byte[] insign,
			int signlen, byte[] indata, int datalen);

	/**
	 * <p>Comment:</p>
	 * Loads the native library and initialises the Cavium driver.
	 */
	public JCaviumLib() {
		System.loadLibrary("cavium_native");
		long rt = -1;
		rt = nativeInitDriver();
		if (rt != 0L) {
			System.out.println("FATAL ERROR : Failed to load native Cavium Driver ");
		}
	}
	
	
	/**
	 * <p>Comment: Encrypts or decrypts the data read from the stream.</p>
	 * Keys with a modulus of more than 2048 bits are processed by rsaProcess.
	 *
	 * @param mechanism  algorithm and its parameters
	 * @param keyObj key used for the operation
	 * @param isEncrypt true to encrypt, false to decrypt
	 * @param inputStream input data
	 * @return processed data
	 */
	private byte[] doCipherStream(Mechanism mechanism, KeyObject keyObj,
			boolean isEncrypt, InputStream inputStream) throws Exception {
		String algorithm = mechanism.getMechanismType();
		int length = -1;
		if (algorithm.equalsIgnoreCase("")) {
		    if (keyObj.getKeyType().equals("RSA_Public")) {
		        RSAPublicKey publicKey = (RSAPublicKey) PkiUtil.toPublicKey(keyObj);
		        length = publicKey.getModulus().bitLength();
		    } else if (keyObj.getKeyType().equals("RSA_Private")) {
		        RSAPrivateKey privateKey = (RSAPrivateKey) PkiUtil.toPrivateKey(keyObj);
		        length = privateKey.getModulus().bitLength();
		    }
		    if (length > 2048) {
		        byte[] in = new byte[inputStream.available()];
		        byte[] enc;
		        inputStream.read(in);
		        inputStream.close();
		        enc = this.rsaProcess(mechanism, keyObj, isEncrypt, in);
		        return enc;
		    }
		}
		Cipher cipher = CipherFactory.getCipher(algorithm, "");
		int msgType = 0;
		if (isEncrypt) {
			msgType = Cipher.ENCRYPT_MODE;
		} else {
			msgType = Cipher.DECRYPT_MODE;
		}
		if (algorithm.indexOf("") != -1) {
			SessionState state = (SessionState) mechanism.getParam();
			if (state == null)
				throw new PKIException("PBE parameter is empty");
			PBEParameterSpec paramSpec = new PBEParameterSpec(state.getSalt(),
					state.getCounter());
			cipher.init(msgType, PkiUtil.toKey(keyObj), paramSpec);
		} else if (algorithm.indexOf("CBC") != -1) {
			Nonce symParams = (Nonce) mechanism.getParam();
			if (symParams == null)
				throw new PKIException("CBC parameter is empty");
			IvParameterSpec paramSpec = new IvParameterSpec(symParams.getNonce());
			cipher.init(msgType, PkiUtil.toKey(keyObj), paramSpec);
		} else {
			cipher.init(msgType, PkiUtil.toKey(keyObj));
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int count = 0;
		byte[] dataBuffer = new byte[1024];
		while ((count = inputStream.read(dataBuffer)) > 0) {
			byte[] part = cipher.update(dataBuffer, 0, count);
			if (part != null)
				outputStream.write(part);
		}
		outputStream.write(cipher.doFinal());
		return outputStream.toByteArray();
	}

	/**
	 * <p>Comment: Encrypts or decrypts the given array.</p>
	 * Keys with a modulus of more than 2048 bits are processed by rsaProcess.
	 * 
	 * @param mechanism
	 * @param keyObj
	 * @param isEncrypt
	 * @param inputBytes
	 * @return
	 * @throws Exception
	 */
	private byte[] doCipherBytes(Mechanism mechanism, KeyObject keyObj,
			boolean isEncrypt, byte[] inputBytes) throws Exception {
		String algorithm = mechanism.getMechanismType();
		int length = -1;
		if (algorithm.equalsIgnoreCase("")) {
		    if (keyObj.getKeyType().equals("RSA_Public")) {
		        RSAPublicKey publicKey = (RSAPublicKey) PkiUtil.toPublicKey(keyObj);
		        length = publicKey.getModulus().bitLength();
		    } else if (keyObj.getKeyType().equals("RSA_Private")) {
		        RSAPrivateKey privateKey = (RSAPrivateKey) PkiUtil.toPrivateKey(keyObj);
		        length = privateKey.getModulus().bitLength();
		    }
		    if (length > 2048) {
		        return this.rsaProcess(mechanism, keyObj, isEncrypt, inputBytes);
		    }
		}
		Cipher cipher = CipherFactory.getCipher(algorithm, "");
		int msgType = 0;
		if (isEncrypt) {
			msgType = Cipher.ENCRYPT_MODE;
		} else {
			msgType = Cipher.DECRYPT_MODE;
		}
		if (algorithm.indexOf("") != -1) {
			SessionState state = (SessionState) mechanism.getParam();
			if (state == null)
				throw new PKIException("PBE parameter is empty");
			PBEParameterSpec paramSpec = new PBEParameterSpec(state.getSalt(),
					state.getCounter());
			cipher.init(msgType, PkiUtil.toKey(keyObj), paramSpec);
		} else if (algorithm.indexOf("CBC") != -1) {
			Nonce symParams = (Nonce) mechanism.getParam();
			if (symParams == null)
				throw new PKIException("CBC parameter is empty");
			IvParameterSpec paramSpec = new IvParameterSpec(symParams.getNonce());
			cipher.init(msgType, PkiUtil.toKey(keyObj), paramSpec);
		} else {
			cipher.init(msgType, PkiUtil.toKey(keyObj));
		}
		return cipher.doFinal(inputBytes);
	}

	/**
	 * <p>
	 * Comment:Raw RSA block operation
	 * </p>
	 * 
	 * @param mechanism
	 * @param keyObj
	 * @param isEncrypt
	 * @param inputBytes
	 * @return
	 * @throws Exception
	 */
	private byte[] rsaProcess(Mechanism mechanism, KeyObject keyObj,
			boolean isEncrypt, byte[] inputBytes) throws Exception {
		AsymmetricBlockCipher cipher = new RSAEngine();
		RSAKeyParameters rsaKey;
		if (keyObj.getKeyType().equals("RSA_Public")) {
			JCERSAPublicKey pbKey = (JCERSAPublicKey) PkiUtil
					.toPublicKey(keyObj);
			rsaKey = new RSAKeyParameters(false, pbKey.getModulus(), pbKey
					.getPublicExponent());
		} else {
			JCERSAPrivateCrtKey priKey = (JCERSAPrivateCrtKey) PkiUtil
					.toPrivateKey(keyObj);
			rsaKey = new RSAPrivateCrtKeyParameters(priKey.getModulus(),
					priKey.getPublicExponent(), priKey.getPrivateExponent(),
					priKey.getPrimeP(), priKey.getPrimeQ(), priKey
							.getPrimeExponentP(), priKey.getPrimeExponentQ(),
					priKey.getCrtCoefficient());
		}
		cipher.init(isEncrypt, rsaKey);
		return cipher.processBlock(inputBytes, 0, inputBytes.length);
	}

	@Override
	public boolean checkCertificate(Mechanism mechanism, KeyObject step1,
			KeyObject step2, int kmflag) throws PKIException {
		throw new PKIException("", "PKIERRORNO updateKeyPair() JSoftLib didn't support Stream-Operation yet. ");
	}

	/**
	 * Demo of PBE encryption and decryption through the JSOFT_LIB device
	 */
	public static void demo(String[] args) {
		System.out.println("");
		try {
			CryptoDeviceManager dm = CryptoDeviceManager.getInstance();
			dm.initialize("JSOFT_LIB", null);
			PkiDevice p = dm.getSession("JSOFT_LIB");
			Mechanism m = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC");
			Mechanism m2 = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC",
					new SessionState());
			KeyObject k = p.loadCertificate(m, "HELLO".toCharArray());
			byte[] re = p.signData(m2, k, "".getBytes());
			System.out.println(new String(re));
			re = p.signHash(m2, k, re);
			System.out.println(new String(re));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Returns the magnitude of the value without a leading sign byte.
	 */
	public static byte[] toUnsignedBytes(BigInteger val) {
		int reqLen = (val.bitLength() + 7) / 8;
		byte[] reqBytes = new byte[reqLen];
		System.arraycopy(val.toByteArray(), val.toByteArray().length - reqLen,
				reqBytes, 0, reqLen);
		return reqBytes;
	}

	/**
	 * <p>
	 * Comment:MAC operation over a stream
	 * </p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @param inStream
	 *            InputStream
	 * @return byte[]
	 * @throws PKIException
	 */
	@Override
	public byte[] encryptStream(Mechanism mechanism, KeyObject key,
			InputStream inStream) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!(algName.equals("") || algName.equals(""))
                && !algName.equals("HMac-SHA1"))
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			Mac macEngine = MacFactory.getMac(mechanism.getMechanismType(),
					"");
			macEngine.init(PkiUtil.toSecretKey(key));
			int count = 0;
			byte[] dataBuffer = new byte[1024];
			while ((count = inStream.read(dataBuffer)) > 0)
				macEngine.update(dataBuffer, 0, count);
			return macEngine.doFinal();
		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Symmetric key generation operation.
	 * </p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param keySize
	 *            int
	 * @throws PKIException
	 * @return KeyObject
	 */
	@Override
	public KeyObject findCertificate(Mechanism mechanism, int keySize)
			throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!(algName.equals("DES") || algName.equals("DESede")
				|| algName.equals("") || algName.equals("")
				|| algName.equals("CAST5") || algName.equals("IDEA")
				|| algName.equals("AES")))
			throw new PKIException("8110", "A symmetric key operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			KeyGenerator kg = KeyGeneratorFactory.getKeyGenerator(mechanism
					.getMechanismType(), "");
			kg.init(keySize);
			SecretKey sk = kg.generateKey();
			return new KeyObject(sk.getAlgorithm(), sk.getEncoded());
		} catch (Exception e) {
			throw new PKIException("8110", "A symmetric key operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Prepares a cipher context for decryption
	 * </p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @throws PKIException
	 * @return CryptoContext
	 */
	@Override
	public CryptoContext getKeyPair(Mechanism mechanism, KeyObject key)
			throws PKIException {
		try {
			Cipher cipher;
			String algorithm = mechanism.getMechanismType();
			cipher = CipherFactory.getCipher(algorithm, "");
			if (algorithm.indexOf("") != -1) {
				SessionState state = (SessionState) mechanism.getParam();
				if (state == null)
					throw new PKIException("PBE parameter is empty");
				PBEParameterSpec paramSpec = new PBEParameterSpec(state
						.getSalt(), state.getCounter());
				cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toKey(key), paramSpec);
			} else if (algorithm.indexOf("CBC") != -1) {
				Nonce symParams = (Nonce) mechanism.getParam();
				if (symParams == null)
					throw new PKIException("CBC parameter is empty");
				IvParameterSpec paramSpec = new IvParameterSpec(symParams
						.getNonce());
				cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toKey(key), paramSpec);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toKey(key));
			}
			return new CryptoContext(0L, cipher);
		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Decrypts the data read from the stream
	 * </p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @param inStream
	 *            InputStream
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] decryptStream(Mechanism mechanism, KeyObject key,
			InputStream inStream) throws PKIException {
		try {
			return doCipherStream(mechanism, key, false, inStream);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * <p>Comment: Data encryption process</p>
	 *
	 * @param mechanism Mechanism represents an algorithm
	 * @param key Data encryption key
	 * @param inputStream Incoming data to be encrypted
	 * @return encrypted data
	 *
	 * @throws PKIException
	 */
	@Override
	public byte[] digestStream(Mechanism mechanism, KeyObject key,
			InputStream inputStream) throws PKIException {
		try {
			return doCipherStream(mechanism, key, true, inputStream);
		} catch (Exception e) {
			throw new PKIException("8120", "encryption failed", e);
		}
	}

	/**
	 * <p>Comment: Generating a key according to the password</p>
	 *
	 * @param mechanism algorithm of the key to generate
	 * @param password key password
	 * @return KeyObject 's key
	 * @throws PKIException
	 */
	@Override
	public KeyObject loadCertificate(Mechanism mechanism, char[] password)
			throws PKIException {
		String keyAlgorithm = mechanism.getMechanismType();
		if (!(keyAlgorithm.equals("")
				|| keyAlgorithm.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC") || keyAlgorithm
				.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))) {
			if (!(keyAlgorithm.equalsIgnoreCase("")))
				throw new PKIException("8112", "Failed to generate PBE key This operation does not support this type of mechanism "
						+ keyAlgorithm);
			keyAlgorithm = "";
		}
		try {
			byte[] passData = (new String(password)).getBytes();
			if (keyAlgorithm.equals(""))
				return new KeyObject("", passData);
			else if (keyAlgorithm.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC"))
				return new KeyObject("PBEWITHSHAAND2-KEYTRIPLEDES-CBC", passData);
			else{
				return new KeyObject("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", passData);
				
			}
				

		} catch (Exception e) {
			throw new PKIException("8112", "Failed to generate PBE key", e);
		}
	}

	/**
	 * <p>
	 * Comment:asymmetric key generation
	 * </p>
	 * 
	 * @return CipherPair
	 * @throws PKIException
	 */
	@Override
	public CipherPair getContainer(Mechanism mechanism, int keySize)
			throws PKIException {
		KeyObject pub_k, priv_k;
		String algName = mechanism.getMechanismType();
		if (!mechanism.isAsymmetric())
			throw new PKIException("8111", "An asymmetric key pair failed This operation does not support this type of mechanism "
					+ algName);
		try {
			KeyPairGenerator gen = KeyPairGeneratorFactory.getKeyPairGenerator(
					algName, "");
			gen.initialize(keySize, new SecureRandom());
			KeyPair pair = gen.generateKeyPair();
			PublicKey puk = pair.getPublic();
			PrivateKey prk = pair.getPrivate();
			byte[] pub = puk.getEncoded();
			byte[] pri = prk.getEncoded();
			pub_k = priv_k = null;
			if (mechanism.getMechanismType().equals("RSA")) {
				pub_k = new KeyObject("RSA_Public", pub);
				priv_k = new KeyObject("RSA_Private", pri);
			} else if (mechanism.getMechanismType().equals("DSA")) {
				pub_k = new KeyObject("DSA_Public", pub);
				priv_k = new KeyObject("DSA_Private", pri);
			} else if (mechanism.getMechanismType().equals("")) {
				pub_k = new KeyObject("", pub);
				priv_k = new KeyObject("", pri);
			} else if (mechanism.getMechanismType().equals("ECIES")) {
				pub_k = new KeyObject("ECIES_Public", pub);
				priv_k = new KeyObject("ECIES_Private", pri);
			}
			return new CipherPair(pub_k, priv_k);
		} catch (Exception e) {
			throw new PKIException("8111", "An asymmetric key pair failed", e);
		}
	}

	/**
	 * <p>Comment: Getting library device information</p>
	 *
	 * @return the context set by destroyCertificate, or null
	 * @throws PKIException
	 */
	@Override
	public PkiContext getLibraryInfo() throws PKIException {
		return provider;
	}

	/**
	 * <p>Comment:MAC operation</p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @param inData
	 *            byte[]
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] encryptData(Mechanism mechanism, KeyObject key, byte[] inData)
			throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!(algName.equals("") || algName.equals(""))
				&& !algName.equals("HMac-SHA1"))
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			Mac macEngine = MacFactory.getMac(mechanism.getMechanismType(),
					"");
			macEngine.init(PkiUtil.toSecretKey(key));
			macEngine.update(inData);
			return macEngine.doFinal();
		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:RSA signature through the native driver
	 * </p>
	 * 
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] decryptData(Mechanism mechanism, KeyObject key, byte[] inData)
			throws PKIException {

		String algName = mechanism.getMechanismType();
		if (!mechanism.isSignature())
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism "
					+ algName);
		// algorithm code passed to the native driver
		int algMode;
		if (algName.equals("")) {
            algMode = 1;
        } else if (algName.equals("")) {
            algMode = 2;
        } else if (algName.equals("")) {
            algMode = 6;
        } else
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			RSAPrivateKey priKey = (RSAPrivateKey) PkiUtil.toPrivateKey(key);
			byte[] output = new byte[priKey.getModulus().bitLength() / 8];
			int outputInt[] = new int[1];
			long ret = nativeRSASign(algMode, toUnsignedBytes(priKey
					.getPrivateExponent()), priKey.getPrivateExponent()
					.bitLength(), toUnsignedBytes(priKey.getModulus()), priKey
					.getModulus().bitLength(), inData, inData.length, output,
					outputInt);
			if (ret != 0)
				throw new PKIException("8125", "signature operation failed");
			if (output.length == outputInt[0])
				return output;
			else {
				byte[] realOutput = new byte[outputInt[0]];
				System.arraycopy(output, 0, realOutput, 0, outputInt[0]);
				return realOutput;
			}

		} catch (Exception e) {
			throw new PKIException("8125", "signature operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment: returns the token name of the device.
	 * </p>
	 * 
	 * @throws PKIException
	 * @return String
	 */
	@Override
	public String getVersion2() throws PKIException {
		return tokenName;
	}

	/**
	 * <p>Comment: Finishes the operation of the cipher context</p>
	 * 
	 * @param token
	 *            CryptoContext
	 * @param mechanism
	 *            Mechanism
	 * @param inData
	 *            byte[]
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] encryptWithKey(CryptoContext token, Mechanism mechanism,
			byte[] inData) throws PKIException {
		try {
			return token.getCipher().doFinal(inData);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Finishes the operation of the cipher context
	 * </p>
	 * 
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] decryptWithKey(CryptoContext encryptedCrypto, Mechanism mechanism,
			byte[] inData) throws PKIException {
		try {
			return encryptedCrypto.getCipher().doFinal(inData);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * <p>Comment: Digest of the data read from the stream</p>
	 *
	 * @param mechanism   digest algorithm
	 * @param inputStream input data
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] hashStream(Mechanism mechanism, InputStream inputStream)
			throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!mechanism.isDigest())
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			MessageDigest digest = MessageDigestFactory.getMessageDigest(
					algName, "");
			int count = 0;
			byte[] dataBuffer = new byte[1024];
			while ((count = inputStream.read(dataBuffer)) > 0)
				digest.update(dataBuffer, 0, count);
			return digest.digest();
		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Prepares a cipher context for encryption
	 * </p>
	 * 
	 * @throws PKIException
	 * @return CryptoContext
	 */
	@Override
	public CryptoContext createKeyPair(Mechanism mechanism,
			KeyObject key) throws PKIException {
		Cipher cipher;

		try {
			String algorithm = mechanism.getMechanismType();
			cipher = CipherFactory.getCipher(algorithm, "");
			if (algorithm.indexOf("") != -1) {
				SessionState state = (SessionState) mechanism.getParam();
				if (state == null)
					throw new PKIException("PBE parameter is empty");
				PBEParameterSpec paramSpec = new PBEParameterSpec(state
						.getSalt(), state.getCounter());
				cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toKey(key), paramSpec);
			} else if (algorithm.indexOf("CBC") != -1) {
				Nonce symParams = (Nonce) mechanism.getParam();
				if (symParams == null)
					throw new PKIException("CBC parameter is empty");
				IvParameterSpec paramSpec = new IvParameterSpec(symParams
						.getNonce());
				cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toKey(key), paramSpec);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toKey(key));
			}
			return new CryptoContext(0L, cipher);
		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}
	}

	/**
	 * <p>Comment: Encrypts the given data</p>
	 *
	 * @param key encryption key
	 * @param data clear data
	 * @return encrypted data
	 * @throws PKIException
	 */
	@Override
	public byte[] signData(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {
		try {
			return doCipherBytes(mechanism, key, true, data);
		} catch (Exception e) {
			throw new PKIException("8120", "encryption failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Encrypts the stream and writes the result to the output stream
	 * </p>
	 * 
	 * @throws PKIException
	 * @return length of the encrypted data
	 */
	@Override
	public long encryptStreamTo(Mechanism mechanism, KeyObject key,
			InputStream inStream, OutputStream osStream) throws PKIException {
		byte[] data;
		try {
			data = doCipherStream(mechanism, key, true, inStream);
			osStream.write(data);
		} catch (Exception e) {
			throw new PKIException("8120", "encryption failed", e);
		}
		return data.length;
	}

	/**
	 * <p>Comment:deactivates the native driver</p>
	 */
	@Override
	public void finalize() {
		System.out.println("Deactivating Cavium Driver.");
		this.deactivateDriver();
	}

	/**
	 * <p>
	 * Comment:Decrypts the stream and writes the result to the output stream
	 * </p>
	 * 
	 * @throws PKIException
	 * @return length of the decrypted data
	 */
	@Override
	public long decryptStreamTo(Mechanism mechanism, KeyObject key,
			InputStream inStream, OutputStream outStream) throws PKIException {
		byte[] data;
		try {
			data = doCipherStream(mechanism, key, false, inStream);
			if (outStream != null)
				outStream.write(data);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
		return data.length;
	}

	/**
	 * <p>Comment:Stores the given context; it is returned by getLibraryInfo</p>
	 * 
	 * @param keyContext
	 *            PkiContext
	 * @throws PKIException
	 */
	@Override
	public void destroyCertificate(PkiContext keyContext) throws PKIException {
		provider = keyContext;
	}

	/**
	 * <p>
	 * Comment:Generates random bytes
	 * </p>
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	@Override
	public byte[] randomBytes(Mechanism mechanism, int length)
			throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!mechanism.getMechanismType().equals("Random"))
			throw new PKIException("8113", "Failed to generate random number This operation does not support this type of mechanism "
					+ algName);
		SecureRandom random = new SecureRandom();
		byte rm[] = new byte[length];
		random.nextBytes(rm);
		return rm;
	}

	/**
	 * <p>
	 * Comment: Verifies the MAC of the given data
	 * </p>
	 * 
	 * @return boolean
	 */
	@Override
	public boolean verifySignature(Mechanism mechanism, KeyObject key,
			byte[] data, byte[] mac) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!(algName.equals("") || algName.equals(""))
				&& !algName.equals("HMac-SHA1"))
			throw new PKIException("8124", "Verify MAC operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			return PkiUtil.bytesEqual(encryptData(mechanism, key, data), mac);
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	/**
	 * <p>
	 * Comment:Not supported; always returns false
	 * </p>
	 * 
	 * @param obj1
	 * @param obj2
	 * @throws PKIException
	 * @return boolean
	 */
	@Override
	public boolean compareBytes(byte[] obj1, byte[] obj2) throws PKIException {
		return false;
	}

	/**
	 * <p>
	 * Comment:Data Summary Operations
	 * </p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param data
	 *            byte[]
	 * @throws PKIException
	 * @return byte[]
	 */
	@Override
	public byte[] hashData(Mechanism mechanism, byte[] data) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!mechanism.isDigest())
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			MessageDigest digest = MessageDigestFactory.getMessageDigest(
					algName, "");
			digest.update(data);
			return digest.digest();
		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}
	}

	/**
	 * <p>Comment: Decrypts the given data</p>
	 *
	 * @param key decryption key
	 * @param data encrypted data
	 * @return byte[] decrypted data
	 * @throws PKIException
	 */
	@Override
	public byte[] signHash(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {
		try {
			return doCipherBytes(mechanism, key, false, data);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * <p>Comment: Continues the operation of the cipher context</p>
	 *
	 * @return byte[]
	 * @throws PKIException
	 */
	@Override
	public byte[] unwrapKey(CryptoContext context, Mechanism mechanism, byte[] data)
			throws PKIException {
		try {
			return context.getCipher().update(data);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}

	}

	/**
	 * <p>Comment: Signs the data read from the stream</p>
	 *
	 * @param digester signature algorithm
	 * @param key private key
	 * @param inputFile the data to be signed
	 * @return byte[] signature
	 * @throws PKIException
	 */
	@Override
	public byte[] hashStreamData(Mechanism digester, KeyObject key,
			InputStream inputFile) throws PKIException {
		String algName = digester.getMechanismType();
		if (!digester.isSignature()) {
            throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism "
                    + algName);
        }
		try {
			Signature signature = SignatureFactory.getSignature(algName,
					"");
			signature.initSign(PkiUtil.toPrivateKey(key));
			int count = 0;
			byte buffer[] = new byte[1024];
			while ((count = inputFile.read(buffer)) > 0)
				signature.update(buffer, 0, count);
			return signature.sign();
		} catch (Exception e) {
			throw new PKIException("8125", "signature operation failed", e);
		}
	}

	/**
	 * <p>Comment: Continues the operation of the cipher context</p>
	 *
	 * @return byte[]
	 * @throws PKIException
	 */
	@Override
	public byte[] wrapSessionKey(CryptoContext context, Mechanism mechanism,
			byte[] data) throws PKIException {
		try {
			return context.getCipher().update(data);
		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * <p>Comment: not implemented</p>
	 */
	@Override
	public boolean isLoggedIn(Mechanism mechanism) throws PKIException {
		throw new UnsupportedOperationException(
				"Method DestroyKeyPair() not yet implemented in JSOFT_LIB.");
	}

	/**
	 * <p>Comment:RSA signature verification through the native driver.</p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @param data
	 *            signed data
	 * @param content
	 *            signature
	 * @throws PKIException
	 * @return boolean
	 */
	@Override
	public boolean verifyDetached(Mechanism mechanism, KeyObject key,
			byte[] data, byte[] content) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!mechanism.isSignature())
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism "
					+ algName);
		// algorithm code passed to the native driver
		int algMode;
		if (algName.equals("")) {
            algMode = 1;
        } else if (algName.equals("")) {
            algMode = 2;
        } else if (algName.equals("")) {
            algMode = 6;
        } else
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism "
					+ algName);
		try {
			RSAPublicKey pbkey = (RSAPublicKey) PkiUtil.toPublicKey(key);
			long ret = nativeRSAVerify(algMode, toUnsignedBytes(pbkey
					.getPublicExponent()), pbkey.getPublicExponent()
					.bitLength(), toUnsignedBytes(pbkey.getModulus()), pbkey
					.getModulus().bitLength(), content, content.length, data,
					data.length);
			if (ret == 1)
				return true;
			else if (ret == 0)
				return false;
			else {
				throw new PKIException("8126", "Verify signature failed operation");
			}

		} catch (Exception e) {
			throw new PKIException("8126", "Verify signature failed operation",
					e);
		}
	}

	/**
	 * <p>Comment: Verifies the MAC of the data read from the stream</p>
	 * 
	 * @param mechanism
	 *            Mechanism
	 * @param key
	 *            KeyObject
	 * @param inStream
	 *            InputStream
	 * @param data
	 *            expected MAC
	 * @throws PKIException
	 * @return boolean
	 */
	@Override
	public boolean verifyStreamSignature(Mechanism mechanism, KeyObject key,
			InputStream inStream, byte[] data) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!(algName.equals("") || algName.equals(""))
				&& !algName.equals("HMac-SHA1"))
			throw new PKIException("8124", "Verify MAC operation failed This operation does not support this type of mechanism "
					+ algName);
		try {
			return PkiUtil.bytesEqual(encryptStream(mechanism, key, inStream),
					data);
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	/**
	 * <p>Comment: Verifies the signature of the data read from the stream</p>
	 *
	 * @param mechanism signature algorithm
	 * @param key public key
	 * @param inStream signed data
	 * @param data signature
	 * @return boolean true if the signature is valid
	 * @throws PKIException
	 */
	@Override
	public boolean verifyStreamMac(Mechanism mechanism, KeyObject key,
			InputStream inStream, byte[] data) throws PKIException {
		String algName = mechanism.getMechanismType();
		if (!mechanism.isSignature())
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism "
					+ algName);
		try {
			Signature engine = SignatureFactory.getSignature(mechanism
					.getMechanismType(), "");
			engine.initVerify(PkiUtil.toPublicKey(key));
			int count = 0;
			byte buffer[] = new byte[1024];
			while ((count = inStream.read(buffer)) > 0)
				engine.update(buffer, 0, count);
			return engine.verify(data);
		} catch (Exception e) {
			throw new PKIException("8126", "Verify signature failed operation", e);
		}
	}

	@Override
	public byte[] normalizeData(byte[] data) throws PKIException {
		return null;
	}

	@Override
	public KeyObject parseCertificate(KeyObject key, byte[] data) throws PKIException {
		return null;
	}

	@Override
	public List parseEnvelope(KeyObject key, KeyObject deckey, Mechanism algo,
			Mechanism deckey1, byte[] inData) throws PKIException {
		return null;
	}

	@Override
	public byte[] sealEnvelope(KeyObject key, KeyObject privKey,
			Mechanism algo, Mechanism enckey, KeyObject deckey,
			KeyObject enddata) throws PKIException {
		return null;
	}

	@Override
	public byte[] wrapKey(KeyObject key, KeyObject encryKey, Mechanism algo,
			Mechanism enckey, KeyObject deckey) throws PKIException {
		return null;
	}

	@Override
	public boolean checkKeyData(CryptoContext context, byte[] keyData)
			throws PKIException {
		return false;
	}

	@Override
	public byte[] computeMac(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {
		return null;
	}
	
	@Override
	public void setKeyData(CryptoContext context, byte[] memory) throws PKIException {

	}

	@Override
	public void loadKeyData(CryptoContext context, byte[] memory) throws PKIException {

	}

	@Override
	public CryptoContext generateKeyPair2(Mechanism algo) throws PKIException {
		return null;
	}

	@Override
	public void storeKey(CryptoContext context, byte[] encKey) throws PKIException {

	}

	@Override
	public byte[] getKeyEncoded(CryptoContext context) throws PKIException {
		return null;
	}

	@Override
	public byte[] getKeyAttribute(CryptoContext context, int attributeType) throws PKIException {
		return null;
	}

	@Override
	public CryptoResult openSecureChannel(KeyObject pubKey, Mechanism algo1, int protocolVersion, String gatewayLockId, String sessionId)
			throws PKIException {
		return null;
	}

	@Override
	public CryptoContext findKeyPair2(Mechanism algo, KeyObject keyMemory) throws PKIException {
		return null;
	}

	@Override
	public CryptoContext findPrivateKey(Mechanism algo, KeyObject keyMemory) throws PKIException {
		return null;
	}

	@Override
	public byte[] exportPublicKey(CryptoContext context) throws PKIException {
		return null;
	}

	@Override
	public boolean verifyData(byte[] data, byte[] keyData, byte[] algorithm) throws PKIException {
		return false;
	}
}
