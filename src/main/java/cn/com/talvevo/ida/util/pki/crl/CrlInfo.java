/*
 * Holds a snapshot of values read from a CrlParser: the issuer, the signature algorithm name and
 * OID, both update dates, the encoded bytes and a critical flag. The constructor fills every field
 * once, and the rest of the class only reads them.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;

import java.util.Date;

public class CrlInfo{
	/** 封装CRL结构中的issuer字段，为证书部门差异名称，非指定编码方式 */
	private String issuer;
	
	/** 封装CRL结构中的签名算法，为签名算法名称 */
	private String signatureAlgName;
	
	/** 封装CRL结构中的签名OID */
	private String signatureAlgOid;
	
	/** 封装CRL结构中的thisUpdate字段，为CRL签名时的时间 */
	private Date thisUpdate;
	
	/** 封装CRL结构中的nextUpdate字段，为下一个颁发CRL的时间 */
	private Date nextUpdate;

	/** 封装CRL的tbsCertList部分的字节数组 */
	
	private byte[] encoded;
	
	
	/** 封装CRL的扩展字段critical信息 */
	private boolean critical;
	
	
  
	
	/**
	 * 构造CRL文件解析后的结果组合对象
	 *  
	 * @param parse 解析CRL后的CrlParser对象
	 * @throws PKIException
	 */
	public CrlInfo(CrlParser parse) throws PKIException{
		// Each value comes from the matching CrlParser getter without any validation, so nulls
		// returned by the parser pass straight through.
		this.issuer = parse.getIssuer();
		this.signatureAlgName = parse.getSignatureAlgName();
		this.thisUpdate = parse.getThisUpdate();
		this.nextUpdate = parse.getNextUpdate();
		this.encoded = parse.getEncoded();
		this.signatureAlgOid = parse.getSignatureAlgOid();
		this.critical = parse.isCritical();
	}
	
	/**
	 * 取CRL的发布者信息
	 * 
	 * @return X500Name2类型名称字符串
	 */
	public String getIssuer(){
		return this.issuer;
	}
	
	/**
	 * 取CRL中下次更新日期
	 * 
	 * @return Date对象，表示下次更新日期
	 */
	public Date getNextUpdate(){
		// Null whenever the parser supplied no nextUpdate.
		return this.nextUpdate;
	}
	
	/**
	 * 取CRL的tbsCertList部分的DER编码字节数组
	 * 
	 * @return TbsCertList部分的DER编码对象
	 */
	public byte[] getEncoded(){
		return this.encoded;
	}

	/**
	 * Returns the same array as getEncoded. Neither method copies it, so a caller that changes the
	 * bytes changes what this object returns.
	 */
	public byte[] getBytes(){
		return this.encoded;
	}
	
	/**
	 * 取CRL中签名算法oid
	 * 
	 * @return 签名算法oid
	 */
	public String getSignatureAlgOid(){
		return this.signatureAlgOid;
	}
	
	/**
	 * 取CRL中签名的签名算法名称
	 * 
	 * @return 签名算法名称
	 */
	public String getSignatureAlgName(){
		return this.signatureAlgName;
	}
	
	/**
	 * 取本CRL更新的时间
	 * 
	 * @return Date对象，表示更新的时间
	 */
	public Date getThisUpdate(){
		return this.thisUpdate;
	}
	
	
	/**
	 * @return Returns the critical.
	 */
	public boolean isCritical() {
		// Holds whatever CrlParser.isCritical reported at construction time.
		return critical;
	}
	
}
