/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: a share request. There is no WeChat here, so share() records what was asked
 * (platform and medium, see shared()), logs it and reports onStart and onResult to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.utils.DeviceConfigInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<String> SHARED = Collections.synchronizedList(new ArrayList<>());
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        DeviceConfigInternal.context = activity.getApplicationContext();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Every share asked for so far, as "PLATFORM medium". */
    public static List<String> shared() {
        return new ArrayList<>(SHARED);
    }

    public void share() {
        String request = platform + " " + media;
        SHARED.add(request);
        android.util.Log.i("UmengShare", "share " + request);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
