/*
 * Account and security screen: the layout's clicks reach the inner actions object, which checks
 * login through the view model. It then navigates within the graph, opens the vehicle route, or
 * starts the control password activity for a result. onActivityResult tells the two password flows
 * apart by request code. Operation protection moves on to its own screen, and the fingerprint flow
 * keeps or rolls back the securityEnabled value that the switch set ahead of time.
 */
package com.galrato.module.settings.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentAccountSecurityBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;

import java.util.HashMap;

/**
 * 账号与安全页
 */
public class AccountSecurityFragment extends BaseFragment<FragmentAccountSecurityBinding, AccountSecurityViewModel> {

    /**
     * 4 << 10 is 4096, so the fingerprint code is 4097; onActivityResult recognises each password
     * flow by its code.
     */
    public final static int REQUEST_OPERATION_PROTECT = 4 << 10;
    public final static int REQUEST_FINGER_PWD = REQUEST_OPERATION_PROTECT + 1;
    /**
     * Read from the host intent only while still null, so it outlives the intent reset in
     * initViews; onVehicleClick does nothing without it.
     */
    private GarageBean vehicleBean;
    /**
     * Set as the layout's handler in bindExtraVariables, so layout click bindings call these
     * methods.
     */
    public AccountSecurityActions actions = new AccountSecurityActions();

    public class AccountSecurityActions {
        public void onBackClick() {
            getActivity().onBackPressed();
        }

        public void onFingerprintToggle(View view) {
            // When logged out, the switch is forced back off so it never shows an enabled state.
            if (!viewModel.isLoggedIn()) {
                isNetworkAvailable();
                ((Switch) view).setChecked(false);
                return;
            }
            // Switching on only sets the live value here; setSecurityEnabled(true) is called once
            // the password activity returns a positive result.
            if (((Switch) view).isChecked()) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("key", "\u6307\u7eb9\u5bc6\u7801\u5f00\u542f");
                // Merged after the event key, so a same-named key from the page params would
                // replace it.
                map.putAll(getPageParams(getActivity()));
                com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
                viewModel.securityEnabled.setValue(true);
                String controlTitle = getString(R.string.set_account_finger_pwd);

                Postcard postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                        .withString("ControlTitleStr", controlTitle);
                // completion resolves the route's destination class, which the plain Intent needs;
                // the fragment starts that Intent itself so the result comes back to this
                // fragment.
                LogisticsCenter.completion(postcard);

                Intent intent = new Intent(AccountSecurityFragment.this.getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, REQUEST_FINGER_PWD);
            } else {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("key", "\u6307\u7eb9\u5bc6\u7801\u5173\u95ed");
                map.putAll(getPageParams(getActivity()));
                com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
                // Switching off needs no password and takes effect at once, both stored and in the
                // live value.
                viewModel.setSecurityEnabled(false);
                viewModel.securityEnabled.setValue(false);
            }
        }

        public void onDeviceManageClick(View view) {
            // Device management, operation verification and operation protection require login;
            // password reset and address do not.
            if (!viewModel.isLoggedIn()) {
                isNetworkAvailable();
                return;
            }
            Navigation.findNavController(view).navigate(R.id.action_accountSecurityFragment_to_deviceManageFragment);
        }

        public void onForgetPasswordClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_accountSecurityFragment_to_forgetOrResetPassWordFragment);
        }

        public void onAddressClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_accountSecurityFragment_to_addressSetFragment);
        }

        public void onOperationVerifyClick(View view) {
            if (!viewModel.isLoggedIn()) {
                isNetworkAvailable();
                return;
            }
            Navigation.findNavController(view).navigate(R.id.action_accountSecurityFragment_to_operationVerifyFragment);
        }

        public void onVehicleClick(View view) {
            if (vehicleBean != null)
                ARouter.getInstance().build("/vehicle/vehicle_activity")
                        .withParcelable("VEHICLE_BEAN", vehicleBean)
                        .navigation();
        }

        public void onOperationProtectClick(View view) {
            if (!viewModel.isLoggedIn()) {
                isNetworkAvailable();
                return;
            }

            // Same password activity as the fingerprint flow, told apart only by its title and
            // request code 4096.
            String controlTitle = getString(R.string.set_account_operation_protect);

            Postcard postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                    .withString("ControlTitleStr", controlTitle);
            LogisticsCenter.completion(postcard);

            Intent intent = new Intent(AccountSecurityFragment.this.getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            startActivityForResult(intent, REQUEST_OPERATION_PROTECT);

        }
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return getString(R.string.set_account_security);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        boolean isOperationPwd = getActivity().getIntent().getBooleanExtra("operationPwd", false);
        if (vehicleBean == null)
            vehicleBean = requireActivity().getIntent().getParcelableExtra("VEHICLE_BEAN");
        // clPerson is shown only when a vehicle was supplied.
        if (vehicleBean == null) {
            getBinding().clPerson.setVisibility(View.GONE);
        } else {
            getBinding().clPerson.setVisibility(View.VISIBLE);
        }
        if (isOperationPwd) {
            // Goes through the click handler, so the login check still applies to this automatic
            // jump to operation verification.
            actions.onOperationVerifyClick(getBinding().viewOperation);
            // An empty intent clears the operationPwd flag, so recreating the view, such as on
            // returning from the verify screen, does not jump again.
            getActivity().setIntent(new Intent());
        }
    }

    @Override
    public void initArguments() {
        // Injects viewModel through the settings component, using this fragment's view model
        // module and the app-wide component.
        SettingsComponentImpl.builder()
                .settingsViewModelModule(new SettingsViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectAccountSecurityFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_security;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setHandler(actions);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: 4096 with RESULT_OK and ControlPwdResult true opens operation protection; any
        // other outcome stays on this screen.
        if (requestCode == REQUEST_OPERATION_PROTECT) {
            if (resultCode == Activity.RESULT_OK) {

                boolean isSetting = data.getBooleanExtra("ControlPwdResult", false);
                if (isSetting) {

                    Navigation.findNavController(getBinding().tvProtect).navigate(R.id.action_accountSecurityFragment_to_operationProtectFragment);

                }
            }
        } else if (requestCode == REQUEST_FINGER_PWD) {
            // Only RESULT_OK with ControlPwdResult true stores the setting; a cancel or a false
            // result turns the switch's live value back off.
            if (resultCode == Activity.RESULT_OK) {
                boolean isSetting = data.getBooleanExtra("ControlPwdResult", false);
                if (isSetting) {
                    viewModel.setSecurityEnabled(true);
                } else {
                    viewModel.securityEnabled.setValue(false);
                }
            } else {
                viewModel.securityEnabled.setValue(false);
            }
        }
    }

    public boolean isIgnored() {
        return false;
    }
}
