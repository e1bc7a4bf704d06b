/*
 * Converts keys between X.509 SubjectPublicKeyInfo, PKCS#8 PrivateKeyInfo, bare RSAPrivateKey DER,
 * JCA Key objects, KeyObject (a type string plus bytes) and two packed byte layouts. Type strings
 * such as "RSA_Public" or "ECDSA_Private" choose the branch in most methods, and unknown types
 * raise PKIException with a numeric code. parseDerObject and encodeDerObject are the shared parse
 * and encode steps. Several pairs undo each other: extractKeyBytes and toEncryptionKeyBytes,
 * packEccKey and unpackEccKey, subjectInfoToKey and toSubjectPublicKeyInfo. All members are static
 * and the only fields are two constants, so no call order is required.
 */
package cn.com.talvevo.ida.util.pki;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;
import crypto.api.KeyObject;
import app.crypto3.KeyFactoryProvider;
import app.crypto3.SecretKeyFactoryProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Vector;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Base64;

/**
 * Holds only static helpers; the two fields are read-only constants used for error text and Base64
 * checking.
 */
public class PkiUtil {
	/**
	 * 从文件读取BASE64编码的公钥和私钥数据，组合后以BASE64输出
	 */
	public static void printCombinedKey(String[] arg) {
		// Reads both files, Base64-decodes each, and passes the decoded prvkey contents as keyData
		// and the decoded pubkey contents as code to decryptWithKey, then prints the result
		// Base64-encoded. Any failure, including a missing file, is only printed as a stack trace.
		try {
			FileInputStream fis = new FileInputStream("D:/pubkey");
			// The buffer is sized from available() and filled by a single read call.
			byte[] pub = new byte[fis.available()];
			fis.read(pub);
			fis.close();
			fis = new FileInputStream("D:/prvkey");
			byte[] pri = new byte[fis.available()];
			fis.read(pri);
			fis.close();
			// Argument order matters: the private-key file supplies keyData, from which 32 bytes
			// at offset 8 are taken, and the public-key file supplies code, which is parsed as a
			// DER sequence.
			byte[] result = decryptWithKey(Base64.decode(pri), Base64.decode(pub));
			System.out.println(new String(Base64.encode(result)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 非对称密钥转换：将DER编码的密钥转换为带长度前缀的分段格式
	 * @param keyType
	 * @param keyBytes
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] convertKeyBytes(String keyType, byte[] keyBytes)
			throws PKIException {
		// The RSA branches build an ASCII count header followed by length-prefixed encoded fields;
		// DSA and EC types delegate to helper codecs; any other type string throws 8139.
		byte[] res = null;
		// DSA公钥
		if (keyType.equals("DSA_Public")) {
			res = DsaKeyConverter.convertDsaDerToPacked(keyBytes);
		}

		// RSA公钥
		else if (keyType.equals("RSA_Public")) {
			// keyBytes must be an X.509 SubjectPublicKeyInfo; if the top-level object is not a
			// sequence, the cast throws ClassCastException.
			SubjectPublicKeyInfo pb = SubjectPublicKeyInfo.getInstance(
					(ASN1Sequence) parseDerObject(keyBytes));
			byte[] mod = null;
			byte[] pubexp = null;
			// Only parsing of the embedded RSAPublicKey is wrapped here; its failure becomes
			// PKIException 8139 with the cause attached.
			try {
				org.bouncycastle.asn1.pkcs.RSAPublicKey rsa = org.bouncycastle.asn1.pkcs.RSAPublicKey
						.getInstance(pb.parsePublicKey());
				mod = rsa.getModulus().toByteArray();
				pubexp = rsa.getPublicExponent().toByteArray();
			} catch (Exception e) {
				throw new PKIException("8139",
						"Soft library key conversion The encryption key failed",
						e);
			}

			byte[] m, p;
			// BigInteger.toByteArray adds a leading zero byte when the top bit is set. A 1024-bit
			// modulus therefore gives 129 bytes starting with 0, and this branch drops that byte
			// so 128 magnitude bytes are encoded; the copy then overwrites m[0].
			if (mod[0] == 0) {
				m = new byte[mod.length - 1];
				m[0] = 0;
				System.arraycopy(mod, 1, m, 0, mod.length - 1);
				m = Hex2.encodeHex(m);
			} else {
				m = Hex2.encodeHex(mod);
			}
			if (pubexp[0] == 0) {
				p = new byte[pubexp.length - 1];
				p[0] = 0;
				System.arraycopy(pubexp, 1, p, 0, pubexp.length - 1);
				p = Hex2.encodeHex(p);
			} else {
				p = Hex2.encodeHex(pubexp);
			}

			// Layout: byte 0 holds the ASCII count "2" and byte 1 stays zero. Each field then
			// takes a five-byte slot holding its encoded length as ASCII decimal digits, with
			// unused slot bytes left zero, followed by the encoded field. That gives 2 + 2×5 = 12
			// fixed bytes, hence 5 + 7.
			res = new byte[5 + 7 + m.length + p.length];
			System.arraycopy("2".getBytes(), 0, res, 0, "2".getBytes().length);
			byte[] lm = Integer.toString(m.length).getBytes();
			byte[] lp = Integer.toString(p.length).getBytes();
			// For example, a length of 256 writes '2','5','6' at offsets 2 to 4 and leaves offsets
			// 5 and 6 zero, so the modulus starts at offset 7 and the second slot at 7 + m.length.
			System.arraycopy(lm, 0, res, 2, lm.length);
			System.arraycopy(m, 0, res, 7, m.length);
			System.arraycopy(lp, 0, res, 7 + m.length, lp.length);
			System.arraycopy(p, 0, res, 12 + m.length, p.length);
		}

		// RSA私钥
		else if (keyType.equals("RSA_Private")) {

			// keyBytes must be a PKCS#8 PrivateKeyInfo; the RSAPrivateKey is parsed from the
			// octets of its private-key field.
			PrivateKeyInfo pi = PrivateKeyInfo.getInstance(
					(ASN1Sequence) parseDerObject(keyBytes));
			RSAPrivateKey rsa = RSAPrivateKey.getInstance(
					pi.getPrivateKey().getOctets());
			byte[] modulus = rsa.getModulus().toByteArray();
			byte[] publicExponent = rsa.getPublicExponent().toByteArray();
			byte[] privateExponent = rsa.getPrivateExponent().toByteArray();
			byte[] p = rsa.getPrime1().toByteArray();
			byte[] q = rsa.getPrime2().toByteArray();
			byte[] dmp1 = rsa.getExponent1().toByteArray();
			byte[] dmq1 = rsa.getExponent2().toByteArray();
			byte[] coeff = rsa.getCoefficient().toByteArray();
			// The variable names do not match their sources. u holds the public exponent, pu the
			// private exponent, qu prime1, dp prime2, dq exponent1, e exponent2 and cf the
			// coefficient. Each gets the same leading-zero strip as the public branch.
			byte[] m, u, pu, qu, dp, dq, cf, e;
			if (modulus[0] == 0) {
				m = new byte[modulus.length - 1];
				m[0] = 0;
				System.arraycopy(modulus, 1, m, 0, modulus.length - 1);
				m = Hex2.encodeHex(m);
			} else
				m = Hex2.encodeHex(modulus);

			if (publicExponent[0] == 0) {
				u = new byte[publicExponent.length - 1];
				u[0] = 0;
				System.arraycopy(publicExponent, 1, u, 0,
						publicExponent.length - 1);
				u = Hex2.encodeHex(u);
			} else
				u = Hex2.encodeHex(publicExponent);

			if (privateExponent[0] == 0) {
				pu = new byte[privateExponent.length - 1];
				pu[0] = 0;
				System.arraycopy(privateExponent, 1, pu, 0,
						privateExponent.length - 1);
				pu = Hex2.encodeHex(pu);
			} else
				pu = Hex2.encodeHex(privateExponent);

			if (p[0] == 0) {
				qu = new byte[p.length - 1];
				qu[0] = 0;
				System.arraycopy(p, 1, qu, 0, p.length - 1);
				qu = Hex2.encodeHex(qu);
			} else
				qu = Hex2.encodeHex(p);

			if (q[0] == 0) {
				dp = new byte[q.length - 1];
				dp[0] = 0;
				System.arraycopy(q, 1, dp, 0, q.length - 1);
				dp = Hex2.encodeHex(dp);
			} else
				dp = Hex2.encodeHex(q);

			if (dmp1[0] == 0) {
				dq = new byte[dmp1.length - 1];
				dq[0] = 0;
				System.arraycopy(dmp1, 1, dq, 0, dmp1.length - 1);
				dq = Hex2.encodeHex(dq);
			} else
				dq = Hex2.encodeHex(dmp1);

			if (dmq1[0] == 0) {
				e = new byte[dmq1.length - 1];
				e[0] = 0;
				System.arraycopy(dmq1, 1, e, 0, dmq1.length - 1);
				e = Hex2.encodeHex(e);
			} else
				e = Hex2.encodeHex(dmq1);

			if (coeff[0] == 0) {
				cf = new byte[coeff.length - 1];
				cf[0] = 0;
				System.arraycopy(coeff, 1, cf, 0, coeff.length - 1);
				cf = Hex2.encodeHex(cf);
			} else
				cf = Hex2.encodeHex(coeff);

			// Same layout as the public branch but with count "8": 2 header bytes plus eight
			// five-byte length slots give the 42 fixed bytes. Fields follow in the order modulus,
			// public exponent, private exponent, prime1, prime2, exponent1, exponent2,
			// coefficient, and each offset constant grows by 5 for every preceding slot.
			res = new byte[42 + m.length + u.length + pu.length
					+ qu.length + dp.length + dq.length + e.length + cf.length];
			System.arraycopy("8".getBytes(), 0, res, 0, "8".getBytes().length);
			byte[] lm = Integer.toString(m.length).getBytes();
			byte[] lu = Integer.toString(u.length).getBytes();
			byte[] lpu = Integer.toString(pu.length).getBytes();
			byte[] lqu = Integer.toString(qu.length).getBytes();
			byte[] ldp = Integer.toString(dp.length).getBytes();
			byte[] ldq = Integer.toString(dq.length).getBytes();
			byte[] le = Integer.toString(e.length).getBytes();
			byte[] lcf = Integer.toString(cf.length).getBytes();
			System.arraycopy(lm, 0, res, 2, lm.length);
			System.arraycopy(m, 0, res, 7, m.length);
			System.arraycopy(lu, 0, res, 7 + m.length, lu.length);
			System.arraycopy(u, 0, res, 12 + m.length, u.length);
			System.arraycopy(lpu, 0, res, 12 + m.length + u.length, lpu.length);
			System.arraycopy(pu, 0, res, 17 + m.length + u.length, pu.length);
			System.arraycopy(lqu, 0, res, 17 + m.length + u.length + pu.length,
					lqu.length);
			System.arraycopy(qu, 0, res, 22 + m.length + u.length + pu.length,
					qu.length);
			System.arraycopy(ldp, 0, res, 22 + m.length + u.length + pu.length
					+ qu.length, ldp.length);
			System.arraycopy(dp, 0, res, 27 + m.length + u.length + pu.length
					+ qu.length, dp.length);
			System.arraycopy(ldq, 0, res, 27 + m.length + u.length + pu.length
					+ qu.length + dp.length, ldq.length);
			System.arraycopy(dq, 0, res, 32 + m.length + u.length + pu.length
					+ qu.length + dp.length, dq.length);
			System.arraycopy(le, 0, res, 32 + m.length + u.length + pu.length
					+ qu.length + dp.length + dq.length, le.length);
			System.arraycopy(e, 0, res, 37 + m.length + u.length + pu.length
					+ qu.length + dp.length + dq.length, e.length);
			System.arraycopy(lcf, 0, res, 37 + m.length + u.length + pu.length
					+ qu.length + dp.length + dq.length + e.length,
					lcf.length);
			System.arraycopy(cf, 0, res, 42 + m.length + u.length + pu.length
					+ qu.length + dp.length + dq.length + e.length, cf.length);
		}

		// SM2私钥
		else if (keyType.equals("SM2_Private")) {
			// Uses the same EcKeyCodec packing call as the EC public types below.
			res = EcKeyCodec.packEncodedEcKey(keyBytes);
		}

		// SM2公钥、ECDSA公钥、ECIES公钥
		else if (keyType.equals("SM2_Public")
				|| keyType.equals("ECDSA_Public")
				|| keyType.equals("ECIES_Public")) {
			res = EcKeyCodec.packEncodedEcKey(keyBytes);
		}

		// ECDSA私钥
		else if (keyType.equals("ECDSA_Private")) {
			// ECDSA private keys use packPrivateKey, a different EcKeyCodec call from the one SM2
			// private keys use.
			res = EcKeyCodec.packPrivateKey(keyBytes);

		} else {
			throw new PKIException(
					"8139",
					"Soft library key conversion The encryption key failed Key type is not legal");
		}
		return res;
	}

	/**
	 * 非对称密钥转换：从X509或PKCS#8编码中取出RSA密钥本体
	 * @param keyType
	 * @param keyBytes
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] extractKeyBytes(String keyType, byte[] keyBytes)
			throws PKIException {
		// Removes the outer wrapper. RSA_Public returns the subjectPublicKey bit-string contents,
		// and RSA_Private re-encodes the parsed RSAPrivateKey as DER. toEncryptionKeyBytes
		// rebuilds both wrappers, and any other type throws 8139.
		byte[] res = null;
		if (keyType.equals("RSA_Public")) {
			try {
				SubjectPublicKeyInfo pb = SubjectPublicKeyInfo.getInstance(
						(ASN1Sequence) parseDerObject(keyBytes));
				// The bit-string contents are the DER RSAPublicKey (modulus and public exponent)
				// without an algorithm identifier.
				res = pb.getPublicKeyData().getBytes();
			} catch (Exception e) {
				throw new PKIException("8139",
						"Soft library key conversion The encryption key failed",
						e);
			}
		}

		else if (keyType.equals("RSA_Private")) {
			try {
				PrivateKeyInfo pi = PrivateKeyInfo.getInstance(
						(ASN1Sequence) parseDerObject(keyBytes));
				RSAPrivateKey rsa = RSAPrivateKey.getInstance(
						pi.parsePrivateKey());
				res = encodeDerObject(rsa);
			} catch (Exception e) {
				throw new PKIException("8139",
						"Soft library key conversion The encryption key failed",
						e);
			}
		}

		else
			throw new PKIException(
					"8139",
					"Soft library key conversion The encryption key failed Key type is not legal");
		return res;
	}

	/**
	 * 用DER编码的字节构造DER对象
	 * @param dirCode
	 * @return ASN1Primitive
	 * @throws PKIException
	 */
	public static ASN1Primitive parseDerObject(byte[] dirCode) throws PKIException {
		// Only the first ASN.1 object is read, so any bytes after it are ignored; read errors
		// become PKIException 8137.
		ByteArrayInputStream bIn = new ByteArrayInputStream(dirCode);

		ASN1InputStream dIn = new ASN1InputStream(bIn);
		ASN1Primitive derObject = null;
		try {
			derObject = dIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		return derObject;
	}

	/**
	 * 获得DER对象的编码字节 需要将对象的数据通过输出流取出来
	 * @param ompDerCode
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] encodeDerObject(ASN1Encodable ompDerCode)
			throws PKIException {
		try {
			// Encodes with DER rules whatever form the object was parsed from, so a parse followed
			// by this call yields canonical DER bytes.
			return ompDerCode.toASN1Primitive().getEncoded(ASN1Encoding.DER);
		} catch (Exception e) {
			throw new PKIException("8136",
					"Get DER object byte encoding failed", e);
		}
	}

	/**
	 * 将逗号分隔的各项倒序后重新用逗号连接
	 * @param data
	 * @return String
	 */
	public static String reverseDelimitedList(String data) {
		// Splits on commas, trimming each piece, then puts each later piece in front, so the last
		// piece comes first. For example, "CN=a, O=b, C=c" becomes "C=c,O=b,CN=a" with no spaces
		// after the commas. Input without a comma comes back trimmed, and an empty string gives
		// "".
		String res = "";
		Vector vec = new Vector();
		while (true) {
			if (data.indexOf(",") == -1) {
				vec.add(data);
				break;
			}
			vec.add(data.substring(0, data.indexOf(",")).trim());
			data = data.substring(data.indexOf(",") + 1, data.length()).trim();
		}

		int i = vec.size();
		int k = 0;
		for (int j = 0; j < i; j++) {
			// k always equals j here, so only the first piece is added without a comma; each later
			// piece is placed in front followed by a comma.
			if (k == 0) {
				res = (new StringBuilder(String.valueOf(vec.get(j).toString()
						.trim()))).append(res).toString();
			} else {
				res = (new StringBuilder(String.valueOf(vec.get(j).toString()
						.trim()))).append(",").append(res).toString();
			}
			k++;
		}

		return res;
	}

	/**
	 * 取出公钥结构中的密钥数据，与keyData第8字节起的32字节一起生成EC私钥编码
	 * @param keyData
	 * @param code
	 * @return byte[]，任一参数为null时返回null
	 * @throws PKIException
	 */
	public static byte[] decryptWithKey(byte[] keyData, byte[] code)
			throws PKIException {
		// A null for either argument returns null instead of throwing.
		if (keyData == null || code == null)
			return null;

		ByteArrayInputStream bIn = new ByteArrayInputStream(code);

		ASN1InputStream dIn = new ASN1InputStream(bIn);
		ASN1Primitive part = null;
		try {
			part = dIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		ASN1Sequence seq = new DERSequence(part);
		ASN1Sequence parser = ASN1Sequence.getInstance(part);
		parser.getObjects();
		// code must parse as a sequence whose element at index 1 is an octet string; any other
		// type there throws ClassCastException.
		ASN1OctetString st1 = (ASN1OctetString) parser.getObjectAt(1);

		byte[] d = st1.getOctets();
		// The first octet is dropped, so an octet string of n bytes gives n-1 key bytes; an empty
		// octet string makes the array size negative and throws.
		byte[] priv = new byte[d.length - 1];
		System.arraycopy(d, 1, priv, 0, d.length - 1);
		byte[] pub = new byte[32];
		// keyData must hold at least 40 bytes, since 32 bytes are copied starting at offset 8.
		System.arraycopy(keyData, 8, pub, 0, 32);
		return EcKeyCodec.encodeEcPrivateKey(priv, pub);
	}

	/**
	 * 把subjectPublicKeyInfo转化为密钥对象
	 * @param subjectInfo
	 * @return KeyObject
	 * @throws PKIException
	 */
	public static KeyObject subjectInfoToKey(SubjectPublicKeyInfo subjectInfo)
			throws PKIException {

		// The KeyObject always keeps the full DER SubjectPublicKeyInfo, so only the type string is
		// chosen here. rsaEncryption gives RSA_Public, id_ecPublicKey is split by curve OID, and
		// any other algorithm gives JIT_COMM_KEY.
		KeyObject k = null;
		try {
			byte[] keyBytes = encodeDerObject(subjectInfo);

			if (subjectInfo.getAlgorithm().getAlgorithm()
					.equals(PKCSObjectIdentifiers.rsaEncryption)) {
				k = new KeyObject("RSA_Public", keyBytes);
			} else if (subjectInfo.getAlgorithm().getAlgorithm()
					.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
				// 如果是EC算法的公钥，则参数为OID

				ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) subjectInfo
						.getAlgorithm().getParameters();
				// The parameters are cast to an OID, so explicit curve parameters fail the cast
				// and surface as PKIException 8135. Absent parameters give null and fall through
				// to ECIES_Public, which is how output from wrapContent is classified.
				if (oid != null && oid.equals(GMObjectIdentifiers.sm2p256v1)) {
					k = new KeyObject("SM2_Public", keyBytes);
				}
				else if (oid != null
						&& (oid.equals(X9ObjectIdentifiers.prime192v1)
								|| oid.equals(SECObjectIdentifiers.secp224r1)
								|| oid.equals(X9ObjectIdentifiers.prime256v1)
								|| oid.equals(SECObjectIdentifiers.secp384r1) || oid
									.equals(SECObjectIdentifiers.secp521r1))) {
					// prime192v1, secp224r1, prime256v1, secp384r1 and secp521r1 all map to
					// ECDSA_Public, the only EC type getKeyBitLength accepts.
					k = new KeyObject("ECDSA_Public", keyBytes);
				}

				else if (oid != null && oid.equals(SECObjectIdentifiers.secp256k1))
					k = new KeyObject("ECDSA_SECP_Public", keyBytes);
				else
					k = new KeyObject("ECIES_Public", keyBytes);
			} else {
				// Keeps the encoding under a type string that none of the converters in this class
				// accept.
				k = new KeyObject("JIT_COMM_KEY", keyBytes);
			}
		} catch (Exception e) {
			throw new PKIException("8135",
					"Subject public key information converted to public key failed",
					e);
		}
		return k;
	}

	/**
	 * 去除数据中的回车和换行字符
	 * @param certEnc
	 * @return byte[]
	 */
	public static byte[] stripLineBreaks(byte[] certEnc) {
		// Copies every byte except CR (13) and LF (10), so wrapped Base64 lines become one
		// continuous run; spaces and tabs are kept.
		ByteArrayInputStream bIn = new ByteArrayInputStream(certEnc);
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		int r;
		while ((r = bIn.read()) != -1) {
			if (r != '\n' && r != '\r') {
				bOut.write(r);
			}
		}
		return bOut.toByteArray();
	}

	/**
	 * 对X509Certificate结构转换
	 * @param jitX509CertStructure
	 * @return X509CertificateStructure
	 * @throws PKIException
	 */
	public static X509CertificateStructure convertX509Cert(
			X509CertificateStructure jitX509CertStructure) throws PKIException {

		// Round-trips the structure through its DER encoding and parses it anew, so the result is
		// built only from the encoded bytes. Only IOException is turned into PKIException, and
		// then with an empty error code.
		byte[] code = encodeDerObject(jitX509CertStructure);
		ByteArrayInputStream bIn = new ByteArrayInputStream(code);

		ASN1InputStream dIn = new ASN1InputStream(bIn);
		ASN1Sequence parser;
		try {
			parser = (ASN1Sequence) dIn.readObject();
			return X509CertificateStructure.getInstance(parser);
		} catch (IOException e) {
			throw new PKIException("",
					"convert JITX509CertStructure to BCX509CertStructure failture.",
					e);
		}

	}

	
	/**
	 * Same DER round trip as convertX509Cert, but it yields a Certificate instead of an
	 * X509CertificateStructure.
	 */
	public static Certificate convertCertStructure(
			Certificate jitX509CertStructure) throws PKIException {

		byte[] code = encodeDerObject(jitX509CertStructure);
		ByteArrayInputStream bIn = new ByteArrayInputStream(code);

		ASN1InputStream dIn = new ASN1InputStream(bIn);
		ASN1Sequence parser;
		try {
			parser = (ASN1Sequence) dIn.readObject();
			return Certificate.getInstance(parser);
		} catch (IOException e) {
			throw new PKIException("",
					"convert JITX509CertStructure to BCX509CertStructure failture.",
					e);
		}

	}
	
	/**
	 * 把PublicKey对象转化为KeyObject对象
	 * @param key
	 * @return KeyObject
	 * @throws PKIException
	 */
	public static KeyObject fromPublicKey(PublicKey key) throws PKIException {
		KeyObject keyobject = null;

		// Matches substrings of getAlgorithm in this order: "RSA", then the EC public-key OID
		// string, then "ECDSA", then "EC", with all three EC tests giving ECDSA_Public. A "DSA"
		// key matches none and throws 8133. The key's own encoding becomes the key bytes
		// unchanged.
		if (key.getAlgorithm().indexOf("RSA") >= 0) {
			keyobject = new KeyObject("RSA_Public", key.getEncoded());
		} else if (key.getAlgorithm().indexOf("1.2.840.10045.2.1") >= 0) {
			keyobject = new KeyObject("ECDSA_Public", key.getEncoded());
		}

		else if (key.getAlgorithm().indexOf("ECDSA") >= 0) {
			keyobject = new KeyObject("ECDSA_Public", key.getEncoded());
		} else if (key.getAlgorithm().indexOf("EC") >= 0) {
			keyobject = new KeyObject("ECDSA_Public", key.getEncoded());
		} else {
			throw new PKIException(
					"8133",
					(new StringBuilder("Public key conversion failed ")).append(
							KEY_TYPE_NOT_LEGAL).append(key.getAlgorithm())
							.toString());
		}
		return keyobject;
	}

	/**
	 * convert KeyObject to java Key
	 * @param keyObj
	 * @return Key
	 * @throws PKIException
	 */
	public static Key toKey(KeyObject keyObj) throws PKIException {
		// Dispatches by type name. Symmetric and PBE names go to toSecretKey, four private names
		// to toPrivateKey and four public names to toPublicKey. SM2_Private and ECDSA_SECP_Public
		// are accepted by those methods when called directly, but they are not listed here and
		// throw 8130.
		String algo = keyObj.getKeyType();
		if (algo.equals("DES") || algo.equals("DESede")
				|| algo.equals("RC2") || algo.equals("RC4")
				|| algo.equals("CAST5") || algo.equals("IDEA")
				|| algo.equals("AES") || algo.equals("PBEWithMD5AndDES")
				|| algo.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")
				|| algo.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))
			return toSecretKey(keyObj);
		if (algo.equals("RSA_Private") || algo.equals("DSA_Private")
				|| algo.equals("ECIES_Private") || algo.equals("ECDSA_Private"))
			return toPrivateKey(keyObj);
		if (algo.equals("RSA_Public") || algo.equals("DSA_Public") || algo.equals("ECIES_Public") || algo.equals("ECDSA_Public")) {
			return toPublicKey(keyObj);
		} else {
			throw new PKIException("8130",
					(new StringBuilder("Key conversion operation failed ")).append(KEY_TYPE_NOT_LEGAL).append(algo)
					.toString());
		}
	}

	/**
	 * Appended to error messages just before the offending type string.
	 */
	private static final String KEY_TYPE_NOT_LEGAL = "Key type is not legal ";

	/**
	 * convert KeyObject to java PrivateKey
	 * @param nomalPrivKey
	 * @return PrivateKey
	 * @throws PKIException
	 */
	public static PrivateKey toPrivateKey(KeyObject nomalPrivKey)
			throws PKIException {

		// The algorithm name is the prefix before the first underscore; for example,
		// "ECDSA_Private" gives "ECDSA". The key bytes must be PKCS#8 DER.
		String algo = nomalPrivKey.getKeyType();

		if (algo.equals("RSA_Private")
				|| algo.equals("DSA_Private")
				|| algo.equals("ECIES_Private")
				|| algo.equals("SM2_Private")
				|| algo.equals("ECDSA_Private")) {
			try {
				String realAlgo = algo.substring(0, algo.indexOf("_"));
				// EC-family names use a JCA KeyFactory from the "BC" provider, which must be
				// registered with the platform, while RSA and DSA go through KeyFactoryProvider.
				// Any failure, including an unknown provider or bad bytes, becomes 8132 with the
				// cause attached.
				if ("ECIES".equals(realAlgo) || "ECDSA".equals(realAlgo)
						|| "SM2".equals(realAlgo)) {
					PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
							nomalPrivKey.getKeyBytes());
					KeyFactory factory = KeyFactory.getInstance(realAlgo,
							"BC");
					return factory.generatePrivate(pkcs8KeySpec);
				} else {
					return KeyFactoryProvider.getKeyFactory(realAlgo, "BC")
							.generatePrivate(
									new PKCS8EncodedKeySpec(nomalPrivKey
											.getKeyBytes()));
				}
			} catch (Exception e) {
				throw new PKIException("8132", "private key conversion failed",
						e);
			}
		} else {
			throw new PKIException(
					"8132",
					(new StringBuilder("private key conversion failed ")).append(
							KEY_TYPE_NOT_LEGAL).append(algo).toString());
		}
	}

	public static PublicKey toPublicKey(KeyObject nomalPublicKey)
			throws PKIException {

		// Uses the same prefix split as toPrivateKey but with X.509 SubjectPublicKeyInfo bytes.
		// ECDSA_SECP_Public also yields "ECDSA" and takes the JCA path. SM2_Public is not in the
		// list and throws 8133.
		String algo = nomalPublicKey.getKeyType();

		if (algo.equals("RSA_Public")
				|| algo.equals("DSA_Public")
				|| algo.equals("ECIES_Public")
				|| algo.equals("ECDSA_SECP_Public")
				|| algo.equals("ECDSA_Public")) {
			try {
				String realAlgo = algo.substring(0, algo.indexOf("_"));
				if ("ECIES".equals(realAlgo) || "ECDSA".equals(realAlgo)) {
					X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
							nomalPublicKey.getKeyBytes());
					KeyFactory factory = KeyFactory.getInstance(realAlgo,
							"BC");
					return factory.generatePublic(x509KeySpec);

				} else {
					return KeyFactoryProvider.getKeyFactory(realAlgo, "BC")
							.generatePublic(
									new X509EncodedKeySpec(nomalPublicKey
											.getKeyBytes()));
				}

			} catch (Exception e) {
				throw new PKIException("8133",
						"Public key conversion failed", e);
			}
		} else {
			throw new PKIException(
					"8133",
					(new StringBuilder("Public key conversion failed ")).append(
							KEY_TYPE_NOT_LEGAL).append(algo).toString());
		}
	}

	/**
	 * convert KeyObject to java SecretKey
	 * @param nomalKey
	 * @return SecretKey
	 * @throws PKIException
	 */
	public static SecretKey toSecretKey(KeyObject nomalKey) throws PKIException {
		SecretKey key = null;
		try {

			// The three PBE names treat the key bytes as a password, turned into chars through the
			// platform default charset, and derive the key with the BC factory. Every other name
			// wraps the bytes directly in a SecretKeySpec whose algorithm is the type string. An
			// empty byte array makes SecretKeySpec throw, which is reported as 8131.
			if (nomalKey.getKeyType().equals("PBEWithMD5AndDES")
					|| nomalKey.getKeyType().equals(
							"PBEWITHSHAAND2-KEYTRIPLEDES-CBC")
					|| nomalKey.getKeyType().equals(
							"PBEWITHSHAAND3-KEYTRIPLEDES-CBC")) {
				char pw[] = (new String(nomalKey.getKeyBytes())).toCharArray();
				PBEKeySpec keySpec = new PBEKeySpec(pw);
				key = SecretKeyFactoryProvider
						.getSecretKeyFactory(nomalKey.getKeyType(), "BC")
						.generateSecret(keySpec);
			} else {
				key = new SecretKeySpec(nomalKey.getKeyBytes(),
						nomalKey.getKeyType());
			}
		} catch (Exception e) {
			throw new PKIException("8131", "Symmetric key conversion failed", e);
		}
		return key;
	}

	/**
	 * convert certificate to java.security.cert.X509Certificate
	 * 
	 * @param extranalKey
	 * @return X509Certificate，转换失败时返回null
	 */
	public static X509Certificate toX509Certificate(
			CertificateParser2 extranalKey) {
		X509Certificate jk = null;
		try {
			// Re-parses the parser's encoded bytes with the BC certificate factory. Any failure is
			// printed and null is returned, so callers must check for null.
			CertificateFactory cf = CertificateFactory
					.getInstance("X.509", "BC");

			java.io.ByteArrayInputStream bis = new ByteArrayInputStream(
					extranalKey.getEncoded());
			jk = (java.security.cert.X509Certificate) cf
					.generateCertificate(bis);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jk;
	}

	/**
	 * 将给定数据封装成主体公钥信息结构并编码
	 * @param random
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] wrapContent(byte[] random) throws PKIException {
		// Wraps the given bytes as the subjectPublicKey of an id_ecPublicKey SubjectPublicKeyInfo
		// with no curve parameters.
		AlgorithmIdentifier id = new AlgorithmIdentifier(
				X9ObjectIdentifiers.id_ecPublicKey, null);
		SubjectPublicKeyInfo keyObject = new SubjectPublicKeyInfo(
				id, random);
		return encodeDerObject(keyObject);
	}

	/**
	 * 非对称私钥转换 生成Der编码私钥，SM2私钥返回null
	 * @param keyType
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] buildRsaPrivateKey(String keyType, byte[] modulus,
			byte[] privateExponent, byte[] publicExponent, byte[] prime1,
			byte[] prime2, byte[] exponent1, byte[] exponent2,
			byte[] coefficient) throws PKIException {
		// Parameter order puts the private exponent before the public exponent, while the
		// RSAPrivateKey constructor below takes the public exponent first. SM2_Private returns
		// null, and any other non-RSA type throws 8138.
		AlgorithmIdentifier algoid;
		byte[] pbyte = null;
		if (keyType.equals("RSA_Private")) {
			BigInteger n, prv, pub, p, q, dmp1, dmq1, coeff;
			// Each array is read as unsigned: when the top bit is set, a zero byte is prepended so
			// BigInteger stays positive. For example, {0x80,0x01} alone would give -32767, but
			// {0x00,0x80,0x01} gives 32769. An empty array throws at the [0] check.
			if (modulus[0] < 0) {
				byte[] pb;
				pb = new byte[modulus.length + 1];
				pb[0] = 0;
				System.arraycopy(modulus, 0, pb, 1, modulus.length);
				n = new BigInteger(pb);
			} else
				n = new BigInteger(modulus);

			if (privateExponent[0] < 0) {
				byte[] pb;
				pb = new byte[privateExponent.length + 1];
				pb[0] = 0;
				System.arraycopy(privateExponent, 0, pb, 1,
						privateExponent.length);
				prv = new BigInteger(pb);
			} else
				prv = new BigInteger(privateExponent);

			if (publicExponent[0] < 0) {
				byte[] pb;
				pb = new byte[publicExponent.length + 1];
				pb[0] = 0;
				System.arraycopy(publicExponent, 0, pb, 1,
						publicExponent.length);
				pub = new BigInteger(pb);
			} else
				pub = new BigInteger(publicExponent);

			if (prime1[0] < 0) {
				byte[] pb;
				pb = new byte[prime1.length + 1];
				pb[0] = 0;
				System.arraycopy(prime1, 0, pb, 1, prime1.length);
				p = new BigInteger(pb);
			} else
				p = new BigInteger(prime1);

			if (prime2[0] < 0) {
				byte[] pb;
				pb = new byte[prime2.length + 1];
				pb[0] = 0;
				System.arraycopy(prime2, 0, pb, 1, prime2.length);
				q = new BigInteger(pb);
			} else
				q = new BigInteger(prime2);

			if (exponent1[0] < 0) {
				byte[] pb;
				pb = new byte[exponent1.length + 1];
				pb[0] = 0;
				System.arraycopy(exponent1, 0, pb, 1, exponent1.length);
				dmp1 = new BigInteger(pb);
			} else
				dmp1 = new BigInteger(exponent1);

			if (exponent2[0] < 0) {
				byte[] pb;
				pb = new byte[exponent2.length + 1];
				pb[0] = 0;
				System.arraycopy(exponent2, 0, pb, 1, exponent2.length);
				dmq1 = new BigInteger(pb);
			} else
				dmq1 = new BigInteger(exponent2);

			if (coefficient[0] < 0) {
				byte[] pb;
				pb = new byte[coefficient.length + 1];
				pb[0] = 0;
				System.arraycopy(coefficient, 0, pb, 1, coefficient.length);
				coeff = new BigInteger(pb);
			} else
				coeff = new BigInteger(coefficient);
			// Arguments follow the RSAPrivateKey field order: modulus, public exponent, private
			// exponent, prime1, prime2, exponent1, exponent2, coefficient.
			RSAPrivateKey rsaPrivate = new RSAPrivateKey(n, pub, prv, p,
					q, dmp1, dmq1, coeff);
			algoid = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
					null);
			// The result is a PKCS#8 PrivateKeyInfo with rsaEncryption and null parameters, the
			// form toPrivateKey expects for RSA_Private.
			pbyte = encodeDerObject(toPrivateKeyInfo(algoid, rsaPrivate));
		} else if (!keyType.equals("SM2_Private")) {
			throw new PKIException("8138",
					"Encryption key conversion soft library key failed Key type is not legal");
		}
		return pbyte;
	}

	/**
	 * Converts the IOException the PrivateKeyInfo constructor may throw into 8138, so callers
	 * handle a single exception type.
	 */
	private static PrivateKeyInfo toPrivateKeyInfo(AlgorithmIdentifier algoid, ASN1Encodable key)
			throws PKIException {
		try {
			return new PrivateKeyInfo(algoid, key);
		} catch (IOException e) {
			throw new PKIException("8138", "Encryption key conversion soft library key failed", e);
		}
	}

	/**
	 * 非对称公钥转换 生成Der编码公钥
	 * @param keyType
	 * @param modulus
	 * @param publicExponent
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] buildRsaPublicKey(String keyType, byte[] modulus,
			byte[] publicExponent) throws PKIException {
		AlgorithmIdentifier algoid;
		byte[] pbyte = null;
		// Reads the arrays as unsigned in the same way as buildRsaPrivateKey. The RSAPublicKey DER
		// becomes the subjectPublicKey bits of an X.509 SubjectPublicKeyInfo, which is the form
		// extractKeyBytes unwraps for RSA_Public.
		if (keyType.equals("RSA_Public")) {
			BigInteger n, pub;
			if (modulus[0] < 0) {
				byte[] pb;
				pb = new byte[modulus.length + 1];
				pb[0] = 0;
				System.arraycopy(modulus, 0, pb, 1, modulus.length);
				n = new BigInteger(pb);
			} else
				n = new BigInteger(modulus);

			if (publicExponent[0] < 0) {
				byte[] pb;
				pb = new byte[publicExponent.length + 1];
				pb[0] = 0;
				System.arraycopy(publicExponent, 0, pb, 1,
						publicExponent.length);
				pub = new BigInteger(pb);
			} else
				pub = new BigInteger(publicExponent);

			org.bouncycastle.asn1.pkcs.RSAPublicKey rsa = new org.bouncycastle.asn1.pkcs.RSAPublicKey(n, pub);
			byte[] code = encodeDerObject(rsa);
			algoid = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
					null);
			SubjectPublicKeyInfo keyObject = new SubjectPublicKeyInfo(algoid, code);
			pbyte = encodeDerObject(keyObject);

		} else {
			throw new PKIException("8138",
					"Encryption key conversion soft library key failed Key type is not legal");
		}

		return pbyte;
	}

	/**
	 * Only DSA_Public is accepted; the encoding is produced by DsaKeyConverter.
	 */
	public static byte[] buildDsaKey(String keyType, byte[] p, byte[] q,
			byte[] g, byte[] y) throws PKIException {
		if (keyType.equals("DSA_Public")) {
			return DsaKeyConverter.encodeDsaPublicKey(p, q, g, y);
		} else {
			throw new PKIException("8138",
					"Encryption key conversion soft library key failed Key type is not legal");
		}
	}

	public static byte[] sm2Encrypt(byte[] mode, byte[] text)
			throws PKIException {
		// text is never read, so the result depends only on mode, passed with a null second
		// argument.
		return EcKeyCodec.encodeEcPublicKey(mode, null);
	}

	/**
	 * 将倒序存放的分段密钥数据重组为DER编码的RSA私钥（PKCS#8）
	 */
	public static byte[] packEccKey(byte[] encodedECCKey, int kilen)
			throws PKIException {
		// The whole input is reversed first so its segments are read back to front; unpackEccKey
		// produces this layout by reversing at the end.
		byte[] key = new byte[encodedECCKey.length];
		// 将字节数组倒序
		for (int i = 0; i < encodedECCKey.length; i++) {
			key[i] = encodedECCKey[encodedECCKey.length - i - 1];
		}
		try {
			ByteArrayInputStream bIn = new ByteArrayInputStream(key);

			// Segment sizes come from the key length in bits. For kilen 1024, kilen8 = 128 and
			// kilen16 = 64, so the seven reads take 128 + 5×64 + 128 = 576 bytes, matching the 9 ×
			// 64 that unpackEccKey writes.
			int kilen8 = kilen / 8;
			int kilen16 = kilen / 16;

			byte[] algorithm = new byte[kilen8];
			bIn.read(algorithm);
			ASN1Integer algo = toPositiveInteger(algorithm);

			byte[] publicExponent = new byte[kilen16];
			bIn.read(publicExponent);
			ASN1Integer pubexpo = toPositiveInteger(publicExponent);

			byte[] modulus = new byte[kilen16];
			bIn.read(modulus);
			ASN1Integer modu = toPositiveInteger(modulus);

			byte[] p = new byte[kilen16];
			bIn.read(p);
			ASN1Integer primeP = toPositiveInteger(p);

			byte[] q = new byte[kilen16];
			bIn.read(q);
			ASN1Integer primeQ = toPositiveInteger(q);

			byte[] pe1 = new byte[kilen16];
			bIn.read(pe1);
			ASN1Integer pexpo1 = toPositiveInteger(pe1);

			byte[] lastPart = new byte[kilen8];
			bIn.read(lastPart);
			ASN1Integer lastInt = toPositiveInteger(lastPart);

			// 65537
			byte[] pubexpo2 = new byte[3];
			pubexpo2[0] = 0x01;
			pubexpo2[2] = 0x01;

			// A single zero byte gives INTEGER 0, which goes first as the RSAPrivateKey version.
			byte[] vecq = new byte[1];
			ASN1Integer vn = new ASN1Integer(vecq);
			ASN1Integer pu1 = new ASN1Integer(pubexpo2);

			// The sequence follows RSAPrivateKey field order, so segments land by position, not by
			// variable name. The order is: version, lastInt as modulus, 65537 as public exponent,
			// algo as private exponent, pexpo1 as prime1, primeQ as prime2, primeP as exponent1,
			// modu as exponent2 and pubexpo as coefficient. Each returns to the index unpackEccKey
			// took it from.
			ASN1EncodableVector vec = new ASN1EncodableVector();
			vec.add(vn);
			vec.add(lastInt);
			vec.add(pu1);
			vec.add(algo);
			vec.add(pexpo1);
			vec.add(primeQ);
			vec.add(primeP);
			vec.add(modu);
			vec.add(pubexpo);

			ASN1Sequence seq = new DERSequence(vec);
			AlgorithmIdentifier algoid = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
					null);
			RSAPrivateKey rsaPrivate = RSAPrivateKey.getInstance(seq);
			PrivateKeyInfo keyObject = new PrivateKeyInfo(algoid, rsaPrivate);
			return encodeDerObject(keyObject);
		} catch (Exception e) {
			// The error code is "0" and the message carries the exception text; no cause is
			// attached.
			throw new PKIException("0","Key conversion operation failed " +e.toString());
		}
	}

	private static ASN1Integer toPositiveInteger(byte[] b) {
		// Prepends a zero byte when the top bit is set so the integer stays positive, as in
		// buildRsaPrivateKey; an empty array throws.
		if (b[0] < 0) {
			byte[] pb;
			pb = new byte[b.length + 1];
			pb[0] = 0;
			System.arraycopy(b, 0, pb, 1, b.length);
			return new ASN1Integer(pb);
		}
		return new ASN1Integer(b);
	}

	/**
	 * 将DER编码的RSA私钥（PKCS#8）拆分为定长分段并倒序输出
	 */
	public static byte[] unpackEccKey(byte[] derEccKey, int kilen)
			throws PKIException {
		try {
			// Parses PKCS#8, takes the inner RSAPrivateKey sequence and copies seven of its
			// integers into fixed-width segments, then reverses the whole buffer. The version
			// (index 0) and public exponent (index 2) are not kept.
			ByteArrayInputStream bIn = new ByteArrayInputStream(derEccKey);

			ASN1InputStream dIn = new ASN1InputStream(bIn);
			ASN1Primitive derObject = dIn.readObject();

			PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance((ASN1Sequence) derObject);
			ASN1Sequence parser = (ASN1Sequence) keyInfo.parsePrivateKey();

			// The buffer is two kilen8 segments plus five kilen16 segments, which equals 9 ×
			// kilen16.
			int key_orig_i = 9 * (kilen / 16);
			int kilen8 = kilen / 8;
			int kilen16 = kilen / 16;

			byte[] key_orig = new byte[key_orig_i];

			// encodeDerObject returns the whole INTEGER encoding with tag and length. For a value
			// that fills the segment width, copying the trailing bytes keeps the low-order value
			// bytes and drops the tag, length and any sign-padding zero.
			byte[] temp3 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(3));

			// Segment order before reversal: index 3 (private exponent, kilen8), then indexes 8,
			// 7, 6, 5 and 4 (kilen16 each), then index 1 (modulus, kilen8).
			System.arraycopy(temp3, (temp3.length - kilen8), key_orig, 0,
					kilen8);
			byte[] temp8 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(8));
			System.arraycopy(temp8, (temp8.length - kilen16), key_orig,
					kilen8, kilen16);
			byte[] temp7 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(7));
			System.arraycopy(temp7, (temp7.length - kilen16), key_orig,
					(kilen8 + kilen16), kilen16);
			byte[] temp6 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(6));
			System.arraycopy(temp6, (temp6.length - kilen16), key_orig,
					(kilen8 + kilen16 * 2), kilen16);
			byte[] temp5 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(5));
			System.arraycopy(temp5, (temp5.length - kilen16), key_orig,
					(kilen8 + kilen16 * 3), kilen16);
			byte[] temp4 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(4));
			System.arraycopy(temp4, (temp4.length - kilen16), key_orig,
					(kilen8 + kilen16 * 4), kilen16);
			byte[] temp1 = encodeDerObject((ASN1Integer) parser
					.getObjectAt(1));
			System.arraycopy(temp1, (temp1.length - kilen8), key_orig,
					(kilen8 + kilen16 * 5), kilen8);

			// 将字节数组倒序
			byte[] e_array = new byte[key_orig_i];
			// The last byte becomes the first, matching the reversal packEccKey does before
			// reading.
			for (int i = 0; i < key_orig_i; i++) {
				e_array[i] = key_orig[key_orig_i - i - 1];
			}
			return e_array;
		} catch (Exception e) {
			throw new PKIException("0","Key conversion operation failed " +e.toString());
		}

	}

	/**
	 * RSA returns the modulus bit length, for example 2048 for a 2048-bit key, and ECDSA_Public
	 * returns the curve's field size, for example 256 for prime256v1. Both go through toPublicKey,
	 * so bad bytes surface as its 8133. Other types, including SM2_Public and ECIES_Public, throw
	 * 8133.
	 */
	public static int getKeyBitLength(KeyObject key) throws PKIException {
		if (key.getKeyType().equals("RSA_Public")) {
			return ((RSAPublicKey) toPublicKey(key)).getModulus().bitLength();
		} else if (key.getKeyType().equals("ECDSA_Public")) {
			return ((ECPublicKey) toPublicKey(key)).getParams().getCurve().getField().getFieldSize();
		} else {
			throw new PKIException("8133",
					(new StringBuilder("Public key conversion failed ")).append(
							KEY_TYPE_NOT_LEGAL).append(key.getKeyType())
							.toString());
		}
	}

	/**
	 * Same as the RSA branch of getKeyBitLength, but every other type is rejected.
	 */
	public static int getRsaKeySize(KeyObject skey) throws PKIException {
		if (skey.getKeyType().equals("RSA_Public")) {
			return ((RSAPublicKey) toPublicKey(skey)).getModulus().bitLength();
		}else{
			throw new PKIException("8133",
					(new StringBuilder("Public key conversion failed ")).append(
							KEY_TYPE_NOT_LEGAL).append(skey.getKeyType())
							.toString());
		}
	}

	/**
	 * 将RSA密钥本体封装为X509公钥或PKCS#8私钥编码
	 * @param keyType
	 * @param keyBytes
	 * @return byte[]
	 * @throws PKIException
	 */
	public static byte[] toEncryptionKeyBytes(String keyType, byte[] keyBytes)
			throws PKIException {
		AlgorithmIdentifier algoid;
		byte[] pbyte = null;
		// Inverse of extractKeyBytes. The public branch takes keyBytes as the key bits without parsing
		// it. The private branch parses keyBytes as RSAPrivateKey DER first.
		if (keyType.equals("RSA_Public")) {
			try {
				algoid = new AlgorithmIdentifier(
						PKCSObjectIdentifiers.rsaEncryption, null);
				SubjectPublicKeyInfo keyObject = new SubjectPublicKeyInfo(algoid, keyBytes);
				pbyte = encodeDerObject(keyObject);
			} catch (Exception e) {
				throw new PKIException("8138",
						"Encryption key conversion soft library key failed", e);
			}
		} else if (keyType.equals("RSA_Private")) {
			// Feeding the RSA_Private output of extractKeyBytes back in here gives PKCS#8 with
			// rsaEncryption and null parameters; keyBytes that do not decode to a sequence fail
			// here as 8138.
			try {
				algoid = new AlgorithmIdentifier(
						PKCSObjectIdentifiers.rsaEncryption, null);

				RSAPrivateKey rsaPrivate = RSAPrivateKey.getInstance(
						(ASN1Sequence) parseDerObject(keyBytes));
				PrivateKeyInfo keyObject = new PrivateKeyInfo(algoid, rsaPrivate);
				pbyte = encodeDerObject(keyObject);
			} catch (Exception e) {
				throw new PKIException("8138",
						"Encryption key conversion soft library key failed", e);
			}
		} else {
			throw new PKIException("8138",
					"Encryption key conversion soft library key failed Key type is not legal");
		}
		return pbyte;
	}

	/**
	 * 验证数据是否只由BASE64字符及回车换行组成
	 * @param data
	 * @return boolean
	 */
	public static boolean isBase64(byte[] data) {
		// Fewer than four bytes is rejected outright. Otherwise each byte is searched for linearly
		// in base64Alphabet, and the first byte not found returns false. Only membership is
		// tested, so padding position and length modulo 4 are not checked.
		if (data.length < 4) {
			return false;
		}
		for (int i = 0; i < data.length; i++) {
			boolean b = false;
			for (int j = 0; j < base64Alphabet.length; j++) {
				if (data[i] == base64Alphabet[j]) {
					b = true;
					break;
				}
			}
			if (!b) {
				return false;
			}
		}
		return true;
	}

	public static boolean bytesEqual(byte[] first, byte[] second) {
		// Compares lengths, then bytes, returning at the first difference. Two empty arrays are
		// equal, and a null argument throws NullPointerException.
		if (first.length != second.length) {
			return false;
		}
		for (int i = 0; i < first.length; i++) {
			if (first[i] != second[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The set of bytes isBase64 accepts; their order has no effect because only membership is
	 * tested.
	 */
	private static final byte[] base64Alphabet = { 65, 66, 67, 68, 69, 70, 71,
			72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
			89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108,
			109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
			122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47, 61, 13, 10 };

	public static SubjectPublicKeyInfo toSubjectPublicKeyInfo(
			KeyObject keyObject) throws PKIException {
		// Accepts five public types, not ECDSA_SECP_Public, and parses the stored bytes back into
		// the SubjectPublicKeyInfo that subjectInfoToKey keeps in its KeyObject.
		String algo = keyObject.getKeyType();
		if (!algo.equals("RSA_Public")
				&& !algo.equals("DSA_Public")
				&& !algo.equals("ECIES_Public")
				&& !algo.equals("SM2_Public")
				&& !algo.equals("ECDSA_Public"))
			throw new PKIException("8134",
					(new StringBuilder("Public key conversion to "))
							.append("subject public key message failed ").append(
									KEY_TYPE_NOT_LEGAL).append(algo).toString());
		byte certEnc[] = keyObject.getKeyBytes();

		ByteArrayInputStream bIn = new ByteArrayInputStream(certEnc);

		ASN1InputStream asnIn = new ASN1InputStream(bIn);
		try {
			SubjectPublicKeyInfo subject = null;
			// Only the first object is read. A non-sequence or parse failure is printed and
			// rethrown as 8134 with the cause attached.
			subject = SubjectPublicKeyInfo.getInstance((ASN1Sequence) asnIn.readObject());
			return subject;
		} catch (Exception e) {
			e.printStackTrace();
			throw new PKIException("8134", (new StringBuilder(
					"Public key conversion to ")).append(
					"subject public key message failed").toString(), e);
		}
	}
}
