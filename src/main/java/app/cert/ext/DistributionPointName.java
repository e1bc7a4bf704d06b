/*
 * Holds a tagged choice in which the tag number decides how the inner object is parsed, and
 * encoding rewraps the stored value under that same tag number. Tag 1 goes to DistributionPoint
 * and tags 2 and 3 go to TaggedNameHolder, both read with the explicit flag false.
 */
package app.cert.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.b_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;

public class DistributionPointName extends c_2 implements b_2 {

	/**
	 * 标记值
	 */
	private int tagNo;

	/**
	 * 分发点信息
	 */
	private c_2 name;

	/**
	 * 按标记值解析分发点信息
	 */
	private DistributionPointName(r_2 obj) {
		this.tagNo = obj.getTagNo();

		switch (this.tagNo) {
		case 0:

			// Tag 0 ignores the tagged content and stores the fixed c1_2.d value.
			this.name = c1_2.d;

			break;

		case 1:

			this.name = DistributionPoint.getInstance(obj,
					false);

			break;

		case 2:
		case 3:

			this.name = TaggedNameHolder.getInstance(obj, false);

			break;
		// Any tag above 3 is rejected here, so getInstance throws for it.
		default:
			throw new IllegalArgumentException(
					"unknown tag: " + this.tagNo);
		}
	}

	/**
	 * 获得DistributionPointName对象实例
	 */
	public static DistributionPointName getInstance(
			Object obj) {

		if (obj instanceof DistributionPointName) {
			return (DistributionPointName) obj;
		}

		if (obj instanceof r_2) {
			return new DistributionPointName(
					(r_2) obj);
		}

		throw new IllegalArgumentException(
				"Invalid object: " + obj.getClass().getName());
	}

	/**
	 * 转换基本编码
	 */
	@Override
	public e1_2 e() {
		return new r1_2(false, this.tagNo,
				this.name);
	}

	/**
	 * @return 分发点信息
	 */
	public c_2 getName2() {
		return this.name;
	}

	/**
	 * @return 标记值
	 */
	public int getTagNo() {
		return this.tagNo;
	}
}
