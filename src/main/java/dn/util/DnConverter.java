package dn.util;

import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

/**
 * 提供证书 DN 转化的工具类。收到一个 DN 串，返回一个规范后的 DN 串。
 */
public class DnConverter {
	
	/**
	 * Holds the DN from the last convert, convertSun or string constructor; findAttributeValues,
	 * getDnString and equalsDn read it.
	 */
	private X500Name2 dn = null;
	
	private HashMap mapping = null;
	
	public DnConverter() {
		
	}
	
	public static void main(String[] args) throws Exception {
		Map map = new HashMap();
		map.put("O", "UTF8String");
		map.put("OU", "IA5String");
		map.put("CN", "PrintableString");
		DnConverter a = new DnConverter();
		System.out.println(a.convert("c=cn,o=demo,cn=test"));
		DnConverter dnObject = new DnConverter();
		String sourceDn = "CN=\\\",O=DEMO,C=CN,OU=123";
		
		System.out.println("source dn:");
		System.out.println("CN=\\\",O=DEMO,C=CN,OU=123");
		
		// test 1
		System.out.println("dn.DNConvert:");
		System.out.println(dnObject.convert(sourceDn));
		
		// test 2
		System.out.println("dn.convertSun:");
		System.out.println(dnObject.convertSun(sourceDn));
		System.out.println(dnObject.convert("sn=A,O=DEMO,C=CN"));
		
	}
	
	/**
	 * 以指定的编码规则将 DN 串转化为一个规范的串。
	 * 
	 * @param dn
	 * @return 规范化后的 DN 串。
	 * @throws Exception
	 */
	public String convert(String dn) throws Exception {
		dn = dn.trim();
		X500Name2 dnStr = new X500Name2(dn);
		
		// Replaces the held DN, so later reads of this object see this input.
		this.dn = dnStr;
		
		if (mapping != null) {
			dnStr.applyMapping(mapping);
			this.dn.applyMapping(mapping);
		}
		
		dn = this.dn.toString();
		dn = dn.trim();
		return dn;
	}
	
	/**
	 * 以指定的编码规则将 DN 串转化为一个规范的串，输出为 X500Principal 的格式。
	 * 
	 * @param dn
	 * @return 规范化后的 DN 串。
	 * @throws Exception
	 */
	public String convertSun(String dn) throws Exception {
		dn = dn.trim();
		X500Name2 dnStr = new X500Name2(dn);
		
		this.dn = dnStr;
		
		if (mapping != null) {
			dnStr.applyMapping(mapping);
			this.dn.applyMapping(mapping);
		}
		
		// The DN is DER-encoded and parsed by X500Principal so the result uses that class's string
		// form, not the X500Name2 form.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DerOutputStream derOutputStream = new DerOutputStream(byteArrayOutputStream);
		derOutputStream.writeObject(dnStr.toASN1Object());
		byte[] bytes = byteArrayOutputStream.toByteArray();
		derOutputStream.close();
		
		X500Principal x500Principal = new X500Principal(bytes);
		dn = x500Principal.toString();
		dn = dn.trim();
		return dn;
	}
	
	/**
	 * 判断一个串是否是一个正确的 DN。
	 * 
	 * @param dn
	 * @return true 是一个正确的 DN;false 不是正确的 DN.
	 * @throws Exception
	 */
	public boolean isValid(String dn) throws Exception {
		// Any exception from parsing or mapping counts as invalid; unlike convert, the held DN is
		// left unchanged.
		try {
			dn = dn.trim();
			X500Name2 dnStr = new X500Name2(dn);
			if (mapping != null) {
				dnStr.applyMapping(mapping);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 在不需要输入编码规则的情况下进行编码转化。
	 * 
	 * @param dn
	 * @return 规范化后的 DN 串。
	 * @throws Exception
	 */
	public String convertDefault(String dn) throws Exception {
		return convert(dn);
	}
	
	/**
	 * 判断指定的 DN 串是否与本类中持有的 DN 值相等。其中的过程包括转化并规范化。
	 * 
	 * @param dn
	 * @return true 相等;false 不相等。
	 */
	public boolean equalsDn(String dn) {
		String myDn = null;
		X500Name2 held = this.dn;
		try {
			myDn = convert(dn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.dn = held;
		// When conversion throws, myDn stays null and the result is false.
		return myDn != null && myDn.equals(getDnString());
	}
	
	/**
	 * 判断 DN 是否相同
	 * 
	 * @param dn
	 */
	@Override
	public boolean equals(Object dn) {
		if (this == dn) {
			return true;
		} else if (!(dn instanceof DnConverter)) {
			return false;
		} else {
			return equalsDn(((DnConverter) dn).getDnString());
		}
	}
	
	/**
	 * 获取DN属性类型的值
	 * 
	 * @param dnType
	 * @return 属性值列表；未持有 DN 或类型未知时返回 null
	 */
	public List findAttributeValues(String dnType) {
		if (dn == null) {
			return null;
		}
		List attrVector = null;
		int i = 0;
		attrVector = new ArrayList();
		dnType.toUpperCase();
		if (mapping != null) {
			dn.applyMapping(mapping);
		}
		Vector strVector = dn.getValues();
		Vector intVector = dn.getOids();
		// The type is lower-cased for the lookup, so "CN" and "cn" match the same OID; an unknown
		// type gives null, not an empty list.
		Object o = X500Name2.NAME_TO_OID.get(dnType.toLowerCase());
		if (o == null) {
			return null;
		}
		// The value and OID vectors are read at the same index; every match is kept, so two OU
		// entries yield two items.
		for (; i != intVector.size(); i++) {
			if (o.equals(intVector.get(i))) {
				attrVector.add((String) strVector.elementAt(i));
			}
		}
		return attrVector;
	}
	
	/**
	 * 设置对象标识，属性类型标识之间的映射。该映射通常用于解析DN串。
	 * 
	 * @param mapping
	 *            存放对象标识，属性类型标识之间的映射。
	 */
	public void setMapping(Map mapping) {
		// The cast throws ClassCastException for any Map that is not a HashMap.
		this.mapping = (HashMap) mapping;
	}
	
	/**
	 * 得到DN串
	 * 
	 * @return string, dn串；未持有 DN 时返回 null
	 */
	public String getDnString() {
		if (dn == null) {
			return null;
		}
		if (mapping != null) {
			dn.applyMapping(mapping);
		}
		return dn.toString().trim();
	}
	
	/**
	 * 构造函数
	 * 
	 * @param dn
	 *            作为待处理的 DN 的初始串。
	 */
	public DnConverter(String dn) {
		// Throws NullPointerException on a null dn; a mapping set later is applied when
		// getDnString or findAttributeValues reads the DN.
		dn = dn.trim();
		this.dn = new X500Name2(dn);
		if (mapping != null) {
			this.dn.applyMapping(mapping);
		}
	}
}
