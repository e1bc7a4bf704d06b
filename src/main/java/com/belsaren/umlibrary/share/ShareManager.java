/*
 * Shares content to WeChat through the Umeng social SDK as a web page, an image or a mini program,
 * chosen by the fields of a UmShareBean. share reads the bean's share type and location, builds
 * the matching UMWeb, UMImage or UMMin, and sends it through a ShareAction aimed at WeChat chat or
 * WeChat Moments. Every action carries the one shared listener, which turns the SDK's success,
 * error or cancel into a boolean for the stored ShareCallback. The class is a lazily created
 * singleton, so all callers share that callback.
 */
package com.belsaren.umlibrary.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.belsaren.umlibrary.beans.UmShareBean;
import sharecallback.ShareCallback;

import org.apache.commons.lang3.StringUtils;

public class ShareManager {

    private static ShareManager instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards; the constructor
     * is private, so this is the only way to get it.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Hands the user's answer to the privacy terms to Umeng, and starts its SDK, which sharing
     * rests on, once they are agreed.
     */
    public void init(Context context, boolean agreed) {
        UMConfigure.submitPolicyGrantResult(context, agreed);
        if (agreed) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    /**
     * Kept across calls. share replaces it only when given a non-null callback, so a later share
     * without one reports to the earlier caller.
     */
    private ShareCallback callback;

    /**
     * Success maps to true, while error and cancel both map to false, so the callback sees the
     * same false for a failure and a user cancel. Each method checks for null because no callback
     * may have been set yet.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (callback != null) {
                callback.onShareResult(true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (callback != null) {
                callback.onShareResult(false);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (callback != null) {
                callback.onShareResult(false);
            }
        }

        // The start of a share is not reported to the callback.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };


    private ShareManager() {

    }

    private ShareAction createImageAction(Activity act, UMImage image) {
        ShareAction action = new ShareAction(act);
        action.withMedia(image);
        return action;
    }

    private ShareAction createWebAction(Activity act, UMWeb web) {
        ShareAction action = new ShareAction(act);
        action.withMedia(web);
        return action;
    }

    /**
     * Returns null when the bean is null or its image URL is blank; otherwise the image is set as
     * its own thumbnail.
     */
    private UMImage buildImage(Context activity , UmShareBean shareBean) {
        if (shareBean != null) {
            String imageUrl = shareBean.getImageUrl();
            if (StringUtils.isNotBlank(imageUrl)) {
                UMImage image = new UMImage(activity, imageUrl);
                image.setThumb(image);
                return image;
            }
        }
        return null;
    }

    /**
     * Needs a non-blank url and returns null otherwise. imageUrl serves as the thumbnail source.
     * Title, description, path and user name are set only when non-blank, so blank fields stay
     * unset on the UMMin.
     */
    private UMMin buildMiniProgram(Activity act, UmShareBean shareBean) {
        if (shareBean != null) {

            String title = shareBean.getTitle();
            String url = shareBean.getUrl();
            String or_id = shareBean.getImageUrl();
            String describe = shareBean.getDescribe();
            if (StringUtils.isNotBlank(url)) {
                UMMin min = new UMMin(url);
                if (StringUtils.isNotBlank(or_id)) {
                    min.setThumb(new UMImage(act, or_id));
                }
                if (StringUtils.isNotBlank(title)) {
                    min.setTitle(title);
                }
                if (StringUtils.isNotBlank(describe)) {
                    min.setDescription(describe);
                }

                String path = shareBean.getPath();
                if (StringUtils.isNotBlank(path)) {
                    min.setPath(path);
                }

                String userName = shareBean.getUserName();
                if (StringUtils.isNotBlank(userName)) {
                    min.setUserName(userName);
                }

                // 1: test build, 2: preview build, anything else: release build
                int miniType = shareBean.getMiniType();
                // Java matches case labels wherever default is written, so 2 still reaches
                // setMiniPreView, and only values other than 1 and 2, such as 0 or 3, fall to
                // setMini. The build type goes through static Config calls, not onto min.
                switch (miniType) {
                    case 1:
                        Config.setMiniTest();
                        break;
                    default:
                        Config.setMini();
                        break;
                    case 2:
                        Config.setMiniPreView();
                        break;
                }
                return min;
            }
        }
        return null;
    }

    /**
     * Follows the same pattern as the mini program: returns null unless the bean has a non-blank
     * url, and adds title, a thumbnail from imageUrl and description only when each is non-blank.
     */
    private UMWeb buildWeb(Context activity, UmShareBean shareBean) {
        if (shareBean != null) {
            String title = shareBean.getTitle();
            String url = shareBean.getUrl();
            String or_id = shareBean.getImageUrl();
            String describe = shareBean.getDescribe();
            if (StringUtils.isNotBlank(url)) {
                UMWeb web = new UMWeb(shareBean.getUrl());
                if (StringUtils.isNotBlank(title)) {
                    web.setTitle(title);
                }
                if (StringUtils.isNotBlank(or_id)) {
                    web.setThumb(new UMImage(activity, or_id));
                }
                if (StringUtils.isNotBlank(describe)) {
                    web.setDescription(describe);
                }
                return web;
            }
        }
        return null;
    }

    /**
     * Builds a fresh action for WeChat chat, and shareWebToMoments does the same for Moments.
     * Attaching listener is what routes the outcome to the stored callback.
     */
    private void shareWebToFriend(Activity act, UMWeb web) {
        ShareAction action = new ShareAction(act);
        action.withMedia(web);
        action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
    }

    private void shareWebToMoments(Activity act, UMWeb web) {
        ShareAction action = new ShareAction(act);
        action.withMedia(web);
        action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).share();
    }

