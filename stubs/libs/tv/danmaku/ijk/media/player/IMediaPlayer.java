/*
 * Stand-in for ijkplayer's media player contract (tv.danmaku.ijk is not served and is native):
 * the type the app's video cache hook names.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void start();

    void pause();

    void release();

    boolean isPlaying();
}
