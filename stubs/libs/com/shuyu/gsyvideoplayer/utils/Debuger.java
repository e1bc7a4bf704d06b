/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer is not served and needs ijk's
 * native players), written from this app's calls: its debug log.
 */
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    public static void printfLog(String log) {
        android.util.Log.d("GSYVideoPlayer", log);
    }
}
