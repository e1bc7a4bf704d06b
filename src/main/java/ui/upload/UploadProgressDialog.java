/*
 * Non-cancelable AlertDialog that shows upload progress in a text label and a progress bar from
 * its own layout, and turns a quick double back press into a callback to its owner. updateProgress
 * and the public view fields work only after onCreate has run, because the views are looked up
 * there.
 */
package ui.upload;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.post.R;

public class UploadProgressDialog extends AlertDialog {
    private OnBackPressedListener callback;
    private long lastBackPressTime = 0;
    public ProgressBar progressBar;
    public TextView progressText;

    public UploadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void executeCallback() {
        // The listener is invoked directly, so setCallBackListener must have been called first.
        this.callback.execute();
    }

    public void updateProgress(String text, int progress) {
        this.progressText.setText(text);
        this.progressBar.setProgress(progress);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Elapsed realtime is monotonic and unaffected by clock changes. Example: presses at 5000
        // and 5600 ms fire the callback, while presses at 5000 and 6200 ms only show the toast
        // again and restart the window.
        long now = SystemClock.elapsedRealtime();
        // A second back press within one second exits the upload
        if (now - this.lastBackPressTime > 1000) {
            ToastHelper.showShortToast(getContext(), getContext().getString(R.string.click_to_exit_upload));
            this.lastBackPressTime = now;
            return;
        }
        if (this.callback != null) {
            this.callback.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_upload);
        this.progressBar = (ProgressBar) findViewById(R.id.pb);
        this.progressText = (TextView) findViewById(R.id.tv_progress);
        // Because the dialog is not cancelable, super.onBackPressed does not dismiss it, so
        // leaving is handled only through the callback.
        setCancelable(false);
    }

    public void setCallBackListener(OnBackPressedListener callback) {
        this.callback = callback;
    }

    public interface OnBackPressedListener {
        void execute();
    }
}
