package com.galrato.basemodule.utils;

/** StringUtils under the name the unbind screens use. */
public class StringUtils2 extends StringUtils {
}
