/*
 * Parses an X.509 CRL from DER, Base64 or PEM-wrapped bytes and answers questions about it. The
 * constructors pass raw bytes through decodePem and an ASN.1 reader into a CertificateList. They
 * cache its revoked-certificate entries so the isRevoked methods can scan them. verify re-encodes
 * the TBS part and checks the stored signature with a PkiDevice mechanism chosen from the
 * signature OID. Parsing failures are reported as PKIException code 8167.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1SequenceBase;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertList;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.asn1.x509.Asn1Time;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

import security.sigalg.SignatureAlgorithms;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

public class X509Crl {
	/** crl对象结构即表示单元 */
	private CertificateList crlStructure = null;

	/** 当前Crl中所有吊销的证书信息 */
	private TbsCertList.RevokedCert[] revokedCerts = null;
	
	/**
	 * 利用输入流初始化CRL
	 *
	 * @param is 输入流,包括可以DER/BER编码\BASE64的CRL内容
	 * @throws PKIException
	 */
	public X509Crl(InputStream is) throws PKIException{
		// Reads the whole stream in 4096-byte chunks before parsing. The stream is closed after a
		// full read but not when a read throws.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] ds = new byte[4096];
			int s;
			while ((s = is.read(ds)) != -1) {
				bos.write(ds, 0, s);
	        }
			is.close();
			parse(bos.toByteArray());
		}catch(IOException e){
			throw new PKIException("8167","Initialization of CRL failed when parsing CRL",e);
		}
	}
	
	//crl编码前缀
	private final String  beginMarker = "-----BEGIN X509CRL-----";
	
	//crl编码后缀
	private final String endMarker     = "-----END X509CRL-----";
	
	//将字节数组转化成CRL对象
	private void parse(byte[] der) throws PKIException{
		try{
			//编码转换
			byte[] rawCrlData = decodePem(der);
			InputStream is = new ByteArrayInputStream(rawCrlData);
			AsnInputStream ais = new AsnInputStream(is);
			
			// The top-level object must be a SEQUENCE; anything else fails the cast and is
			// reported as code 8167.
			Asn1SequenceBase crl = (Asn1SequenceBase) ais.readObject();
			//初始化crl中的结构对象
			crlStructure = new CertificateList(crl);
			
			//初始化crl中的吊销证书信息
			revokedCerts = crlStructure.getTbsCertList().getRevokedCertificates();
		} catch (Exception e){
			throw new PKIException("8167","Initialization of CRL failed when parsing CRL",e);
		} catch (Throwable e){
			// Unlike the Exception branch above, this one does not attach the cause.
			throw new PKIException("8167","Initialization of CRL failed when parsing CRL");
		}
	}
	
	/*** 
	 * 构建一个crl对象
	 * @param crlStructure
	 */
	public X509Crl(CertificateList crlStructure) {
		this.crlStructure = crlStructure;
        // Takes the revoked list from the given structure as it is, with no further parsing.
        this.revokedCerts = this.crlStructure.getTbsCertList().getRevokedCertificates();
	}
	
	public X509Crl(byte[] der) throws PKIException 
	{
		parse(der);
	}
	
	/**
	 * Manual check that reads a CRL file, prints its issuer, algorithm and thisUpdate, and
	 * verifies the signature with a certificate's public key on a device session. It then parses a
	 * second CRL from a stream. Errors are only printed.
	 */
	public static void main(String[] args)
	{
		try {

			FileInputStream fis = new FileInputStream("D:/sm2test.crl");
			byte[] b = new byte[fis.available()];
			fis.read(b);
			fis.close();

			//解析操作
			X509Crl crl = new X509Crl(b);
			System.out.println("to read crl success...");
			
			//注册设备
			CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
			manager.initialize("JSOFT_LIB", null);
			manager.initialize("JSJY05B_LIB", "PKITOOL");
			PkiDevice device = manager.getSession("JSJY05B_LIB", "PKITOOL");
			
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			FileInputStream fis_f = new FileInputStream("d:\\rootgfa.cer");
			X509Certificate x509Cert=(X509Certificate)cf.generateCertificate(fis_f);
			fis_f.close();
			
			CertificateParser2 certparse = new CertificateParser2(x509Cert.getEncoded());
			
			//读取颁发者信息
			String issuer = crl.getIssuer();
			System.out.println("crl issuer:"+issuer);
			
			//读取所有签名算法
			String signatureAlgName = crl.getSignatureAlgName();
			System.out.println("crl signatureAlgName:"+signatureAlgName);
			
			Date thisDate = crl.getThisUpdate();
			System.out.println("crl thisUpdate:"+thisDate.toGMTString());
			
			//验证crl签名
			boolean verify =  crl.verify(certparse.getPublicKey(),device);
			if(verify){
				System.out.println("crl verify success");
			}else{
				System.out.println("crl verify failed");
			}
			
			FileInputStream fis2 = new FileInputStream("D:/crl/crl112.crl");
			crl = new X509Crl(fis2);
		} catch (Exception e) {
			
			e.printStackTrace();
			
			System.out.println("to test error..." + e.getMessage());
		}


	}
	
	/**
	 * 将base64数据转换成二进制
	 * 
	 * @param encodedData
	 * @return
	 * @throws PKIException
	 */
	private byte[] decodePem(byte[] encodedData) throws PKIException {
		
		try {
			
			byte[] result = encodedData;
			
			byte[] tmp = new byte[23];
			// Input shorter than 23 bytes fails here and surfaces as code 8167.
			System.arraycopy(encodedData,0,tmp,0,23);
			//判断base64编码是否包含头
			if (PkiUtil.isBase64(encodedData)) {
				result = Base64.decode(PkiUtil.trimBase64(encodedData));
			} else if (Arrays.equals(tmp,"-----BEGIN X509CRL-----".getBytes())) {
				byte[] tmp2 = new byte[encodedData.length-tmp.length];
				System.arraycopy(encodedData, tmp.length, tmp2, 0, tmp2.length);
				// ISO-8859-1 maps each byte to one char, so the index found is also the byte
				// offset. Without an end marker, everything after the header is decoded.
				int end = new String(tmp2, "ISO-8859-1").lastIndexOf(endMarker);
				byte[] tmp3 = new byte[end >= 0 ? end : tmp2.length];
				System.arraycopy(tmp2, 0, tmp3, 0, tmp3.length);
				result = Base64.decode(PkiUtil.trimBase64(tmp3));
			}
			
			
			return result;
			
		}
		catch (Exception exc) {
			throw new PKIException("8167", "Initialization of CRL failed when parsing CRL", exc);
		}
		catch (Throwable th) {
			throw new PKIException("8167", "Initialization of CRL failed when parsing CRL");
		}
		
	}
	
	/*** 
	 * 取CRL的结构对象
	 * 
	 * @return CertificateList
	 */
	public CertificateList getStructure(){
		return crlStructure;
	}
	
	/*** 
	 * 取CRL对象的DER编码
	 * 
	 * @return DER编码的Crl对象
	 * @throws PKIException
	 */
	public byte[] getEncoded() throws PKIException {
		try {
			// Encodes the structure this object holds rather than returning the bytes it was built
			// from.
			return PkiUtil.derEncode(crlStructure);
		}
		catch (Exception e) {
			throw new PKIException("8168", "Failed to get CRL encoding", e);
		}
	}
	
	
	
	/*** 
	 * 取CRL的发布者信息
	 * 
	 * @return X500Name2类型名称字符串
	 */
	public String getIssuer() {
		//返回crl的发布者差异化名称，调用了X500name2的toString方法
		return crlStructure.getIssuer().toString().trim();
	}
	
	/*** 
	 * 取CRL中下次更新日期
	 * 
	 * @return Date对象，表示下次更新日期
	 */
	public  Date getNextUpdate(){
		//返回crl中的下次更新时间
		//如果没有设置下次更新时间，则将下次更新时间置空
		Asn1Time asn1Time = crlStructure.getNextUpdate();
		// nextUpdate is optional in a CRL, so its absence maps to null rather than to an
		// exception.
		if(asn1Time == null) {
			return null;
		}
		return asn1Time.getDate();
	}
	
	/*** 
	 * 取CRL中签名
	 * 
	 * @return byte[]，签名数据
	 */
	public byte[] getSignature(){
		return crlStructure.getSignature().getBytes();
	}
	
	/*** 
	 * 取CRL中签名的签名算法名称
	 * 
	 * @return 签名算法名称
	 */
	public String getSignatureAlgName() {
	
		ObjectIdentifier oid = crlStructure.getSignatureAlgorithm().getObjectId();
		Hashtable oid_name_table = SignatureAlgorithms.NAME_BY_OID;
		// An OID missing from the name table falls back to its dotted string form instead of a
		// name.
		if(!oid_name_table.containsKey(oid)) {
			return this.getSignatureAlgOid();
		}
		else{
			return (String)oid_name_table.get(oid);
		}
	}
	
	/*** 
	 * 取CRL中签名的签名OID
	 * 
	 * @return 签名算法oid
	 */
	public String getSignatureAlgOid(){
		return this.crlStructure.getSignatureAlgorithm().getObjectId().getId();
	}
	
	/*** 
	 * 取TBS CRL对象的DER编码
	 * 
	 * @return DER编码的TBS CRL对象
	 * @throws PKIException
	 */
	public byte[] getTbsEncoded() throws PKIException{
		try {
			// verify checks the signature over this encoding, which is built from the parsed TBS
			// list.
			return PkiUtil.derEncode(crlStructure.getTbsCertList().toAsn1Object());
		}catch(Exception e){
			throw new PKIException("8165","TBS CRL to byte [] array failed",e);
		}
	}
	
	/*** 
	 * 取本CRL更新的时间
	 * 
	 * @return Date对象，表示更新的时间
	 */
	public Date getThisUpdate(){
		// Unlike getNextUpdate, this method has no null check.
		return this.crlStructure.getThisUpdate().getDate();
	}
	
	/*** 
	 * 取CRL版本号
	 * 
	 * @return 版本号
	 */
	public int getVersion(){
		return this.crlStructure.getVersion();
	}
	
	/*** 
	 * 取CRL的颁发者名称对象
	 * 
	 * @return X500Name2对象
	 */
	public X500Name2 getTbsCertList()
	{
	    // Despite the method name, this returns the issuer name object from the structure.
	    return this.crlStructure.getIssuer();

	}
    
    /*** 
	 * 判断客户端证书是否在已经吊销列表中
	 * 
	 * @param clientCert 待检查的证书对象
	 * @return 是否已吊销
	 */
	public boolean isRevokedCert(CertificateParser2 clientCert){
		// With no revoked entries, every certificate counts as not revoked.
		if (this.revokedCerts == null) {
			return false;
		}
		
		//判断证书序列号是否与已吊销证书的序列号相等
		BigInteger serialNumber = clientCert.getSerialNumber();
		for(int i=0; i<this.revokedCerts.length; i++){
			// Compares BigInteger values in a linear scan, so the cost grows with the number of
			// entries.
			if(serialNumber.equals(this.revokedCerts[i].getSerialNumber().getValue())) {
				return true;
			}
		}
		return false;
	}
	
	/*** 
	 * 判断证书是否已经被吊销，用hex序列号判断
	 * 
	 * @param serialHex 证书序列号
	 * @return 证书是否吊销
	 */
	public boolean isRevokedSerialHex(String serialHex){
		if (this.revokedCerts == null) {
			return false;
		}
		// Parsed as base 16, so "00ff" and "FF" both give 255 and match the same entry; a non-hex
		// string throws NumberFormatException.
		BigInteger serial = new BigInteger(serialHex, 16);
		
		for(int i=0; i<this.revokedCerts.length; i++){
			
			if(serial.equals(this.revokedCerts[i].getSerialNumber().getValue())){
				return true;
			}
		}
		return false;
		
	}
	
	/*** 
	 * 判断证书是否已经被吊销，用BigInteger序列号判断
	 * 
	 * @param serial 证书序列号
	 * @return 证书是否吊销
	 */
	public boolean isRevokedSerial(BigInteger serial){
		if (this.revokedCerts == null) {
			return false;
		}
		for(int i=0; i<this.revokedCerts.length; i++){
			if(serial.equals(this.revokedCerts[i].getSerialNumber().getValue())){
				return true;
			}
		}
		return false;
	}
	
	/*** 
	 * 用公钥验证本CRL的签名
	 * 
	 * @param key 用于验证签名的公钥
	 * @return 是否通过验证
	 */
	public boolean verify(KeyObject key, PkiDevice device) throws PKIException
	{
		Mechanism mender = null;
		
		// Only the OIDs listed below are accepted. Any other OID is rejected with code 8150 before
		// any device call.
		ObjectIdentifier sigOid = this.crlStructure.getSignatureAlgorithm().getObjectId();
		
		if(sigOid.equals(PkcsObjectIds.md2WithRSAEncryption)) { 
			mender = new Mechanism("MD2withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.md5WithRSAEncryption)) { 
			mender = new Mechanism("MD5withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.sha1WithRSAEncryption) || sigOid.equals(PkcsObjectIds.sha1WithRSA))
		{ 
			mender = new Mechanism("SHA1withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.ecdsaWithSHA1)) { 
			mender = new Mechanism("SHA1withECDSA");
		}
		else if(sigOid.equals(PkcsObjectIds.dsaWithSHA1)) { 
			mender = new Mechanism("SHA1withDSA");
		}
		else if(sigOid.equals(PkcsObjectIds.sm3WithSM2Encryption)) { 
			mender = new Mechanism("SM3withSM2Encryption");
		}
		else if(sigOid.equals(PkcsObjectIds.sha224WithRSAEncryption)) { 
			mender = new Mechanism("SHA224withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.sha256WithRSAEncryption)) { 
			mender = new Mechanism("SHA256withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.sha384WithRSAEncryption)) { 
			mender = new Mechanism("SHA384withRSAEncryption");
		}
		else if(sigOid.equals(PkcsObjectIds.sha512WithRSAEncryption)) { 
			mender = new Mechanism("SHA512withRSAEncryption");
		}
		else
		{
			throw new PKIException("8150", "Unsupported signature algorithm:" + sigOid.getId());
		}
		
		byte[] tbsCrl = this.getTbsEncoded();
		
		try
		{

			// Whatever verifyDetached returns is the result. Any exception it throws is wrapped as
			// code 6.
			return device.verifyDetached(mender, key, tbsCrl, this.getSignature());
		}
		catch (Exception ex)
		{
			throw new PKIException("6", "Verify signature failed operation", ex);
		}
	}

}
