/*
 * Implements the PkiDevice operations in software on top of the JCE factories and Bouncy Castle.
 * Each call is dispatched on the mechanism type string: SM2_RAW and SM4 types go to the ecutil
 * SM2/SM4 classes, other ciphers go to JCE through symmetricCrypt, processStream or
 * processStreamToBytes, and several signature types go to ECDSA or to SM2 signing over an SM3
 * digest prefixed with a Z value. Several interface methods do something other than their names,
 * for example signData encrypts and signHash decrypts. The envelope methods chain parseEnvelope,
 * signData and buildEnvelope. Multi-step operations keep their state in a CryptoContext: a setup
 * call stores a cipher, signature, digest or seeded SM3Digest, update calls feed it, and a final
 * call finishes it. The only mutable instance state is pkiConfig, set by destroyCertificate; its
 * auto-digest flag lets signature methods rewrite the caller's mechanism type from the key.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.PSource;

import crypto.api.CipherPair;
import crypto.api.CryptoContext;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.cert.model.CryptoResult;
import app.cert.model.DataHolder;
import app.cert.model.Nonce;
import app.cert.model.SessionState;

import app.ecutil.EcCodec;
import app.ecutil.EcDomain;
import app.ecutil.EcSignature;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import ecutil.Sm2Cipher;
import org.bouncycastle.crypto.digests.SM3Digest;
import app.ecutil.Sm4Cipher;
import ecutil.Sm4KeyInfo;

import app.crypto3.CipherFactory;
import app.crypto3.KeyGeneratorFactory;
import app.crypto3.KeyPairGeneratorFactory;
import app.crypto3.MacFactory;
import app.crypto3.MessageDigestFactory;
import app.crypto3.SignatureFactory;

import app.crypto.SignatureCodec;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jce.provider.JCERSAPrivateCrtKey;
import org.bouncycastle.jce.provider.JCERSAPublicKey;
import org.bouncycastle.math.ec.ECPoint;

public class SoftCryptoProvider implements PkiDevice {
	/**
	 * Passed as the second argument to the Cipher, Mac, MessageDigest, Signature, KeyGenerator and
	 * KeyPairGenerator factory calls throughout this class.
	 */
	public static final String EMPTY = "";

	/**
	 * Stays null until destroyCertificate stores a context, and getLibraryInfo hands it back. When
	 * it is non-null and reports auto-digest, the signing and verifying methods overwrite the
	 * caller's Mechanism type before dispatching.
	 */
	private PkiContext pkiConfig = null;

	/**
	 * Returned unchanged by getVersion2; nothing in this class reassigns it.
	 */
	private String providerName = "JSOFT_LIB";

	/**
	 * DER-encodes the digest together with its algorithm identifier.
	 */
	private byte[] encodeDigestInfo(byte[] digest, AlgorithmIdentifier i) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// computeMac calls this with its signature argument as the digest and an identifier that
		// holds only the OID from Mechanism.toSignatureOid, so the parameters field of the
		// identifier is absent.
		os.write(new DigestInfo(i, digest).getEncoded(ASN1Encoding.DER));
		return os.toByteArray();
	}

	/**
	 * Appends a 0x80 marker followed by zero bytes up to the next 16-byte boundary.
	 */
	private byte[] addPadding(byte[] data) {
		// The pad is always between 1 and 16 bytes, so a full extra block is added when the data
		// is already aligned. For example, 20 bytes gives padlen 12 and a 32-byte result with 0x80
		// at index 20, while 32 bytes gives padlen 16 and a 48-byte result.
		int padlen = 16 - data.length % 16;

		byte[] pad = new byte[data.length + padlen];
		pad[data.length] = (byte) 0x80;

		// The copy covers only indexes 0 to data.length - 1, so the marker written just before it
		// at index data.length is kept, and the remaining bytes stay zero from the array
		// allocation.
		System.arraycopy(data, 0, pad, 0, data.length);

		return pad;
	}

	/**
	 * Cuts the data at the last 0x80 marker.
	 */
	private byte[] removePadding(byte[] data) {
		int i = data.length - 1;
		// Scans from the end, so the last 0x80 byte in the buffer is treated as the marker. For
		// example, a 32-byte block from addPadding of 20 bytes returns its first 20 bytes.
		for (; i >= 0; i--) {
			if (data[i] == (byte) 0x80)
				break;
		}
		// When no 0x80 byte exists, the loop leaves i at -1, and this clamps it so the method
		// returns an empty array instead of throwing.
		i = (i < 0) ? 0 : i;

		return Arrays.copyOfRange(data, 0, i);
	}

	private int processStream(Mechanism engine, KeyObject key, boolean encryption, InputStream input, OutputStream output) throws Exception {
		String alg = engine.getMechanismType();
		int keylen = -1;

		// In this branch, keylen stays -1 unless the key is labelled RSA_Public or RSA_Private, so
		// other keys fall through to the JCE path below.
		if (alg.equalsIgnoreCase("")) {
			if (key.getAlgorithm().equals("RSA_Public"))
				keylen = ((RSAPublicKey) PkiUtil.toPublicKey(key)).getModulus().bitLength();
			else if (key.getAlgorithm().equals("RSA_Private"))
				keylen = ((RSAPrivateKey) PkiUtil.toPrivateKey(key)).getModulus().bitLength();
			if (keylen > 2048) {
				// The large-RSA path reads only the number of bytes available() reports, in one
				// read, and closes the input. It hands the whole buffer to rsaProcess as a single
				// block, so the input must fit in one RSA block.
				int length = input.available();
				byte[] rawData = new byte[length];
				input.read(rawData);
				input.close();
				byte[] data = rsaProcess(engine, key, encryption, rawData);
				output.write(data);
				return data.length;
			}
		}

		// The init choice below is tested in order: the first check wins over CBC. It needs
		// engine.getParam() to be a SessionState there, or a Nonce holding the IV in the CBC case,
		// and any other param type fails with a ClassCastException.
		int mode;
		Cipher cipher = CipherFactory.getCipher(alg, EMPTY);

		if (encryption) {
			mode = Cipher.ENCRYPT_MODE;
		} else {
			mode = Cipher.DECRYPT_MODE;
		}

		if (alg.indexOf("") != -1) {
			SessionState param = (SessionState) engine.getParam();
			if (param == null)
				throw new PKIException("PBE parameter is empty");

			PBEParameterSpec pbeParams = new PBEParameterSpec(param.getSalt(), param.getCounter());
			cipher.init(mode, PkiUtil.toSecretKey(key), pbeParams);
		} else if (alg.indexOf("CBC") != -1) {
			Nonce nonce = (Nonce) engine.getParam();
			if (nonce == null)
				throw new PKIException("CBC parameter is empty");

			IvParameterSpec ivParams = new IvParameterSpec(nonce.getNonce());
			cipher.init(mode, PkiUtil.toSecretKey(key), ivParams);
		} else {
			cipher.init(mode, PkiUtil.toSecretKey(key));
		}

		int total = 0;
		byte[] buffer = new byte[1024];
		int read = -1;

		byte[] result;
		// Cipher.update may return null while a block cipher is still buffering a partial block,
		// hence the null check. The loop also stops on a read of 0, not just on -1.
		while ((read = input.read(buffer)) > 0) {
			result = cipher.update(buffer, 0, read);
			if (result != null) {
				output.write(result);
				total += result.length;
			}
		}

		// doFinal flushes the buffered tail and any padding. The return value counts only bytes
		// written to output, which for a padded block cipher can differ from the input length.
		result = cipher.doFinal();
		output.write(result);
		total += result.length;

		return total;
	}

	/**
	 * Same key and mode setup as processStream, but the output is collected in memory and returned
	 * instead of being written to a caller's stream.
	 */
	private byte[] processStreamToBytes(Mechanism engine, KeyObject key, boolean encryption, InputStream input) throws Exception {
		String alg = engine.getMechanismType();
		int keylen = -1;

		if (alg.equalsIgnoreCase("")) {
			if (key.getAlgorithm().equals("RSA_Public"))
				keylen = ((RSAPublicKey) PkiUtil.toPublicKey(key)).getModulus().bitLength();
			else if (key.getAlgorithm().equals("RSA_Private"))
				keylen = ((RSAPrivateKey) PkiUtil.toPrivateKey(key)).getModulus().bitLength();
			if (keylen > 2048) {
				int length = input.available();
				byte[] rawData = new byte[length];
				input.read(rawData);
				input.close();
				return rsaProcess(engine, key, encryption, rawData);
			}
		}

		int mode;
		Cipher cipher = CipherFactory.getCipher(alg, EMPTY);

		if (encryption) {
			mode = Cipher.ENCRYPT_MODE;
		} else {
			mode = Cipher.DECRYPT_MODE;
		}

		if (alg.indexOf("") != -1) {
			SessionState param = (SessionState) engine.getParam();
			if (param == null)
				throw new PKIException("PBE parameter is empty");

			PBEParameterSpec pbeParams = new PBEParameterSpec(param.getSalt(), param.getCounter());
			cipher.init(mode, PkiUtil.toSecretKey(key), pbeParams);
		} else if (alg.indexOf("CBC") != -1) {
			Nonce nonce = (Nonce) engine.getParam();
			if (nonce == null)
				throw new PKIException("CBC parameter is empty");

			IvParameterSpec ivParams = new IvParameterSpec(nonce.getNonce());
			cipher.init(mode, PkiUtil.toSecretKey(key), ivParams);
		} else {
			cipher.init(mode, PkiUtil.toSecretKey(key));
		}

		// The whole result is held in a ByteArrayOutputStream, so memory grows with the input
		// size.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int read = -1;

		while ((read = input.read(buffer)) > 0) {
			byte[] part = cipher.update(buffer, 0, read);
			if (part != null)
				output.write(part);
		}

		output.write(cipher.doFinal());
		return output.toByteArray();
	}

	/**
	 * Performs a one-shot encryption or decryption of a byte array and is the common backend for
	 * signData, signHash, computeMac, decryptData and verifyDetached. The cipher is looked up by
	 * engine.normalizedName(), while every branch decision below tests the raw mechanism type.
	 */
	private byte[] symmetricCrypt(Mechanism engine, KeyObject key, boolean encryption, byte[] input) throws Exception {

		String ac = engine.getMechanismType();

		// Keys longer than 2048 bits go through the raw RSA engine.
		int keylen = -1;
		if (ac.equalsIgnoreCase("")) {
			if (key.getAlgorithm().equals("RSA_Public"))
				keylen = ((RSAPublicKey) PkiUtil.toPublicKey(key)).getModulus().bitLength();
			else if (key.getAlgorithm().equals("RSA_Private"))
				keylen = ((RSAPrivateKey) PkiUtil.toPrivateKey(key)).getModulus().bitLength();
			if (keylen > 2048) {
				return rsaProcess(engine, key, encryption, input);
			}
		}

		Cipher cipher = CipherFactory.getCipher(engine.normalizedName(), EMPTY);
		int mode;

		if (encryption) {
			mode = Cipher.ENCRYPT_MODE;
		} else {
			mode = Cipher.DECRYPT_MODE;
		}

		if (ac.indexOf("") != -1) {
			SessionState param = (SessionState) engine.getParam();
			if (param == null)
				throw new PKIException("PBE parameter is empty");

			PBEParameterSpec pbeParams = new PBEParameterSpec(param.getSalt(), param.getCounter());
			cipher.init(mode, PkiUtil.toSecretKey(key), pbeParams);
		} else if (ac.indexOf("CBC") != -1 || ac.indexOf("GCM") != -1) {
			Nonce nonce = (Nonce) engine.getParam();
			if (nonce == null)
				throw new PKIException("CBC parameter is empty");

			IvParameterSpec ivParams = new IvParameterSpec(nonce.getNonce());
			cipher.init(mode, PkiUtil.toSecretKey(key), ivParams);
		} else if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(ac)) {
			PSource.PSpecified pSpecified = PSource.PSpecified.DEFAULT;
			Object param = engine.getParam();
			if (param != null && param instanceof DataHolder) {
				pSpecified = new PSource.PSpecified(((DataHolder) param).getData());
			}
			OAEPParameterSpec oaep = new OAEPParameterSpec("SHA-256", "", MGF1ParameterSpec.SHA256, pSpecified);
			cipher.init(mode, PkiUtil.toSecretKey(key), oaep);
		} else {
			cipher.init(mode, PkiUtil.toSecretKey(key));
		}

		// For the two PBOC types, the 0x80-and-zeros padding is added before encryption and
		// stripped after decryption. The JCE cipher itself gets block-aligned input, for example
		// 20 bytes become 32 before doFinal.
		if ("AES/CBC/PBOC".equals(ac) || "AES/ECB/PBOC".equals(ac)) {
			if (encryption) {
				input = addPadding(input);
				return cipher.doFinal(input);
			} else {
				byte[] encrypted = cipher.doFinal(input);
				return removePadding(encrypted);
			}
		}
		return cipher.doFinal(input);
	}

	/**
	 * Single-block RSA operation with the raw RSA engine.
	 */
	private byte[] rsaProcess(Mechanism engine, KeyObject key, boolean encryption, byte[] input) throws Exception {
		AsymmetricBlockCipher rsa = new RSAEngine();

		RSAKeyParameters param;
		if (key.getAlgorithm().equals("RSA_Public")) {
			JCERSAPublicKey rsaKey = (JCERSAPublicKey) PkiUtil.toPublicKey(key);
			param = new RSAKeyParameters(false, rsaKey.getModulus(), rsaKey.getPublicExponent());
		} else {
			JCERSAPrivateCrtKey rsaKey = (JCERSAPrivateCrtKey) PkiUtil.toPrivateKey(key);
			param = new RSAPrivateCrtKeyParameters(rsaKey.getModulus(), rsaKey.getPublicExponent(), rsaKey.getPrivateExponent(),
					rsaKey.getPrimeP(), rsaKey.getPrimeQ(), rsaKey.getPrimeExponentP(), rsaKey.getPrimeExponentQ(), rsaKey.getCrtCoefficient());
		}
		rsa.init(encryption, param);
		return rsa.processBlock(input, 0, input.length);
	}

	/**
	 * SM3 hash of the message, prefixed with the Z value of the user id and public key when enabled.
	 */
	private byte[] sm2KeyDerive(byte[] message, ECPoint pubKey, byte[] userId, boolean enabled) throws PKIException {
		// SM3 yields 32 bytes, which is why the output buffer is fixed at that size.
		SM3Digest digest = new SM3Digest();
		byte userId_z[];

		// When enabled is false, only the message is hashed, with no identity binding. decryptData
		// passes engine.isEnabled() here.
		if (enabled) {
			userId_z = EcDomain.getInstance().computeZ(userId, pubKey);
			digest.update(userId_z, 0, userId_z.length);
		}
		digest.update(message, 0, message.length);
		byte[] output = new byte[32];
		digest.doFinal(output, 0);
		return output;
	}

	private byte[] buildEnvelope(Mechanism engine, byte[] parsed, byte[] pubkey, byte[] data) throws PKIException {
		// Returns null for every symmetric type other than SM4_ECB. wrapKey and sealEnvelope pass
		// their symmetric mechanism, so their result is null unless it is SM4_ECB.
		if (engine.getMechanismType().equals("SM4_ECB")) {
			ASN1ObjectIdentifier oid = GMObjectIdentifiers.sms4_ecb;
			AlgorithmIdentifier ai = new AlgorithmIdentifier(oid, DERNull.INSTANCE);
			ByteArrayInputStream bytesIn = new ByteArrayInputStream(parsed);
			ASN1InputStream ain = new ASN1InputStream(bytesIn);
			ASN1EncodableVector v;
			try {
				// parsed must begin with a DER SEQUENCE, here the SM2 ciphertext of the session
				// key from parseEnvelope. Another first object fails the cast with a
				// ClassCastException, which this catch does not convert.
				ASN1Sequence oc = (ASN1Sequence) ain.readObject();
				DEROctetString dt = new DEROctetString(data);
				DEROctetString enb = new DEROctetString(pubkey);

				// The envelope order is the SM4-ECB algorithm identifier, the SM2-encrypted
				// session key, the sender public key bytes and the symmetrically encrypted data,
				// each as its own element.
				v = new ASN1EncodableVector();
				v.add(ai);
				v.add(oc);
				v.add(enb);
				v.add(dt);
			} catch (IOException e) {
				throw new PKIException("8120", "encryption failed", e);
			}
			return PkiUtil.encodeDerObject(new DERSequence(v));
		}
		return null;
	}

	/**
	 * Gives the key size in bits that parseEnvelope uses when it must generate a session key, for
	 * example 192 for the DESede types. A null engine or an unlisted type yields 0.
	 */
	private int keyBitLength(Mechanism engine) throws PKIException {
		if (engine == null)
			return 0;

		String alg = engine.getMechanismType();
		if (alg.equals("SF33_ECB") || alg.equals("SF33_CBC")) {
			return 128;
		} else if (alg.equals("DES/ECB/PKCS7Padding") || alg.equals("DES/CBC/PKCS7Padding")) {
			return 64;
		} else if (alg.equals("DESede/ECB/PKCS7Padding") || alg.equals("DESede/CBC/PKCS7Padding")) {
			return 192;
		} else if (alg.equals("AES/ECB/PKCS7Padding") || alg.equals("AES/CBC/PKCS7Padding")
				|| alg.equals("") || alg.equals("") || alg.equals("SM4_ECB")
				|| alg.equals("SM4_CBC")) {
			return 128;
		}

		return 0;
	}

	/**
	 * Compares lengths first, then each byte, and returns at the first difference. Both arrays
	 * must be non-null.
	 */
	private boolean bytesEqual(byte[] b1, byte[] b2) {
		if (b1.length != b2.length)
			return false;
		for (int i = 0; i < b1.length; i++) {
			if (b1[i] != b2[i])
				return false;
		}
		return true;
	}

	/**
	 * Writes the optional header in the platform default charset, then the data raw or as Base64
	 * text. Any exception is printed and swallowed, so callers see no failure even though the
	 * method declares one.
	 */
	private void writeToFile(String fileName, String header, boolean base64, byte[] data) throws Exception {
		try {
			FileOutputStream output = new FileOutputStream(fileName);
			if (header != null) {
				output.write(header.getBytes());
			}
			if (base64) {
				output.write(Base64.encode(data));
			} else {
				output.write(data);
			}

			output.flush();
			output.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public byte[] hashStream(Mechanism engine, InputStream input) throws PKIException {
		String alg = engine.getMechanismType();
		// Only digest mechanisms are accepted. The type name is appended to the error text so the
		// rejected mechanism shows up in the exception.
		if (!engine.isDigest()) {
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + alg);
		}

		if (alg.equals("")) {
			try {
				SM3Digest sm3 = new SM3Digest();
				byte output[] = new byte[32];
				byte readBuf[] = new byte[1024];
				int readLen;
				// The param must be a KeyObject or null. When present, the Z value from
				// engine.getUserId() and the public key is hashed before the stream, as SM2
				// signing and verifying require; verifyStreamMac relies on this.
				KeyObject key = (KeyObject) engine.getParam();

				if (key != null) {
					EcDomain domain = EcDomain.getInstance();
					byte[] keypub = EcCodec.extractTbsCertificate(key);
					ECPoint pubKey = domain.curve.decodePoint(keypub);
					byte userId_z[] = domain.computeZ(engine.getUserId().getBytes(), pubKey);
					sm3.update(userId_z, 0, userId_z.length);
				}

				// The stream is consumed in 1024-byte reads until read returns 0 or -1, and it is
				// not closed here.
				while ((readLen = input.read(readBuf)) > 0) {
					sm3.update(readBuf, 0, readLen);
				}
				sm3.doFinal(output, 0);
				return output;
			} catch (Exception ex) {
				throw new PKIException("8122", "Digest operation failed", ex);
			}
		} else {
			try {
				MessageDigest mdDigest = MessageDigestFactory.getMessageDigest(alg, EMPTY);
				byte readBuf[] = new byte[1024];
				int readLen;
				while ((readLen = input.read(readBuf)) > 0) {
					mdDigest.update(readBuf, 0, readLen);
				}
				return mdDigest.digest();
			} catch (Exception ex) {
				throw new PKIException("8122", "Digest operation failed", ex);
			}
		}
	}

	@Override
	public void destroyCertificate(PkiContext config) throws PKIException {
		this.pkiConfig = config;
	}

	/**
	 * PKCS#1 v1.5 padding of the input into pad.
	 */
	public void applyPkcs1Padding(byte[] input, byte[] pad, int block) throws PKIException {
		if (pad.length < input.length + 11) {
			throw new PKIException("input padding data length too small.");
		}

		// Length of the PS field.
		int ps_len = pad.length - 3 - input.length;

		// With at least 11 bytes of overhead already enforced above, ps_len is at least 8 here for
		// any accepted input.
		if (block == 1 || block == 2) {
			if (ps_len < 8) {
				throw new PKIException("input padding data length invalid.");
			}
		}

		int count = 0;
		// The first two header bytes are written before the block type is checked, so a rejected
		// type 2 or other value leaves pad partly overwritten when the exception is thrown.
		pad[count++] = 0x00;
		pad[count++] = (byte) block;

		// Block type 1 fills PS with 0xff.
		if (1 == block) {
			// count starts at 2 and stops at ps_len + 2, so exactly ps_len bytes of 0xff are
			// written before the 0x00 separator.
			for (; count < ps_len + 2; count++) {
				pad[count] = (byte) 0xff;
			}
			pad[count++] = 0x00;
			System.arraycopy(input, 0, pad, count, input.length);
		}
		// Block type 2 is not supported.
		else if (2 == block) {
			throw new PKIException("padding type invalid.");
		} else {
			throw new PKIException("padding type invalid.");
		}
	}

	@Override
	public CryptoContext createKeyPair(Mechanism engine, KeyObject key) throws PKIException {
		try {
			String alg = engine.getMechanismType();
			if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
				if (alg.equals("SM2_RAW")) {
					throw new PKIException("8120", "encryption failedunsupport sm2 init");
				}
				Cipher cipher = CipherFactory.getCipher(alg, EMPTY);

				// Uses the same order as processStream: the PBE check comes first and needs a
				// SessionState param, then CBC needs a Nonce IV, and any other type is initialized
				// with the key alone.
				if (alg.indexOf("") != -1) {
					SessionState param = (SessionState) engine.getParam();
					if (param == null)
						throw new PKIException("PBE parameter is empty");

					PBEParameterSpec pbeParams = new PBEParameterSpec(param.getSalt(), param.getCounter());
					cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toSecretKey(key), pbeParams);
				} else if (alg.indexOf("CBC") != -1) {
					Nonce nonce = (Nonce) engine.getParam();
					if (nonce == null)
						throw new PKIException("CBC parameter is empty");

					IvParameterSpec ivParams = new IvParameterSpec(nonce.getNonce());
					cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toSecretKey(key), ivParams);
				} else {
					cipher.init(Cipher.ENCRYPT_MODE, PkiUtil.toSecretKey(key));
				}
				// The engine is stored so later steps can read it, but the update and final
				// methods dispatch on their own mechanism argument.
				CryptoContext context = new CryptoContext(0L, cipher);
				context.setEngine(engine);
				return context;
			}
			try {
				Sm4KeyInfo engineSharedKey = new Sm4KeyInfo();
				Sm4Cipher engineCipher = new Sm4Cipher();
				// The padding flag is copied into the key info here. The update methods switch it
				// off for middle chunks, and encryptWithKey reads it to decide whether unaligned
				// final data is allowed.
				engineSharedKey.padding = engine.isPadding();
				engineCipher.initForEncrypt(engineSharedKey, key.getEncoded());
				CryptoContext context = new CryptoContext();
				context.setHardwareInfo(engineCipher);
				context.setEngine(engine);
				context.setKeyInfo(engineSharedKey);
				return context;
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
		} catch (Exception ex) {
			throw new PKIException("8120", "decryption operation failed", ex);
		}
	}

	@Override
	public byte[] signData(Mechanism engine, KeyObject key, byte[] data) throws PKIException {
		String alg = engine.getMechanismType();

		if (alg.equals("SM2_RAW")) {
			// The data is copied so that Sm2Cipher.update works on a separate array, not on the
			// caller's buffer.
			byte[] pdata = new byte[data.length];
			System.arraycopy(data, 0, pdata, 0, data.length);
			// An SM2 key with any label other than SM2_Public is rejected before any work is done.
			if (!key.getAlgorithm().equals("SM2_Public"))
				throw new PKIException("8120", "encryption failed");
			try {
				Sm2Cipher sm2c = new Sm2Cipher();
				EcDomain domain = EcDomain.getInstance();
				byte[] keyBytes = EcCodec.extractTbsCertificate(key);
				ECPoint kPb = sm2c.initEncrypt(domain, domain.curve.decodePoint(keyBytes));
				kPb.getEncoded(false);
				sm2c.update(pdata);
				byte tempHash[] = new byte[32];
				// The 32-byte hash produced by finalHash is packed by EcCodec.encodeEcPoint with
				// the point returned by initEncrypt and the processed data. signHash unpacks these
				// same parts and checks the hash when it decrypts.
				sm2c.finalHash(tempHash);
				return EcCodec.encodeEcPoint(kPb, tempHash, pdata);
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
		}
		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			try {
				return symmetricCrypt(engine, key, true, data);
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
		}
		Sm4KeyInfo engineSharedKey = new Sm4KeyInfo();
		Sm4Cipher engineCipher = new Sm4Cipher();
		engineSharedKey.padding = engine.isPadding();
		try {
			engineCipher.initForEncrypt(engineSharedKey, key.getEncoded());
			byte[] sign;
			if (alg.equals("SM4_ECB")) {
				sign = engineCipher.processEcb(engineSharedKey, data);
			} else {
				// In the SM4_CBC case a missing Nonce param is passed on as a null IV, and
				// Sm4Cipher decides what happens then; the context-based methods throw instead.
				Nonce nonce = (Nonce) engine.getParam();
				sign = engineCipher.processCbc(engineSharedKey, nonce != null ? nonce.getNonce() : null, data);
			}
			return sign;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public byte[] digestStream(Mechanism engine, KeyObject key, InputStream unencrypted) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM2_RAW") && !alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			try {
				return processStreamToBytes(engine, key, true, unencrypted);
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
		}
		try {
			// Only what available() reports is read, in a single read call, so the input must be
			// fully available up front for this branch.
			byte[] rawData = new byte[unencrypted.available()];
			unencrypted.read(rawData);
			return signData(engine, key, rawData);
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public boolean verifyStreamSignature(Mechanism engine, KeyObject key, InputStream data, byte[] signature) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("") && !alg.equals("") && !alg.equals("HMac-SHA1")) {
			throw new PKIException("8124", "Verify MAC operation failed This operation does not support this type of mechanism " + alg);
		}
		try {
			return PkiUtil.bytesEqual(encryptStream(engine, key, data), signature);
		} catch (Exception ex) {
			throw new PKIException("8124", "Verify MAC operation failed", ex);
		}
	}

	@Override
	public byte[] unwrapKey(CryptoContext handle, Mechanism engine, byte[] data) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			if (alg.equals("SM2_RAW")) {
				throw new PKIException("8120", "encryption failedunsupport sm2 init");
			}
			try {
				return handle.getCipher().update(data);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		try {
			// SM4 middle chunks must be whole 16-byte blocks, for example 48 bytes passes and 40
			// bytes throws, because padding is turned off for this step.
			if (data.length % 16 != 0) {
				throw new PKIException("8120", "encryption failedsourceData lens error.");
			}
			Sm4Cipher engineCipher = handle.getHardwareInfo();
			Sm4KeyInfo engineSharedKey = handle.getKeyInfo();

			// Intermediate blocks are processed without padding.
			boolean padding = engineSharedKey.padding;
			// Padding is switched off so that only the final call pads, and the caller's setting
			// is put back right after processing.
			engineSharedKey.padding = false;
			byte[] output;
			if (alg.equals("SM4_ECB")) {
				output = engineCipher.processEcb(engineSharedKey, data);
			} else {
				Nonce nonce = (Nonce) engine.getParam();
				if (nonce == null) {
					throw new PKIException("CBC parameter is empty");
				}
				output = engineCipher.processCbc(engineSharedKey, nonce.getNonce(), data);
			}
			engineSharedKey.padding = padding;
			return output;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public CryptoContext findPrivateKey(Mechanism engine, KeyObject prvKey) throws PKIException {
		if (engine == null || prvKey == null) {
			throw new PKIException("8125", "null == mechanism || null == prvKey");
		}

		String alg = engine.getMechanismType();
		if (!engine.isSignature()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + alg);
		}
		CryptoContext context = new CryptoContext();
		context.setSessionState(prvKey);
		context.setEngine(engine);

		if (alg.equals("")) {
			EcDomain domain = EcDomain.getInstance();
			try {
				// The public point is rebuilt as s times the base point from the private scalar,
				// because Z depends on the public key.
				BigInteger key_s = EcCodec.extractSignatureS(prvKey);
				ECPoint pubKey = domain.basePoint.multiply(key_s);

				SM3Digest sm3 = new SM3Digest();
				// The Z value uses a fixed 16-byte ASCII identity rather than engine.getUserId(),
				// so the incremental path can give a different digest than decryptData whenever
				// the engine carries another user id.
				byte userId_z[] = domain.computeZ("1234567812345678".getBytes(), pubKey);
				sm3.update(userId_z, 0, userId_z.length);
				context.setKeyParams(sm3);
				return context;
			} catch (Exception e) {
				throw new PKIException("8125", "signature operation failed", e);
			}
		}
		try {
			Signature signature = SignatureFactory.getSignature(alg, EMPTY);
			signature.initSign(PkiUtil.toPrivateKey(prvKey));
			context.setSignature(signature);
			return context;
		} catch (Exception ex) {
			throw new PKIException("8125", "signature operation failed", ex);
		}
	}

	@Override
	public boolean checkCertificate(Mechanism engine, KeyObject prvKey, KeyObject pubKey, int keyLength) throws PKIException {
		throw new PKIException("", "PKIERRORNO updateKeyPair() JSoftLib didn't support Stream-Operation yet. ");
	}

	@Override
	public boolean isLoggedIn(Mechanism engine) throws PKIException {
		throw new UnsupportedOperationException("Method DestroyKeyPair() not yet implemented in JSOFT_LIB.");
	}

	@Override
	public boolean verifyDetached(Mechanism engine, KeyObject key, byte[] data, byte[] signature) throws PKIException {
		KeyObject verifyKey = key;
		if (!engine.isSignature()) {
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism "
					+ engine.getMechanismType());
		}

		String oldEngineType = engine.getMechanismType();
		// In auto-digest mode the signature algorithm is derived from the key.
		if (null != pkiConfig && pkiConfig.isAutoDigest()) {
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA1");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA224");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA256");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA384");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA512");
			}
		}

		String mt = engine.getMechanismType();
		if (mt.equals("")) {
			try {
				// This branch decrypts the signature with the key through symmetricCrypt and
				// compares the result byte for byte with data, with no digest step.
				return this.bytesEqual(this.symmetricCrypt(engine, key, false, signature), data);
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		}

		if (!mt.equals("") && !mt.equals("SM3withSM2Encryption_RAW")) {
			if (!"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)) {
				try {
					Signature sig = SignatureFactory.getSignature(engine.normalizedName(), EMPTY);

					// For these two types the JCE signature gets PSS parameters with SHA-256,
					// MGF1-SHA-256, a 32-byte salt and trailer field 1. The signer must use the
					// same values or verification fails.
					if ("".equals(mt) || "".equals(mt)) {
						PSSParameterSpec pss = new PSSParameterSpec("SHA-256", "", new MGF1ParameterSpec("SHA-256"), 32, 1);
						sig.setParameter(pss);
					}
					// Some types have their key rewrapped by SignatureCodec before use, either as
					// a raw key or with curve parameters and engine.getKeySize(), so that
					// PkiUtil.toPublicKey can build a JCE public key from it.
					if (!"".equals(mt) && !"".equals(mt)) {
						if ("".equals(mt) || "".equals(mt)) {
							verifyKey = SignatureCodec.wrapKeyRaw(key, engine);
						}
					} else {
						verifyKey = SignatureCodec.wrapKeyWithCurve(key, engine, engine.getKeySize());
					}
					sig.initVerify(PkiUtil.toPublicKey(verifyKey));
					sig.update(data);
					// For most types the signature bytes go to verify unchanged; for the remaining
					// types they are first converted by SignatureCodec.decodeRsaSignature.
					return sig.verify(!"".equals(mt) && !"".equals(mt)
							&& !"".equals(mt) && !"".equals(mt)
							? signature : SignatureCodec.decodeRsaSignature(signature, engine));
				} catch (Exception ex) {
					throw new PKIException("8126", "Verify signature failed operation", ex);
				}
			}
			try {
				// The digest algorithm set on the engine, for example SHA256 from the auto-digest
				// step, decides whether data is hashed with hashData before ECDSA. A mechanism
				// that is not a digest leaves data as given.
				Mechanism sgEngine = new Mechanism(engine.getDigestAlgorithm());
				byte[] tbs = sgEngine.isDigest() ? hashData(sgEngine, data) : data;
				KeyObject ecKey = "".equals(mt) || "".equals(mt)
						|| "".equals(mt) ? SignatureCodec.parseRawKeyPair(key) : verifyKey;

				ECDSASigner verifier = new ECDSASigner();

				// The curve is looked up by the engine's normalized name among the SEC named
				// curves, so the name must match one of them.
				X9ECParameters ecSpec = SECNamedCurves.getByName(engine.normalizedName());
				ECDomainParameters params = new ECDomainParameters(ecSpec.getCurve(), ecSpec.getG(), ecSpec.getN(), ecSpec.getH());
				verifier.init(false, new ECPublicKeyParameters(params.getCurve().decodePoint(ecKey.getEncoded()), params));
				BigInteger[] sRS = SignatureCodec.splitEcdsaSignature(signature, engine);
				boolean result = verifier.verifySignature(tbs, sRS[0], sRS[1]);
				// The mechanism type saved before the auto-digest rewrite is restored at the end
				// of this ECDSA branch.
				if (null != pkiConfig && pkiConfig.isAutoDigest()) {
					engine.setMechanismType(oldEngineType);
				}
				return result;
			} catch (Exception ex) {
				throw new PKIException("8126", "Verify signature failed operation", ex);
			}
		}

		try {
			EcDomain domain = EcDomain.getInstance();
			// The RAW variant treats key.getEncoded() as the encoded public point; the other
			// variant pulls the point out through EcCodec.extractTbsCertificate.
			byte[] keypub = mt.equals("SM3withSM2Encryption_RAW") ? key.getEncoded() : EcCodec.extractTbsCertificate(key);
			ECPoint pubKey = domain.curve.decodePoint(keypub);

			Mechanism digestEngine = new Mechanism("");
			if (mt.equals("SM3withSM2Encryption_RAW")) {
				digestEngine = new Mechanism("SM3_RAW");
			}
			// The key, user id and enabled flag are copied onto a new digest mechanism so that
			// hashData prefixes Z only when the caller's engine has enabled set.
			digestEngine.setParam(key);
			digestEngine.setUserId(engine.getUserId());
			digestEngine.withEnabled(engine.isEnabled());

			byte[] hash = hashData(digestEngine, data);
			EcSignature vRes;
			if (mt.equals("SM3withSM2Encryption_RAW"))
				vRes = SignatureCodec.splitEcdsaSignatureRaw(signature);
			else
				vRes = EcCodec.parseRawSignature(signature);
			// verifyDigest fills computedR in vRes, and the signature holds only when it equals
			// the r taken from the signature bytes.
			domain.verifyDigest(hash, pubKey, vRes.r, vRes.s, vRes);
			return vRes.r.equals(vRes.computedR);
		} catch (Exception ex) {
			throw new PKIException("8126", "Verify signature failed operation", ex);
		}
	}

	@Override
	public boolean verifySignature(Mechanism engine, KeyObject key, byte[] data, byte[] signature) throws PKIException {
		try {
			return PkiUtil.bytesEqual(encryptData(engine, key, data), signature);
		} catch (Exception ex) {
			throw new PKIException("8124", "Verify MAC operation failed", ex);
		}
	}

	@Override
	public String getVersion2() throws PKIException {
		return this.providerName;
	}

	@Override
	public long encryptStreamTo(Mechanism engine, KeyObject key, InputStream unencrypted, OutputStream encrypted) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM2_RAW") && !alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			int written;
			try {
				written = processStream(engine, key, true, unencrypted, encrypted);
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
			return written;
		}
		try {
			byte[] rawData = new byte[1024];
			int length = 0;
			int readsize = 0;

			// Each read of up to 1024 bytes is encrypted separately by signData with its own SM4
			// or SM2 setup, and the outputs are concatenated. Chunk boundaries therefore follow
			// whatever each read returned.
			while ((readsize = unencrypted.read(rawData)) > 0) {
				byte[] newRawData = new byte[readsize];
				System.arraycopy(rawData, 0, newRawData, 0, readsize);
				byte[] data = signData(engine, key, newRawData);
				encrypted.write(data);
				length += data.length;
			}
			return length;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public boolean verifyStreamMac(Mechanism engine, KeyObject key, InputStream data, byte[] signature) throws PKIException {
		KeyObject verifyKey = key;
		if (!engine.isSignature()) {
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism "
					+ engine.getMechanismType());
		}

		String oldEngineType = engine.getMechanismType();
		// In auto-digest mode the signature algorithm is derived from the key.
		if (null != pkiConfig && pkiConfig.isAutoDigest()) {
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA1");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA224");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA256");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA384");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithmFromDer(key));
				engine.withDigestAlgorithm("SHA512");
			}
		}

		String alg = engine.getMechanismType();
		if (!alg.equals("") && !alg.equals("SM3withSM2Encryption_RAW")) {
			if (!"".equals(alg) && !"".equals(alg)
					&& !"".equals(alg) && !"".equals(alg)
					&& !"".equals(alg) && !"".equals(alg)) {
				try {
					Signature sig = SignatureFactory.getSignature(engine.normalizedName(), EMPTY);

					if ("".equals(alg) || "".equals(alg)) {
						PSSParameterSpec pss = new PSSParameterSpec("SHA-256", "", new MGF1ParameterSpec("SHA-256"), 32, 1);
						sig.setParameter(pss);
					}
					if (!"".equals(alg) && !"".equals(alg)) {
						if ("".equals(alg) || "".equals(alg)) {
							verifyKey = SignatureCodec.wrapKeyRaw(key, engine);
						}
					} else {
						verifyKey = SignatureCodec.wrapKeyWithCurve(key, engine, engine.getKeySize());
					}
					sig.initVerify(PkiUtil.toPublicKey(verifyKey));
					byte[] readBuf = new byte[1024];
					int readLen;
					while ((readLen = data.read(readBuf)) > 0) {
						sig.update(readBuf, 0, readLen);
					}
					return sig.verify(!"".equals(alg) && !"".equals(alg)
							&& !"".equals(alg) && !"".equals(alg)
							? signature : SignatureCodec.decodeRsaSignature(signature, engine));
				} catch (Exception ex) {
					throw new PKIException("8126", "Verify signature failed operation", ex);
				}
			}
			try {
				byte[] rawData = new byte[data.available()];
				data.read(rawData);
				Mechanism sgEngine = new Mechanism(engine.getDigestAlgorithm());
				byte[] tbs = sgEngine.isDigest() ? hashData(sgEngine, rawData) : rawData;
				KeyObject ecKey = "".equals(alg) || "".equals(alg)
						|| "".equals(alg) ? SignatureCodec.parseRawKeyPair(key) : verifyKey;

				ECDSASigner verifier = new ECDSASigner();

				X9ECParameters ecSpec = SECNamedCurves.getByName(engine.normalizedName());
				ECDomainParameters params = new ECDomainParameters(ecSpec.getCurve(), ecSpec.getG(), ecSpec.getN(), ecSpec.getH());
				verifier.init(false, new ECPublicKeyParameters(params.getCurve().decodePoint(ecKey.getEncoded()), params));
				BigInteger[] sRS = SignatureCodec.splitEcdsaSignature(signature, engine);
				boolean result = verifier.verifySignature(tbs, sRS[0], sRS[1]);

				if (null != pkiConfig && pkiConfig.isAutoDigest()) {
					engine.setMechanismType(oldEngineType);
				}
				return result;
			} catch (Exception ex) {
				throw new PKIException("8126", "Verify signature failed operation", ex);
			}
		}

		try {
			EcDomain domain = EcDomain.getInstance();
			byte[] keypub = alg.equals("SM3withSM2Encryption_RAW") ? key.getEncoded() : EcCodec.extractTbsCertificate(key);
			ECPoint pubKey = domain.curve.decodePoint(keypub);

			// hashStream prefixes Z whenever the param key is present, with no enabled check, and
			// the signature is decoded with decodeDerSignature rather than parseRawSignature as in
			// verifyDetached.
			Mechanism digestEngine = new Mechanism("");
			digestEngine.setParam(key);
			digestEngine.setUserId(engine.getUserId());

			byte[] hash = hashStream(digestEngine, data);
			EcSignature vRes;
			if (alg.equals("SM3withSM2Encryption_RAW"))
				vRes = SignatureCodec.splitEcdsaSignatureRaw(signature);
			else
				vRes = EcCodec.decodeDerSignature(signature);
			domain.verifyDigest(hash, pubKey, vRes.r, vRes.s, vRes);
			return vRes.r.equals(vRes.computedR);
		} catch (Exception ex) {
			throw new PKIException("8126", "Verify signature failed operation", ex);
		}
	}

	@Override
	public byte[] getKeyAttribute(CryptoContext handle, int type) throws PKIException {
		Mechanism engine = handle.getEngine();
		if (engine == null) {
			throw new PKIException("8125", "null == mechanism");
		}
		String alg = engine.getMechanismType();
		if (alg.equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			KeyObject prvKey = handle.getSessionState();
			if (sm3 == null || prvKey == null) {
				throw new PKIException("8125", "null == sm3 || null == prvKey");
			}

			try {
				byte[] output = new byte[32];
				// Bouncy Castle digests reset on doFinal, so a second call on the same context
				// signs a digest of an empty message without the Z prefix.
				sm3.doFinal(output, 0);
				BigInteger key = EcCodec.extractSignatureS(prvKey);
				EcDomain domain = EcDomain.getInstance();
				// signDigest gets the private scalar together with its public point, rebuilt here
				// as key times the base point.
				ECPoint kPb = domain.basePoint.multiply(key);

				EcSignature signature = new EcSignature();
				domain.signDigest(output, key, kPb, signature);

				byte[] retVal = EcCodec.encodeSignature(signature.r, signature.s);

				// Re-sign until the encoding has the requested length.
				if (type <= 72 && type >= 70) {
					while (type != retVal.length) {
						signature = new EcSignature();
						domain.signDigest(output, key, kPb, signature);
						retVal = EcCodec.encodeSignature(signature.r, signature.s);
					}
				}
				return retVal;
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		} else {
			try {
				Signature signature = handle.getSignature();
				if (signature == null) {
					throw new PKIException("8125", "null == signature");
				}
				return signature.sign();
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		}
	}

	@Override
	public CryptoContext generateKeyPair2(Mechanism engine) throws PKIException {
		String alg = engine.getMechanismType();

		if (!engine.isDigest()) {
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + alg);
		}
		CryptoContext context = new CryptoContext();
		context.setEngine(engine);

		if (alg.equals("")) {
			try {
				SM3Digest sm3 = new SM3Digest();
				// Prepends the Z value when a public key is given.
				KeyObject key = (KeyObject) engine.getParam();
				if (key != null) {
					EcDomain domain = EcDomain.getInstance();
					byte[] keypub = EcCodec.extractTbsCertificate(key);
					ECPoint pubKey = domain.curve.decodePoint(keypub);
					byte userId_z[] = domain.computeZ("1234567812345678".getBytes(), pubKey);
					sm3.update(userId_z, 0, userId_z.length);
				}
				context.setKeyParams(sm3);
				return context;
			} catch (Exception ex) {
				throw new PKIException("8122", "Digest operation failed", ex);
			}
		}
		try {
			context.setDigest(MessageDigestFactory.getMessageDigest(alg, EMPTY));
			return context;
		} catch (Exception ex) {
			throw new PKIException("8122", "Digest operation failed", ex);
		}
	}

	@Override
	public PkiContext getLibraryInfo() throws PKIException {
		return this.pkiConfig;
	}

	@Override
	public KeyObject loadCertificate(Mechanism engine, char[] password) throws PKIException {
		String alg = engine.getMechanismType();
		if (!alg.equals("") && !alg.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC") && !alg.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC")) {
			if (!alg.equalsIgnoreCase(""))
				throw new PKIException("8112", "Failed to generate PBE key This operation does not support this type of mechanism "
						+ alg);
			alg = "";
		}

		try {
			// The password is turned into bytes with the platform default charset, so non-ASCII
			// passwords can encode differently from one platform to another.
			byte[] pwdBytes = new String(password).getBytes();

			if (alg.equals("")) {
				return new KeyObject("", pwdBytes);
			}
			if (alg.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")) {
				return new KeyObject("PBEWITHSHAAND2-KEYTRIPLEDES-CBC", pwdBytes);
			}
			return new KeyObject("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", pwdBytes);
		} catch (Exception ex) {
			throw new PKIException("8112", "Failed to generate PBE key", ex);
		}
	}

	@Override
	public byte[] normalizeData(byte[] data) throws PKIException {
		return null;
	}

	@Override
	public byte[] randomBytes(Mechanism engine, int length) throws PKIException {
		String alg = engine.getMechanismType();
		if (!engine.getMechanismType().equals("Random")) {
			throw new PKIException("8113", "Failed to generate random number This operation does not support this type of mechanism "
					+ alg);
		}

		SecureRandom secureRandom = new SecureRandom();
		byte randBytes[] = new byte[length];
		secureRandom.nextBytes(randBytes);
		return randBytes;
	}

	@Override
	public byte[] encryptWithKey(CryptoContext handle, Mechanism engine, byte[] data) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			if (alg.equals("SM2_RAW")) {
				throw new PKIException("8120", "encryption failedunsupport sm2 init");
			}
			try {
				return handle.getCipher().doFinal(data);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		try {
			Sm4Cipher engineCipher = handle.getHardwareInfo();
			Sm4KeyInfo engineSharedKey = handle.getKeyInfo();
			// Unaligned final data is accepted only when the stored padding flag is set. For
			// example, 20 bytes pass with padding and throw without it.
			if ((data.length % 16 != 0) && !engineSharedKey.padding) {
				throw new PKIException("8120", "encryption failedsourceData lens error.");
			}
			byte[] output;
			if (alg.equals("SM4_ECB")) {
				output = engineCipher.processEcb(engineSharedKey, data);
			} else {
				Nonce nonce = (Nonce) engine.getParam();
				if (nonce == null) {
					throw new PKIException("CBC parameter is empty");
				}
				output = engineCipher.processCbc(engineSharedKey, nonce.getNonce(), data);
			}
			return output;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public byte[] encryptData(Mechanism engine, KeyObject key, byte[] data) throws PKIException {
		if (!engine.isMac()) {
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism "
					+ engine.getMechanismType());
		}
		// This HMAC branch runs outside the try below, so its exceptions propagate unwrapped
		// instead of as code 8123.
		if ("".equals(engine.getMechanismType())) {
			HMac m = new HMac(new SM3Digest());
			m.init(new KeyParameter(key.getEncoded()));
			m.update(data, 0, data.length);
			byte[] res = new byte[m.getMacSize()];
			m.doFinal(res, 0);
			return res;
		}
		try {
			Mac mac = MacFactory.getMac(engine.getMechanismType(), EMPTY);

			if (engine.getParam() != null && engine.getParam() instanceof Nonce) {
				Nonce param = (Nonce) engine.getParam();
				IvParameterSpec ivParams = new IvParameterSpec(param.getNonce());
				mac.init(PkiUtil.toSecretKey(key), ivParams);
			} else {
				mac.init(PkiUtil.toSecretKey(key));
			}
			mac.update(data);

			return mac.doFinal();
		} catch (Exception ex) {
			throw new PKIException("8123", "MAC operation failed", ex);
		}
	}

	@Override
	public CipherPair getContainer(Mechanism mech, int keySize) throws PKIException {
		String alg = mech.getMechanismType();
		// A non-asymmetric mechanism is let through for one exact type only.
		if (!mech.isAsymmetric() && !alg.equals("")) {
			throw new PKIException("8111",
					"An asymmetric key pair failed This operation does not support this type of mechanism " + alg);
		}

		try {
			if (alg.equals("")) {
				AsymmetricCipherKeyPair pair = EcDomain.getInstance().keyPairGenerator.generateKeyPair();
				ECPrivateKeyParameters pri = (ECPrivateKeyParameters) pair.getPrivate();
				return EcCodec.toSm2KeyPair((ECPublicKeyParameters) pair.getPublic(), pri);
			}
			if (!alg.equals("") && !alg.equals("") && !alg.equals("")) {
				KeyPairGenerator generator = KeyPairGeneratorFactory.getKeyPairGenerator(alg, EMPTY);

				generator.initialize(keySize, new SecureRandom());
				KeyPair keypair = generator.generateKeyPair();
				PublicKey pubKey = keypair.getPublic();
				PrivateKey prvKey = keypair.getPrivate();

				byte[] pub = pubKey.getEncoded();
				byte[] pri = prvKey.getEncoded();

				KeyObject key = null;
				KeyObject pair = null;
				// The public and private encodings get labels such as RSA_Public and RSA_Private.
				// A type that matches none of these checks leaves both objects null, and a
				// CipherPair of nulls is returned.
				if (mech.getMechanismType().equals("RSA")) {
					key = new KeyObject("RSA_Public", pub);
					pair = new KeyObject("RSA_Private", pri);
				} else if (mech.getMechanismType().equals("DSA")) {
					key = new KeyObject("DSA_Public", pub);
					pair = new KeyObject("DSA_Private", pri);
				} else if (mech.getMechanismType().equals("")) {
					key = new KeyObject("", pub);
					pair = new KeyObject("", pri);
				} else if (mech.getMechanismType().equals("ECIES")) {
					key = new KeyObject("ECIES_Public", pub);
					pair = new KeyObject("ECIES_Private", pri);
				}
				return new CipherPair(key, pair);
			}
			// On this path keySize is ignored, because the curve named by the mechanism type fixes
			// the key length.
			X9ECParameters ecParam = SECNamedCurves.getByName(alg);
			ECDomainParameters params = new ECDomainParameters(ecParam.getCurve(), ecParam.getG(), ecParam.getN(), ecParam.getH());
			ECKeyGenerationParameters jparam = new ECKeyGenerationParameters(params, new SecureRandom());
			ECKeyPairGenerator generator = new ECKeyPairGenerator();
			generator.init(jparam);
			AsymmetricCipherKeyPair pair = generator.generateKeyPair();
			ECPrivateKeyParameters pri = (ECPrivateKeyParameters) pair.getPrivate();
			return EcCodec.toKeyPair((ECPublicKeyParameters) pair.getPublic(), pri, mech);
		} catch (Exception ex) {
			throw new PKIException("8111", "An asymmetric key pair failed", ex);
		}
	}

	@Override
	public void storeKey(CryptoContext handle, byte[] signData) throws PKIException {
		Mechanism engine = handle.getEngine();

		if (engine == null) {
			throw new PKIException("8125", "null == mechanism");
		}

		if (engine.getMechanismType().equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			if (sm3 == null) {
				throw new PKIException("8125", "null == sm3");
			}

			sm3.update(signData, 0, signData.length);
		} else {
			try {
				handle.getSignature().update(signData, 0, signData.length);
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		}
	}

	/**
	 * Wraps the sender's private key; the envelope carries the sender's public point s*G.
	 */
	@Override
	public byte[] wrapKey(KeyObject receiptWrap, KeyObject sessionKey, Mechanism engine, Mechanism digestEngine, KeyObject senderWrap) throws PKIException {
		byte[] parsed = null;
		byte[] sFlat = null;
		byte[] sGFlat = null;
		BigInteger s;
		try {
			// The result is not kept, so this call only decides whether the receiver key is
			// rejected with 8120 before any encryption starts.
			EcCodec.extractTbsCertificate(receiptWrap);
			s = EcCodec.extractSignatureS(senderWrap);
		} catch (Exception ex) {
			throw new PKIException("8120", ex.getMessage());
		}

		final int M = 32;
		// The 32-byte form of s goes into the last 32 bytes of wrapped_key. The first 32 bytes
		// stay zero, so with 32 bytes from toBytes32 the block is 64 bytes, a multiple of the SM4
		// block size.
		sFlat = EcCodec.toBytes32(s);

		int x = sFlat.length;

		// 32 zero bytes followed by the private value.
		byte[] wrapped_key = new byte[x + M];

		for (int i = 0; i < M; i++)
			wrapped_key[i] = (byte) 0x00;

		System.arraycopy(sFlat, 0, wrapped_key, M, M);

		// This clears padding on the caller's mechanism object itself, so signData encrypts the 64
		// bytes without padding and the change remains after this method returns.
		digestEngine.setPadding(false);

		// engine serves as the asymmetric mechanism and digestEngine as the symmetric one. The
		// returned list holds the symmetric ciphertext at index 0 and the encrypted session key at
		// index 1.
		List<byte[]> wrapped_sessionKey = parseEnvelope(receiptWrap, sessionKey, engine, digestEngine, wrapped_key);

		parsed = wrapped_sessionKey.get(0);

		ECPoint sG = EcDomain.getInstance().basePoint.multiply(s);
		// The sender's public point is rebuilt from s and stored in uncompressed encoding in the
		// envelope.
		sGFlat = sG.getEncoded(false);

		return buildEnvelope(digestEngine, wrapped_sessionKey.get(1), sGFlat, parsed);
	}

	/**
	 * Wraps the sender's private key; the envelope carries the given sender public key.
	 */
	@Override
	public byte[] sealEnvelope(KeyObject receiptWrap, KeyObject sessionKey, Mechanism engine, Mechanism digestEngine, KeyObject senderWrap,
			KeyObject senderPubKey) throws PKIException {
		byte[] parsed = null;
		byte[] sFlat = null;
		BigInteger s;
		try {
			s = EcCodec.extractSignatureS(senderWrap);
		} catch (Exception ex) {
			throw new PKIException("8120", ex.getMessage());
		}

		final int M = 32;
		// Builds the same zero-prefixed 64-byte block from the sender's scalar as wrapKey, but
		// takes the public key bytes stored in the envelope from senderPubKey.
		sFlat = EcCodec.toBytes32(s);

		byte[] wrapped_key = new byte[sFlat.length + M];

		for (int i = 0; i < M; i++)
			wrapped_key[i] = (byte) 0x00;

		System.arraycopy(sFlat, 0, wrapped_key, M, M);

		// The padding flag is cleared on the caller's mechanism here too, and it is not restored.
		digestEngine.setPadding(false);

		List<byte[]> wrapped_sessionKey = parseEnvelope(receiptWrap, sessionKey, engine, digestEngine, wrapped_key);

		parsed = wrapped_sessionKey.get(0);

		return buildEnvelope(digestEngine, wrapped_sessionKey.get(1), EcCodec.extractTbsCertificate(senderPubKey), parsed);
	}

	@Override
	public KeyObject parseCertificate(KeyObject receiptKey, byte[] envelope) throws PKIException {
		if (receiptKey == null || envelope == null) {
			throw new PKIException("8191", "decryption operation failedinvalid param");
		}

		ASN1Sequence dEnvelope = ASN1Sequence.getInstance(PkiUtil.parseDerObject(envelope));
		if (2 != dEnvelope.size()) {
			throw new PKIException("8191", "decryption operation failedinvalid param");
		}
		ASN1OctetString symEnc = ASN1OctetString.getInstance(dEnvelope.getObjectAt(0));

		// ASN1Sequence.getInstance throws IllegalArgumentException when the second element is not
		// a sequence; the returned value is not kept.
		ASN1Sequence.getInstance(dEnvelope.getObjectAt(1));
		if (symEnc == null) {
			throw new PKIException("8191", "decryption operation failedinvalid param");
		}
		byte[] derBytes = PkiUtil.encodeDerObject(dEnvelope.getObjectAt(1));
		byte[] symSrc = symEnc.getOctets();
		byte[] sysKey = null;

		Mechanism engineDec = new Mechanism("SM2_RAW");
		// The second element is re-encoded as DER and decrypted with SM2_RAW through signHash,
		// which requires a key labelled SM2_Private.
		sysKey = signHash(engineDec, receiptKey, derBytes);

		if (sysKey == null) {
			throw new PKIException("8191", "decryption operation faileddecrypt syskey error.");
		}

		KeyObject sysKeyObj = null;

		Mechanism engine = new Mechanism("SM4_ECB");
		sysKeyObj = new KeyObject("", sysKey);

		byte[] sysEnc = new byte[48];

		// Skips a 3-byte prefix when the encrypted key is not exactly 48 bytes.
		if (sysEnc.length != symSrc.length) {
			System.arraycopy(symSrc, 3, sysEnc, 0, symSrc.length - 3);
		} else {
			sysEnc = symSrc;
		}

		byte[] symKey = signHash(engine, sysKeyObj, sysEnc);

		byte[] keyData = new byte[32];

		// Bytes 4 onward of the decrypted data fill keyData, so a 36-byte result fills all 32
		// bytes and a longer one overflows the copy.
		System.arraycopy(symKey, 4, keyData, 0, symKey.length - 4);

		try {
			return EcCodec.deriveSm2KeyPair(keyData);
		} catch (Exception ex) {
			throw new PKIException("8191", "decryption operation failedconvert key data to JKey error", ex);
		}
	}

	@Override
	public byte[] encryptStream(Mechanism engine, KeyObject key, InputStream data) throws PKIException {
		String alg = engine.getMechanismType();
		if (!alg.equals("") && !alg.equals("") && !alg.equals("HMac-SHA1")) {
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism " + alg);
		}

		try {
			Mac mac = MacFactory.getMac(engine.getMechanismType(), EMPTY);
			mac.init(PkiUtil.toSecretKey(key));

			byte[] rawData = new byte[1024];
			int readSize = -1;
			while ((readSize = data.read(rawData)) > 0) {
				mac.update(rawData, 0, readSize);
			}

			return mac.doFinal();
		} catch (Exception ex) {
			throw new PKIException("8123", "MAC operation failed", ex);
		}
	}

	@Override
	public CryptoResult openSecureChannel(KeyObject kcvKey, Mechanism mechanism, int keySize, String gatewayLockId, String sessionId) throws PKIException {
		return null;
	}

	/**
	 * Maps a full cipher specification to the base mechanism that findCertificate uses to generate
	 * a matching key, for example AES/CBC/PKCS7Padding to AES. Null input and unlisted types yield
	 * null.
	 */
	public Mechanism toBaseMechanism(Mechanism engine) throws PKIException {
		if (engine == null)
			return null;

		String alg = engine.getMechanismType();

		if (alg.equals("SF33_ECB") || alg.equals("SF33_CBC")) {
			return new Mechanism("");
		} else if (alg.equals("DES/ECB/PKCS7Padding") || alg.equals("DES/CBC/PKCS7Padding")) {
			return new Mechanism("DES");
		} else if (alg.equals("DESede/ECB/PKCS7Padding") || alg.equals("DESede/CBC/PKCS7Padding")) {
			return new Mechanism("DESede");
		} else if (alg.equals("AES/ECB/PKCS7Padding") || alg.equals("AES/CBC/PKCS7Padding")) {
			return new Mechanism("AES");
		} else if (alg.equals("") || alg.equals("")) {
			return new Mechanism("");
		} else if (alg.equals("SM4_ECB") || alg.equals("SM4_CBC")) {
			return new Mechanism("");
		} else if (alg.equals("")) {
			return new Mechanism("RSA");
		} else if (alg.equals("SM2_RAW")) {
			return new Mechanism("");
		}
		return null;
	}

	/**
	 * Encrypts the data with the session key and the session key with the receiver's public key.
	 * A session key is generated when none is given.
	 */
	@Override
	public List<byte[]> parseEnvelope(KeyObject receiptPubKey, KeyObject sessionKey, Mechanism asymEngine, Mechanism symEngine, byte[] fix) throws PKIException {
		String asymAlg = asymEngine.getMechanismType();
		String symAlg = symEngine.getMechanismType();

		// Only DES, DESede, AES and SM4 specifications in the listed modes are accepted for the
		// data, and only two asymmetric types for the session key.
		if (!(symAlg.equals("DES/CBC/PKCS7Padding") || symAlg.equals("DES/ECB/PKCS7Padding")
				|| symAlg.equals("DESede/ECB/PKCS7Padding") || symAlg.equals("DESede/CBC/PKCS7Padding")
				|| symAlg.equals("AES/ECB/PKCS7Padding") || symAlg.equals("AES/CBC/PKCS7Padding")
				|| symAlg.equals("SM4_CBC") || symAlg.equals("SM4_ECB"))) {
			throw new PKIException("8190", "encryption failed This operation does not support this type of mechanism " + symAlg);
		}

		if (!(asymAlg.equals("") || asymAlg.equals("SM2_RAW"))) {
			throw new PKIException("8190", "encryption failed This operation does not support this type of mechanism " + asymAlg);
		}

		// The cast makes a non-Nonce param fail with a ClassCastException here; the nonce value
		// itself is not used in this method.
		Nonce symParams = (Nonce) symEngine.getParam();
		if (symParams != null) {
			symParams.getNonce();
		}

		if (sessionKey == null) {
			// With no session key given, one is generated from the base mechanism and bit length.
			// For example, AES/CBC/PKCS7Padding gives AES with 128 bits, so a 16-byte key is both
			// used and encrypted.
			sessionKey = findCertificate(toBaseMechanism(symEngine), keyBitLength(symEngine));
		}

		byte[] parsed = signData(symEngine, sessionKey, fix);

		// The session key's encoded bytes are encrypted for the receiver by the same signData
		// dispatch, so SM2_RAW needs a key labelled SM2_Public.
		byte[] asymEnc = signData(asymEngine, receiptPubKey, sessionKey.getEncoded());

		List<byte[]> packet = new ArrayList<byte[]>();
		packet.add(parsed);
		packet.add(asymEnc);

		return packet;
	}

	@Override
	public byte[] computeMac(Mechanism engine, KeyObject key, byte[] signature) throws PKIException {
		String alg = engine.getMechanismType();
		if (!engine.isSignature()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + alg);
		}
		// One signature type is rejected here even though it passes the isSignature check.
		if (alg.equals("")) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + alg);
		}
		try {
			ASN1ObjectIdentifier sigOid = Mechanism.toSignatureOid(engine);
			if (sigOid == null)
				throw new PKIException("8125", "signature operation failed,Sign2DigOid error.");
			byte[] toBeSigned = encodeDigestInfo(
					signature,
					new AlgorithmIdentifier(sigOid));
			Mechanism engine_mac = new Mechanism("");
			return symmetricCrypt(engine_mac, key, true, toBeSigned);
		} catch (Exception ex) {
			throw new PKIException("8125", "signature operation failed", ex);
		}
	}

	@Override
	public long decryptStreamTo(Mechanism engine, KeyObject key, InputStream encrypted, OutputStream unencrypted) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM2_RAW") && !alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			int written;
			try {
				written = processStream(engine, key, false, encrypted, unencrypted);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
			return written;
		}
		try {
			byte[] rawData = new byte[1024];
			int length = 0;
			int read = 0;
			while ((read = encrypted.read(rawData)) > 0) {
				byte[] newRawData = new byte[read];
				System.arraycopy(rawData, 0, newRawData, 0, read);
				// Each chunk is decrypted independently, so this only reverses encryptStreamTo
				// when every ciphertext chunk is returned whole by a single read.
				byte[] data = signHash(engine, key, newRawData);
				unencrypted.write(data);
				length += data.length;
			}
			return length;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public byte[] decryptStream(Mechanism engine, KeyObject key, InputStream encrypted) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM2_RAW") && !alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			try {
				return processStreamToBytes(engine, key, false, encrypted);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		try {
			byte[] rawData = new byte[encrypted.available()];
			encrypted.read(rawData);
			return signHash(engine, key, rawData);
		} catch (Exception ex) {
			throw new PKIException("8121", "decryption operation failed", ex);
		}
	}

	@Override
	public byte[] decryptData(Mechanism engine, KeyObject key, byte[] data) throws PKIException {
		byte[] sigData = data;

		if (!engine.isSignature()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism "
					+ engine.getMechanismType());
		}

		String oldEngineType = engine.getMechanismType();

		// In auto-digest mode the signature algorithm is derived from the key.
		if (this.pkiConfig != null && this.pkiConfig.isAutoDigest()) {
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA1");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA224");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA256");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA384");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA512");
			}
		}

		String mt = engine.getMechanismType();
		byte[] result;

		if (mt.equals("")) {
			try {
				result = symmetricCrypt(engine, key, true, data);
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		} else if (!mt.equals("") && !mt.equals("SM3withSM2Encryption_RAW")) {
			if (!"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)) {
				try {
					Signature sig = SignatureFactory.getSignature(engine.normalizedName(), EMPTY);

					if ("".equals(mt) || "".equals(mt)) {
						PSSParameterSpec pss = new PSSParameterSpec("SHA-256", "", MGF1ParameterSpec.SHA256, 32, 1);
						sig.setParameter(pss);
					}
					sig.initSign(PkiUtil.toPrivateKey(key));
					sig.update(data);
					result = sig.sign();

					// For these four types the JCE signature bytes are re-encoded by
					// SignatureCodec.encodeRsaSignature; verifyDetached applies the matching
					// decode for the same types.
					if ("".equals(mt) || "".equals(mt)
							|| "".equals(mt) || "".equals(mt)) {
						result = SignatureCodec.encodeRsaSignature(result, engine);
					}
				} catch (Exception ex) {
					throw new PKIException("8125", "signature operation failed", ex);
				}
			} else {
				try {
					Mechanism sgEngine = new Mechanism(engine.getDigestAlgorithm());
					byte[] tbs = sgEngine.isDigest() ? hashData(sgEngine, data) : sigData;

					X9ECParameters ecSpec = SECNamedCurves.getByName(engine.normalizedName());
					ECDomainParameters params = new ECDomainParameters(ecSpec.getCurve(), ecSpec.getG(), ecSpec.getN(), ecSpec.getH());
					ECDSASigner signer = new ECDSASigner();
					// The private scalar comes from EcKeyCodec.decodePrivateKeyValue and the
					// domain from the SEC curve with the engine's normalized name, the same curve
					// lookup that the verify side uses.
					signer.init(true, new ECPrivateKeyParameters(EcKeyCodec.decodePrivateKeyValue(key), params));
					BigInteger[] sRS = signer.generateSignature(tbs);
					result = SignatureCodec.encodeEcdsaSignature(sRS[0], sRS[1], engine);
				} catch (Exception ex) {
					throw new PKIException("8125", "signature operation failed", ex);
				}
			}
		} else {
			EcDomain domain = EcDomain.getInstance();
			new Mechanism("");

			try {
				BigInteger key_s = EcCodec.extractSignatureS(key);

				ECPoint kPb = domain.basePoint.multiply(key_s);
				// The Z prefix follows engine.isEnabled() and engine.getUserId(), so a verifier
				// must use the same user id and enabled flag to get the same hash.
				byte[] hash = sm2KeyDerive(data, kPb, engine.getUserId().getBytes(), engine.isEnabled());

				EcSignature signature = new EcSignature();
				domain.signDigest(hash, key_s, kPb, signature);
				// The RAW variant is encoded by SignatureCodec and the other by
				// EcCodec.encodeSignature, matching the two parsers used in verifyDetached.
				if (mt.equals("SM3withSM2Encryption_RAW")) {
					result = SignatureCodec.encodeEcdsaSignature(signature.r, signature.s, engine);
				} else {
					result = EcCodec.encodeSignature(signature.r, signature.s);
				}
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		}

		if (this.pkiConfig != null && this.pkiConfig.isAutoDigest()) {
			engine.setMechanismType(oldEngineType);
		}
		return result;
	}

	@Override
	public byte[] decryptWithKey(CryptoContext handle, Mechanism engine, byte[] data) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			if (alg.equals("SM2_RAW")) {
				throw new PKIException("8120", "encryption failedunsupport sm2 init");
			}
			try {
				return handle.getCipher().doFinal(data);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		try {
			Sm4Cipher engineCipher = handle.getHardwareInfo();
			Sm4KeyInfo engineSharedKey = handle.getKeyInfo();
			if (data.length % 16 != 0) {
				throw new PKIException("8120", "encryption failedsourceData lens error.");
			}
			byte[] output;
			if (alg.equals("SM4_ECB")) {
				output = engineCipher.processEcb(engineSharedKey, data);
			} else {
				Nonce nonce = (Nonce) engine.getParam();
				if (nonce == null) {
					throw new PKIException("CBC parameter is empty");
				}
				output = engineCipher.processCbc(engineSharedKey, nonce.getNonce(), data);
			}
			return output;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public CryptoContext findKeyPair2(Mechanism engine, KeyObject key) throws PKIException {
		if (engine == null || key == null) {
			throw new PKIException("8126", "null == mechanism || null == prvKey");
		}
		String alg = engine.getMechanismType();
		if (!engine.isSignature()) {
			throw new PKIException("8126", "signature operation failed This operation does not support this type of mechanism " + alg);
		}

		CryptoContext context = new CryptoContext();
		context.setSessionState(key);
		context.setEngine(engine);
		if (alg.equals("")) {
			try {
				EcDomain domain = EcDomain.getInstance();
				byte[] keypub = EcCodec.extractTbsCertificate(key);
				ECPoint pubKey = domain.curve.decodePoint(keypub);

				SM3Digest sm3 = new SM3Digest();
				byte userId_z[] = domain.computeZ("1234567812345678".getBytes(), pubKey);
				sm3.update(userId_z, 0, userId_z.length);
				context.setKeyParams(sm3);
				return context;
			} catch (Exception e) {
				throw new PKIException("8126", "signature operation failed", e);
			}
		}
		try {
			// This Signature is looked up by the raw mechanism type, while the one-shot verify
			// methods use normalizedName().
			Signature signature = SignatureFactory.getSignature(engine.getMechanismType(), EMPTY);
			signature.initVerify(PkiUtil.toPublicKey(key));
			context.setSignature(signature);
			return context;
		} catch (Exception ex) {
			throw new PKIException("8126", "signature operation failed", ex);
		}
	}

	@Override
	public boolean checkKeyData(CryptoContext handle, byte[] signData) throws PKIException {
		if (handle == null || signData == null)
			throw new PKIException("8126", "null == handle || null == signData");
		Mechanism engine = handle.getEngine();
		if (engine == null) {
			throw new PKIException("8126", "null == mechanism");
		}

		String alg = engine.getMechanismType();
		if (alg.equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			KeyObject pubKey = handle.getSessionState();
			if (sm3 == null || pubKey == null) {
				throw new PKIException("8126", "null == sm3 || null == pubKey");
			}

			try {
				EcDomain domain = EcDomain.getInstance();
				byte[] keypub = EcCodec.extractTbsCertificate(pubKey);
				ECPoint pubKeyparam = domain.curve.decodePoint(keypub);

				new Mechanism("");
				EcSignature vRes = EcCodec.decodeDerSignature(signData);

				byte[] output = new byte[32];
				// doFinal resets the Bouncy Castle digest, so the context verifies just once with
				// its Z prefix.
				sm3.doFinal(output, 0);

				domain.verifyDigest(output, pubKeyparam, vRes.r, vRes.s, vRes);
				return vRes.r.equals(vRes.computedR);
			} catch (Exception ex) {
				throw new PKIException("8126", "signature operation failed", ex);
			}
		} else {
			try {
				Signature signature = handle.getSignature();
				if (signature == null) {
					throw new PKIException("8126", "null == signature");
				}
				return signature.verify(signData);
			} catch (Exception ex) {
				throw new PKIException("8126", "signature operation failed", ex);
			}
		}
	}

	@Override
	public CryptoContext getKeyPair(Mechanism engine, KeyObject key) throws PKIException {
		try {
			String alg = engine.getMechanismType();
			if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
				if (alg.equals("SM2_RAW")) {
					throw new PKIException("8120", "encryption failedunsupport sm2 init");
				}
				Cipher cipher = CipherFactory.getCipher(alg, EMPTY);

				if (alg.indexOf("") != -1) {
					SessionState param = (SessionState) engine.getParam();
					if (param == null)
						throw new PKIException("PBE parameter is empty");

					PBEParameterSpec pbeParams = new PBEParameterSpec(param.getSalt(), param.getCounter());
					cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toSecretKey(key), pbeParams);
				} else if (alg.indexOf("CBC") != -1) {
					Nonce nonce = (Nonce) engine.getParam();
					if (nonce == null)
						throw new PKIException("CBC parameter is empty");

					IvParameterSpec ivParams = new IvParameterSpec(nonce.getNonce());
					cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toSecretKey(key), ivParams);
				} else {
					cipher.init(Cipher.DECRYPT_MODE, PkiUtil.toSecretKey(key));
				}

				return new CryptoContext(0L, cipher);
			}
			try {
				Sm4KeyInfo engineSharedKey = new Sm4KeyInfo();
				Sm4Cipher engineCipher = new Sm4Cipher();
				engineSharedKey.padding = engine.isPadding();
				engineCipher.initForDecrypt(engineSharedKey, key.getEncoded());
				CryptoContext context = new CryptoContext();
				context.setHardwareInfo(engineCipher);
				context.setEngine(engine);
				context.setKeyInfo(engineSharedKey);
				return context;
			} catch (Exception ex) {
				throw new PKIException("8120", "encryption failed", ex);
			}
		} catch (Exception ex) {
			throw new PKIException("8120", "decryption operation failed", ex);
		}
	}

	@Override
	public byte[] signHash(Mechanism engine, KeyObject key, byte[] src) throws PKIException {
		String alg = engine.getMechanismType();
		if (alg.equals("SM2_RAW")) {
			if (!key.getAlgorithm().equals("SM2_Private"))
				throw new PKIException("8121", "decryption operation failed");
			try {
				byte[] rawData = new byte[src.length];
				System.arraycopy(src, 0, rawData, 0, src.length);

				Sm2Cipher sm2c = new Sm2Cipher();

				EcDomain domain = EcDomain.getInstance();
				BigInteger key_d = EcCodec.extractPrivateScalar(key);

				// The ciphertext is unpacked by EcCodec into the point coordinates, the data part
				// and the stored hash, the same parts that signData packed with encodeEcPoint.
				List<BigInteger> point = EcCodec.decodeIntegerPair(rawData);
				sm2c.initDecrypt(key_d, domain.curve.createPoint(point.get(0), point.get(1)));
				byte[] pdata_tart = EcCodec.extractPublicKeyBits(rawData);

				sm2c.processData(pdata_tart);

				byte tempHash[] = new byte[32];
				sm2c.finalHash(tempHash);

				// A hash mismatch throws 8127, which the catch below rewraps as 8121 with the 8127
				// error as its cause.
				if (!MessageDigest.isEqual(tempHash, EcCodec.extractPrivateKeyBits(rawData))) {
					throw new PKIException("8127", "decryption operation failed,hash value not equal");
				}

				// The array handed to processData is returned, so the plaintext is whatever
				// Sm2Cipher leaves in that array.
				return pdata_tart;
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			try {
				return symmetricCrypt(engine, key, false, src);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		Sm4KeyInfo engineSharedKey = new Sm4KeyInfo();
		Sm4Cipher engineCipher = new Sm4Cipher();
		engineSharedKey.padding = engine.isPadding();
		try {
			engineCipher.initForDecrypt(engineSharedKey, key.getEncoded());
			byte[] unencrypted;
			if (alg.equals("SM4_ECB")) {
				unencrypted = engineCipher.processEcb(engineSharedKey, src);
			} else {
				Nonce nonce = (Nonce) engine.getParam();
				// As in signData, SM4_CBC without a Nonce passes a null IV on to Sm4Cipher.
				unencrypted = engineCipher.processCbc(engineSharedKey, nonce != null ? nonce.getNonce() : null, src);
			}
			return unencrypted;
		} catch (Exception ex) {
			throw new PKIException("8121", "decryption operation failed", ex);
		}
	}

	@Override
	public void loadKeyData(CryptoContext handle, byte[] srcData) throws PKIException {
		Mechanism engine = handle.getEngine();
		if (engine == null) {
			throw new PKIException("8126", "null == mechanism");
		}

		if (engine.getMechanismType().equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			if (sm3 == null) {
				throw new PKIException("8126", "null == sm3");
			}

			sm3.update(srcData, 0, srcData.length);
		} else {
			try {
				MessageDigest digest = handle.getDigest();
				if (digest == null) {
					throw new PKIException("8126", "null == m");
				}
				digest.update(srcData, 0, srcData.length);
			} catch (Exception ex) {
				throw new PKIException("8126", "signature operation failed", ex);
			}
		}
	}

	@Override
	public byte[] exportPublicKey(CryptoContext handle) throws PKIException {
		Mechanism engine = handle.getEngine();
		if (engine == null) {
			throw new PKIException("8126", "null == mechanism");
		}

		if (engine.getMechanismType().equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			if (sm3 == null) {
				throw new PKIException("8126", "null == sm3");
			}
			byte[] output = new byte[32];
			sm3.doFinal(output, 0);
			return output;
		}
		try {
			MessageDigest digest = handle.getDigest();
			if (digest == null) {
				throw new PKIException("8126", "null == m");
			}
			return digest.digest();
		} catch (Exception ex) {
			throw new PKIException("8126", "signature operation failed", ex);
		}
	}

	@Override
	public byte[] hashData(Mechanism engine, byte[] src) throws PKIException {
		String alg = engine.getMechanismType();

		// Besides real digest mechanisms, the two SM3 type names are accepted here.
		if (!engine.isDigest() && !alg.equals("") && !alg.equals("SM3_RAW")) {
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + alg);
		}

		if (!alg.equals("") && !alg.equals("SM3_RAW")) {
			try {
				MessageDigest mdDigest = MessageDigestFactory.getMessageDigest(alg, EMPTY);
				mdDigest.update(src);
				return mdDigest.digest();
			} catch (Exception ex) {
				throw new PKIException("8122", "Digest operation failed", ex);
			}
		}

		SM3Digest sm3 = new SM3Digest();
		byte output[] = new byte[32];
		// The Z prefix is added only when enabled is set and the param is a KeyObject. SM3_RAW
		// reads the key as a raw encoded point, and the other SM3 type extracts it through
		// EcCodec.
		if (engine.isEnabled() && engine.getParam() != null && engine.getParam() instanceof KeyObject) {
			KeyObject key = (KeyObject) engine.getParam();
			EcDomain domain = EcDomain.getInstance();
			try {
				byte[] keypub = alg.equals("SM3_RAW") ? key.getEncoded() : EcCodec.extractTbsCertificate(key);
				ECPoint pubKey = domain.curve.decodePoint(keypub);
				byte userId_z[] = domain.computeZ(engine.getUserId().getBytes(), pubKey);
				sm3.update(userId_z, 0, userId_z.length);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		sm3.update(src, 0, src.length);
		sm3.doFinal(output, 0);
		return output;
	}

	@Override
	public KeyObject findCertificate(Mechanism engine, int keyLength) throws PKIException {
		String alg = engine.getMechanismType();
		if (!alg.equals("DES") && !alg.equals("DESede") && !alg.equals("") && !alg.equals("") && !alg.equals("CAST5")
				&& !alg.equals("IDEA") && !alg.equals("") && !alg.equals("AES")) {
			throw new PKIException("8110",
					"A symmetric key operation failed This operation does not support this type of mechanism " + alg);
		}
		try {
			if (alg.equals("")) {
				byte[] keyData = randomBytes(new Mechanism("Random"), 16);
				return new KeyObject("", keyData);
			}
			KeyGenerator generator = KeyGeneratorFactory.getKeyGenerator(engine.getMechanismType(), EMPTY);
			generator.init(keyLength);
			SecretKey secretKey = generator.generateKey();
			return new KeyObject(secretKey.getAlgorithm(), secretKey.getEncoded());
		} catch (Exception ex) {
			throw new PKIException("8110", "A symmetric key operation failed", ex);
		}
	}

	@Override
	public byte[] getKeyEncoded(CryptoContext handle) throws PKIException {
		return getKeyAttribute(handle, 0);
	}

	@Override
	public byte[] wrapSessionKey(CryptoContext handle, Mechanism engine, byte[] data) throws PKIException {
		String alg = engine.getMechanismType();

		if (!alg.equals("SM4_ECB") && !alg.equals("SM4_CBC")) {
			if (alg.equals("SM2_RAW")) {
				throw new PKIException("8120", "encryption failedunsupport sm2 init");
			}
			try {
				return handle.getCipher().update(data);
			} catch (Exception ex) {
				throw new PKIException("8121", "decryption operation failed", ex);
			}
		}
		try {
			if (data.length % 16 != 0) {
				throw new PKIException("8120", "encryption failedsourceData lens error.");
			}
			Sm4Cipher engineCipher = handle.getHardwareInfo();
			Sm4KeyInfo engineSharedKey = handle.getKeyInfo();

			// Intermediate blocks are processed without padding.
			boolean padding = engineSharedKey.padding;
			engineSharedKey.padding = false;
			byte[] output;
			if (alg.equals("SM4_ECB")) {
				output = engineCipher.processEcb(engineSharedKey, data);
			} else {
				Nonce nonce = (Nonce) engine.getParam();
				if (nonce == null) {
					throw new PKIException("CBC parameter is empty");
				}
				output = engineCipher.processCbc(engineSharedKey, nonce.getNonce(), data);
			}
			engineSharedKey.padding = padding;
			return output;
		} catch (Exception ex) {
			throw new PKIException("8120", "encryption failed", ex);
		}
	}

	@Override
	public void setKeyData(CryptoContext handle, byte[] data) throws PKIException {
		Mechanism engine = handle.getEngine();
		if (engine == null) {
			throw new PKIException("8126", "null == mechanism");
		}

		if (engine.getMechanismType().equals("")) {
			SM3Digest sm3 = handle.getKeyParams();
			if (sm3 == null) {
				throw new PKIException("8126", "null == sm3");
			}
			sm3.update(data, 0, data.length);
		} else {
			try {
				handle.getSignature().update(data, 0, data.length);
			} catch (Exception ex) {
				throw new PKIException("8126", "signature operation failed", ex);
			}
		}
	}

	@Override
	public byte[] hashStreamData(Mechanism engine, KeyObject key, InputStream data) throws PKIException {
		if (!engine.isSignature()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism "
					+ engine.getMechanismType());
		}

		String oldEngineType = engine.getMechanismType();

		// In auto-digest mode the signature algorithm is derived from the key.
		if (this.pkiConfig != null && this.pkiConfig.isAutoDigest()) {
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA1");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA224");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA256");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA384");
			}
			if ("".equals(engine.getMechanismType())) {
				engine.setMechanismType(EcKeyCodec.getSignatureAlgorithm(key));
				engine.withDigestAlgorithm("SHA512");
			}
		}

		String mt = engine.getMechanismType();
		// Unlike decryptData, no branch here runs symmetricCrypt, so that type falls through to
		// the JCE Signature path.
		if (!mt.equals("") && !mt.equals("SM3withSM2Encryption_RAW")) {
			if (!"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)
					&& !"".equals(mt) && !"".equals(mt)) {
				try {
					Signature sig = SignatureFactory.getSignature(engine.normalizedName(), EMPTY);

					if ("".equals(mt) || "".equals(mt)) {
						PSSParameterSpec pss = new PSSParameterSpec("SHA-256", "", new MGF1ParameterSpec("SHA-256"), 32, 1);
						sig.setParameter(pss);
					}
					sig.initSign(PkiUtil.toPrivateKey(key));
					byte[] readBuf = new byte[1024];
					int readLen;
					while ((readLen = data.read(readBuf)) > 0) {
						sig.update(readBuf, 0, readLen);
					}
					byte[] sigData = sig.sign();
					return "".equals(mt) || "".equals(mt)
							|| "".equals(mt) || "".equals(mt)
							? SignatureCodec.encodeRsaSignature(sigData, engine) : sigData;
				} catch (Exception ex) {
					throw new PKIException("8125", "signature operation failed", ex);
				}
			}
			try {
				byte[] rawData = new byte[data.available()];
				data.read(rawData);
				Mechanism sgEngine = new Mechanism(engine.getDigestAlgorithm());
				byte[] tbs = sgEngine.isDigest() ? hashData(sgEngine, rawData) : rawData;

				X9ECParameters ecSpec = SECNamedCurves.getByName(engine.normalizedName());
				ECDomainParameters params = new ECDomainParameters(ecSpec.getCurve(), ecSpec.getG(), ecSpec.getN(), ecSpec.getH());
				ECDSASigner signer = new ECDSASigner();
				signer.init(true, new ECPrivateKeyParameters(EcKeyCodec.decodePrivateKeyValue(key), params));
				BigInteger[] sRS = signer.generateSignature(tbs);
				byte[] sigData = SignatureCodec.encodeEcdsaSignature(sRS[0], sRS[1], engine);
				// The mechanism type saved before the auto-digest rewrite is restored at the end
				// of this ECDSA branch.
				if (this.pkiConfig != null && this.pkiConfig.isAutoDigest()) {
					engine.setMechanismType(oldEngineType);
				}
				return sigData;
			} catch (Exception ex) {
				throw new PKIException("8125", "signature operation failed", ex);
			}
		}

		EcDomain domain = EcDomain.getInstance();
		new Mechanism("");
		try {
			BigInteger key_s = EcCodec.extractSignatureS(key);
			ECPoint kPb = domain.basePoint.multiply(key_s);

			SM3Digest sm3 = new SM3Digest();
			// Z is always added here from the engine's user id, with no enabled check, unlike the
			// isEnabled check in decryptData.
			byte userId_z[] = domain.computeZ(engine.getUserId().getBytes(), kPb);
			sm3.update(userId_z, 0, userId_z.length);

			byte[] readBuf = new byte[1024];
			int readLen;
			while ((readLen = data.read(readBuf)) > 0) {
				sm3.update(readBuf, 0, readLen);
			}
			byte[] hash = new byte[32];
			sm3.doFinal(hash, 0);

			EcSignature signature = new EcSignature();
			domain.signDigest(hash, key_s, kPb, signature);
			return mt.equals("SM3withSM2Encryption_RAW")
					? SignatureCodec.encodeEcdsaSignature(signature.r, signature.s, engine)
					: EcCodec.encodeSignature(signature.r, signature.s);
		} catch (Exception ex) {
			throw new PKIException("8125", "signature operation failed", ex);
		}
	}

	@Override
	public boolean compareBytes(byte[] data, byte[] signature) throws PKIException {
		return false;
	}

	@Override
	public boolean verifyData(byte[] data, byte[] signature, byte[] key) throws PKIException {
		return false;
	}
}
