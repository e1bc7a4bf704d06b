/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer is not served and needs ijk's
 * native players), written from this app's calls: the player's state changes.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
