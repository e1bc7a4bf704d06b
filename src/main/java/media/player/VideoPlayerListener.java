/*
 * Callbacks for a video player's preparation, buffering, playback, error, seek and fullscreen
 * events; onVideoResume has a second variant carrying a seek flag.
 */
package media.player;

public interface VideoPlayerListener {
    void onAutoCompletion();

    void onBackFullscreen();

    void onBufferingUpdate(int percent);

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onPrepared();

    void onSeekComplete();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);

    void onVideoSizeChanged();
}
