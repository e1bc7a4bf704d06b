/*
 * Update-settings screen with a switch for automatic updates. The binding receives this fragment
 * so the layout can call onBackClick and onSwitchChanged. Each switch change is passed as a
 * boolean to the view model's setAutoUpdate. Like the other update screens, the fragment injects
 * itself through a newly built settings component.
 */
package com.galrato.module.settings.ui.settings.update;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentUpdateSettingBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public class UpdateSettingFragment extends BaseFragment<FragmentUpdateSettingBinding, SoftUpdateViewModel> {

    @Override
    public void initArguments() {
        // requireActivity() throws if this runs before the fragment is attached, because the view
        // model module is made from the hosting activity.
        SettingsComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new SettingsViewModelModule(requireActivity()))
                .build()
                .injectUpdateSettingFragment(UpdateSettingFragment.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_setting;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setFragment(UpdateSettingFragment.this);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    public void onBackClick(View view) {
        // Returns through the NavController found from the clicked view.
        Navigation.findNavController(view).navigateUp();
    }

    public void onSwitchChanged(View view) {
        // The cast assumes this handler is attached only to a Switch, and any other view throws
        // ClassCastException. The state after the change is read, so turning the switch on sends
        // true.
        boolean isChecked = ((Switch) view).isChecked();
        viewModel.setAutoUpdate(isChecked);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "软件更新设置";
    }
}
