/*
 * Wraps exactly one text value, held in choice, behind a single type. getInstance picks a private
 * constructor by the runtime type of its argument, and getString, toString and e all delegate to
 * that held value.
 */
package displaytext;

import cn.com.talvevo.ida.util.pki.asn1Ext.b_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.j1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.n0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.p1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.q1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.s0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.u1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.v1_2;

public class DisplayText extends c_2 implements b_2,
		p1_2 {
	private p1_2 choice;

	/**
	 * Only explicit tagging is accepted; the tagged object's k() result then goes through
	 * getInstance.
	 */
	public static DisplayText getTagged(r_2 tagObj, boolean explicit) {
		if (!explicit)
			throw new IllegalArgumentException(
					"choice item must be explicitly tagged");

		return getInstance(tagObj.k());
	}

	/**
	 * An existing DisplayText is returned unchanged. Other inputs are checked against the five
	 * accepted types in order, and anything else throws IllegalArgumentException, while null
	 * throws NullPointerException from obj.getClass().
	 */
	public static DisplayText getInstance(Object obj) {
		if ((obj instanceof DisplayText))
			return (DisplayText) obj;

		if ((obj instanceof q1_2))
			return new DisplayText((q1_2) obj);

		if ((obj instanceof j1_2))
			return new DisplayText((j1_2) obj);

		if ((obj instanceof v1_2))
			return new DisplayText((v1_2) obj);

		if ((obj instanceof u1_2))
			return new DisplayText((u1_2) obj);

		if ((obj instanceof n0_2)) {
			return new DisplayText((n0_2) obj);
		}

		throw new IllegalArgumentException(
				"illegal object in getInstance: "
						+ obj.getClass().getName());
	}

	@Override
	public e1_2 e() {
		return ((s0_2) this.choice).c();
	}

	/**
	 * Text built from a plain String is held as a u1_2.
	 */
	public DisplayText(String text) {
		this.choice = new u1_2(text);
	}

	private DisplayText(q1_2 q) {
		this.choice = q;
	}

	private DisplayText(j1_2 IA5String) {
		this.choice = IA5String;
	}

	private DisplayText(v1_2 printableString) {
		this.choice = printableString;
	}

	private DisplayText(u1_2 utf8String) {
		this.choice = utf8String;
	}

	private DisplayText(n0_2 bMPString) {
		this.choice = bMPString;
	}

	@Override
	public String getString() {
		return this.choice.getString();
	}

	@Override
	public String toString() {
		return this.choice.getString();
	}
}
