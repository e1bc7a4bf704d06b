/*
 * Validates text against fixed patterns: a mobile number, a six-digit code, names of letters,
 * digits or Chinese characters, and a password mix. Only isMobile goes through matches, which
 * turns null or empty input into false; the other checks compile their pattern on each call and
 * need non-null input.
 */
package com.galrato.basemodule.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A 1 followed by ten more digits, 11 in all: "13800138000" matches.
     */
    private static final String PATTERN_MOBILE = "^1\\d{10}$";

    private static final String PATTERN_ALNUM_CHINESE = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";

    private static final String PATTERN_LETTER_CHINESE = "^[a-zA-Z\\u4e00-\\u9fa5]+$";

    /**
     * Six to twelve characters that are not all digits, not all letters and not all other signs:
     * "abc123" matches, "123456" does not.
     */
    private static final String PATTERN_PASSWORD_COMBINATION = "(?!^[0-9]+$)(?!^[A-z]+$)(?!^[^A-z0-9]+$)^.{6,12}$";
    private static final String PATTERN_SIX_DIGITS="^\\d{6}$";


    public static boolean isSixDigitCode(String pwd){
        Pattern pattern = Pattern.compile(PATTERN_SIX_DIGITS);
        return pattern.matcher(pwd).matches();
    }


    /**
     * Null or empty input gives false instead of reaching Pattern.matches.
     */
    public static boolean matches(final String regex, final CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static boolean isMobile(final CharSequence input) {
        return matches(PATTERN_MOBILE, input);
    }

    public static boolean isAlnumChinese(String name) {
        Pattern alnumChinese = Pattern.compile(PATTERN_ALNUM_CHINESE);
        return alnumChinese.matcher(name).matches();
    }


    public static boolean isValidPassword(String pwd) {
        Pattern combination = Pattern.compile(PATTERN_PASSWORD_COMBINATION);
        return combination.matcher(pwd).matches();
    }

    public static boolean isLetterChinese(String name) {
        Pattern letterChinese = Pattern.compile(PATTERN_LETTER_CHINESE);
        return letterChinese.matcher(name).matches();
    }

}
