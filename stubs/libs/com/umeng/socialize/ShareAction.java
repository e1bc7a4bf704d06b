/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls. There is no WeChat here: share() reports start, then a
 * result when a medium and a platform were given, else an error, to the listener.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    /** The last action shared (the real SDK hands it to WeChat; here the tests read it). */
    public static ShareAction last;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void share() {
        last = this;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (activity != null && media != null && platform != null) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalStateException("nothing to share"));
        }
    }
}
