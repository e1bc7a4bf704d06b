/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer is not served and needs ijk's
 * native players), written from this app's calls: the one playing player: pause, resume and release it from the host's lifecycle,
 * leave full screen on back, and the mute switch.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public GSYBaseVideoPlayer listener() {
        return current;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume(false);
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            GSYBaseVideoPlayer p = INSTANCE.current;
            INSTANCE.current = null;
            p.release();
        }
    }

    /** Leaves full screen if a player is in it; true when the back press was used for that. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer p = INSTANCE.current;
        if (p != null && p.isIfCurrentIsFullscreen()) {
            p.exitWindowFullscreen();
            return true;
        }
        return false;
    }
}
