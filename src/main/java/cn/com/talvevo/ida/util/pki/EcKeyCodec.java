/*
 * Moves EC keys between DER structures (PKCS#8 PrivateKeyInfo, the ECPrivateKey inside it,
 * SubjectPublicKeyInfo), raw point or scalar bytes, and a packed layout of hex fields. The packed
 * form matches the DSA converter in this package: an ASCII field count at byte 0, then for each
 * field a five-byte ASCII decimal length slot and the field's hex text. Curves are given by OID or
 * by the names secp256r1, secp256k1 and secp384r1. The encoders fall back to sm2Oid for any other
 * name, while the signature-algorithm lookups reject it. Each parser reads one object with
 * ASN1InputStream and turns read failures into PKIException code 8137.
 */
package cn.com.talvevo.ida.util.pki;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.util.BigIntegers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import crypto.api.KeyObject;

import org.bouncycastle.util.encoders.Hex;

public class EcKeyCodec {

	/**
	 * Fallback curve: used when encodeEcPublicKey gets a null OID, and by both ByCurve encoders
	 * for any unmatched name, including null.
	 */
	private static ASN1ObjectIdentifier sm2Oid = new ASN1ObjectIdentifier("1.2.156.10197.1.301");
	/**
	 * OIDs of the three named curves that the encoders and lookups recognise.
	 */
	private static ASN1ObjectIdentifier secp256r1Oid = SECObjectIdentifiers.secp256r1;
	private static ASN1ObjectIdentifier secp256k1Oid = SECObjectIdentifiers.secp256k1;
	private static ASN1ObjectIdentifier secp384r1Oid = SECObjectIdentifiers.secp384r1;

	/**
	 * Parses the key data as PrivateKeyInfo, reads the ECPrivateKey from its private-key octets
	 * and returns the secret scalar; the curve OID is not checked here.
	 */
	public static BigInteger decodePrivateKeyValue(KeyObject kobj) throws PKIException {
		//1.从PrivateKeyInfo结构中提取DER编码的ECPrivateKey
		ASN1InputStream asnStream = new ASN1InputStream(kobj.getKeyData());
		ASN1Primitive object = null;
		try {
			object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		} finally {
			try {
				asnStream.close();
			} catch (IOException e) {
			}
		}
		PrivateKeyInfo info = PrivateKeyInfo.getInstance((ASN1Sequence) object);
		ECPrivateKey ecKey = ECPrivateKey.getInstance(info
				.getPrivateKey().getOctets());
		//2.取出DER编码的ECPrivateKey  中的privateKeyValue
		return ecKey.getKey();
	}
	
	
	/**
	 * 获得公私钥的打包数据
	 * @param bytes
	 * @return
	 * @throws PKIException
	 */
	public static byte[] packPrivateKey(byte[] bytes) throws PKIException {
		//1.从PrivateKeyInfo结构中提取DER编码的ECPrivateKey
		ASN1InputStream asnStream = new ASN1InputStream(bytes);
		ASN1Primitive object = null;
		try {
			object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		} finally {
			try {
				asnStream.close();
			} catch (IOException e) {
			}
		}
		PrivateKeyInfo info = PrivateKeyInfo.getInstance((ASN1Sequence) object);
		ECPrivateKey ecKey = ECPrivateKey.getInstance(info
				.getPrivateKey().getOctets());
		// The algorithm parameters must be a named-curve OID, and only the three SEC curves pass,
		// so a key under sm2Oid ends in PKIException.
		ASN1ObjectIdentifier oid=(ASN1ObjectIdentifier) info.getPrivateKeyAlgorithm().getParameters();
		String curve=null;
		if (SECObjectIdentifiers.secp256r1.getId().equals(oid.getId())) {
			curve="secp256r1";
		}else if (SECObjectIdentifiers.secp256k1.getId().equals(oid.getId())) {
			curve="secp256k1";
		}else if (SECObjectIdentifiers.secp384r1.getId().equals(oid.getId())) {
			curve="secp384r1";
		} else {
			throw new PKIException("8137",
					"Key type is not legal");
		}
		//2.取出DER编码的ECPrivateKey  中的privateKeyValue
		BigInteger privateKey=ecKey.getKey();
		// asUnsignedByteArray drops the sign byte but does not pad, so a scalar whose top byte is
		// zero gives 31 bytes, which is 62 hex chars instead of 64.
		byte[] privateKey_pack=BigIntegers.asUnsignedByteArray(privateKey);
		// The public point is recomputed as the scalar times the curve generator. Its uncompressed
		// encoding is a format byte followed by X and Y, 65 bytes on a 256-bit curve.
		byte[] public_pack=SECNamedCurves.getByName(curve).getG().multiply(privateKey).getEncoded(false);
		//去1个字节的标志位
		public_pack=Hex.encode(public_pack, 1, public_pack.length-1);
		privateKey_pack=Hex.encode(privateKey_pack);
		
		//多个字节保存hex长度信息
		byte[] temp = new byte[12+ privateKey_pack.length + public_pack.length];
		// For a 32-byte scalar on secp256r1: digit 2 at 0, "64" at 2, private hex at 7..70, "128"
		// at 71, public hex at 76..203, 204 bytes in all. The 12 is two header bytes plus two
		// length slots.
		String mylen = "2";
		System.arraycopy(mylen.getBytes(), 0, temp, 0,
				mylen.getBytes().length);
		mylen = Integer.toString(privateKey_pack.length);
		System.arraycopy(mylen.getBytes(), 0, temp, 2,
				mylen.getBytes().length);
		System.arraycopy(privateKey_pack, 0, temp, 7, privateKey_pack.length);
		mylen = Integer.toString(public_pack.length);
		System.arraycopy(mylen.getBytes(), 0, temp, privateKey_pack.length+(7),
				mylen.getBytes().length);
		System.arraycopy(public_pack, 0, temp, privateKey_pack.length+12, public_pack.length);
		return temp;
	}
	
