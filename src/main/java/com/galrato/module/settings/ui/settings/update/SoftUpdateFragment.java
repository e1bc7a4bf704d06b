/*
 * Main software-update screen. It asks the view model to check for updates when its views are set
 * up and again on the save click. Clicks lead to the current-version, new-version and
 * update-setting screens through the navigation graph. The click methods live in the inner
 * ClickHandlers object, which the binding receives as its event listener.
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
import com.galrato.module.settings.databinding.FragmentSoftUpdateBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public class SoftUpdateFragment extends BaseFragment<FragmentSoftUpdateBinding, SoftUpdateViewModel> {

    /**
     * Not static, so each handler reaches the enclosing fragment's viewModel at the moment of the
     * click.
     */
    public class ClickHandlers {
        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onSaveClick(View view) {
            viewModel.checkUpdate();
        }

        public void onCurVersionClick(View view) {
            // Each navigate call uses an action defined from softUpdateFragment, so it works only
            // while this fragment is the current destination.
            Navigation.findNavController(view).navigate(R.id.action_softUpdateFragment_to_curVersionFragment);
        }

        public void onNewVersionClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_softUpdateFragment_to_newVersionFragment);
        }

        public void onSettingClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_softUpdateFragment_to_updateSettingFragment);
        }
    }

    /**
     * Created together with the fragment, so it already exists when bindExtraVariables passes it
     * to the binding.
     */
    public ClickHandlers clickHandlers = new ClickHandlers();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A check runs whenever initViews runs, in addition to the one started by the save click.
        viewModel.checkUpdate();
    }

    @Override
    public void initArguments() {
        SettingsComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new SettingsViewModelModule(requireActivity()))
                .build()
                .injectSoftUpdateFragment(SoftUpdateFragment.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_soft_update;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandlers);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "软件更新";
    }
}
