/*
 * Declares an empty public class with no fields or methods.
 */
package com.galrato.basemodule.utils;

public class EmptyUtils {
}
