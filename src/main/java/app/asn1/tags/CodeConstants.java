/*
 * Holds int codes. The TAG_ group numbers the ASN.1 universal tags 0 to 18, and its reserved names
 * are set to 0 or 15. The OPTION_ and FLAG_ groups are opaque codes defined only by their values.
 */
package app.asn1.tags;

public class CodeConstants {

    public static final int TAG_END_OF_CONTENT = 0;
    /**
     * Shares the value 0 with TAG_END_OF_CONTENT and TAG_RESERVED_U, so one switch over these ints
     * cannot list them as separate cases without a duplicate-label compile error.
     */
    public static final int TAG_RESERVED_B = 0;
    public static final int TAG_BOOLEAN = 1;
    public static final int TAG_INTEGER = 2;
    public static final int TAG_BIT_STRING = 3;
    public static final int TAG_OCTET_STRING = 4;
    public static final int TAG_NULL = 5;
    public static final int TAG_OBJECT_ID = 6;
    public static final int TAG_OBJECT_DESCRIPTOR = 7;
    public static final int TAG_EXTERNAL = 8;
    public static final int TAG_REAL = 9;
    public static final int TAG_ENUMERATED = 10;
    public static final int TAG_EMBEDDED_PDV = 11;
    public static final int TAG_UTF8_STRING = 12;
    public static final int TAG_RELATIVE_OID = 13;
    public static final int TAG_TIME = 14;
    public static final int TAG_RESERVED_Q = 15;
    public static final int TAG_SEQUENCE = 16;
    public static final int TAG_SET = 17;
    public static final int TAG_NUMERIC_STRING = 18;
    /**
     * Also 0, like TAG_END_OF_CONTENT and TAG_RESERVED_B, so a tag read as 0 cannot tell these
     * three names apart.
     */
    public static final int TAG_RESERVED_U = 0;

    /**
     * OPTION_ values are not contiguous: there are gaps after 2, 9, 28, 35 and 54. Code must not
     * loop over a numeric range on the assumption that every number in it is a defined option.
     */
    public static final int OPTION_K = 0;
    /**
     * This is the only negative constant in the class, so a check such as value >= 0 would exclude
     * it.
     */
    public static final int OPTION_L = -1;
    public static final int OPTION_M = 1;
    public static final int OPTION_N = 2;

    public static final int OPTION_O = 5;

    public static final int OPTION_P = 6;

    public static final int OPTION_Q = 7;

    public static final int OPTION_R = 8;

    public static final int OPTION_S = 9;

    public static final int OPTION_T = 17;

    public static final int OPTION_U = 18;
    public static final int OPTION_V = 19;
    public static final int OPTION_W = 20;
    public static final int OPTION_X = 21;
    public static final int OPTION_Y = 22;
    public static final int OPTION_Z = 23;
    public static final int OPTION_A0 = 24;
    public static final int OPTION_B0 = 25;
    public static final int OPTION_C0 = 26;
    public static final int OPTION_D0 = 27;
    public static final int OPTION_E0 = 28;
    public static final int OPTION_F0 = 33;
    public static final int OPTION_G0 = 34;
    public static final int OPTION_H0 = 35;
    public static final int OPTION_I0 = 49;
    public static final int OPTION_J0 = 50;
    public static final int OPTION_K0 = 51;
    public static final int OPTION_L0 = 52;
    public static final int OPTION_M0 = 53;
    public static final int OPTION_N0 = 54;
    public static final int OPTION_O0 = 65537;
    public static final int OPTION_P0 = 65538;
    public static final int OPTION_Q0 = 65540;
    public static final int OPTION_R0 = 131585;

    /**
     * BASE_FLAG_V through HIGH_FLAG_J run one apart, from 67108864 (2^26) to 67108878. Adding a
     * code here means taking the next number so the run stays unbroken.
     */
    public static final int BASE_FLAG_V = 67108864;
    public static final int BASE_FLAG_W = 67108865;
    public static final int BASE_FLAG_X = 67108866;
    public static final int BASE_FLAG_Y = 67108867;
    public static final int BASE_FLAG_Z = 67108868;
    public static final int HIGH_FLAG_A = 67108869;
    public static final int HIGH_FLAG_B = 67108870;
    public static final int HIGH_FLAG_C = 67108871;
    public static final int HIGH_FLAG_D = 67108872;
    public static final int HIGH_FLAG_E = 67108873;
    public static final int HIGH_FLAG_F = 67108874;
    public static final int HIGH_FLAG_G = 67108875;
    public static final int HIGH_FLAG_H = 67108876;
    public static final int HIGH_FLAG_I = 67108877;
    public static final int HIGH_FLAG_J = 67108878;
}
