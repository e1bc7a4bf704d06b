/*
 * Error code strings, each made of "C" followed by the digits at the end of its constant name, so
 * ERROR_CODE_0200013 holds "C0200013". Every value here matches a constant name in ErrorMessage,
 * so ErrorMessage.getDec turns any of these codes into its description.
 */
package app.sign.constant;

public class ErrorCode {
    /**
     * Codes 0200023 to 0200035 come first; the listing order differs from numeric order but has no
     * effect, since each code is looked up by value.
     */
    public static final String ERROR_CODE_0200023 = "C0200023";

    public static final String ERROR_CODE_0200024 = "C0200024";

    public static final String ERROR_CODE_0200025 = "C0200025";

    public static final String ERROR_CODE_0200026 = "C0200026";

    public static final String ERROR_CODE_0200027 = "C0200027";

    public static final String ERROR_CODE_0200028 = "C0200028";

    public static final String ERROR_CODE_0200029 = "C0200029";

    public static final String ERROR_CODE_0200030 = "C0200030";

    public static final String ERROR_CODE_0200031 = "C0200031";

    public static final String ERROR_CODE_0200032 = "C0200032";

    public static final String ERROR_CODE_0200033 = "C0200033";

    public static final String ERROR_CODE_0200034 = "C0200034";

    public static final String ERROR_CODE_0200035 = "C0200035";

    /**
     * The 0200201 to 0200204 range is separate from the 0200001 to 0200035 sequence; its four
     * codes still have matching ErrorMessage constants.
     */
    public static final String ERROR_CODE_0200201 = "C0200201";

    public static final String ERROR_CODE_0200202 = "C0200202";

    public static final String ERROR_CODE_0200203 = "C0200203";

    public static final String ERROR_CODE_0200204 = "C0200204";

    /**
     * Codes 0200001 to 0200022 complete the numbered sequence; with the block at the top, it
     * covers 0200001 through 0200035 with no gaps.
     */
    public static final String ERROR_CODE_0200001 = "C0200001";

    public static final String ERROR_CODE_0200002 = "C0200002";

    public static final String ERROR_CODE_0200003 = "C0200003";

    public static final String ERROR_CODE_0200004 = "C0200004";

    public static final String ERROR_CODE_0200005 = "C0200005";

    public static final String ERROR_CODE_0200006 = "C0200006";

    public static final String ERROR_CODE_0200007 = "C0200007";

    public static final String ERROR_CODE_0200008 = "C0200008";

    public static final String ERROR_CODE_0200009 = "C0200009";

    public static final String ERROR_CODE_0200010 = "C0200010";

    public static final String ERROR_CODE_0200011 = "C0200011";

    public static final String ERROR_CODE_0200012 = "C0200012";

    public static final String ERROR_CODE_0200013 = "C0200013";

    public static final String ERROR_CODE_0200014 = "C0200014";

    public static final String ERROR_CODE_0200015 = "C0200015";

    public static final String ERROR_CODE_0200016 = "C0200016";

    public static final String ERROR_CODE_0200017 = "C0200017";

    public static final String ERROR_CODE_0200018 = "C0200018";

    public static final String ERROR_CODE_0200019 = "C0200019";

    public static final String ERROR_CODE_0200020 = "C0200020";

    public static final String ERROR_CODE_0200021 = "C0200021";

    public static final String ERROR_CODE_0200022 = "C0200022";
}
