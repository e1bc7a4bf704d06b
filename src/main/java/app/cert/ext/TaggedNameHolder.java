/*
 * Wraps the content of a tagged object so that it encodes back exactly as read, with no further
 * parsing.
 */
package app.cert.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.b_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;

public class TaggedNameHolder extends c_2 implements b_2 {

	/**
	 * 基本数据对象
	 */
	private e1_2 name;

	/**
	 * 构造函数
	 */
	private TaggedNameHolder(e1_2 name) {
		this.name = name;
	}

	/**
	 * 获得TaggedName对象实例
	 */
	public static c_2 getInstance(r_2 obj,
			boolean explicit) {

		// The explicit flag is not used; obj.k() supplies the stored object.
		return new TaggedNameHolder(obj.k());
	}

	/**
	 * 转换基本编码
	 */
	@Override
	public e1_2 e() {
		return name;
	}

}
