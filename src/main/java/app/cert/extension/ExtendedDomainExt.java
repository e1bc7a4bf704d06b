/*
 * Builds an extension made of OID keys, each mapped to one or more typed values, and encodes all
 * of them in toBytes. Each put* method sets hasData and passes the OID as a k0_2, together with
 * the value, to putEncoded or putEncodedBytes. These pick a value class through encodeValue or
 * createFromBytes and hand the result to a0_2.a for that key, creating the a0_2 on first use.
 * toBytes turns each key and its a0_2 into an i_2 pair inside an outer i_2, wraps that in p1_2 and
 * l0_2, and returns l0_2.g().
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.i0_2;
import cn.com.talvevo.ida.util.pki.asn1.i_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.p0_2;
import cn.com.talvevo.ida.util.pki.asn1.r0_2;
import cn.com.talvevo.ida.util.pki.asn1.u0_2;
import cn.com.talvevo.ida.util.pki.asn1.u_2;
import cn.com.talvevo.ida.util.pki.asn1.v0_2;
import cn.com.talvevo.ida.util.pki.asn1.v_2;
import cn.com.talvevo.ida.util.pki.asn1.w0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.y0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.p1_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class ExtendedDomainExt extends Extension {

	/**
	 * 对应基本类型的常量
	 */
	public static final short TYPE_AUTO = -1;
	public static final short TYPE_UTC_TIME = 0;
	public static final short TYPE_GENERALIZED_TIME = 1;

	public static final short TYPE_BINARY = 2;
	public static final short TYPE_NUMERIC = 3;

	/**
	 * 对应STRING类型， 以下是具体构造的子类常量
	 */
	public static final short TYPE_TELETEX = 4;
	public static final short TYPE_PRINTABLE = 5;
	public static final short TYPE_IA5 = 6;
	public static final short TYPE_GRAPHIC = 7;
	public static final short TYPE_VISIBLE = 8;
	public static final short TYPE_GENERAL = 9;
	public static final short TYPE_UNIVERSAL = 10;
	public static final short TYPE_UTF8 = 11;

	/**
	 * 定义条目与值映射的列表
	 */
	private HashMap entries = new HashMap();

	/**
	 * Set by every put* method before encoding; it stays true even when that put then throws, in
	 * which case toBytes can run with an empty map.
	 */
	private boolean hasData = false;

	/**
	 * Chooses the value class from the Java type first and then from type. Integer and Boolean
	 * ignore type, Date accepts only the two time types, and String accepts every type from
	 * TYPE_UTC_TIME to TYPE_UTF8 except TYPE_BINARY, TYPE_GRAPHIC and TYPE_GENERAL. Any other
	 * combination, such as a Date with TYPE_PRINTABLE or a null value, leaves encodedValue null
	 * and ends in PKIException.
	 */
	private z_2 encodeValue(Object value, short type)
			throws PKIException {
		j0_2 encodedValue = null;
		if (value instanceof Integer) {
			encodedValue = new g0_2(((Integer) value).intValue());
		} else if (value instanceof Boolean) {
			boolean mark = ((Boolean) value).booleanValue();
			encodedValue = new w_2(mark);
		} else if (value instanceof Date) {
			if (type == TYPE_UTC_TIME) {
				encodedValue = new u0_2((Date) value);
			} else if (type == TYPE_GENERALIZED_TIME) {
				encodedValue = new d0_2((Date) value);
			}
		} else if (value instanceof String) {
			if (type == TYPE_UTC_TIME) {
				encodedValue = new u0_2((String) value);
			} else if (type == TYPE_GENERALIZED_TIME) {
				encodedValue = new d0_2((String) value);
			} else if (type == TYPE_NUMERIC) {
				encodedValue = new n0_2((String) value);
			} else if (type == TYPE_TELETEX) {
				encodedValue = new u_2((String) value);
			} else if (type == TYPE_PRINTABLE) {
				encodedValue = new e0_2((String) value);
			} else if (type == TYPE_IA5) {
				encodedValue = new i0_2((String) value);
			} else if (type == TYPE_VISIBLE) {
				encodedValue = new r0_2((String) value);
			} else if (type == TYPE_UNIVERSAL) {
				encodedValue = new v0_2((String) value);
			} else if (type == TYPE_UTF8) {
				encodedValue = new y0_2((String) value);
			}
		}
		if (encodedValue == null) {
			throw new PKIException("8184",
					"The data type of the extended domain is not supported in this method");
		}

		return encodedValue;
	}

	/**
	 * Accepts TYPE_BINARY, TYPE_NUMERIC and the string types except TYPE_UNIVERSAL; the time types
	 * and TYPE_AUTO throw PKIException. The bytes are passed on unchanged, with no check here that
	 * they fit the chosen type.
	 */
	private z_2 createFromBytes(byte[] value, short type)
			throws PKIException {
		j0_2 encodedValue = null;

		/**
		 * 根据具体的类型，构造相应的value
		 */
		if (type == TYPE_BINARY) {
			encodedValue = new v_2(value);
		} else if (type == TYPE_NUMERIC) {
			encodedValue = new n0_2(value);
		} else if (type == TYPE_TELETEX) {
			encodedValue = new u_2(value);
		} else if (type == TYPE_PRINTABLE) {
			encodedValue = new e0_2(value);
		} else if (type == TYPE_IA5) {
			encodedValue = new i0_2(value);
		} else if (type == TYPE_GRAPHIC) {
			encodedValue = new l0_2(value);
		} else if (type == TYPE_VISIBLE) {
			encodedValue = new r0_2(value);
		} else if (type == TYPE_GENERAL) {
			encodedValue = new w0_2(value);
		} else if (type == TYPE_UTF8) {
			encodedValue = new y0_2(value);
		}
		if (encodedValue == null) {
			throw new PKIException("8184",
					"The data type of the extended domain is not supported in this method");
		}

		return encodedValue;
	}

	/**
	 * encodeValue runs before the map is changed, so a rejected value for a new key leaves no
	 * empty a0_2 behind.
	 */
	private void putEncoded(k0_2 key, Object value, short valueType)
			throws PKIException {
		if (entries.containsKey(key)) {
			a0_2 vector = (a0_2) entries.get(key);
			vector.a(encodeValue(value, valueType));
		} else {
			a0_2 vector = new a0_2();
			vector.a(encodeValue(value, valueType));
			entries.put(key, vector);
		}
	}

	/**
	 * Same flow as putEncoded, but raw bytes go through createFromBytes instead of encodeValue.
	 */
	private void putEncodedBytes(k0_2 key, byte[] value,
			short valueType) throws PKIException {
		if (entries.containsKey(key)) {
			a0_2 vector = (a0_2) entries.get(key);
			vector.a(createFromBytes(value, valueType));
		} else {
			a0_2 vector = new a0_2();
			vector.a(createFromBytes(value, valueType));
			entries.put(key, vector);
		}
	}

	@Override
	public boolean isCritical() {
		return critical;
	}

	@Override
	public String getOid() {
		return oid;
	}

	@Override
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		if (!hasData) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		i_2 v1 = new i_2();
		// values 与 keySet 按相同顺序遍历，一一对应
		Iterator values = entries.values().iterator();
		Iterator keys = entries.keySet().iterator();
		while (keys.hasNext()) {
			i_2 v2 = new i_2();
			v2.e((k0_2) keys.next());
			v2.e(new p0_2((a0_2) values.next()));
			v1.e(v2);
		}
		p1_2 result = new p1_2(v1);
		l0_2 content = new l0_2(result.c());

		return content.g();
	}

	public void putBoolean(String oid, Boolean bool) throws PKIException {
		if (!hasData) {
			hasData = true;
		}
		putEncoded(new k0_2(oid), bool, TYPE_AUTO);
	}

	public void putInteger(String oid, Integer in) throws PKIException {
		if (!hasData) {
			hasData = true;
		}
		putEncoded(new k0_2(oid), in, TYPE_AUTO);
	}

	/**
	 * Example: putString(oid, "abc", TYPE_PRINTABLE) stores an e0_2 built from the string, while
	 * the same call with TYPE_GRAPHIC throws PKIException; putBinary does accept TYPE_GRAPHIC.
	 */
	public void putString(String oid, String value, short type)
			throws PKIException {
		if (!hasData) {
			hasData = true;
		}
		putEncoded(new k0_2(oid), value, type);
	}

	/**
	 * Needs TYPE_UTC_TIME or TYPE_GENERALIZED_TIME; any other type throws PKIException.
	 */
	public void putDate(String oid, Date date, short type) throws PKIException {
		if (!hasData) {
			hasData = true;
		}
		putEncoded(new k0_2(oid), date, type);
	}

	public void putBinary(String oid, byte[] value, short type)
			throws PKIException {
		if (!hasData) {
			hasData = true;
		}
		putEncodedBytes(new k0_2(oid), value, type);
	}

	public ExtendedDomainExt() {
		this.oid = g2_2.q.f();
		this.critical = false;
	}
}
