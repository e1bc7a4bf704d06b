/*
 * Lets the user fetch and install a newer app package. A download click first checks the network,
 * and installs at once if the package for the latest version is already stored. Otherwise it binds
 * to ApkDownloadService on the first click, or reuses the connected service, registers
 * downloadListener, starts the service with the download URL and shows a progress dialog. The
 * listener moves the dialog's bar and text and closes the dialog on success or failure.
 * downloadService and serviceBound link the click, the connection callback and onDestroy, which
 * removes the listener and unbinds.
 */
package com.galrato.module.settings.ui.settings.update;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.update.ApkDownloadService;
import com.galrato.basemodule.utils.ApkUpdateUtils;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentUpdateNewBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public class NewVersionFragment extends BaseFragment<FragmentUpdateNewBinding, SoftUpdateViewModel> {

    /**
     * Built lazily by showProgressDialog and set back to null by dismissProgressDialog, so the
     * next show builds a new dialog with new progress views.
     */
    private Dialog progressDialog;
    /**
     * Null until the bind connects; once it is set, later clicks skip binding and start the
     * service directly.
     */
    private ApkDownloadService downloadService;
    /**
     * Set as soon as bindService is requested, not when the connection arrives, so onDestroy
     * unbinds even if onServiceConnected has not run yet.
     */
    private boolean serviceBound;

    /**
     * Point into the views of the most recently built dialog; they are assigned only when a dialog
     * is created.
     */
    private ProgressBar progressBar;
    private TextView progressText;

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity(), R.style.CustomDialog);
            View view = View.inflate(getContext(), R.layout.dialog_update_progress, null);
            progressText = (TextView) view.findViewById(R.id.tv_progress);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            progressDialog.setContentView(view);
            // Back can cancel the dialog but touches outside it cannot; cancelling does not clear
            // progressDialog, so the next show reuses the same dialog.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder type to reach the service object
            // directly.
            ApkDownloadService.DownloadBinder downloadBinder = (ApkDownloadService.DownloadBinder) service;
            downloadService = downloadBinder.getService();
            downloadService.addListener(downloadListener);
            // The service is started with manual_download set to true and the view model's
            // download URL, the same extras onDownloadClick sends when the service is already
            // connected.
            Intent intent = new Intent(getContext(), ApkDownloadService.class);
            intent.putExtra("manual_download", true);
            intent.putExtra("download_url", viewModel.downloadUrl);
            getContext().startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the listener is removed here; downloadService and serviceBound keep their
            // values.
            if (downloadService != null) {
                downloadService.removeListener(downloadListener);
            }
        }
    };

    /**
     * Receives callbacks from the service and drives the progress dialog; onDownloadStart does
     * nothing.
     */
    private ApkDownloadService.DownloadListener downloadListener = new ApkDownloadService.DownloadListener() {
        @Override
        public void onDownloadStart() {

        }

        @Override
        public void onDownloadSuccess() {
            dismissProgressDialog();
        }

        @Override
        public void onDownloadFailed() {
            dismissProgressDialog();
            // On failure the same network error message is shown as when there is no connection.
            showErrorRes(R.string.base_net_error);
        }

        @Override
        public void onDownloadProgress(int progress) {
            // For example, progress 42 sets the text to "42%" and the bar to 42; the bar's maximum
            // comes from the dialog layout.
            progressText.setText(progress + "%");
            progressBar.setProgress(progress);
        }
    };

    @Override
    public void initArguments() {
        SettingsComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new SettingsViewModelModule(requireActivity()))
                .build()
                .injectNewVersionFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_new;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setNewVersionFragment(NewVersionFragment.this);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    public void onBackClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    public void onDownloadClick(View view) {
        // With no connection the error is shown and neither an install nor a download starts.
        if (!NetworkUtils.isConnected()) {
            showErrorRes(R.string.base_net_error);
            return;
        }
        // Install right away if the package is already there, otherwise download it first
        if (ApkUpdateUtils.isApkDownloaded(viewModel.latestVersion.getValue())) {
            ApkDownloadService.installApk(getContext());
        } else {
            // On the first click the fragment binds with BIND_AUTO_CREATE, which creates the
            // service if needed; the listener is registered and the service is started later, in
            // onServiceConnected.
            if (downloadService == null) {
                Intent intent = new Intent(getContext(), ApkDownloadService.class);
                getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            } else {
                // The service is already connected, so the listener is registered and the download
                // request is sent right away.
                downloadService.addListener(downloadListener);
                Intent intent = new Intent(getContext(), ApkDownloadService.class);
                intent.putExtra("manual_download", true);
                intent.putExtra("download_url", viewModel.downloadUrl);
                getContext().startService(intent);
            }
            // Both branches show the dialog immediately after the request, before any progress
            // callback arrives.
            showProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before unbinding so the service keeps no callback into this
        // fragment once it is destroyed.
        if (downloadService != null) {
            downloadService.removeListener(downloadListener);
        }
        if (serviceBound) {
            // The same serviceConnection object given to bindService is used to unbind. The flag
            // is cleared so a later call does not unbind again.
            getContext().unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean isTrackingEnabled() {
        // Tracking is turned off for this screen, as it is on the other update screens.
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "新版本";
    }
}
