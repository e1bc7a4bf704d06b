/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer is not served and needs ijk's
 * native players), written from this app's calls: a plain placeholder (the layout, if any, on a dark frame) with title, back,
 * full-screen and start buttons, that goes through the player states and reports each one.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import java.io.File;
import java.util.Map;

/**
 * Draws a dark frame with title, back, full-screen and start buttons and steps through the player
 * states, reporting each one to the listener; unlike GSYVideoPlayer, which decodes and shows
 * media, it plays nothing.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mStartButton;
    private GSYStateUiListener stateUiListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(32, 32, 32));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBackButton = button(context, android.R.drawable.ic_media_previous, Gravity.TOP | Gravity.START);
        mFullscreenButton = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        mStartButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume(false);
            } else {
                startPlayLogic();
            }
        });
    }

    private ImageView button(Context context, int icon, int gravity) {
        ImageView b = new ImageView(context);
        b.setImageResource(icon);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return b;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    /**
     * The four setters below ignore their argument, unlike GSYVideoPlayer, which keeps each
     * setting and acts on it.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Starts "playing" the URL: PREPAREING, then PLAYING (ERROR without a URL). */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        if (mUrl == null || mUrl.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // No media is loaded: PLAYING follows on the next main-thread message unless a pause or
        // release came first, where GSYVideoPlayer waits until its player is prepared.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (mCurrentState == CURRENT_STATE_PREPAREING) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * The seek flag is ignored here; GSYVideoPlayer can seek back to the saved position on resume.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Only sets the flag and returns this same view, where GSYVideoPlayer builds and returns a
     * separate full-screen player in the window.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.instance().setCurrentPlayer(this);
        return this;
    }

    public void exitWindowFullscreen() {
        mIfCurrentIsFullscreen = false;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else {
            onVideoResume(false);
        }
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > absDeltaY;
        mChangeVolume = !mChangePosition;
        mBrightness = false;
    }
}
