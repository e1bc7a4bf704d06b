/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: which mini program build a share opens (release, test or preview).
 */
package com.umeng.socialize;

public class Config {
    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;
    private static int miniType = MINI_RELEASE;

    public static void setMini() {
        miniType = MINI_RELEASE;
    }

    public static void setMiniTest() {
        miniType = MINI_TEST;
    }

    public static void setMiniPreView() {
        miniType = MINI_PREVIEW;
    }

    public static int getMiniType() {
        return miniType;
    }
}
