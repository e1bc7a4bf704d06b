/*
 * A combined listener that inherits OnRefreshLoadMoreListener and PlayerEventDispatcher and adds
 * eight playback callbacks. Some of them take a PlaybackSession and others a PlayerHandle. None of
 * the added methods has a default body, so every implementer must define them all as well as the
 * inherited ones.
 */
package app.player;

import app.refresh.PlaybackSession;
import app.refresh.PlayerHandle;

public interface PlayerListener
        extends OnRefreshLoadMoreListener, PlayerEventDispatcher {

    void onStopped(PlaybackSession playbackSession, int playbackState, int playbackSubstate);

    void onPlayWhenReadyChanged(PlaybackSession playbackSession, boolean playWhenReady);

    void onTrackChanged(PlaybackSession playbackSession, int groupIndex, int trackIndex);

    void onSeekCompleted(PlayerHandle playerHandle, int positionMs, int mode);

    void onVideoSizeChanged(PlaybackSession playbackSession, boolean isVertical, float fraction, int width, int height, int subtitleId);

    void onLoadingChanged(PlayerHandle playerHandle, boolean loadingStarted);

    void onRepeatModeChanged(PlayerHandle playerHandle, int playbackState, int playbackSubstate);

    void onPlaybackParamsChanged(PlayerHandle playerHandle, boolean isFirstPlay, float speed, int positionMs, int remainingSec, int sessionId);
}
