/*
 * String constants for the license error codes, C0400000 to C0400023, 24 in all, each equal to its
 * own name. These strings match the constant names of ErrorMessage, so any of them can be passed
 * to ErrorMessage.getDec to get its message text.
 */
package app.license.error;

/****
 * 错误代码
 */
public class ErrorCodes {

    /**
     * Keep each value identical to an ErrorMessage constant name. getDec looks the code up with
     * valueOf, and a string with no matching constant makes it throw IllegalArgumentException.
     */
    public static final String CODE_C0400000 = "C0400000";
    public static final String CODE_C0400001 = "C0400001";
    public static final String CODE_C0400002 = "C0400002";
    public static final String CODE_C0400003 = "C0400003";
    public static final String CODE_C0400004 = "C0400004";
    public static final String CODE_C0400005 = "C0400005";
    public static final String CODE_C0400006 = "C0400006";
    public static final String CODE_C0400007 = "C0400007";
    public static final String CODE_C0400008 = "C0400008";
    public static final String CODE_C0400009 = "C0400009";
    public static final String CODE_C0400010 = "C0400010";
    public static final String CODE_C0400011 = "C0400011";
    public static final String CODE_C0400012 = "C0400012";
    public static final String CODE_C0400013 = "C0400013";
    public static final String CODE_C0400014 = "C0400014";
    public static final String CODE_C0400015 = "C0400015";
    public static final String CODE_C0400016 = "C0400016";
    public static final String CODE_C0400017 = "C0400017";
    public static final String CODE_C0400018 = "C0400018";
    public static final String CODE_C0400019 = "C0400019";
    public static final String CODE_C0400020 = "C0400020";
    public static final String CODE_C0400021 = "C0400021";
    public static final String CODE_C0400022 = "C0400022";
    public static final String CODE_C0400023 = "C0400023";
}
