/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: the outcome of one share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
