package pki.tlv;

import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;

/**
 * 
 * asn1数据结构的元素
 * 
 */
public interface Asn1Element {
	/**
	 * 获取数据结构类型
	 *
	 * @return s0_2
	 */
	s0_2 getTag();
	
	/**
	 * 获取实际数据长度
	 * @return int
	 */
	int getLength();


	/**
	 * Value part of the element, returned as g0_2.
	 */
	g0_2 getValue();
	
}
