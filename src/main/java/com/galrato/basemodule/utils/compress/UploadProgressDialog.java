/*
 * Modal dialog that shows upload progress as a bar plus a text line, and runs a cancel callback
 * when back is pressed twice within one second. onCreate inflates the layout and binds progressBar
 * and progressText, so updateProgress only works once the dialog has been created by showing it.
 * The callback is supplied through setCallBackListener and used by both onBackPressed and
 * runCallback.
 */
package com.galrato.basemodule.utils.compress;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.ToastHelper;

/**
 * @description 上传进度条Dialog
 */

public class UploadProgressDialog extends AlertDialog {

    /**
     * Time of the last press that showed the hint, on the elapsedRealtime clock; starting at 0
     * makes the first press show the hint.
     */
    private long lastBackPressTime = 0;

    public ProgressBar progressBar;
    public TextView progressText;

    public interface UploadCancelCallback {
        void execute();
    }

    private UploadCancelCallback callback;

    public UploadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void runCallback() {
        // Requires setCallBackListener to have been called first; this path does not check the
        // field for null.
        callback.execute();
    }

    public void updateProgress(String text,int progress) {
        // Both views are assigned in onCreate and are null before it runs.
        progressText.setText(text);
        progressBar.setProgress(progress);
    }

    @Override
    public void onBackPressed() {
        // Because onCreate makes the dialog non-cancelable, this super call does not close it;
        // closing is left to the callback.
        super.onBackPressed();
        long currentTime = SystemClock.elapsedRealtime();
        // Presses 800 ms apart run the callback; presses 1500 ms apart each show the hint again
        // and restart the window.
        if ((currentTime - lastBackPressTime) > 1000) {
            ToastHelper.showShortToast(getContext(),"再点一次结束上传");
            lastBackPressTime = currentTime;
        } else {
            if(callback != null){
                callback.execute();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_upload);
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tv_progress);
        this.setCancelable(false);
    }

    public void setCallBackListener(UploadCancelCallback listener) {
        this.callback = listener;
    }
}
