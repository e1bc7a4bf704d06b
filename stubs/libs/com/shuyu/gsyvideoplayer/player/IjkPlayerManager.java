/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer is not served and needs ijk's
 * native players), written from this app's calls: the ijk player's log level setting (kept; there is no native player).
 */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
