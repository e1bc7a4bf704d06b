/*
 * Converts DSA public keys in two directions: from raw p, q, g and y byte arrays into an encoded
 * SubjectPublicKeyInfo with id_dsa parameters, and from that encoding into a packed layout. The
 * packed form starts with an ASCII field count and one zero byte. Each field follows as a
 * five-byte ASCII decimal length slot, zero-padded on the right, and then the field bytes. p, q
 * and g lose BigInteger's sign byte before Hex2 encodes them, and y comes from the key's bit
 * string as stored.
 */
package cn.com.talvevo.ida.util.pki;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DSAParameter;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.spec.DSAParameterSpec;

public class DsaKeyConverter {
	/**
	 * 将公钥构造为DER打包格式
	 * @param p
	 * @param q
	 * @param g
	 * @param y
	 * @return 公钥的DER存储格式
	 * @throws PKIException
	 */
	public static byte[] encodeDsaPublicKey(byte[] p,byte[] q,byte[] g,byte[] y) throws PKIException{
		// p, q and g are read as unsigned: a first byte with its top bit set would make BigInteger
		// negative, so a zero byte is put in front. An empty array fails the first-byte check with
		// an index exception.
		BigInteger bP = null;
		BigInteger bQ = null;
		BigInteger bG = null;
		//处理正负  
		if (p[0] < 0) {
            byte[] pInt = new byte[p.length + 1];
            pInt[0] = 0;
            System.arraycopy(p, 0, pInt, 1, p.length);
            bP = new BigInteger(pInt);
        }  else {
        	bP = new BigInteger(p);
        }
		//处理正负  
		if (q[0] < 0) {
            byte[] qInt = new byte[q.length + 1];
            qInt[0] = 0;
            System.arraycopy(q, 0, qInt, 1, q.length);
            bQ = new BigInteger(qInt);
        }  else {
        	bQ = new BigInteger(q);
        }
		//处理正负  
		if (g[0] < 0) {
            byte[] gInt = new byte[g.length + 1];
            gInt[0] = 0;
            System.arraycopy(g, 0, gInt, 1, g.length);
           bG = new BigInteger(gInt);
        }  else {
        	bG = new BigInteger(g);
        }
		// The spec only carries the three values into DSAParameter; y is placed in the
		// SubjectPublicKeyInfo bit string unchanged, without INTEGER wrapping.
		DSAParameterSpec spec=new DSAParameterSpec(bP,bQ,bG);
		AlgorithmIdentifier ai=new AlgorithmIdentifier(X9ObjectIdentifiers.id_dsa,new
                DSAParameter(spec.getP(),spec.getQ(), spec.getG()));
		SubjectPublicKeyInfo s=new SubjectPublicKeyInfo(ai,y);
		return PkiUtil.encodeDerObject(s);
	}

	/**
	 * 将DSA公钥的DER格式转换成打包格式
	 * @param dsaPublicKey
	 * @return
	 * @throws PKIException
	 */
	public static byte[] convertDsaDerToPacked(byte[] dsaPublicKey) throws PKIException{
		ByteArrayInputStream stream = new ByteArrayInputStream(
				dsaPublicKey);
		ASN1InputStream asnStream = new ASN1InputStream(stream);
		ASN1Primitive object = null;
		try {
			object = asnStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		//转换为公钥信息结构
		SubjectPublicKeyInfo pubInfo=SubjectPublicKeyInfo.getInstance((ASN1Sequence)object);
		
		//获得公钥参数和公钥
		byte[] param=PkiUtil.encodeDerObject(pubInfo.getAlgorithm().getParameters());
		// The raw bit string content becomes the fourth packed field.
		byte[] point=pubInfo.getPublicKeyData().getBytes();
		// The algorithm parameters, re-encoded above, are parsed back into a sequence so
		// DSAParameter can read p, q and g from it.
		ByteArrayInputStream stream1 = new ByteArrayInputStream(
				param);
		ASN1InputStream asnStream1 = new ASN1InputStream(stream1);
		ASN1Primitive object1 = null;
		try {
			object1 = asnStream1.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		DSAParameter pa =DSAParameter.getInstance((ASN1Sequence)object1);
		
		
		//获取密钥相关字段
		byte[] pp = pa.getP().toByteArray();
		byte[] qq = pa.getQ().toByteArray();
		byte[] gg = pa.getG().toByteArray();
		
		
		byte[] prepare = null;
		byte[] prepare1 = null;
		byte[] prepare2 = null;
		byte[] point_pack = null;
		//处理正负  
		if (pp[0] == 0) {
            // toByteArray adds a leading zero byte when the top bit is set; for example, a
            // 1024-bit p gives 129 bytes. Copying from index 1 leaves the 128-byte magnitude.
            byte[] pInt = new byte[pp.length - 1];
            pInt[0] = 0;
            System.arraycopy(pp, 1, pInt, 0,
                    pp.length - 1);
            prepare = Hex2.encodeHex(pInt);
        }  else {
        	prepare = Hex2.encodeHex(pp);
        }
		//处理正负  
		if (qq[0] == 0) {
            byte[] qInt = new byte[qq.length - 1];
            qInt[0] = 0;
            System.arraycopy(qq, 1, qInt, 0,
                    qq.length - 1);
            prepare1 = Hex2.encodeHex(qInt);
        }  else {
        	prepare1 = Hex2.encodeHex(qq);
        }
		//处理正负
		if (gg[0] == 0) {
            byte[] gInt = new byte[gg.length - 1];
            gInt[0] = 0;
            System.arraycopy(gg, 1, gInt, 0,
                    gg.length - 1);
            prepare2 = Hex2.encodeHex(gInt);
        }  else {
        	prepare2 = Hex2.encodeHex(gg);
        }
		point_pack=Hex2.encodeHex(point);
		
		
		// The 22 is two header bytes plus one five-byte length slot for each of four fields. The p
		// length goes at 2 and p at 7, q's length at 7+|p| and q at 12+|p|, g's length at
		// 12+|p|+|q| and g at 17+|p|+|q|, and y after its slot at 22 plus the three earlier
		// lengths.
		byte[] temp = new byte[22+ prepare.length + prepare1.length+prepare2.length+point_pack.length];
		// The leading digit equals the number of fields that follow; byte 1 stays zero.
		String mylen = "4";
		System.arraycopy(mylen.getBytes(), 0, temp, 0,
				mylen.getBytes().length);
		mylen = Integer.toString(prepare.length);
		System.arraycopy(mylen.getBytes(), 0, temp, 2,
				mylen.getBytes().length);
		System.arraycopy(prepare, 0, temp, 7, prepare.length);
		mylen = Integer.toString(prepare1.length);
		System.arraycopy(mylen.getBytes(), 0, temp, prepare.length+7,
				mylen.getBytes().length);
		System.arraycopy(prepare1, 0, temp, prepare.length+12, prepare1.length);
		mylen = Integer.toString(prepare2.length);
		System.arraycopy(mylen.getBytes(), 0, temp, prepare.length+12+prepare1.length,
				mylen.getBytes().length);
		System.arraycopy(prepare2, 0, temp, prepare.length+17+prepare1.length, prepare2.length);
		mylen = Integer.toString(point_pack.length);
		System.arraycopy(mylen.getBytes(), 0, temp, prepare.length+17+prepare1.length+prepare2.length,
				mylen.getBytes().length);
		System.arraycopy(point_pack, 0, temp, prepare.length+22+prepare1.length+prepare2.length, point_pack.length);
		return temp;
	}

	public static void main(String[] args) {

	}

}
