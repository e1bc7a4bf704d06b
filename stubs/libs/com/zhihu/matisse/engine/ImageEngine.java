/*
 * Stand-in for Matisse (com.zhihu.android:matisse is not served), written from this app's
 * calls: what the chooser loads thumbnails with.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
