/*
 * Contract for a video caching layer used with an IMediaPlayer: set up caching for a URL with its
 * headers, preview or clear cached data, release resources, and report progress through a
 * listener.
 */
package video.proxy;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoCache {

    interface CacheAvailableListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }

    void setCacheAvailableListener(CacheAvailableListener listener);

    void doCacheLogic(Context context, IMediaPlayer iMediaPlayer, String originUrl, Map<String, String> mapHeadData, File file);

    boolean cachePreview(Context context, File cacheDir, String url);

    boolean hadCached();

    void clearCache(Context context, File cacheDir, String url);

    void release();

}
