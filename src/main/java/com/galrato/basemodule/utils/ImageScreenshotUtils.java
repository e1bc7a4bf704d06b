/*
 * Turns images from three sources, a URL loaded by Glide, a rendered View, or base64 text, into
 * Bitmaps and writes them as JPEG files, reporting paths through one shared ScreenshotCallback.
 * Album saves go through saveToAlbum and call onAlbumSaved only when a file was written.
 * screenshotView instead writes into the app's external pictures directory and reports through
 * onSaveResult with a success flag, whether or not saving succeeds. The callback lives on the
 * single lazily created instance, so each setCallback replaces the previous one for all later
 * saves.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取图片/截屏管理类
 */
public class ImageScreenshotUtils {

    private static final String TAG = "ImageScreenshotsUtils";
    /** 图片保存的文件名格式 */
    private static final String IMAGE_NAME_FORMAT = "Image-%s.jpg";
    /** 图片保存的文件路径格式 */
    private static final String PATH_FORMAT       = "%s/%s";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ImageScreenshotUtils sInstance;

    /**
     * Shared by every save method; null means results are not reported.
     */
    private ScreenshotCallback callback;

    private ImageScreenshotUtils() {

    }

    public static ImageScreenshotUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ImageScreenshotUtils();
        }
        return sInstance;
    }


    /**
     * 对base64格式的图片数据进行解码
     */
    public Bitmap decodeBase64ToBitmap(String imageBate) {
        // Null or empty input returns null without decoding.
        if (!TextUtils.isEmpty(imageBate)) {
            byte[] decode = EncodeUtils.base64Decode(imageBate);
            return ConvertUtils.bytes2Bitmap(decode);
        }
        return null;
    }

    /**
     * 根据图片地址获取图片并保存到系统相册
     */
    public void downloadImage(Context context, String imgUrl,
                              final ScreenshotCallback utilsInterface) {
        // A null argument keeps whatever callback was set before instead of clearing it.
        if (utilsInterface != null) {
            setCallback(utilsInterface);
        }
        // Glide loads the image asynchronously; the album save happens only later, in
        // onResourceReady, so this method returns before anything is saved.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        handleBitmap(ImageScreenshotUtils.this,resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Static bridge that lets the anonymous Glide target save through the outer instance.
     */
    public static void handleBitmap(ImageScreenshotUtils that, Bitmap bitmap) {
        that.saveToAlbum(bitmap);
    }

    public void setCallback(ScreenshotCallback mInstance) {
        this.callback = mInstance;
    }

    /**
     * 截屏
     *
     * @param viewLayout 需要截屏的layout
     */
    public void screenshotView(View viewLayout) {
        if (viewLayout == null) {
            return;
        }
        // The View is rendered into a new Bitmap of its current contents.
        Bitmap viewBitmap = ImageUtils.view2Bitmap(viewLayout);
        String path = saveBitmap(viewBitmap);
        // On failure the callback still runs, with a null path and false.
        if (callback != null) {
            callback.onSaveResult(path, path != null);
        }
    }

    /**
     * 保存View到相册
     *
     * @param viewLayout 需要截屏的layout
     */
    public void saveViewToAlbum(View viewLayout) {
        if (viewLayout == null) {
            return;
        }
        Bitmap viewBitmap = ImageUtils.view2Bitmap(viewLayout);
        saveToAlbum(viewBitmap);
    }

    /**
     * 保存BASE64编码的bitmap到相册
     *
     * @param dataUrl 待保存的图片编码
     */
    public void saveDataUrl(String dataUrl) {
        if (TextUtils.isEmpty(dataUrl)) {
            return;
        }
        // Only this exact PNG data URL prefix is stripped; for example
        // "data:image/png;base64,AAAA" becomes "AAAA", while a JPEG data URL is passed to the
        // decoder whole.
        String prefix = "data:image/png;base64,";
        if (StringUtils.startsWith(dataUrl, prefix)) {
            dataUrl = StringUtils.remove(dataUrl, prefix);
        }

        Bitmap decodeBitmap = decodeBase64ToBitmap(dataUrl);
        // Undecodable or empty text gives no bitmap, and nothing is saved or reported.
        if (decodeBitmap != null) {
            saveToAlbum(decodeBitmap);
        }
    }

    /**
     * 保存到文件
     *
     * @param imgBitmap bitmap
     * @return 成功：文件路径；失败：null
     */
    private String saveBitmap(Bitmap imgBitmap) {
        if (imgBitmap != null) {
            // Name is "Image-" plus DateUtils' formatting of the current time in seconds, plus
            // ".jpg".
            String picName = String.format(IMAGE_NAME_FORMAT, DateUtils.formatSeconds(DateUtils.currentTimeSeconds()));
            // Joins the directory and file name with a slash, giving "<external pictures
            // dir>/Image-....jpg".
            String picPath = String.format(PATH_FORMAT, PathUtils.getExternalAppPicturesPath(), picName);
            if (ImageUtils.save(imgBitmap, picPath, Bitmap.CompressFormat.JPEG)) {
                return picPath;
            }
        }
        // Reached when the bitmap is null or ImageUtils.save reports failure.
        return null;
    }

    /**
     * 保存到相册
     */
    private void saveToAlbum(Bitmap imageBitmap) {
        if (imageBitmap != null) {
            // The album name is "JMEV_" followed by the current time in milliseconds, saved as
            // JPEG.
            File saveFile = ImageUtils.save2Album(imageBitmap,
                    "JMEV_" + System.currentTimeMillis(),
                    Bitmap.CompressFormat.JPEG);
            // A null file means the save failed; no callback is made in that case.
            if (saveFile != null) {
                String path = saveFile.getAbsolutePath();
                if (callback != null) {
                    callback.onAlbumSaved(path);
                }
            }
        }
    }

    /**
     * 截屏回调
     */
    public interface ScreenshotCallback {

        /**
         * @param path 相册图片路径
         */
        void onAlbumSaved(String path);

        /**
         * @param path 截屏图片路径
         */
        void onSaveResult(String path, boolean isSuccess);
    }
}
