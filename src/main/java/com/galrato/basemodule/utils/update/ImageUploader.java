/*
 * Uploads a batch of images, given as file paths or content URIs, in one multipart request and
 * shows a progress dialog while it runs. upload drops entries that cannot be opened and wraps each
 * remaining part in a ProgressRequestBody that posts percentages to a main-thread Handler. It also
 * sums the part sizes into the static totalBytes, which those bodies read together with
 * uploadedBytes to compute progress over the whole batch. The request runs on an IO thread. Its
 * result, an error, or a cancel from the dialog each dismiss the dialog and end in one
 * UploadListener callback, except a successful response with no data.
 */
package com.galrato.basemodule.utils.update;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.api.ApiService;
import com.galrato.basemodule.data.network.model.post.BaseResponse;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.compress.UploadProgressDialog;

import app.config3.HostUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploader {
    /**
     * Bytes of parts already fully written in the current batch; ProgressRequestBody adds each
     * finished part's length here and adds this value to the current part's count.
     */
    public static long uploadedBytes = 0L;
    /**
     * Sum of the part sizes, used as the divisor for every progress percentage; both fields are
     * reset at the start of each upload call.
     */
    public static long totalBytes = 0L;

    /**
     * @param context    应用上下文
     * @param listener   上传结果监听
     */
    public static void upload(Context context, List<String> stringList, final UploadListener listener) {
        uploadedBytes = 0L;
        totalBytes = 0L;
        List<String> fileList = stringList;
        // A null list does nothing: no dialog is shown and no listener method is called.
        if (fileList != null) {
            final UploadProgressDialog progressDialog = new UploadProgressDialog(context, R.style.Dialog);
            progressDialog.show();
            progressDialog.updateProgress("正在上传 0%", 0);
            Handler progressHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    int progress = 0;
                    switch (msg.what) {
                        case ProgressRequestBody.MSG_PROGRESS:
                            progress = msg.arg1;
                            // Zero is skipped because the dialog already shows 0%.
                            if (progress > 0) {
                                progressDialog.updateProgress("正在上传 " + progress + "%", progress);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int partCount = 0;
            for (int i = 0; i < fileList.size(); i++) {

                String file = fileList.get(i);
                // Entries that are null, missing, or whose content URI cannot be opened are
                // dropped silently; only the part count below notices if none remain.
                if (!isAccessible(file)) {
                    continue;
                }
                // Every part is declared image/jpeg whatever its actual format.
                RequestBody requestBody = new UriRequestBody(MediaType.parse("image/jpeg"), file);

                // 包装成有进度的RequestBody
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressHandler);
                // All parts share the field name "files"; the file name is the text after the last
                // slash, which for a content URI is its last path segment.
                builder.addFormDataPart("files", new File(file).getName(), progressRequestBody);
                partCount++;
                try {
                    // For a content URI this asks the content resolver for its size. If that
                    // fails or the size is unknown (-1), the part is still sent but its size is
                    // left out of the total.
                    totalBytes += Math.max(0L, requestBody.contentLength());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // With every entry dropped, the dialog is closed and the listener is told so, without
            // any request being made.
            if (partCount == 0) {
                progressDialog.dismiss();
                listener.onFailure(new Throwable("No image to upload"), "No image to upload");
                return;
            }
            // Work runs on an IO thread and results come back on the main thread, so the handlers
            // can dismiss the dialog and show toasts.
            Disposable disposable = RetrofitManager.getInstance().createPlainService(ApiService.class).uploadFilesV2(HostUrls.getYoungOssUrl() + "jmev/oss/image/upload", builder.build().parts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                onUploadResponse(context, listener, progressDialog, response);
                            },
                            throwable -> {
                                onUploadError(progressDialog, listener, throwable);
                            });
            // Set after subscribing so the cancel handler has the disposable to dispose.
            progressDialog.setCallBackListener(() -> {
                onUploadCancel(disposable, listener, progressDialog);
            });
        }
    }

    /**
     * A content URI is opened read-only and closed at once, and only a FileNotFoundException
     * counts as inaccessible; any other string is tested as a file path.
     */
    public static boolean isAccessible(String path) {
        if (path == null) {
            return false;
        }

        if (isContentUri(path)) {
            AssetFileDescriptor afd = null;
            try {
                try {
                    afd = BaseApplication.getInstance().getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r");
                } catch (FileNotFoundException e) {
                    LogUtils.d("uri is not exists. path = " + path);
                    return false;
                }
            } finally {
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return new File(path).exists();
    }

    public static boolean isContentUri(String uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null && uri.startsWith("content://");
    }

    private static void onUploadResponse(Context context, UploadListener listener, UploadProgressDialog progressDialog, BaseResponse response) throws Exception {
        // A successful response with null data shows the toast but calls no listener method;
        // non-null data is copied into a new ArrayList of strings.
        if (response.isResult()) {
            ToastHelper.showShortToast(context, "上传完成");
            if (response.getData() != null) {
                listener.onSuccess(new ArrayList<>((Collection<? extends String>) response.getData()));
            }
        } else {
            ToastHelper.showShortToast(context, "上传失败");
            // The error code becomes the Throwable's message, and the server's error message is
            // passed separately.
            listener.onFailure(new Throwable(String.valueOf(response.getErrorCode())), response.getErrorMessage());
        }
        progressDialog.dismiss();
    }

    private static void onUploadError(UploadProgressDialog progressDialog, UploadListener listener, Throwable throwable) throws Exception {
        progressDialog.dismiss();
        listener.onFailure(throwable, throwable.getMessage());
    }

    private static void onUploadCancel(Disposable disposable, UploadListener listener, UploadProgressDialog progressDialog) {
        // Disposing drops the pending request so neither result handler runs after the cancel.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        listener.onCancel();
        progressDialog.dismiss();
    }

    public interface UploadListener {
        void onCancel();

        void onSuccess(ArrayList<String> url);

        void onFailure(Throwable t, String errorMsg);
    }
}
