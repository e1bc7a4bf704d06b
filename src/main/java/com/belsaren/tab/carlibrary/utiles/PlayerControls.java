package com.belsaren.tab.carlibrary.utiles;

/**
 * Static pass-throughs with no state; each method makes exactly one call.
 */
public class PlayerControls {

    public static void pauseVideo() {
        com.shuyu.gsyvideoplayer.c_2.I();
    }

    public static void resumeVideo() {
        com.shuyu.gsyvideoplayer.c_2.F();
    }

    public static void releaseVideo() {
        com.shuyu.gsyvideoplayer.c_2.G();
    }
}
