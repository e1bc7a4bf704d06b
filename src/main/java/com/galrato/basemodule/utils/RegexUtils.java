package com.galrato.basemodule.utils;

/**
 * The checks of RegexUtils2 (mobile, letters/digits/Chinese, letters/Chinese), under the name the
 * Me-tab screens import.
 */
public class RegexUtils extends RegexUtils2 {
}