	/**
	 * Returns the bit string bytes as stored, so an uncompressed point keeps its leading format
	 * byte; hexEncodeEcPoint is the variant that strips it.
	 */
	public static byte[] getPublicKeyBytes(KeyObject kobj) throws PKIException {
		ASN1InputStream asnStream = new ASN1InputStream(kobj.getKeyData());
		ASN1Primitive object = null;
		try {
				object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
			} finally {
			try {
				asnStream.close();
			} catch (IOException e) {

			}
		}
		SubjectPublicKeyInfo pubInfo = SubjectPublicKeyInfo.getInstance((ASN1Sequence) object);
		return pubInfo.getPublicKeyData().getBytes();
	}

	/**
	 * Builds SEQUENCE { INTEGER 1, optional BIT STRING pri, OCTET STRING d } in that order.
	 * packEncodedEcKey tells the two shapes apart by element count: 2 without pri and 3 with it.
	 */
	public static byte[] encodeEcPrivateKey(byte[] d, byte[] pri)
			throws PKIException {
		DEROctetString privateKey = new DEROctetString(d);
		ASN1Integer version = new ASN1Integer(1);
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		if (pri != null) {
			DERBitString param = new DERBitString(pri);
			v.add(param);
		}
		v.add(privateKey);
		DERSequence s = new DERSequence(v);
		return PkiUtil.encodeDerObject(s);

	}

	/**
	 * bytes must be X followed by Y with no format byte. A 4 is put in front to mark an
	 * uncompressed point, so 64 input bytes become a 65-byte key. A null oid selects sm2Oid.
	 */
	public static byte[] encodeEcPublicKey(byte[] bytes, ASN1ObjectIdentifier oid)
			throws PKIException {
		byte[] qlen = new byte[bytes.length + 1];
		qlen[0] = 4;
		System.arraycopy(bytes, 0, qlen, 1, bytes.length);
		ASN1ObjectIdentifier curve = oid;
		if (null == curve) {
			curve = sm2Oid;
		}
		AlgorithmIdentifier ai = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, curve);

