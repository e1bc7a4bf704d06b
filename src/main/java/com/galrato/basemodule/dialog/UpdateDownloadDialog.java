/*
 * Shows download progress in a dialog built on BaseAlertDialog with its default buttons. The
 * layout id is returned during the base constructor, and the progress bar and two labels are
 * looked up in onInitViews once the content is installed. updateProgress then writes a percentage
 * and megabyte counts into them.
 */
package com.galrato.basemodule.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrato.basemodule.R;

public class UpdateDownloadDialog extends BaseAlertDialog{
    private ProgressBar progressBar;

    private TextView progressText;

    private TextView totalSizeText;

    public UpdateDownloadDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        // Read by initAlertController during the base constructor, before this class's fields
        // exist.
        return R.layout.dialog_download_progress;
    }

    @Override
    public void onInitViews() {
        super.onInitViews();

        progressBar = this.findViewById(R.id.pb);
        progressText= this.findViewById(R.id.tv_progress);
        totalSizeText = this.findViewById(R.id.tv_total);
    }

    /**
     * Does nothing until onInitViews has found the bar. Sizes are divided by 1024 twice with
     * integer division, so cur 5242880 and total 10485760 show "5M/10M", while anything under
     * 1048576 bytes shows 0M.
     */
    public void updateProgress(int progress,long total,long cur){
        if (progressBar!=null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");

            totalSizeText.setText(cur/1024/1024 + "M/" + total/1024/1024 + "M");
        }
    }
}
