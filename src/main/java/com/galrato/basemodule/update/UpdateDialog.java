/*
 * Shows a full-screen popup announcing a new app version and runs the whole update from it. The
 * update button asks for storage permission; onPermissionResult then calls prepareDownload, which
 * shows a progress dialog and starts a DownloadTask thread. That task writes the package either to
 * a cache-directory file or, when FileUtils2.isAndroid11OrLater() is true, to a MediaStore entry
 * whose URI is kept in apkUri, and it retries once with a spare directory. The result goes back
 * through the handler, which offers install or retry, and installApk launches the system
 * installer. For a forced update, every cancel or close path kills the process.
 */
package com.galrato.basemodule.update;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.dialog.UpdateDownloadDialog;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.FileUtils2;
import com.galrato.basemodule.utils.MiscUtils;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.PermissionUtils;
import com.belsaren.bean.find.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpdateDialog extends PopupWindow {
    /**
     * What values the handler switches on; DownloadTask sets one of them on its message before
     * sending it.
     */
    private static final int MSG_DOWNLOAD_FAILED = 1;                       //下载失败
    private static final int MSG_DOWNLOAD_DONE = 0;                          //下载完成
    /**
     * The cache subdirectory tried first. DownloadTask also passes this name as the shared
     * directory for the MediaStore insert.
     */
    private static final String DOWNLOAD_DIR_NAME = "linglingbang";          //临时文件夹
    /**
     * Used when the first directory path is taken by a plain file, or after the first download
     * attempt fails.
     */
    private static final String SPARE_DIR_NAME = "linglingbangspare";        //备用临时文件夹
    private static final String DOWNLOAD_FILE_NAME = "linglingbang";         //下载的文件名
    /**
     * onPermissionResult starts the download only when it receives this same code.
     */
    public static final int PERMISSION_REQUEST_CODE = 106;                   //权限请求码

    /**
     * Handler() binds to the Looper of the thread that builds this dialog, so messages sent from
     * the download thread are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_DONE:                                         //下载完成
                    // isDestroyed needs API 17, hence the TargetApi annotation. The progress
                    // dialog is only dismissed while the activity is still alive.
                    if (downloadDialog != null && downloadDialog.isShowing() && !activity.isDestroyed()) {
                        downloadDialog.dismiss();
                    }
                    activity.showDialog(new DialogUtil.DialogParams()
                            .setContent("安装文件下载完成，是否立即安装")
                            .setCancelText("取消")
                            .setConfirmText("安装")
                            .setCancelListener(this::onInstallCancel)
                            .setConfirmListener(this::onInstallConfirm));
                    break;
                case MSG_DOWNLOAD_FAILED:                                       //下载失败
                    if (downloadDialog != null && downloadDialog.isShowing() && !activity.isDestroyed()) {
                        downloadDialog.dismiss();
                        // Reset after dismissing, so that prepareDownload reopens the same dialog
                        // starting from zero progress.
                        downloadDialog.updateProgress(0, 0, 0);                 //弹框复位
                    }
                    activity.showDialog(new DialogUtil.DialogParams()
                            .setContent("下载失败")
                            .setCancelText("关闭")
                            .setConfirmText("重新下载")
                            .setCancelListener(this::onRetryCancel)
                            .setConfirmListener(this::onRetryConfirm));
                default:
                    break;
            }
        }

        /**
         * 安装重试功能取消
         */
        private void onRetryCancel(View v) {
            // A non-forced update can be abandoned. A forced one cannot, so refusing to retry ends
            // the process.
            if (!version.isForceUpdate()) {
                activity.showLoading();
                UpdateDialog.this.dismiss();
            } else {                                                            //强制更新适配
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        /**
         * 安装重试功能确定,重新下载
         */
        private void onRetryConfirm(View v) {
            log.append("下载失败重新下载-");
            // Starts a fresh DownloadTask, whose retryCount begins again at 0, so a retry also
            // gets one automatic second attempt.
            prepareDownload();
        }

        /**
         * 安装包下载完成后实现取消功能
         */
        private void onInstallCancel(View v) {
            // Same rule as onRetryCancel: skipping installation of a forced update kills the
            // process.
            if (!version.isForceUpdate()) {
                UpdateDialog.this.dismiss();
                if (activity != null) activity.showLoading();
            } else {                                                            //强制更新适配
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        /**
         * 安装包下载完成后确认安装
         */
        private void onInstallConfirm(View v) {
            ToastHelper.showShortToast(activity, "安装文件下载完成,开始安装");
            // Uses downloadFile or apkUri as left behind by the download that just finished.
            installApk();
        }
    };

    private TextView versionView;
    private ImageView closeView;
    private TextView descView;
    private TextView updateView;
    private TextView contentView;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;

    public CloseListener closeListener;
    private View rootView;
    private Version version;
    /**
     * Supplies the cache directory, content resolver, UI thread and dialogs for every step of the
     * update.
     */
    private BaseActivity activity;                                             //主活动,需要读取缓存文件夹
    private String appPath;
    private UpdateDownloadDialog downloadDialog;                          //下载进度框
    /**
     * Set only on the older storage path; DownloadTask may switch it to the spare directory.
     */
    private File downloadDir = null;                                         //下载文件夹
    private File downloadFile = null;                                        //下载文件
    private Fragment fragment;
    /**
     * The MediaStore entry written on the newer storage path; installApk reads it, and a retry or
     * a final failure deletes it.
     */
    private Uri apkUri;
    /**
     * Each step appends a marker ending in '-', giving a trail of how far the update got.
     */
    private StringBuilder log = new StringBuilder();                             //调试日志

    @SuppressLint("InflateParams")
    public UpdateDialog(Context context, BaseActivity activity, Version version) {
        this.activity = activity;
        this.version = version;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_update, null, false);
        versionView = rootView.findViewById(R.id.alertVersion);
        closeView = rootView.findViewById(R.id.iv_close);
        descView = rootView.findViewById(R.id.tv_des);
        updateView = rootView.findViewById(R.id.tv_update);
        contentView = rootView.findViewById(R.id.tv_content);
        // version may be null here, in which case both texts keep their layout defaults.
        if (version != null && version.getVersionName() != null) {
            versionView.setText(version.getVersionName());
        }
        if (version != null && version.getNote() != null) {
            descView.setText(version.getNote());
        }
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-size, unclipped window with a transparent background, so the layout draws its own
        // dimmed backdrop over the whole screen.
        setClippingEnabled(false);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading begins only after the permission outcome is passed to
                // onPermissionResult.
                PermissionUtils.request(fragment, activity, PERMISSION_REQUEST_CODE,
                        "该功能需要存储权限以便从网络下载安装包，点击确认以请求权限",
                        "升级更新功能需要手机存储权限，是否打开设置", PermissionGroups.STORAGE_PERMISSIONS);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is allowed only when the update is optional; for a forced update the
                // close button exits the app.
                if (!version.isForceUpdate()) {
                    dismiss();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
        // Both flags were already set to true above, so for a forced update they stay true.
        if (version != null && version.isForceUpdate()) {
            setFocusable(version.isForceUpdate());
            setOutsideTouchable(version.isForceUpdate());
        }

    }

    /**
     * 权限申请结果回调
     */
    public void onPermissionResult(boolean result, int requestCode){
        // A failed grant or a different request code lands in the else branch. With a forced
        // update, that branch kills the process before the toast shows.
        if (result && requestCode == PERMISSION_REQUEST_CODE) {               //权限通过后开始下载
            log.append("开始下载-");
            prepareDownload();
        } else {
            log.append("获取权限失败-");
            if (version.isForceUpdate()) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            //提示用户
            ToastHelper.showShortToast(activity, "需要读取文件权限才能下载安装包！");
        }
    }

    /**
     * 实现安装包的自安装
     */
    private void installApk() {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        // NEW_TASK lets the installer start as its own task, separate from the current activity
        // stack.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (!FileUtils2.isAndroid11OrLater()) {
            log.append("配置安装-");
            // Older path: the downloaded file has no extension, so it is renamed to end in .apk
            // before MiscUtils builds a URI for it.
            File wrongName = new File(downloadFile + ".apk");
            downloadFile.renameTo(wrongName);
            uri = MiscUtils.getFileUri(activity, installIntent, wrongName);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            log.append("OS大于29配置安装-");
            // Newer path: the installer needs read access to the MediaStore URI that download
            // stored in apkUri.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        onError("");
        activity.startActivity(installIntent);
    }

    /**
     * 开始化安装包下载的必要组件
     */
    private void prepareDownload() {
        // One progress dialog is created lazily and reused across retries.
        if (downloadDialog == null) {
            downloadDialog = new UpdateDownloadDialog(activity);
        }
        downloadDialog.show();
        downloadDialog.setCanceledOnTouchOutside(false);
        // Made non-cancelable so the user cannot dismiss progress while the worker thread is still
        // writing.
        downloadDialog.setCancelable(false);
        appPath = version.getAppPath();
        if (!FileUtils2.isAndroid11OrLater()) {
            log.append("创建下载文件-");
            // The older path stores the package under the app cache directory, for example
            // cacheDir/<DOWNLOAD_DIR_NAME>/<DOWNLOAD_FILE_NAME>.
            downloadDir = new File(activity.getCacheDir(), DOWNLOAD_DIR_NAME);
            downloadFile = new File(downloadDir.getPath(), DOWNLOAD_FILE_NAME);
        } else {
            log.append("OS大于等于29删除原路径文件-");
            // Removes the entry left by a previous attempt before a new one is inserted.
            if (apkUri != null) {
                activity.getContentResolver().delete(apkUri, null, null);
            }
        }
        // Runs off the UI thread. Progress returns through runOnUiThread, and the outcome returns
        // through the handler.
        new Thread(new DownloadTask()).start();//启用下载线程
    }
    /**
     * Streams downloadUrl into either fileToWrite or a new MediaStore entry, and returns the
     * number of bytes written. fileToWrite is ignored on the newer path, and shareDirFile29 is
     * used only there.
     */
    public long download(String downloadUrl, File fileToWrite, String shareDirFile29) throws Exception {
        log.append("执行下载-");
        byte[] byteDatas = null;
        byteDatas = new byte[1024 * 4];
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        long sumReadByte = 0;
        try {
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();      //基于HttpURLConnection
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // With identity encoding, the content length equals the bytes actually read, which
            // keeps the progress ratio below meaningful.
            conn.setRequestProperty("Accept-Encoding", "identity");                               //禁用gzip,保证获取ContentLength与压缩无关
            conn.setConnectTimeout(10000);                                                        //请求目标资源的连接超时时间
            conn.setReadTimeout(20000);                                                           //读取超时时间
            final int itemSize = conn.getContentLength();

            //连接不存在
            if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                log.append("连接404-");
                throw new Exception("fail!");
            }

            is = conn.getInputStream();

            /**
             * 高版本系统通过MediaStore写入共享目录
             */
            if(FileUtils2.isAndroid11OrLater()) {
                log.append("OS大于29执行存储-");
                // The entry gets a timestamped name, so repeated attempts never clash; its URI is
                // saved in apkUri for installApk.
                apkUri = FileUtils2.MediaStoreUtil.insert(activity,
                        "llb_" + System.currentTimeMillis()+".apk",
                        shareDirFile29,
                        "application/vnd.android.package-archive");
                os = activity.getContentResolver().openOutputStream(apkUri);
            } else {                                                      //否则按原来的方式写入文件
                log.append("输出流实例-");
                // append=false truncates any earlier partial download in the same file.
                os = new FileOutputStream(fileToWrite, false);
            }

            int rc = 0;

            // read returns -1 at end of stream, which ends the loop; each chunk is at most 4096
            // bytes.
            while ((rc = is.read(byteDatas)) > 0) {
                os.write(byteDatas, 0, rc);
                sumReadByte = sumReadByte + rc;
                final long finalSumByte = sumReadByte;
                // Percentage of the advertised length. For example, 250,000 of 1,000,000 bytes
                // gives 0.25 * 100 = 25.
                int progress = (int) ((float) finalSumByte / itemSize * 100);
                LogUtils.e("itemSize = " + progress);
                // One progress update is posted to the UI thread per chunk read, and each carries
                // its own captured byte count.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.updateProgress(progress, itemSize, finalSumByte);
                    }
                });
            }
            log.append("下载完成-");
        } catch (Throwable e) {
            //出错时释放连接和流后抛出
            if (conn != null) conn.disconnect();
            if (is != null) is.close();
            if (os != null) os.close();
            throw e;
        }
        // On success, is is always open here because getInputStream either returned it or threw.
        conn.disconnect();
        is.close();
        if (os != null) os.close();
        return sumReadByte;
    }
    /**
     * 获取顶层Activity的类名
     */
    public String getTopActivityName(){
        String runningActivity = null;
        ActivityManager activityManager =(ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the one in front, and reads the class name of its top
        // activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);        //返回第一个
        if (runningTaskInfos != null){
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            runningActivity = topActivity.getClassName();
        }
        return runningActivity;
    }

    public interface CloseListener {
        void onClose();
    }

    public UpdateDialog setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /**
     * Acts as a toggle: a showing popup is dismissed instead of shown again. If showAtLocation
     * throws, the exception is ignored and the popup stays hidden.
     */
    public void show(View attachView) {
        if (!isShowing()) {
            try {
                showAtLocation(attachView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } catch (Exception e) {
            }
        } else {
            dismiss();
        }
    }

    /**
     * 下载任务
     */
    public class DownloadTask implements Runnable {
        /**
         * Obtained once per task and reused, so its what code is set just before the single send.
         */
        public Message message = handler.obtainMessage();
        private int retryCount = 0;
        /**
         * Passed to download as the shared directory; it switches to the spare name on retry.
         */
        private String downloadName = DOWNLOAD_DIR_NAME;                                   //下载失败重试时切换,此参数用作共享目录

        @Override
        public void run() {
            log.append("下载线程run-");
            // Reset at the start of each run, so the retry pass also starts out reporting success.
            message.what = MSG_DOWNLOAD_DONE;
            try {
                if (!FileUtils2.isAndroid11OrLater()) {
                    //如果临时目录路径已经存在同名文件则改用备用文件夹
                    if (downloadDir.exists() && !downloadDir.isDirectory()) {
                        log.append("使用备用目录-");
                        downloadDir = new File(activity.getCacheDir(), SPARE_DIR_NAME);
                        downloadFile = new File(downloadDir.getPath(), DOWNLOAD_FILE_NAME);
                    }
                    //判断是否存在文件夹，如果不存在则新建文件夹
                    if (!downloadDir.exists()) {
                        log.append("创建文件夹-");
                        downloadDir.mkdirs();
                    }
                    //判断该文件是否存在，如果不存在则新建文件
                    if (!downloadFile.exists()) {
                        log.append("创建文件-");
                        downloadFile.createNewFile();
                    }
                }
                long size = download(appPath, downloadFile, downloadName);
                // A download of zero bytes sends no message, so neither the install prompt nor the
                // retry prompt appears.
                if (size > 0) {
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                //如果是第一次捕获到错误，修改下载路径和文件名，尝试第二次下载
                if (retryCount == 0) {
                    retryCount++;
                    downloadDir = new File(activity.getCacheDir(), SPARE_DIR_NAME);   //修改下载文件夹路径
                    downloadFile = new File(downloadDir.getPath(), DOWNLOAD_FILE_NAME + retryCount);         //修改下载文件路径
                    downloadName = SPARE_DIR_NAME;
                    LogUtils.d("执行第二次下载:" + DOWNLOAD_FILE_NAME + retryCount);
                    log.append("执行第二次下载").append(DOWNLOAD_FILE_NAME).append(retryCount).append("-");
                    run();                                                //重试
                } else {
                    message.what = MSG_DOWNLOAD_FAILED;
                    // Removes the partially written MediaStore entry so that a failed download
                    // leaves no file behind.
                    if (FileUtils2.isAndroid11OrLater()) {                //下载失败时删除临时文件
                        if (apkUri != null) {
                            activity.getContentResolver().delete(apkUri, null, null);
                        }
                    }
                    handler.sendMessage(message);
                    log.append("最终失败");
                    onError(e.getMessage());
                }
            }
        }
    }

    /**
     * 下载错误回调,当前不做处理
     */
    private void onError(String message) {
    }
}
