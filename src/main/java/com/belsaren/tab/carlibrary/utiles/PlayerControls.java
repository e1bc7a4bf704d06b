/*
 * Static pass-throughs to GSYVideoManager for pausing, resuming and releasing all video playback.
 */
package com.belsaren.tab.carlibrary.utiles;

public class PlayerControls {

    public static void pauseVideo() {
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    public static void resumeVideo() {
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

    public static void releaseVideo() {
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }
}
