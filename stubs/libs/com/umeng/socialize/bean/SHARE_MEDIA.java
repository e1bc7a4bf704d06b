/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: the share targets.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, SINA
}
