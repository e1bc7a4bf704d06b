/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: an image given by URL or resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
