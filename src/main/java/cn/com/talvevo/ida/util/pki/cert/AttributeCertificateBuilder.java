package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.DerNull;
import cn.com.talvevo.ida.util.pki.asn1.GeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.AsnParser;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeAuthorityBase;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeCertificateInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeEntry;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralNames;
import cn.com.talvevo.ida.util.pki.asn1.x509.Holder;
import cn.com.talvevo.ida.util.pki.asn1.x509.HolderInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.IssuerName;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleAttribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleSyntax;
import cn.com.talvevo.ida.util.pki.asn1.x509.TypedAttribute;
import crypto.api.KeyObject;
import crypto.api.PkiDevice;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class AttributeCertificateBuilder extends AttributeAuthorityBase {

	
	/**
	 * 找到xml文档中的序列号节点，并插入序列号
	 * @param attributeCertificateInfo AttributeCertificateInfo 节点
	 * @param serialNumber 序列号
	 * @param doc 文档对象
	 */
	private void insertSerialNumber(Element attributeCertificateInfo, String serialNumber ,Document doc){
		
		// Takes the first serialNumber descendant. If there is none, item(0) is null and
		// appendChild throws NullPointerException.
		Element serialNumberElement = (Element)attributeCertificateInfo.getElementsByTagName("serialNumber").item(0);
		// The placeholder text is replaced by setData on the next line, so only the serial ends up
		// in the node. The node is created from doc, which must own attributeCertificateInfo, or
		// DOM rejects the append.
		Text serialNumberText = doc.createTextNode("serialNumberText");
		serialNumberText.setData(serialNumber);
		serialNumberElement.appendChild(serialNumberText);
	}
	
	private GeneralNames buildRoleAuthority(String authorityName){
		// Builds one GeneralName as SEQUENCE { OID 1.2.156.1995.1999.2, explicit [0]
		// DerNull(authorityName) } wrapped in explicit [0], the otherName choice of GeneralName. A
		// one-element sequence is then put around it.
		DerNull derNull = new DerNull(authorityName);
		
		ObjectIdentifier otherName = new ObjectIdentifier("1.2.156.1995.1999.2");

		TaggedObject to1 = new TaggedObject(true, 0, derNull);

		Asn1Vector vector1 = new Asn1Vector();
		vector1.add(otherName);
		vector1.add(to1);
		
		Asn1Sequence as1 = new Asn1Sequence(vector1);
		
		TaggedObject to2 = new TaggedObject(true, 0, as1);

		Asn1Vector vector2 = new Asn1Vector();
		vector2.add(to2);
		
		return GeneralNames.getInstance(new Asn1Sequence(vector2));
	}

	
	/**
	 * 构建属性证书角色的名称
	 * @param name 角色名称
	 */
	private AsnParser buildRoleName(String name){
		DerNull derNull = new DerNull(name);
		ObjectIdentifier otherName = new ObjectIdentifier("1.2.156.1995.1999.2");

		// Unlike buildRoleAuthority, this uses the two-argument TaggedObject constructor.
		TaggedObject to1 = new TaggedObject(0, derNull);

		Asn1Vector vector1 = new Asn1Vector();
		vector1.add(otherName);
		vector1.add(to1);
		
		Asn1Sequence as1 = new Asn1Sequence(vector1);
		// The OID/value sequence goes into GeneralNames without its own [0] wrapper. The whole
		// GeneralNames is then tagged explicit [0] and converted to an AsnParser for RoleSyntax.
		GeneralNames gn = GeneralNames.getInstance(new Asn1Sequence(as1));
		return AsnParser.fromTagged(new TaggedObject(true, 0, gn));
	}
	
	/** 
	 * 产生16进制随机数 
	 * @return                   16进制数
	 */ 
	private String generateRandomSerial(){
		// Two 64-bit values are written in hex without zero padding, so the length varies up to 32
		// digits. For example, 255 and -1 give "ff" + "ffffffffffffffff", returned as 18
		// upper-case digits.
		SecureRandom rand = new SecureRandom();
		long no1 = rand.nextLong(); 
		long random = rand.nextLong();
		String s1 = Long.toHexString(no1);
		String s2 = Long.toHexString(random);
		return (s1+s2).toUpperCase();
	}
	
	/**
	 * xml文件转换
	 * @param doc
	 * @return
	 */
	private Document applyTemplate(Document doc) throws PKIException {
		DOMSource xmlSource = new DOMSource(doc);
		// The stylesheet path is relative, so it is resolved against the process working
		// directory.
		StreamSource xsltSource = new StreamSource(new File("Template/TransRequest.xsl"));
		DOMResult domResult = new DOMResult();
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transformer;
		try {
			transformer = transFactory.newTransformer(xsltSource);
		} catch (TransformerConfigurationException e) {
			throw new PKIException("An error occurred while reading the conversion file xsl", e);
		}
		// 转换后格式属性的设置
		transformer.setOutputProperty(OutputKeys.ENCODING, "gb2312");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		try {
			transformer.transform(xmlSource, domResult);
		} catch (TransformerException e) {
			throw new PKIException("An error occurred while converting an XML document", e);
		}
		// Returns the new document built by the transform; the input doc is only read.
		return (Document) domResult.getNode();
	}

	/**
	 * Each of these factories returns a new instance and stores nothing in the builder.
	 */
	public HolderInfo newHolderInfo(){
		return new HolderInfo();
	}

	public TypedAttribute newIssuerInfo(){
		return new TypedAttribute();
	}

	public RoleAttribute newValidityInfo(){
		return new RoleAttribute();
	}
	/**
	 * 通过DOM构建属性证书的列表
	 * 
	 * @param doc 指定的相关内容
	 * 
	 * @return 属性证书的列表
	 * 
	 * */
	public List buildCertificates(KeyObject privateKey, PkiDevice provider, Document doc)
			throws PKIException {
		List acList = new ArrayList();

		// Reassigned so the loop walks the transformed tree. It also lets insertSerialNumber
		// create its text node from the document that owns those elements.
		doc = applyTemplate(doc);

		NodeList attributeCertificateInfoList = doc.getDocumentElement()
				.getElementsByTagName("AttributeCertificateInfo");
		Element attributeCertificateInfo;

		// One certificate is built per AttributeCertificateInfo element, in document order. With
		// no such element the returned list is empty.
		for (int i = 0; i < attributeCertificateInfoList.getLength(); i++) {
			attributeCertificateInfo = (Element) attributeCertificateInfoList.item(i);

			insertSerialNumber(attributeCertificateInfo, generateRandomSerial(), doc);

			// 设置属性证书的TBS结构
			AttributeCertificateInfo aci = new AttributeCertificateInfo(attributeCertificateInfo);
			// setInfo runs for every element, so each certificate is signed over a TBS built from
			// its own element, including the serial just inserted.
			setInfo(aci);

			// 设置签名算法
			// 通过签名算法的oid 生成AlgorithmIdentifier
			String oid = getBaseCertificate().getSignatureAlgorithm().getAlgorithm().getId();
			// The algorithm OID comes from the base certificate's signature algorithm, so every
			// certificate in the list uses the same algorithm.
			setSignatureAlgorithm(algorithmIdentifier(oid));

			// 使用私钥签名属性证书
			sign(privateKey, provider);

			acList.add(build());
		}

		return acList;
	}

	/**
	 * 设置AttributeCertificate的holder的值
	 * @param entityName 属性证书持有者
	 * @throws PKIException 
	 */
	public void setHolder(String entityName) throws PKIException {
		// Only null is rejected here; parsing of the name string is left to Holder.fromString.
		if(entityName == null){
			throw new PKIException("8169", "The attribute certificate holder can not be empty");
		}
		Holder holder = cn.com.talvevo.ida.util.pki.asn1.x509.Holder
			.fromString(entityName);

		getInfo().setHolder(holder);
	}

	/**
	 * 设置AttributeCertificate的issuer的值
	 * @param entityName 属性证书颁发者
	 * @throws PKIException 
	 */
	public void setIssuer(String entityName) throws PKIException {
		if(entityName == null){
			throw new PKIException("8153", "The issuer can not be empty");
		}
		IssuerName iss = cn.com.talvevo.ida.util.pki.asn1.x509.
			IssuerName.fromString(entityName);

		getInfo().setIssuer(iss);
	}

	/**
	 * 设置属性证书notBefore的值
	 * @param certBegin 属性证书生命期起始时间
	 * @throws PKIException 
	 */
	public void setNotBefore(Date certBegin) throws PKIException {
		if(certBegin == null){
			throw new PKIException("8155", "The certificate expiration time can not be empty");
		}
		GeneralizedTime period = new GeneralizedTime(certBegin);

		getInfo().setNotBefore(period);
	}

	/**
	 * 设置属性证书notAfter的值
	 * @param certExpire 属性证书生命期结束时间
	 * @throws PKIException 
	 */
	public void setNotAfter(Date certExpire) throws PKIException {
		if(certExpire == null){
			throw new PKIException("8156", "The certificate expiration time can not be empty");
		}
		GeneralizedTime period = new GeneralizedTime(certExpire);

		getInfo().setNotAfter(period);
	}

	/**
	 * 设置AttributeCertificate的role的值
	 * @param authority
	 * @param nameValue
	 * @throws PKIException 
	 */
	public void setRole(String authority, String nameValue) throws PKIException{
		
		if(authority == null){
			throw new PKIException("8550", "Attribute certificate role authority can not be empty");
		}
		
		if(nameValue == null){
			throw new PKIException("8551", "Attribute certificate role name can not be empty");
		}
		
		// The authority goes into a GeneralNames and the role name into a tagged AsnParser;
		// together they form one RoleSyntax.
		GeneralNames roleAuthorities = buildRoleAuthority(authority);
		AsnParser roleName = buildRoleName(nameValue);
		RoleSyntax rs = new RoleSyntax(roleAuthorities, roleName);
		ObjectIdentifier oid = new ObjectIdentifier("2.5.4.72");
		Asn1Vector vector = new Asn1Vector();
		vector.add(rs);
		Asn1Sequence2 value = new Asn1Sequence2(vector);
		AttributeEntry roleEntry = new AttributeEntry(oid, value);
		addAttribute(roleEntry);
	}

	/**
	 * 设置属性证书serialNumber的值
	 * @param snValue 属性证书的序列号
	 * @throws PKIException 
	 */
	public void setSerialNumber (String snValue) throws PKIException {
		if(snValue == null){
			throw new PKIException("8152", "The certificate serial number can not be empty");
		}
		// Parses the string in base 16, so "FF" becomes 255. A string that is not hex throws
		// NumberFormatException rather than PKIException.
		BigInteger sn = new BigInteger(snValue, 16);
		Asn1Integer serialNumber = new Asn1Integer(sn);
		getInfo().setSerialNumber(serialNumber);
	}

	/**
	 * 设置属性证书serialNumber的值
	 * @param sn 属性证书的序列号
	 * @throws PKIException 
	 */
	public void setSerialNumber (BigInteger sn) throws PKIException {
		if(sn == null){
			throw new PKIException("8152", "The certificate serial number can not be empty");
		}
		
		Asn1Integer serialNumber = new Asn1Integer(sn);
		getInfo().setSerialNumber(serialNumber);
	}

	/**
	 * 属性证书增加attribute
	 */
	@Override
	public void addAttribute(AttributeEntry attr) {
		getInfo().addAttribute(attr);
	}

}
