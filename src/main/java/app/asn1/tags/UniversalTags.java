package app.asn1.tags;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;

/**
 * Shared Asn1Integer forms of the tag numbers in CodeConstants, built once at class load; the
 * values here must stay equal to those ints.
 */
public class UniversalTags {
    public static final Asn1Integer TAG_END_OF_CONTENT = new Asn1Integer(0);
    public static final Asn1Integer TAG_BOOLEAN = new Asn1Integer(1);
    public static final Asn1Integer TAG_INTEGER = new Asn1Integer(2);
    public static final Asn1Integer TAG_BIT_STRING = new Asn1Integer(3);
    public static final Asn1Integer TAG_OCTET_STRING = new Asn1Integer(4);
    public static final Asn1Integer TAG_NULL = new Asn1Integer(5);
    public static final Asn1Integer TAG_OBJECT_ID = new Asn1Integer(6);
    public static final Asn1Integer TAG_OBJECT_DESCRIPTOR = new Asn1Integer(7);
    public static final Asn1Integer TAG_EXTERNAL = new Asn1Integer(8);
    public static final Asn1Integer TAG_REAL = new Asn1Integer(9);
    public static final Asn1Integer TAG_ENUMERATED = new Asn1Integer(10);
    public static final Asn1Integer TAG_EMBEDDED_PDV = new Asn1Integer(11);
    public static final Asn1Integer TAG_UTF8_STRING = new Asn1Integer(12);
    public static final Asn1Integer TAG_RELATIVE_OID = new Asn1Integer(13);
    public static final Asn1Integer TAG_TIME = new Asn1Integer(14);
    /**
     * Value 15 matches CodeConstants.TAG_RESERVED_Q under a different name; the reserved aliases
     * of 0 have no entry here.
     */
    public static final Asn1Integer TAG_RESERVED_P = new Asn1Integer(15);
    public static final Asn1Integer TAG_SEQUENCE = new Asn1Integer(16);
    public static final Asn1Integer TAG_SET = new Asn1Integer(17);
    public static final Asn1Integer TAG_NUMERIC_STRING = new Asn1Integer(18);

}
