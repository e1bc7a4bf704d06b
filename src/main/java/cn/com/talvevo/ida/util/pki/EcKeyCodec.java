package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerEncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.TaggedOctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerOctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.PrivateKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.EcPrivateKey;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SecNamedCurveTable;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SecNamedCurves;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ObjectIdentifiers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import app.ecutil.EcCodec;
import crypto.api.KeyObject;

import org.bouncycastle.util.encoders.Hex;

/**
 * Encodes and decodes EC keys and signatures as DER and as a packed hex layout. The names
 * recognised are secp256r1, secp256k1 and secp384r1. The encoders fall back to sm2Oid for anything
 * else.
 */
public class EcKeyCodec {

	/**
	 * Used as the curve OID when none is given or the curve name is not recognised.
	 */
	private static Asn1ObjectIdentifier sm2Oid = new Asn1ObjectIdentifier("1.2.156.10197.1.301");
	private static Asn1ObjectIdentifier secp256r1Oid = SecNamedCurves.SECP256R1;
	private static Asn1ObjectIdentifier secp256k1Oid = SecNamedCurves.SECP256K1;
	private static Asn1ObjectIdentifier secp384r1Oid = SecNamedCurves.SECP384R1;

	/**
	 * Key data must be a DER PrivateKeyInfo whose private key holds an ECPrivateKey sequence. Any
	 * other shape ends in a ClassCastException from the casts below.
	 */
	public static BigInteger decodePrivateKeyValue(KeyObject kobj) throws PKIException {
		//1.从PrivateKeyInfo结构中提取DER编码的ECPrivateKey
		Asn1InputStream asnStream = new Asn1InputStream(kobj.getKeyData());
		Asn1Object object = null;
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
		PrivateKeyInfo info = new PrivateKeyInfo((Asn1Sequence) object);
		EcPrivateKey ecKey = new EcPrivateKey((Asn1Sequence) info
				.getPrivateKey());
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
		Asn1InputStream asnStream = new Asn1InputStream(bytes);
		Asn1Object object = null;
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
		PrivateKeyInfo info = new PrivateKeyInfo((Asn1Sequence) object);
		EcPrivateKey ecKey = new EcPrivateKey((Asn1Sequence) info
				.getPrivateKey());
		// The algorithm parameters must be a named-curve OID. Only the three secp curves pass;
		// anything else, sm2Oid included, is rejected.
		Asn1ObjectIdentifier oid=(Asn1ObjectIdentifier) info.getAlgorithmId().getParameters();
		String curve=null;
		if (SecNamedCurves.SECP256R1.getId().equals(oid.getId())) {
			curve="secp256r1";
		}else if (SecNamedCurves.SECP256K1.getId().equals(oid.getId())) {
			curve="secp256k1";
		}else if (SecNamedCurves.SECP384R1.getId().equals(oid.getId())) {
			curve="secp384r1";
		} else {
			throw new PKIException("8137",
					"Key type is not legal");
		}
		//2.取出DER编码的ECPrivateKey  中的privateKeyValue
		BigInteger privateKey=ecKey.getKey();
		byte[] privateKey_pack=EcCodec.bigIntegerToBytes(privateKey);
		// The public point is recomputed as G multiplied by the private scalar, so the private key
		// is the only input needed.
		byte[] public_pack=SecNamedCurveTable.getByName(curve).getG().multiply(privateKey).getEncoded();
		//去1个字节的标志位
		public_pack=Hex.encode(public_pack, 1, public_pack.length-1);
		privateKey_pack=Hex.encode(privateKey_pack);
		
		//多个字节保存hex长度信息
		byte[] temp = new byte[12+ privateKey_pack.length + public_pack.length];
		// Layout: "2" is at 0, the private hex length text at 2 and the private hex at 7. The
		// public length text follows at 7+|priv| and the public hex at 12+|priv|. For a 32-byte
		// scalar the hex is 64 chars: "64" sits at 2-3, the hex at 7-70, the public length text at
		// 71 and the public hex from 76.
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
	
	public static byte[] getPublicKeyBytes(KeyObject kobj) throws PKIException {
		Asn1InputStream asnStream = new Asn1InputStream(kobj.getKeyData());
		Asn1Object object = null;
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
		SubjectPublicKeyInfo2 pubInfo = new SubjectPublicKeyInfo2((Asn1Sequence) object);
		return pubInfo.getPublicKeyData().getBytes();
	}

	/**
	 * Builds SEQUENCE { INTEGER 1, optional tagged params, OCTET STRING d } in exactly this order.
	 * packEncodedEcKey reads it back by position, so reordering breaks that reader.
	 */
	public static byte[] encodeEcPrivateKey(byte[] d, byte[] pri)
			throws PKIException {
		DerOctetString privateKey = new DerOctetString(d);
		Asn1Integer version = new Asn1Integer(1);
		Asn1EncodableVector v = new DerEncodableVector();
		v.add(version);
		if (pri != null) {
			TaggedOctetString param = new TaggedOctetString(pri);
			v.add(param);
		}
		v.add(privateKey);
		DerSequence s = new DerSequence(v);
		return s.getEncoded();

	}

	public static byte[] encodeEcPublicKey(byte[] bytes, Asn1ObjectIdentifier oid)
			throws PKIException {
		// The 0x04 prefix marks an uncompressed point, so bytes must be X followed by Y with no
		// marker of their own.
		byte[] qlen = new byte[bytes.length + 1];
		qlen[0] = 4;
		System.arraycopy(bytes, 0, qlen, 1, bytes.length);
		Asn1ObjectIdentifier curve = oid;
		if (null == curve) {
			curve = sm2Oid;
		}
		AlgorithmIdentifier ai = new AlgorithmIdentifier(X9ObjectIdentifiers.ID_EC_PUBLIC_KEY, curve);

		SubjectPublicKeyInfo2 s = new SubjectPublicKeyInfo2(ai, qlen);
		return s.getEncoded();
	}
	
	
	/**
	 * The point must be X||Y: 64 bytes for the 256-bit curves and 96 for secp384r1. Any other
	 * name, null included, is encoded under sm2Oid with a 64-byte check.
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

    public static byte[] encodePkcs8PrivateKey(BigInteger privateKey, Asn1ObjectIdentifier oid){
    	AlgorithmIdentifier ai = new AlgorithmIdentifier(X9ObjectIdentifiers.ID_EC_PUBLIC_KEY, oid);
    	EcPrivateKey ecKey = new EcPrivateKey(privateKey);
    	PrivateKeyInfo pk = new PrivateKeyInfo(ai, ecKey.toAsn1Object());
    	return pk.getEncoded();
    }
    
	/**
	 * Unrecognised or null curve names fall back to sm2Oid instead of failing.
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
	 * s from 32-63. With an odd length the last byte is ignored. An empty array throws in the
	 * BigInteger constructor.
	 */
	public static byte[] encodeSignatureValue(byte[] signature)
			throws PKIException {
		byte[] rByte = new byte[signature.length / 2];
		byte[] sByte = new byte[signature.length / 2];
		System.arraycopy(signature, 0, rByte, 0, signature.length / 2);
		System.arraycopy(signature, signature.length / 2, sByte, 0,
				signature.length / 2);
		BigInteger r = new BigInteger(rByte);
		BigInteger s = new BigInteger(sByte);
		Asn1Integer aR = new Asn1Integer(r);
		Asn1Integer aS = new Asn1Integer(s);
		Asn1EncodableVector v = new DerEncodableVector();
		v.add(aR);
		v.add(aS);
		DerSequence s1 = new DerSequence(v);
		return s1.getEncoded();
	}
	
	/**
	 * When key data is present it must be a PrivateKeyInfo; otherwise the curve name decides.
	 * Either way only the three secp curves map to a name, and sm2 throws.
	 */
	public static String getSignatureAlgorithm(KeyObject kobj) throws PKIException {
		if (kobj.getKeyData() != null) {
			Asn1InputStream asnStream = new Asn1InputStream(kobj.getKeyData());
			Asn1Object object = null;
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
			PrivateKeyInfo info = new PrivateKeyInfo(
					(Asn1Sequence) object);
			Asn1ObjectIdentifier oid=(Asn1ObjectIdentifier) info.getAlgorithmId().getParameters();
			if (SecNamedCurves.SECP256R1.getId().equals(oid.getId())) {
				return "ECDSA_secp256r1_der";
			}else if (SecNamedCurves.SECP256K1.getId().equals(oid.getId())) {
				return "ECDSA_secp256k1_der";
			}else if (SecNamedCurves.SECP384R1.getId().equals(oid.getId())) {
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
	 * Same mapping, read from a SubjectPublicKeyInfo. Key data must not be null here.
	 */
	public static String getSignatureAlgorithmFromDer(KeyObject kobj) throws PKIException {
			Asn1InputStream asnStream = new Asn1InputStream(kobj.getKeyData());
			Asn1Object object = null;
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
			SubjectPublicKeyInfo2 pubInfo = new SubjectPublicKeyInfo2((Asn1Sequence) object);
			Asn1ObjectIdentifier oid=(Asn1ObjectIdentifier) pubInfo.getAlgorithmId().getParameters();
			if (SecNamedCurves.SECP256R1.getId().equals(oid.getId())) {
				return "ECDSA_secp256r1_der";
			}else if (SecNamedCurves.SECP256K1.getId().equals(oid.getId())) {
				return "ECDSA_secp256k1_der";
			}else if (SecNamedCurves.SECP384R1.getId().equals(oid.getId())) {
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
		ByteArrayInputStream stream = new ByteArrayInputStream(
				encodedPublicKey);
		Asn1InputStream asnStream = new Asn1InputStream(stream);
		Asn1Object object = null;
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
		Asn1Sequence sf = Asn1Sequence.getInstance(object);
		// This is the element count of the sequence, not a version number. A count of 2 means no
		// parameters, with the key at index 1. Any other count expects tagged params at 1 and the
		// key at 2.
		int version = sf.size();
		byte[] b=null;
		byte[] point=null;
		if (2 == version) {
			DerOctetString socOct = (DerOctetString) sf.getObjectAt(1);
			point=socOct.getOctets();
		}else{
			TaggedOctetString trmOct = (TaggedOctetString) sf.getObjectAt(1);
			b=trmOct.getBytes();
			DerOctetString socOct = (DerOctetString) sf.getObjectAt(2);
			point=socOct.getOctets();
		}
		
		byte[] b_pack=Hex.encode(point);
		if(b!=null)
			b=Hex.encode(b);
		byte[] temp = null;
		// The field count text is "2" with parameters and "1" without. Each hex field is preceded
		// by a 5-byte slot of decimal length text, starting at offset 2.
		if (b != null) {
		//多个字节保存hex长度信息
		temp = new byte[12+ b.length + b_pack.length];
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
	 * 取出公钥点并去掉首字节标志位后做Hex编码；返回值为null
	 */
	public static byte[] hexEncodeEcPoint(byte[] encodedPublicKey)
			throws PKIException {
		ByteArrayInputStream stream = new ByteArrayInputStream(
				encodedPublicKey);
		Asn1InputStream asnStream = new Asn1InputStream(stream);
		Asn1Object object = null;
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
		SubjectPublicKeyInfo2 pubInfo = new SubjectPublicKeyInfo2((Asn1Sequence) object);
		// An empty bit string makes the array size below negative, which throws.
		byte[] point = pubInfo.getPublicKeyData().getBytes();
		// 公钥前边跟着一个字节的标志位,所以抛弃掉第一个字节
		byte[] temp = new byte[point.length - 1];
		System.arraycopy(point, 1, temp, 0, temp.length);
		Hex.encode(temp);
		return null;
	}

}
