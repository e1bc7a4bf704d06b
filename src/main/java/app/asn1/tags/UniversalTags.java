/*
 * Provides ready-made ASN1Integer objects for the universal tag numbers 0 to 18 as public static
 * fields. Callers compare against or encode these shared instances instead of building a new
 * integer on each use.
 */
package app.asn1.tags;

import org.bouncycastle.asn1.ASN1Integer;

/**
 * Shared ASN1Integer forms of the tag numbers in CodeConstants, built once at class load; the
 * values here must stay equal to those ints.
 */
public class UniversalTags {
    /**
     * There is no field for the reserved names that CodeConstants sets to 0, so this one field
     * covers the value 0.
     */
    public static final ASN1Integer TAG_END_OF_CONTENT = new ASN1Integer(0);
    public static final ASN1Integer TAG_BOOLEAN = new ASN1Integer(1);
    public static final ASN1Integer TAG_INTEGER = new ASN1Integer(2);
    public static final ASN1Integer TAG_BIT_STRING = new ASN1Integer(3);
    public static final ASN1Integer TAG_OCTET_STRING = new ASN1Integer(4);
    public static final ASN1Integer TAG_NULL = new ASN1Integer(5);
    public static final ASN1Integer TAG_OBJECT_ID = new ASN1Integer(6);
    public static final ASN1Integer TAG_OBJECT_DESCRIPTOR = new ASN1Integer(7);
    public static final ASN1Integer TAG_EXTERNAL = new ASN1Integer(8);
    public static final ASN1Integer TAG_REAL = new ASN1Integer(9);
    public static final ASN1Integer TAG_ENUMERATED = new ASN1Integer(10);
    public static final ASN1Integer TAG_EMBEDDED_PDV = new ASN1Integer(11);
    public static final ASN1Integer TAG_UTF8_STRING = new ASN1Integer(12);
    public static final ASN1Integer TAG_RELATIVE_OID = new ASN1Integer(13);
    public static final ASN1Integer TAG_TIME = new ASN1Integer(14);
    /**
     * Holds 15, the value CodeConstants calls TAG_RESERVED_Q. Match the two classes by value, not
     * by name.
     */
    public static final ASN1Integer TAG_RESERVED_P = new ASN1Integer(15);
    public static final ASN1Integer TAG_SEQUENCE = new ASN1Integer(16);
    public static final ASN1Integer TAG_SET = new ASN1Integer(17);
    public static final ASN1Integer TAG_NUMERIC_STRING = new ASN1Integer(18);

}
