/*
 * Opens a full-screen image viewer from the ImagePreview library, either for a list of images or
 * for a single image. Both calls turn on tap-to-close and hide the download button. A lazily
 * created singleton holds no state of its own. Each call configures the object returned by
 * ImagePreview.getInstance() and starts it, and does nothing when its arguments fail the checks.
 */
package com.galrato.basemodule.utils;

import android.app.Activity;

import cc.shinichi.library.ImagePreview;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 图片预览Helper
 */
public class ImagePreviewHelper {
    private static ImagePreviewHelper instance;

    private ImagePreviewHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ImagePreviewHelper getInstance() {
        if (instance == null) {
            instance = new ImagePreviewHelper();
        }
        return instance;
    }

    /**
     * 图片预览
     *
     * @param activity 上下文
     * @param imgList  图片列表
     * @param seeIndex 查看图片坐标
     */
    public void previewImages(Activity activity, List<String> imgList, int seeIndex) {
        // A null activity, or a null or empty list, skips the preview silently; seeIndex is passed
        // through unchecked.
        if (activity != null && imgList != null && imgList.size() > 0) {
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setIndex(seeIndex)
                    .setImageList(imgList)
                    .setEnableClickClose(true)
                    .setShowDownButton(false)
                    .start();
        }
    }

    /**
     * 单张图片预览
     *
     * @param activity        上下文
     * @param imgUrl          图片链接
     * @param imageLongClickListener 图片长按回调
     */
    public void previewImage(Activity activity, String imgUrl, cc.shinichi.library.view.listener.OnBigImageLongClickListener imageLongClickListener) {
        // The preview is skipped unless all three arguments are present: an activity, a non-blank
        // URL and a long-click listener.
        if (activity != null && StringUtils.isNotBlank(imgUrl) && imageLongClickListener != null) {
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setImage(imgUrl)
                    .setBigImageLongClickListener(imageLongClickListener)
                    .setEnableClickClose(true)
                    .setShowDownButton(false)
                    .start();
        }
    }
}
