/*
 * Runs the vehicle OTA screen on a MyVehicleOtaViewModel. initArguments builds a
 * ServiceActivityComponent and injects the fragment. initViews starts a version query and a config
 * load, then observes requestStatus and newVersionPending, and bindExtraVariables gives the layout
 * the click handler. The handler navigates to child screens by action id, copies the hotline text
 * and runs the close flow, which picks a dialog from otaConfigEnabled and the task's upgrade
 * status.
 */
package com.galrato.module.service.ui.ota;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentVehicleOtaBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

/**
 * 车辆OTA
 */
public class VehicleOtaFragment extends BaseFragment<FragmentVehicleOtaBinding, MyVehicleOtaViewModel> {

    /**
     * One handler instance for the fragment's lifetime, set as the binding's listener in
     * bindExtraVariables.
     */
    public VehicleOtaClickHandler clickHandler = new VehicleOtaClickHandler();

    /**
     * Non-static inner class, so each method reaches the enclosing fragment's viewModel, activity
     * and resources.
     */
    public class VehicleOtaClickHandler {
        public void onBackClicked(View view) {
            // Closes the whole host activity rather than popping back through the navigation
            // graph.
            getActivity().finish();
        }

        public void onRefreshClicked(View view) {
             viewModel.queryHasNewVersion();
        }

        public void copyHotline() {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(getString(R.string.mine_bind_consumer_hotline));

            ToastHelper.showShortToast(getContext(), getString(R.string.copy_success));
        }

        public void onCurVersionClicked(View view) {
            // navigate with an action id throws IllegalArgumentException unless the current
            // destination defines that action, so these taps need the graph to still be at the OTA
            // destination.
            Navigation.findNavController(view).navigate(R.id.action_vehicleOtaFragment_to_curVersionFragment);
        }

        public void onNewVersionClicked(View view) {
            Navigation.findNavController(view).navigate(R.id.action_vehicleOtaFragment_to_newVersionFragment);
        }

        public void onOtaSetClicked(View view) {
            Navigation.findNavController(view).navigate(R.id.action_vehicleOtaFragment_to_otaSetFragment);
        }

        public void onCloseClicked() {
            // Chooses one of four paths. With OTA enabled, upgrade status 2 or 5 on the task's
            // new-version info each gets a confirm-only hint, and any other status or a missing
            // task gets the two-button dialog. With OTA disabled, the config is turned on at once.
            // For example, enabled with status 5 fails the status-2 test and shows the schedule
            // hint. The null checks serve only to guard the status reads.
            if (viewModel.otaConfigEnabled.getValue() &&
                    viewModel.otaTask != null &&
                    viewModel.otaTask.getNewVersionInfo() != null &&
                    2 == viewModel.otaTask.getNewVersionInfo().getAppUpgradeStatus()) {
                getBaseActivity().showConfirmOnly(
                        getString(R.string.ota_close_installing_hint),
                        v -> onInstallingCloseConfirmed(v));
            } else if (viewModel.otaConfigEnabled.getValue() &&
                    viewModel.otaTask != null &&
                    viewModel.otaTask.getNewVersionInfo() != null &&
                    5 == viewModel.otaTask.getNewVersionInfo().getAppUpgradeStatus()) {
                getBaseActivity().showConfirmOnly(
                        getString(R.string.ota_close_had_schedule_hint),
                        v -> onScheduleCloseConfirmed(v));
            } else if (viewModel.otaConfigEnabled.getValue()) {
                getBaseActivity().showDialog(new DialogUtil.DialogParams()
                        .setContent(getString(R.string.ota_close_hint))
                        .setCancelText(getString(R.string.base_cancel))
                        .setConfirmText(getString(R.string.base_confirm))
                        .setCancelListener(v -> onCloseConfirmed(v))
                        .setConfirmListener(v -> onCloseCancelled(v)));
            } else {
                // Re-enabling needs no dialog; the version is queried again right after the change
                // is requested.
                viewModel.modifyOtaConfig(true);
                refreshVersion();
            }

        }

        /**
         * Each dialog callback shows the base activity's loading indicator first, then updates the
         * view model.
         */
        private void onInstallingCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaConfigEnabled.setValue(true);
        }

        private void onScheduleCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaConfigEnabled.setValue(true);
        }


        private void onCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaConfigEnabled.setValue(true);
        }

        private void onCloseCancelled(View view) {
            getBaseActivity().showLoading();
            viewModel.modifyOtaConfig(false);
        }
    }

    /**
     * 未获取到版本时弹出提示
     */
    private void showVersionUnavailableDialog(Integer status) {
        // Only status 1 is acted on, and other values are ignored. The Integer is unboxed, so it
        // must be non-null. postValue applies the two flag changes later on the main thread, not
        // before this method returns.
        if (1 == status) {
            getBaseActivity().showTextDialog(
                    getString(R.string.service_ota_not_get_version),
                    getString(R.string.base_guide_known));
            viewModel.hasLastVersion.postValue(false);
            viewModel.upgradeEnabled.postValue(true);
        }
    }

    private void autoCheckVersion(Boolean autoCheckEnabled) {
        // A true value starts another version query and false does nothing; the Boolean must be
        // non-null for the unboxing.
        if (autoCheckEnabled) {
            viewModel.queryHasNewVersion();
            Log.w("TAG11", "execute autoCheckVersion");
        }
    }

    private void refreshVersion() {
        viewModel.queryHasNewVersion();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The check starts before the observers are registered. LiveData gives a new active
        // observer its latest value, so a result that arrives early is still handled. The
        // observers follow this fragment's view lifecycle.
        viewModel.queryHasNewVersion();
        viewModel.loadConfig();
        viewModel.requestStatus.observe(getViewLifecycleOwner(), status -> showVersionUnavailableDialog(status));
        viewModel.newVersionPending.observe(getViewLifecycleOwner(), autoCheckEnabled -> autoCheckVersion(autoCheckEnabled));

    }

    @Override
    public void initArguments() {
        // Builds a fresh component on each call, with a view model module tied to the host
        // activity, and injects this fragment. requireActivity throws IllegalStateException if the
        // fragment is not attached.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_ota;
    }

    @Override
    public int getBindingVariableId() {
        // Names the binding variable that receives the injected view model.
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }
}
