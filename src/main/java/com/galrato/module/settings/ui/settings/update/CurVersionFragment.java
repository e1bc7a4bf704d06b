/*
 * Shows a screen bound to the update view model that offers only a back action. The fragment
 * injects itself through a settings Dagger component, names its layout and binding variable, and
 * hands itself to the binding so the layout can call onBackClick.
 */
package com.galrato.module.settings.ui.settings.update;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentUpdateCurBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public class CurVersionFragment extends BaseFragment<FragmentUpdateCurBinding, SoftUpdateViewModel> {

    @Override
    public void initArguments() {
        // Each call builds a new component from the application-wide component and a module made
        // from the hosting activity, so requireActivity() throws if the fragment is not attached
        // yet.
        SettingsComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new SettingsViewModelModule(requireActivity()))
                .build()
                .injectCurVersionFragment(CurVersionFragment.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_cur;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setCurVersionFragment(CurVersionFragment.this);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    public void onBackClick(View view) {
        // Pops the back stack of the NavController found from the clicked view; findNavController
        // throws if that view is not inside a navigation host.
        Navigation.findNavController(view).navigateUp();
    }

    @Override
    public boolean isTrackingEnabled() {
        // Returning false turns tracking off for this screen.
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "当前版本";
    }
}
