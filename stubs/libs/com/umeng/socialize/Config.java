/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served), written from this app's
 * calls: which build of a WeChat mini program a share opens.
 */
package com.umeng.socialize;

public class Config {
    /** 0 release, 1 test, 2 preview. */
    public static int miniType;

    public static void setMini() {
        miniType = 0;
    }

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
