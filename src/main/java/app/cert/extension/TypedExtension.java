/*
 * Abstract base for extensions whose value type is chosen by a label, and the six constants are
 * those labels. It carries its own public oid and critical fields and declares accessors for the
 * value, its type label and an encoded form.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;

public abstract class TypedExtension implements Extension2 {
	public static final String PRINTABLE_STRING = "Printable String";
	public static final String UTF8_STRING = "UTF-8 String";
	public static final String USER_DEFINED = "User Defined";
	public static final String INTEGER = "Integer";
	public static final String BOOLEAN = "Boolean";
	public static final String IA5_STRING = "IA5 String";
	
	public String oid = null;
	public boolean critical = false;

	public abstract String getValueType();

	public abstract String getValue();

	public abstract void setValue(String value) throws PKIException;

	public abstract void setValueType(String type) throws PKIException;

	public abstract void setEncodedValue(String b64Encoded) throws PKIException;
}
