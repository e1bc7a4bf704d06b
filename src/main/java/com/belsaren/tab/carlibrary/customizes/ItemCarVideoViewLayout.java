/*
 * Wraps a looping video player inflated from a layout. Callers can set a source, start playback
 * only from the initial state, resume or release it. Construction finds the player, hooks a
 * listener that mutes the shared manager on each state change, and sets the library log level.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.belsaren.tab.carlibrary.R;

import logging2.AppLogger;

import playback.PlaybackListener;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public class ItemCarVideoViewLayout extends FrameLayout {

    private Context context;
    private ItemEmptyControlVideo videoPlayer;
    private PlaybackListener playerListener;

    public void releasePlayer() {
        videoPlayer.getPlayTag();
        videoPlayer.release();
    }

    public void startPlayback() {
        // Calling this while a clip is already playing does nothing, because only state 0 starts
        // playback.
        if (videoPlayer != null) {
            // 0: 播放器处于初始（未播放）状态
            if (getVideoCurrentState() == 0) {
                videoPlayer.startPlayLogic();
            }
        }
    }

    public int getVideoCurrentState() {
        int currentState = videoPlayer.getCurrentState();
        AppLogger.debug(" 播放状态 "  + currentState);
        return currentState;
    }

    public void setVideoUrl(String url) {
        // An empty title is passed, and looping makes the clip restart when it reaches its end.
        videoPlayer.setUp(url, true, "");
        videoPlayer.setLooping(true);   // 设置循环播放
    }

    /**
     * Stores the icon string as the player's tag; nothing in this class displays it.
     */
    public void setVideoPosticon(String icon) {
        videoPlayer.setPlayTag(icon);
    }

    public void onResumePlayback() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
    }

    public void onPause() {
    }

    public ItemCarVideoViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void inflateView() {
        //膨胀播放器, 初始化控件
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_car_video_view_layout, this);
        videoPlayer = view.findViewById(R.id.empty_gsy_video_view);
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                AppLogger.debug(" 播放状态 onStateChanged " + state);
                // Mute is reapplied through the shared manager on every state change, so audio
                // stays off whichever state the player moves into.
                GSYVideoManager.instance().setNeedMute(true);
            }
        });
    }

    public ItemCarVideoViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void setupPlayerConfig() {
        // This is a static call, so it sets the log level for the player library as a whole, not
        // just for this view.
        IjkPlayerManager.setLogLevel(8);
    }

    private void init(Context context) {
        this.context = context;
        inflateView();
        initExtras();
        setupPlayerConfig();
    }

    private void initExtras() {
    }
}
