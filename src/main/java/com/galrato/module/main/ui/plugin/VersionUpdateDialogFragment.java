/*
 * Shows a prompt that cannot be dismissed and offers a newer app version. On confirm, it either
 * installs a package that is already downloaded or starts a download through ApkDownloadService,
 * with a second dialog showing progress. The first confirm only binds the service;
 * onServiceConnected then registers downloadListener and starts the service with the
 * manual_download flag and the view model's installPackage URL. Later confirms skip the bind and
 * start the service directly. downloadListener writes percentages into the progress views and
 * closes that dialog on success or failure, and onDestroy removes the listener and unbinds.
 */
package com.galrato.module.main.ui.plugin;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.update.ApkDownloadService;
import com.galrato.basemodule.utils.ApkUpdateUtils;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.viewmodel.MainViewModel;
import com.galrato.module.settings.R;

import org.jetbrains.annotations.NotNull;

public class VersionUpdateDialogFragment extends DialogFragment {

    public static String TAG = VersionUpdateDialogFragment.class.getSimpleName();

    /**
     * Supplies latestVersion and installPackage; public so a caller can set it, and read from
     * MainActivity in onCreateDialog when still null.
     */
    public MainViewModel viewModel;


    /**
     * Built lazily by showProgressDialog and set back to null on dismissal, so each later download
     * inflates a fresh dialog and fresh views.
     */
    private Dialog progressDialog;
    /**
     * Both views belong to the current progressDialog; downloadListener writes to them, so
     * progress callbacks need showProgressDialog to have run first.
     */
    private TextView progressText;
    private ProgressBar progressBar;

    /**
     * Made again by the system after the screen turns, the prompt takes its MainActivity's view
     * model in onCreateDialog.
     */
    public VersionUpdateDialogFragment() {
    }

    /**
     * Used when the caller already holds the view model, so onCreateDialog has nothing to look up.
     */
    public VersionUpdateDialogFragment(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Does nothing once the dialog is null, so both the success and the failure callback may call
     * it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgressDialog() {
        // Reuses an existing dialog, so repeated confirms re-show one window instead of stacking
        // new ones.
        if (progressDialog == null) {

            progressDialog = new Dialog(getActivity(), R.style.CustomDialog);
            View view = View.inflate(getContext(), R.layout.dialog_update_progress, null);

            progressText = view.findViewById(R.id.tv_progress);
            progressBar = view.findViewById(R.id.progress_bar);

            progressDialog.setContentView(view);
            // Back may close it, but touches outside it do not.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }


    /**
     * Null until onServiceConnected; whether it is set decides if onUpdateClick binds or just
     * sends another start command.
     */
    private ApkDownloadService downloadService;
    /**
     * Set as soon as bindService is called, before any connection arrives, so onDestroy unbinds
     * even if the connection never completed.
     */
    private boolean serviceBound;
    private ApkDownloadService.DownloadListener downloadListener = new ApkDownloadService.DownloadListener() {
        @Override
        public void onDownloadStart() {

        }

        @Override
        public void onDownloadProgress(int progress) {
            // For example, progress 42 shows "42%" and moves the bar to 42; the bar's maximum
            // comes from the layout.
            progressText.setText(progress + "%");
            progressBar.setProgress(progress);
        }

        @Override
        public void onDownloadSuccess() {
            dismissProgressDialog();
        }

        @Override
        public void onDownloadFailed() {
            // The host activity must extend BaseActivity for this cast to succeed.
            dismissProgressDialog();
            ((BaseActivity) getActivity()).showErrorRes(R.string.base_net_error);
        }
    };

    public void onUpdateClick(View view) {
        // A package already saved for the version in latestVersion is installed at once, with no
        // progress dialog.
        if (ApkUpdateUtils.isApkDownloaded(viewModel.latestVersion.getValue())) {
            ApkDownloadService.installApk(getContext());
        } else {
            // First download: bind, and leave starting the download to onServiceConnected once the
            // binder arrives.
            if (downloadService == null) {
                Intent intent = new Intent(getContext(), ApkDownloadService.class);
                getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            } else {
                // Already connected with the listener registered, so only a new start command is
                // needed.
                Intent intent = new Intent(getContext(), ApkDownloadService.class);
                intent.putExtra("manual_download", true);
                intent.putExtra("download_url", viewModel.installPackage);
                getContext().startService(intent);
            }

            // Shown in both branches immediately, before any progress event arrives.
            showProgressDialog();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service must return its DownloadBinder from onBind, or this cast throws.
            ApkDownloadService.DownloadBinder downloadBinder = (ApkDownloadService.DownloadBinder) service;
            downloadService = downloadBinder.getService();
            // The listener is added before startService, so progress from the new download reaches
            // the dialog.
            downloadService.addListener(downloadListener);

            Intent intent = new Intent(getContext(), ApkDownloadService.class);
            intent.putExtra("manual_download", true);
            intent.putExtra("download_url", viewModel.installPackage);
            getContext().startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only unregisters the listener; downloadService keeps its reference, so later
            // confirms take the startService branch.
            if (downloadService != null)
                downloadService.removeListener(downloadListener);
        }
    };

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After the system re-creates the fragment the view model is gone, so it is read from the
        // host, which must be a MainActivity.
        if (viewModel == null) viewModel = ((MainActivity) requireActivity()).viewModel;
        final Dialog dialog = new Dialog(getActivity(), com.galrato.basemodule.R.style.CustomDialog);

        // Layout and style come from the base module, while the ids and the message string come
        // from the main module's R.
        View view = View.inflate(getActivity(), com.galrato.basemodule.R.layout.dialog_alert, null);
        dialog.setContentView(view);

        TextView msg = view.findViewById(com.galrato.module.main.R.id.tv_alert_msg);
        msg.setText(getString(com.galrato.module.main.R.string.set_settings_update_find_new));

        TextView cancel = view.findViewById(com.galrato.module.main.R.id.tv_cancel);
        TextView confirm = view.findViewById(com.galrato.module.main.R.id.tv_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the whole host activity, not just this dialog.
                requireActivity().finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUpdateDialogFragment.this.onUpdateClick(v);
            }
        });

        // Neither back nor an outside touch closes the prompt, so the user must press one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Unregisters before unbinding, so no callback reaches the views of a destroyed fragment.
        if (downloadService != null) {
            downloadService.removeListener(downloadListener);
        }
        if (serviceBound) {
            getContext().unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onDestroy();
    }

}