    /**
     * A null action is ignored, so nothing is shared and the callback is not called.
     */
    private void shareActionToMoments(ShareAction action) {
        if (action != null) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).share();
        }
    }

    private void shareActionToFriend(ShareAction action) {
        if (action != null) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
        }
    }

    private void shareMiniProgram(Activity act, UMMin min) {
        ShareAction action = new ShareAction(act);
        action.withMedia(min);
        action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
    }

    private void sendActionToFriend(ShareAction action) {
        if (action != null) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
        }
    }

    private void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void share(Activity activity, UmShareBean shareBean, ShareCallback callback) {
        if (callback != null) {
            this.setCallback(callback);
        }
        // Nothing is shared and the callback is not called when the bean is null, or when its
        // share type is blank or is none of share_web, share_style_on_image and wx_min.
        if (shareBean != null) {
            String type = shareBean.getShareType();
            if (StringUtils.isNotBlank(type)) {
                if (StringUtils.equals(type, "share_web")) {
                    UMWeb web = buildWeb(activity, shareBean);
                    // Only wx_friend and wx_circle are handled; any other or blank location sends
                    // nothing.
                    String share_location = shareBean.getShareLocation();
                    if (StringUtils.isNotBlank(share_location)) {
                        if (StringUtils.equals(share_location, "wx_friend")) {
                            shareWebToFriend(activity, web);
                        } else if (StringUtils.equals(share_location, "wx_circle")) {
                            shareWebToMoments(activity, web);
                        }
                    }
                } else if (StringUtils.equals(type, "share_style_on_image")) {
                    UMImage image = buildImage(activity, shareBean);
                    String share_location = shareBean.getShareLocation();
                    // An image share needs a non-blank imageUrl, since buildImage returns null
                    // otherwise. For example, type share_style_on_image with location wx_circle
                    // and a set image URL builds an image action and posts it to WeChat Moments.
                    if (image != null && StringUtils.isNotBlank(share_location)) {
                        if (StringUtils.equals(share_location, "wx_friend")) {
                            ShareAction action = createImageAction(activity, image);
                            if (action != null) {
                                shareActionToFriend(action);
                            }
                        } else if (StringUtils.equals(share_location, "wx_circle")) {
                            ShareAction action = createImageAction(activity, image);
                            if (action != null) {
                                shareActionToMoments(action);
                            }
                        }
                    }
                } else if(StringUtils.equals(type,"wx_min")) {
                    // Mini programs ignore the share location and always go to WeChat chat.
                    shareMiniProgram(activity,buildMiniProgram(activity,shareBean));
                }
            }
        }
    }
}
