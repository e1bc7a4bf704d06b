/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: the page thumbnail cache.
 */
package lib.docs.pdf.ui.preview;

import android.graphics.Bitmap;
import android.util.LruCache;

public class PreviewUtils {
    private static final PreviewUtils INSTANCE = new PreviewUtils();
    private final ImageCache cache = new ImageCache();

    public static PreviewUtils getInstance() {
        return INSTANCE;
    }

    public ImageCache getImageCache() {
        return cache;
    }

    public static class ImageCache {
        private final LruCache<String, Bitmap> bitmaps = new LruCache<>(32);

        public Bitmap get(String key) {
            return bitmaps.get(key);
        }

        public void put(String key, Bitmap bitmap) {
            bitmaps.put(key, bitmap);
        }

        public void clearCache() {
            bitmaps.evictAll();
        }
    }
}
