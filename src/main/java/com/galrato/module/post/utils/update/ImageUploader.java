/*
 * Uploads image paths or content URIs in one multipart request while a progress dialog is shown.
 * Each existing path becomes a LocalFileRequestBody wrapped in a ProgressRequestBody, which posts
 * percentage messages to a main-thread Handler that updates the dialog. The static completedBytes
 * and totalBytes are shared with ProgressRequestBody: uploadImages resets them and sums the total,
 * and the progress bodies add each finished part. The request runs on the io scheduler, and its
 * outcome reaches the listener on the main thread as success, error or cancel.
 */
package com.galrato.module.post.utils.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galrato.basemodule.data.network.api.ApiService;
import com.galrato.basemodule.data.network.model.post.BaseResponse;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.post.R;
import com.galrato.module.post.utils.PostUtils;

import app.config3.HostUrls;
import ui.upload.UploadProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploader {

    /**
     * Bytes of parts already fully written. ProgressRequestBody.sendProgress advances it and adds
     * it to the current part's count.
     */
    public static long completedBytes = 0;
    /**
     * Sum of the part lengths that are known. It is the divisor for every percentage.
     */
    public static long totalBytes = 0;

    public static void uploadImages(Context context,
                                    List<String> uploadImgs,
                                    UploadListener onListener) {
        // Both counters are static and shared, so they are cleared before this list rebuilds them.
        completedBytes = 0;
        totalBytes = 0;
        // A null list does nothing at all: no dialog appears and the listener is never called.
        if (uploadImgs != null) {
            UploadProgressDialog dialog = new UploadProgressDialog(context, R.style.Dialog);
            dialog.show();
            dialog.updateProgress("正在上传 0%", 0);

            Handler uploadHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case ProgressRequestBody.MSG_PROGRESS:
                            // Zero percent is skipped because the dialog already shows 0%.
                            if (msg.arg1 > 0) {
                                dialog.updateProgress("正在上传 " + msg.arg1 + "%", msg.arg1);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int partCount = 0;
            for (int i = 0; i < uploadImgs.size(); i++) {
                String filePath = uploadImgs.get(i);
                // Paths that do not exist are skipped silently. partCount counts only the parts
                // actually added.
                if (PostUtils.fileExists(filePath)) {
                    RequestBody requestBody = new LocalFileRequestBody(MediaType.parse("image/jpeg"), filePath);
                    ProgressRequestBody progressBody = new ProgressRequestBody(requestBody, uploadHandler);
                    // Every image goes under the form field "files". Its file name is the last
                    // path segment of the string, including for a content URI.
                    builder.addFormDataPart("files", new File(filePath).getName(), progressBody);
                    partCount++;
                    try {
                        // The total uses the unwrapped body's length; for a content URI this asks
                        // the content resolver now. If the length fails or is unknown (-1), the
                        // image stays in the request but is left out of the total.
                        totalBytes += Math.max(0L, requestBody.contentLength());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // When every path is missing, the dialog is closed and onError is called without
            // sending a request.
            if (partCount == 0) {
                dialog.dismiss();
                onListener.onError(new Throwable("No image to upload"), "No image to upload");
                return;
            }
            ApiService apiService = RetrofitManager.getInstance().createPlainService(ApiService.class);
            String url = HostUrls.getYoungOssUrl() + "jmev/oss/image/upload";
            // Only the builder's parts are passed, and the API call assembles its own request from
            // them.
            Disposable disposable = apiService.uploadFilesV2(url, builder.build().parts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onUploadResponse(context, onListener, dialog, response),
                            error -> onUploadError(dialog, onListener, error));
            // Closing the dialog through its callback disposes the subscription, so the response
            // and error handlers no longer run. onCancel is then called.
            dialog.setCallBackListener(() -> cancelUpload(disposable, onListener, dialog));
        }
    }

    private static void onUploadResponse(Context context,
                                         UploadListener onListener,
                                         UploadProgressDialog dialog,
                                         BaseResponse response) throws Exception {
        // On success the listener hears back only when data is non-null. The data is copied from a
        // raw Collection into a new ArrayList.
        if (response.isResult()) {
            ToastHelper.showShortToast(context, "上传完成");
            if (response.getData() != null) {
                onListener.onSuccess(new ArrayList<>((Collection) response.getData()));
            }
        } else {
            ToastHelper.showShortToast(context, "上传失败");
            // The error code becomes the Throwable's message, and the server's error message is
            // passed separately.
            onListener.onError(new Throwable(String.valueOf(response.getErrorCode())), response.getErrorMessage());
        }
        dialog.dismiss();
    }

    private static void onUploadError(UploadProgressDialog dialog, UploadListener onListener, Throwable error) throws Exception {
        dialog.dismiss();
        onListener.onError(error, error.getMessage());
    }

    private static void cancelUpload(Disposable disposable, UploadListener onListener, UploadProgressDialog dialog) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        onListener.onCancel();
        dialog.dismiss();
    }

    public interface UploadListener {
        void onSuccess(ArrayList<String> list);

        void onError(Throwable e, String errorMsg);

        void onCancel();
    }
}
