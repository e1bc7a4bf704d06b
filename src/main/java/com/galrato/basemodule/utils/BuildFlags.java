package com.galrato.basemodule.utils;

/**
 * Compile-time constants are inlined into callers, so changing one requires recompiling them.
 */
public class BuildFlags {

    /**
     * 当前BuildFlags功能已开启
     * Present build flags feature turned on
     */
    public static final boolean FLAG_ON = true;

    /**
     * 当前BuildFlags功能未开启
     * Present build flags feature is not turned on
     */
    public static final boolean FLAG_OFF = false;

}
