package pki.tlv;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * 
 * asn1数据结构的元素
 * 
 */
public interface Asn1Element {
	/**
	 * 获取数据结构类型
	 *
	 * @return DERTaggedObject
	 */
	DERTaggedObject getTag();
	
	/**
	 * 获取实际数据长度
	 * @return int
	 */
	int getLength();


	/**
	 * Value part of the element, returned as ASN1Integer.
	 */
	ASN1Integer getValue();
	
}
