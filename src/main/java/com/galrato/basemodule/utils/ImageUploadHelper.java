/*
 * Uploads a list of local image paths through ImageUploader and hands the returned paths to a
 * success listener; a fail listener can take over the default error toasts. A caller configures
 * the helper with the chained setters, then calls upload or uploadPaths. Each such call resets the
 * stored paths and result, sets pendingPaths and goes to uploadPendingImages, which replays a
 * stored result, toasts on an empty list, or starts uploadImages. Upload callbacks end in
 * onUploadResult, which stores the result in resultPaths and dispatches it by the listener's
 * subtype.
 */
package com.galrato.basemodule.utils;

import android.app.Activity;

import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.update.ImageUploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUploadHelper {
    /**
     * The only mode; uploadImages switches on it, so any other value of uploadMode would start no
     * upload at all.
     */
    private static final int UPLOAD_DEFAULT = 2;
    public Activity activity;
    private int uploadMode;
    private UploadListener successListener;
    public UploadFailListener failListener;
    /**
     * The list actually handed to ImageUploader; set by upload or startUpload just before
     * uploadPendingImages runs.
     */
    public List<String> pendingPaths;
    /**
     * Last list given to onUploadResult; while it is non-null, uploadPendingImages replays it
     * instead of uploading again.
     */
    private ArrayList<String> resultPaths;
    private List<String> imagePaths;
    /**
     * When true, upload routes through startUpload, which turns an empty list into a null result
     * instead of an error toast.
     */
    private boolean needCompress;
    private boolean uploading;

    public ImageUploadHelper(Activity activity) {
        this(activity, false);
    }

    public ImageUploadHelper(Activity activity, boolean needCompress) {
        uploadMode = UPLOAD_DEFAULT;
        this.activity = activity;
        this.needCompress = needCompress;
    }

    public ImageUploadHelper setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    public ImageUploadHelper setFailListener(UploadFailListener onUploadFailListener) {
        failListener = onUploadFailListener;
        return this;
    }

    public ImageUploadHelper setSuccessListener(UploadListener onUploadSuccessListener) {
        successListener = onUploadSuccessListener;
        return this;
    }

    public final ImageUploadHelper useDefaultMode() {
        uploadMode = UPLOAD_DEFAULT;
        return this;
    }

    private void resetUploading() {
        uploading = false;
    }

    /**
     * Clearing pendingPaths and resultPaths here keeps a new list from replaying the result of the
     * previous upload.
     */
    private void setImagePaths(List<String> imagePath) {
        imagePaths = imagePath;
        uploading = false;
        pendingPaths = null;
        resultPaths = null;
    }

    /***
     * 已有上传结果时直接回调，否则上传待上传的图片
     */
    private void uploadPendingImages() {
        // For example, calling startUpload again after a finished upload re-delivers the stored
        // list without a new network call.
        if (resultPaths != null) {
            onUploadResult(resultPaths);
        } else if (pendingPaths == null || pendingPaths.size() == 0) {
            // A null or empty pending list stops here with a toast; neither listener is called.
            ToastHelper.showShortToast(activity, "图片数量为空，请重试");
            resetUploading();
        } else {
            uploadImages();
        }
    }

    private void uploadImages() {
        ImageUploader.UploadListener uploadListener = new ImageUploader.UploadListener() {

            @Override
            public void onCancel() {
                // A fail listener returning true marks the cancel as handled and suppresses the
                // default toast; false, or no listener, shows it.
                if (failListener == null
                        || !failListener.onCancel()) {
                    ToastHelper.showShortToast(activity, "取消上传");
                }
            }

            @Override
            public void onSuccess(final ArrayList<String> images) {
                // A null list from the uploader counts as a failure and reaches the fail listener
                // wrapped in a Throwable.
                if (images == null) {
                    if (failListener == null
                            || !failListener.onFail(new Throwable("上传图片返回结果为空"))) {
                        ToastHelper.showShortToast(activity, "网络传输出错，请重试");
                    }
                } else {
                    // The result is posted to the UI thread so success listeners can update views
                    // directly.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onUploadResult(images);
                        }
                    });

                }
            }

            @Override
            public void onFailure(Throwable error, String error_msg) {
                //这里处理上传失败回调
                if (failListener == null
                        || !failListener.onFail(error)) {
                    ToastHelper.showShortToast(activity, "上传图片失败，请重试");
                }
            }
        };

        switch (uploadMode) {
            case UPLOAD_DEFAULT:
                ImageUploader.upload(activity, pendingPaths, uploadListener);
                break;
        }

    }

    public void startUpload() {
        // An empty or null list skips uploading and delivers null: single listeners then get
        // nothing and multi listeners get null.
        if (imagePaths == null || imagePaths.isEmpty()) {
            onUploadResult(null);
        } else {
            pendingPaths = imagePaths;
            uploadPendingImages();
        }
    }

    /**
     * The result is stored before dispatch so a later startUpload can replay it.
     */
    public void onUploadResult(ArrayList<String> images) {
        this.resultPaths = images;
        if (successListener != null) {
            if (successListener instanceof SingleUploadListener) {
                // Single listeners get only the first path, and only when the list is non-empty;
                // for ["a", "b"] they receive "a".
                if (images != null && images.size() > 0)
                    ((SingleUploadListener) successListener).onSingleSuccess(images.get(0));
            } else if (successListener instanceof MultiUploadListener) {
                ((MultiUploadListener) successListener).onMultiSuccess(images);
            }
        }
    }

    /***
     * @param imageList 上传，可以传允许传空，即不实际执行上传
     */
    public void upload(List<String> imageList) {

        // State is reset before either branch, so each call starts from no pending list and no
        // stored result.
        setImagePaths(imageList);
        if (needCompress) {
            startUpload();
        } else {
            // Without needCompress an empty list reaches uploadPendingImages and ends with the
            // empty-list toast rather than a null result.
            pendingPaths = imageList;
            uploadPendingImages();
        }
    }

    /***
     * @param imagePaths 待上传的图片路径
     */
    public void uploadPaths(String... imagePaths) {
        if (imagePaths == null) {
            ToastHelper.showShortToast(activity, "上传图片为空,请重试");
        } else {
            // Arrays.asList wraps the varargs array as a fixed-size list; a call with no arguments
            // gives an empty list, not null.
            upload(Arrays.asList(imagePaths));
        }
    }

    public interface UploadFailListener {
        /**
         * Returning true tells the helper the failure is handled, so it skips its own toast.
         */
        boolean onFail(Throwable error);  //抛出异常

        boolean onCancel();  //取消上传
    }

    /**
     * Marker type only; onUploadResult calls just the two subinterfaces, so a plain implementation
     * receives no callback.
     */
    public interface UploadListener {

    }

    public interface SingleUploadListener extends ImageUploadHelper.UploadListener {
        public void onSingleSuccess(String imagePath); //成功;
    }

    public interface MultiUploadListener extends ImageUploadHelper.UploadListener {
        public void onMultiSuccess(List<String> imagePaths); //成功
    }

}
