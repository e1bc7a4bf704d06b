/*
 * Account deletion screen: the layout calls the actions object through its listener variable, and
 * the delete button asks for confirmation in a dialog from the host activity. Confirming shows a
 * loading indicator and asks the view model to clear the account. initViews observes the view
 * model's cleared value, and a true value dismisses that dialog.
 */
package com.galrato.module.settings.ui.account.clear;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentClearAccountBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;

public class ClearAccountFragment extends BaseFragment<FragmentClearAccountBinding, ClearAccountViewModel> {

    public ClearAccountActions actions = new ClearAccountActions();

    public class ClearAccountActions {
        public void onCancelClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onClearAccountClick(View view) {
            // The host activity must be a BaseActivity, otherwise this cast throws
            // ClassCastException.
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showConfirm(getString(R.string.set_clear_account_commit_confirm), (nextView) -> {
                performAccountClear(activity, nextView);
            });
        }

        /**
         * 注销账户
         */
        private void performAccountClear(BaseActivity activity, View view) {
            // Loading is shown before the request starts; the cleared observer in initViews closes
            // it.
            activity.showLoading();
            viewModel.clearAccount();
        }
    }

    @Override
    public void initViews(@NonNull View view, Bundle savedInstanceState) {
        // Observed with the fragment as owner; only true triggers dismissal, and a false value
        // changes nothing.
        viewModel.cleared.observe(this, aBoolean -> {
            if (aBoolean) {
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
    }

    @Override
    public void initArguments() {
        // Injects viewModel through the settings component; the actions and initViews both rely on
        // it being set.
        SettingsComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .settingsViewModelModule(new SettingsViewModelModule(this))
                .build().injectClearAccountFragment(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_account;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(actions);
    }

    public boolean isIgnored() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "\u6ce8\u9500\u8d26\u53f7";
    }
}
