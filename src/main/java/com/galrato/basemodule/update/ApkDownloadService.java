/*
 * Downloads an APK over HTTP in a started service and reports progress through a system
 * notification and registered listeners. onStartCommand records auto or manual mode and, unless a
 * download is running, posts a start message and enqueues an OkHttp request. OkHttp's callback
 * thread streams the body to a temp file in the app's external "download" directory, renames it to
 * a fixed APK name and posts progress, success or failure messages. The handler does all
 * notification and listener work on the main thread. Outside auto mode a finished download opens
 * the system installer.
 */
package com.galrato.basemodule.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.galrato.basemodule.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApkDownloadService extends Service {

    public static final String TAG = ApkDownloadService.class.getSimpleName();

    /**
     * 下载地址传参
     */
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    /**
     * 自动下载标记
     */
    public static final String EXTRA_AUTO_DOWNLOAD = "auto_download";
    /**
     * 自动下载版本号
     */
    public static final String EXTRA_AUTO_VERSION = "auto_version";
    /**
     * 自动下载apk大小
     */
    public static final String EXTRA_AUTO_SIZE = "auto_size";
    /**
     * 自动下载描述内容
     */
    public static final String EXTRA_AUTO_CONTENT = "auto_content";
    /**
     * 手动下载标记
     */
    public static final String EXTRA_MANUAL_DOWNLOAD = "manual_download";

    /**
     * handler 通知msg.what，开始下载
     */
    public static final int MSG_DOWNLOAD_START = 256;
    /**
     * handler 通知msg.what，下载成功
     */
    public static final int MSG_DOWNLOAD_SUCCESS = 257;
    /**
     * handler 通知msg.what，下载中
     */
    public static final int MSG_DOWNLOAD_PROGRESS = 258;
    /**
     * handler 通知msg.what，下载失败
     */
    public static final int MSG_DOWNLOAD_FAILED = 259;

    /**
     * 弹出notification进度条使用
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * show, update and cancel all pass this one id, so each progress update replaces the same
     * notification instead of adding another.
     */
    private int notificationId = 1000;
    /**
     * 系统通知进度条频道，只适用于安卓8.0以上
     */
    private static final String NOTIFICATION_CHANNEL_ID = "jmev-app-update";
    /**
     * 本地保存的下载目录
     */
    private static final String DOWNLOAD_DIR = "download";
    /**
     * 回调列表
     */
    private List<DownloadListener> listeners = new ArrayList<>();
    /**
     * 当前下载的进度
     */
    private int progress;

    /**
     * Returned from onBind; clients call getService on it to reach this instance, then add
     * listeners or read getProgress.
     */
    private IBinder binder = new DownloadBinder();
    /**
     * Set true in onStartCommand and cleared on OkHttp's callback thread when the download ends;
     * volatile makes that write visible to the next onStartCommand.
     */
    private volatile boolean downloading;
    /**
     * The no-argument constructor binds it to the looper of the thread creating the service, the
     * main thread; background code only posts messages here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted before the request is enqueued, so it runs before any progress message of
                // the same download and creates the builder and manager the progress case uses.
                case MSG_DOWNLOAD_START:
                    showNotification();
                    progress = 0;
                    notifyListenersStart();
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    cancelNotification();
                    notifyListenersSuccess();
                    break;
                // arg1 carries the whole percentage computed in saveBodyToFile.
                case MSG_DOWNLOAD_PROGRESS:
                    updateNotificationProgress(msg.arg1);
                    progress = msg.arg1;
                    notifyListenersProgress(msg.arg1);
                    break;
                case MSG_DOWNLOAD_FAILED:
                    cancelNotification();
                    notifyListenersFailed();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * When true a finished download is only saved; installApk can open it later because it reads
     * the same fixed path.
     */
    private boolean autoDownload;
    private String autoVersion;
    private String autoSize;
    private String autoContent;
    private boolean manualDownload;

    /**
     * 进度回调接口
     */
    public interface DownloadListener {
        void onDownloadStart();
        void onDownloadSuccess();
        void onDownloadProgress(int progress);
        void onDownloadFailed();
    }

    public class DownloadBinder extends Binder {
        public ApkDownloadService getService() {
            return ApkDownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a download URL the start is ignored; START_NOT_STICKY keeps the system from
        // recreating the service with a null intent after it is killed.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra(EXTRA_DOWNLOAD_URL))) {
            return START_NOT_STICKY;
        }
        // If neither the auto nor the manual flag is set, the mode from an earlier start is kept.
        if (intent.getBooleanExtra(EXTRA_AUTO_DOWNLOAD, false)) {
            autoDownload = true;
            autoVersion = intent.getStringExtra(EXTRA_AUTO_VERSION);
            autoSize = intent.getStringExtra(EXTRA_AUTO_SIZE);
            autoContent = intent.getStringExtra(EXTRA_AUTO_CONTENT);
        } else if (intent.getBooleanExtra(EXTRA_MANUAL_DOWNLOAD, false)) {
            manualDownload = true;
            autoDownload = false;
        }
        // A start during a download only updates the mode flags above; its URL is dropped, so only
        // one download runs at a time.
        if (!downloading) {
            downloading = true;
            handler.sendEmptyMessage(MSG_DOWNLOAD_START);
            startDownload(intent.getStringExtra(EXTRA_DOWNLOAD_URL));
        }
        return START_NOT_STICKY;
    }

    /**
     * 获取当前下载的进度
     * @return 当前进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 是否在下载中
     * @return true代表正在下载
     */
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 添加回调
     * @param listener 回调接口实例
     */
    public void addListener(DownloadListener listener) {
        // Null and already registered listeners are ignored, so a listener gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除回调
     * @param listener 回调接口实例
     */
    public void removeListener(DownloadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 显示系统进度条
     */
    public void showNotification() {
        // Builds a fresh notification at 0% of a 0 to 100 bar; ongoing keeps the user from swiping
        // it away during the download.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("0%")
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setOngoing(true)
                .setProgress(100, 0, false);
        // From Android 8.0 a notification needs a channel; repeating createNotificationChannel
        // with the same id adds no second channel, and the null sound keeps frequent updates
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "download", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * 更新系统进度条
     */
    public void updateNotificationProgress(int progress) {
        // Needs showNotification to have set the builder and manager first.
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText(progress + "%");
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * 取消显示系统进度条
     */
    public void cancelNotification() {
        // In the handler this always follows the start message, which has set notificationManager.
        notificationManager.cancel(notificationId);
    }

    /**
     * 将当前进度通知给回调
     * @param progress 进度
     */
    private void notifyListenersProgress(int progress) {
        for (DownloadListener listener : listeners) {
            listener.onDownloadProgress(progress);
        }
    }

    private void notifyListenersFailed() {
        for (DownloadListener listener : listeners) {
            listener.onDownloadFailed();
        }
    }

    private void notifyListenersSuccess() {
        for (DownloadListener listener : listeners) {
            listener.onDownloadSuccess();
        }
    }

    private void notifyListenersStart() {
        for (DownloadListener listener : listeners) {
            listener.onDownloadStart();
        }
    }

    private void startDownload(String downUrl) {
        // enqueue runs the request and both callbacks on OkHttp's background threads, not on the
        // main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downUrl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reports the failure, stops the service and clears the flag so a later start can
                // download again.
                handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                stopSelf();
                downloading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The && skips saving for a non-2xx status; either a bad status or a failed save
                // posts the failure message.
                if (response.isSuccessful() && saveBodyToFile("jmev-android_apk.temp", response.body())) {
                    handler.sendEmptyMessage(MSG_DOWNLOAD_SUCCESS);
                    // Manual or plain starts open the installer right away; auto downloads only
                    // leave the APK on disk.
                    if (!autoDownload) {
                        installApk(ApkDownloadService.this);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                }
                // Runs on every outcome; stopSelf does not end the service while clients are still
                // bound.
                stopSelf();
                downloading = false;
            }
        });
    }

    /**
     * 将下载完成的文件流存储到本地
     * @param fileName 文件名字
     * @return 存储是否成功
     */
    private boolean saveBodyToFile(String fileName, ResponseBody body) {
        if (body == null) {
            return false;
        }
        InputStream in = null;
        FileOutputStream fout = null;
        BufferedInputStream bin = null;
        File file = null;

        try {
            // 获取文件的总长度
            long total = body.contentLength();
            // 已经下载了多少
            long sum = 0;
            int length = 0;
            // 创建字节流
            byte[] buf = new byte[2048];

            in = body.byteStream();
            // Writes under the temp name; a temp file left from an earlier attempt is deleted
            // first.
            file = new File(getExternalFilesDir(DOWNLOAD_DIR), fileName);
            if (file.exists()) {
                file.delete();
            }
            fout = new FileOutputStream(file);
            bin = new BufferedInputStream(in);

            //读取server中文件流并存储到本地
            int oldProgress = 0;
            while ((length = bin.read(buf)) != -1) {
                fout.write(buf, 0, length);
                sum += length;
                // The product is a long, so large files do not overflow; integer division floors,
                // so with total 10,000,000 bytes the first 1% arrives once sum reaches 100,000
                // bytes.
                int currentProgress = (int) ((sum * 100) / total);
                // Only a rise in whole percent posts a message, so there is at most one per
                // percent rather than one per 2048-byte read.
                if (currentProgress > oldProgress) {
                    handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, currentProgress, 0).sendToTarget();
                    oldProgress = currentProgress;
                }
            }
            // 强制将缓存区的数据写入文件，清空缓存区
            fout.flush();
            // installApk opens this final name; writing under the temp name first keeps a partial
            // download from sitting under it.
            file.renameTo(new File(getExternalFilesDir(DOWNLOAD_DIR), "jmev-android.apk"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // All three streams are closed on both paths; close errors are only logged.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bin != null) {
                try {
                    bin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException while reading or writing.
        return false;
    }

    /**
     * Static and needing only a Context, so it can install the file from an earlier download
     * without this service; NEW_TASK is required when starting an activity from a non-Activity
     * context such as a service.
     */
    public static void installApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File localFile = new java.io.File(context.getExternalFilesDir(DOWNLOAD_DIR), "jmev-android.apk");
        // Before Android 7.0 a file URI works; from 7.0 passing one to another app throws, so a
        // FileProvider content URI is sent with read permission granted, and the authority
        // packageName + ".fileProvider" must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri downloadApkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", localFile);
            intent.setDataAndType(downloadApkUri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
