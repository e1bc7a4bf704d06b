/*
 * Runs the 300N OTA screen on a MyVehicleOtaViewModel300N. initArguments injects the fragment
 * through a new ServiceActivityComponent, initViews starts a task check, and bindExtraVariables
 * gives the layout the click handler. The handler refreshes by checking for a new task, navigates
 * to the 300N new-version screen and runs the close flow, keyed on otaEnabled and the task's
 * upgrade status. Permission results are passed on to EasyPermissions.
 */
package com.galrato.module.service.ui.ota;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentVehicleOtaFragment300NBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 模块 OTA
 * 描述 我的OTA
 */
public class VehicleOtaFragment300N extends BaseFragment<FragmentVehicleOtaFragment300NBinding, MyVehicleOtaViewModel300N> {

    /**
     * Single handler, set as the binding's listener in bindExtraVariables; the fully qualified
     * names refer to the same inner class.
     */
    public VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler clickHandler = new VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler();

    public class VehicleOtaFragment300NClickHandler {
        public void onBackClicked(View view) {
            getActivity().finish();
        }

        public void onRefreshClicked(View view) {
            // Here a refresh means checkNewTask, not the version query that VehicleOtaFragment
            // uses.
            viewModel.checkNewTask();
        }

        public void copyHotline() {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(getString(R.string.mine_bind_consumer_hotline));

            ToastHelper.showShortToast(getContext(), getString(R.string.copy_success));
        }

        public void onCurVersionClicked(View view) {
        }

        public void onNewVersionClicked(View view) {
            // The action id must be defined on the current destination, or navigate throws
            // IllegalArgumentException.
            Navigation.findNavController(view).navigate(R.id.action_vehicleOtaFragment_to_newVersionFragment_300N);
        }

        public void onOtaSetClicked(View view) {
        }

        public void onCloseClicked() {
            // Same four-way choice as VehicleOtaFragment, but reading otaEnabled. Enabled with
            // status 2 shows the installing hint, enabled with status 5 shows the schedule hint,
            // and any other enabled state shows the two-button dialog. When disabled, OTA is
            // turned on and the task is checked again at once.
            if (viewModel.otaEnabled.getValue() &&
                    viewModel.otaTask != null &&
                    viewModel.otaTask.getNewVersionInfo() != null &&
                    2 == viewModel.otaTask.getNewVersionInfo().getAppUpgradeStatus()) {
                getBaseActivity().showConfirmOnly(
                        getString(R.string.ota_close_installing_hint),
                        v -> onInstallingCloseConfirmed(v));
            } else if (viewModel.otaEnabled.getValue() &&
                    viewModel.otaTask != null &&
                    viewModel.otaTask.getNewVersionInfo() != null &&
                    5 == viewModel.otaTask.getNewVersionInfo().getAppUpgradeStatus()) {
                getBaseActivity().showConfirmOnly(
                        getString(R.string.ota_close_had_schedule_hint),
                        v -> onScheduleCloseConfirmed(v));
            } else if (viewModel.otaEnabled.getValue()) {
                getBaseActivity().showDialog(new DialogUtil.DialogParams()
                        .setContent(getString(R.string.ota_close_hint))
                        .setCancelText(getString(R.string.base_cancel))
                        .setConfirmText(getString(R.string.base_confirm))
                        .setCancelListener(v -> onCloseConfirmed(v))
                        .setConfirmListener(v -> onCloseCancelled(v)));
            } else {
                viewModel.modifyOtaConfig(true);
                refreshVersion();
            }

        }

        /**
         * Like the other callbacks, shows the loading indicator before changing the view model.
         */
        private void onInstallingCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaEnabled.setValue(true);
        }

        private void onScheduleCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaEnabled.setValue(true);
        }


        private void onCloseConfirmed(View view) {
            getBaseActivity().showLoading();
            viewModel.otaEnabled.setValue(true);
        }

        private void onCloseCancelled(View view) {
            getBaseActivity().showLoading();
            viewModel.modifyOtaConfig(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The base class sees the result first; EasyPermissions then receives it with this
        // fragment as the receiver object.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Used after OTA is re-enabled; runs the same check as a refresh tap.
     */
    private void refreshVersion() {
        viewModel.checkNewTask();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        //进入立刻请求更新任务
        viewModel.checkNewTask();
    }

    @Override
    public void initArguments() {
        // A new component is built per call, with a module tied to the host activity;
        // requireActivity throws IllegalStateException if the fragment is detached.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        // Layout whose generated binding is FragmentVehicleOtaFragment300NBinding, matching the
        // class's type parameter.
        return R.layout.fragment_vehicle_ota_fragment300_n;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }
}
