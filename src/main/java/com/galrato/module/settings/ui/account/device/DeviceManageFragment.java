/*
 * Shows the account's login devices and lets the user give one of them an alias. initArguments
 * injects DeviceManageViewModel. initViews attaches the adapter, observes the view model's device
 * list and selected index, then asks it to load the list. Clicks from the layout and from each row
 * go to the one DeviceManageClickHandler, which stores the chosen device in
 * viewModel.selectedDevice before opening the remark dialog. The dialog reads that field and hands
 * the new name back to the same view model.
 */
package com.galrato.module.settings.ui.account.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.LoginDeviceBean;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentDeviceManageBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;

import java.util.List;

public class DeviceManageFragment extends BaseFragment<FragmentDeviceManageBinding, DeviceManageViewModel> {

    /**
     * Created on first use, then reused for every later edit.
     */
    private DeviceRemarkDialogFragment remarkDialog;

    /**
     * Created together with the fragment, so it already exists when initViews gives it to the
     * adapter and bindExtraVariables gives it to the layout.
     */
    public DeviceManageClickHandler clickHandler = new DeviceManageClickHandler();

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录设备管理";
    }

    @Override
    public void initViews(@NonNull View v, @Nullable Bundle savedInstanceState) {
        DeviceListAdapter adapter = new DeviceListAdapter(clickHandler);
        getBinding().deviceList.setAdapter(adapter);
        // The adapter diffs each new list against the one shown, using its id and reference
        // checks.
        viewModel.deviceList.observe(this, new Observer<List<LoginDeviceBean>>() {
            @Override
            public void onChanged(List<LoginDeviceBean> loginDeviceBeans) {
                adapter.submitList(loginDeviceBeans);
            }
        });
        viewModel.selectedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // -1 means there is no row to refresh. Any other value redraws only that row; for
                // example, index 2 rebinds the third item.
                if (index != -1){
                    adapter.notifyItemChanged(index);
                }
            }
        });
        viewModel.loadDeviceList();
    }

    @Override
    public void initArguments() {
        // Builds the settings component from the app component and a view-model module made with
        // this fragment, then injects viewModel. The other methods here all read viewModel.
        SettingsComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .settingsViewModelModule(new SettingsViewModelModule(this))
                .build().injectDeviceManageFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_manage;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }

    /**
     * The dialog instance is kept, so its onViewCreated reloads the alias of
     * viewModel.selectedDevice each time it is shown.
     */
    private void showRemarkDialog(){
        if (remarkDialog == null){
            remarkDialog = new DeviceRemarkDialogFragment(viewModel);
        }
        remarkDialog.show(getChildFragmentManager(), DeviceRemarkDialogFragment.TAG);
    }

    public class DeviceManageClickHandler{

        public void onBackClick(View v){
            Navigation.findNavController(v).navigateUp();
        }

        /**
         * Selects viewModel.currentDevice instead of a row's device, then opens the same dialog.
         */
        public void onRemarkSaved(){
            viewModel.selectedDevice = viewModel.currentDevice;
            showRemarkDialog();
        }

        public void onDeviceEdit(LoginDeviceBean device) {
            // An empty alias is replaced by the device name, so the dialog opens with text in it.
            // This changes the bean in place.
            if (TextUtils.isEmpty(device.getAliasName())){
                device.setAliasName(device.getDeviceName());
            }
            viewModel.selectedDevice = device;
            showRemarkDialog();
        }
    }
}