		SubjectPublicKeyInfo s = new SubjectPublicKeyInfo(ai, qlen);
		return PkiUtil.encodeDerObject(s);
	}
	
	
	/**
	 * Length must match the curve: 64 bytes (32-byte X and Y) for the 256-bit curves and the
	 * fallback, 96 bytes (48 each) for secp384r1. Names are compared exactly, so "SECP256R1" or
	 * null falls to sm2Oid.
	 */
	public static byte[] encodeEcPublicKeyByCurve(byte[] point,String curve) throws PKIException
	{
		if("secp256r1".equals(curve)){
			if(point.length!=64) throw new PKIException("8137","Key type is not right");
			return encodeEcPublicKey(point, secp256r1Oid);
		}else if("secp256k1".equals(curve)){
			if(point.length!=64) throw new PKIException("8137","Key type is not right");
			return encodeEcPublicKey(point, secp256k1Oid);
		}else if("secp384r1".equals(curve)){
			if(point.length!=96) throw new PKIException("8137","Key type is not right");
			return encodeEcPublicKey(point, secp384r1Oid);
		}else{
			if(point.length!=64) throw new PKIException("8137","Key type is not right");
			return encodeEcPublicKey(point, sm2Oid);
		}
	}

    /**
     * The IOException from encoding is rethrown unchecked, so callers see IllegalArgumentException
     * rather than PKIException.
     */
    public static byte[] encodePkcs8PrivateKey(BigInteger privateKey, ASN1ObjectIdentifier oid){
    	AlgorithmIdentifier ai = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, oid);
    	ECPrivateKey ecKey = new ECPrivateKey(privateKey);
    	try {
    		PrivateKeyInfo pk = new PrivateKeyInfo(ai, ecKey);
    		return pk.getEncoded();
    	} catch (IOException e) {
    		throw new IllegalArgumentException(e);
    	}
    }
    
	/**
	 * Same name-to-OID mapping as encodeEcPublicKeyByCurve, but with no length check on the
	 * scalar.
	 */
	public static byte[] encodePkcs8PrivateKeyByCurve(BigInteger privateKey, String curve) {
		if("secp256r1".equals(curve)){
			return encodePkcs8PrivateKey(privateKey, secp256r1Oid);
		}else if("secp256k1".equals(curve)){
			return encodePkcs8PrivateKey(privateKey, secp256k1Oid);
		}else if("secp384r1".equals(curve)){
			return encodePkcs8PrivateKey(privateKey, secp384r1Oid);
		}else{
			return encodePkcs8PrivateKey(privateKey, sm2Oid);
		}
	}

	/**
	 * Input is r followed by s in equal halves; for example, 64 bytes gives r from bytes 0-31 and
	 * s from 32-63. With an odd length the last byte is ignored. An empty array gives zero for
	 * both values.
	 */
	public static byte[] encodeSignatureValue(byte[] signature)
			throws PKIException {
		byte[] rByte = new byte[signature.length / 2];
		byte[] sByte = new byte[signature.length / 2];
		System.arraycopy(signature, 0, rByte, 0, signature.length / 2);
		System.arraycopy(signature, signature.length / 2, sByte, 0,
				signature.length / 2);
		// Signum 1 reads each half as unsigned, so a half starting with 0x80 stays positive; its
		// DER INTEGER then gains a leading zero byte.
		BigInteger r = new BigInteger(1, rByte);
		BigInteger s = new BigInteger(1, sByte);
		ASN1Integer aR = new ASN1Integer(r);
		ASN1Integer aS = new ASN1Integer(s);
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(aR);
		v.add(aS);
		DERSequence s1 = new DERSequence(v);
		return PkiUtil.encodeDerObject(s1);
	}
	
	/**
	 * With key data present, it must be a PKCS#8 private key and the curve comes from its
	 * parameter OID. Without key data, the key object's curve name decides. Only the three SEC
	 * curves map to "ECDSA_<curve>_der"; anything else, sm2Oid included, throws PKIException.
	 */
	public static String getSignatureAlgorithm(KeyObject kobj) throws PKIException {
		if (kobj.getKeyData() != null) {
			ASN1InputStream asnStream = new ASN1InputStream(kobj.getKeyData());
			ASN1Primitive object = null;
			try {
					object = asnStream.readObject();
			} catch (Exception e) {
				throw new PKIException("8137",
						"Constructing a DER object with a byte failed", e);
			} finally {
				try {
					asnStream.close();
				} catch (IOException e) {

				}
			}
			PrivateKeyInfo info = PrivateKeyInfo.getInstance(
					(ASN1Sequence) object);
			ASN1ObjectIdentifier oid=(ASN1ObjectIdentifier) info.getPrivateKeyAlgorithm().getParameters();
			if (SECObjectIdentifiers.secp256r1.getId().equals(oid.getId())) {
				return "ECDSA_secp256r1_der";
			}else if (SECObjectIdentifiers.secp256k1.getId().equals(oid.getId())) {
				return "ECDSA_secp256k1_der";
			}else if (SECObjectIdentifiers.secp384r1.getId().equals(oid.getId())) {
				return "ECDSA_secp384r1_der";
			} else {
				throw new PKIException("8137",
						"Key type is not legal");
			}
		} else {
			String curve = kobj.getCurveName();
			if ("secp256r1".equals(curve)) {
				return "ECDSA_secp256r1_der";
			}else if ("secp256k1".equals(curve)) {
				return "ECDSA_secp256k1_der";
			}else if ("secp384r1".equals(curve)) {
				return "ECDSA_secp384r1_der";
			}else{
				throw new PKIException("8137",
						"Key type is not legal");
			}
		}
	}
	
	/**
	 * Public-key counterpart: the key data is parsed as SubjectPublicKeyInfo with no null check
	 * and no fallback to a curve name.
	 */
	public static String getSignatureAlgorithmFromDer(KeyObject kobj) throws PKIException {
			ASN1InputStream asnStream = new ASN1InputStream(kobj.getKeyData());
			ASN1Primitive object = null;
			try {
					object = asnStream.readObject();
			} catch (Exception e) {
				throw new PKIException("8137",
						"Constructing a DER object with a byte failed", e);
			} finally {
				try {
					asnStream.close();
				} catch (IOException e) {

				}
			}
			SubjectPublicKeyInfo pubInfo = SubjectPublicKeyInfo.getInstance((ASN1Sequence) object);
			ASN1ObjectIdentifier oid=(ASN1ObjectIdentifier) pubInfo.getAlgorithm().getParameters();
			if (SECObjectIdentifiers.secp256r1.getId().equals(oid.getId())) {
				return "ECDSA_secp256r1_der";
			}else if (SECObjectIdentifiers.secp256k1.getId().equals(oid.getId())) {
				return "ECDSA_secp256k1_der";
			}else if (SECObjectIdentifiers.secp384r1.getId().equals(oid.getId())) {
				return "ECDSA_secp384r1_der";
			} else {
				throw new PKIException("8137",
						"Key type is not legal");
			}
	}
	
	/**
	 * 将DER编码的密钥结构转换成打包格式
	 * @param encodedPublicKey
	 * @return
	 * @throws PKIException
	 */
	public static byte[] packEncodedEcKey(byte[] encodedPublicKey) throws PKIException {
		// Expects the sequence written by encodeEcPrivateKey, not a SubjectPublicKeyInfo.
		ByteArrayInputStream stream = new ByteArrayInputStream(
				encodedPublicKey);
		ASN1InputStream asnStream = new ASN1InputStream(stream);
		ASN1Primitive object = null;
		try {
			object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		} finally {
			try {
				asnStream.close();
			} catch (IOException e) {

			}
		}
		//获取密钥相关字段
		ASN1Sequence sf = ASN1Sequence.getInstance(object);
		// The element count picks the shape. A count of 2 reads an OCTET STRING at index 1; any
		// other count reads a BIT STRING at 1 and an OCTET STRING at 2. A mismatched element type
		// fails its cast with ClassCastException.
		int version = sf.size();
		byte[] b=null;
		byte[] point=null;
		if (2 == version) {
			DEROctetString socOct = (DEROctetString) sf.getObjectAt(1);
			point=socOct.getOctets();
		}else{
			DERBitString trmOct = (DERBitString) sf.getObjectAt(1);
			b=trmOct.getBytes();
			DEROctetString socOct = (DEROctetString) sf.getObjectAt(2);
			point=socOct.getOctets();
		}
		
		// In the output, the bit string hex (if any) comes first, then the octet string hex.
		byte[] b_pack=Hex.encode(point);
		if(b!=null)
			b=Hex.encode(b);
		byte[] temp = null;
		if (b != null) {
		//多个字节保存hex长度信息
		temp = new byte[12+ b.length + b_pack.length];
			// Two-field form with packPrivateKey's offsets: bit string length at 2 and its hex at
			// 7, octet string length at 7+|b| and its hex at 12+|b|.
			String mylen = "2";
			System.arraycopy(mylen.getBytes(), 0, temp, 0,
					mylen.getBytes().length);
			mylen = Integer.toString(b.length);
			System.arraycopy(mylen.getBytes(), 0, temp, 2,
					mylen.getBytes().length);
			System.arraycopy(b, 0, temp, 7, b.length);
			mylen = Integer.toString(b_pack.length);
			System.arraycopy(mylen.getBytes(), 0, temp, b.length+(7),
					mylen.getBytes().length);
			System.arraycopy(b_pack, 0, temp, b.length+12, b_pack.length);

		} else {
			// Single-field form: digit 1, length slot at 2, hex from 7. The array is still sized
			// 12 plus the hex, so its last five bytes stay zero; a 32-byte octet string gives 64
			// hex chars in a 76-byte result.
			temp = new byte[12+ b_pack.length];
			String mylen = "1";
			System.arraycopy(mylen.getBytes(), 0, temp, 0,
					mylen.getBytes().length);
			mylen = Integer.toString(b_pack.length);
			System.arraycopy(mylen.getBytes(), 0, temp, 2,
					mylen.getBytes().length);
			System.arraycopy(b_pack, 0, temp, 7, b_pack.length);
		}
		return temp;
	}

	/*
	 * 取出公钥点并去掉首字节标志位后做Hex编码；返回Hex编码结果
	 */
	public static byte[] hexEncodeEcPoint(byte[] encodedPublicKey)
			throws PKIException {
		ByteArrayInputStream stream = new ByteArrayInputStream(
				encodedPublicKey);
		ASN1InputStream asnStream = new ASN1InputStream(stream);
		ASN1Primitive object = null;
		try {
			object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		} finally {
			try {
				asnStream.close();
			} catch (IOException e) {

			}
		}
		SubjectPublicKeyInfo pubInfo = SubjectPublicKeyInfo.getInstance((ASN1Sequence) object);
		// Only the bit string is read; the algorithm and curve are ignored.
		byte[] point = pubInfo.getPublicKeyData().getBytes();
		// 公钥前边跟着一个字节的标志位,所以抛弃掉第一个字节
		byte[] temp = new byte[point.length - 1];
		// A 65-byte uncompressed secp256r1 point leaves 64 bytes, returned as 128 hex characters.
		// An empty bit string makes the array size negative and throws.
		System.arraycopy(point, 1, temp, 0, temp.length);
		return Hex.encode(temp);
	}

}
