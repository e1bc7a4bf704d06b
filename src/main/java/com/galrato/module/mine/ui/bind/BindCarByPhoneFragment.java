/*
 * Runs the phone-number path of binding a car. Clicks in the layout go to the inner
 * PhoneBindActions, which either opens the edit dialogs for VIN, phone and code or asks the
 * injected BindCarByPhoneViewModel to bind. Every dialog is built with this fragment's view model,
 * so the dialogs and the page work on one instance. The outcome comes back through bindSuccess. On
 * success an event is posted, and then the activity either closes or, on a first bind, shows a
 * password prompt whose buttons are handled by PhoneBindSetPwdListener and
 * PhoneBindCancelListener.
 */
package com.galrato.module.mine.ui.bind;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentBindCarByPhoneBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BindCarByPhoneFragment extends BaseFragment<FragmentBindCarByPhoneBinding, BindCarByPhoneViewModel> {

    /**
     * Handed to the layout as its event listener in bindExtraVariables; one instance lives as long
     * as the fragment.
     */
    public PhoneBindActions actions = new PhoneBindActions();

    /**
     * Each dialog is created on its first open and then reused, so it keeps the view model it was
     * built with.
     */
    private EditVinDialogFragment vinDialog;
    private EditPhoneDialogFragment phoneDialog;
    private EditCodeDialogFragment codeDialog;

    /**
     * These static helpers are how PhoneBindActions reaches the private show methods.
     */
    public static void openVinDialog(BindCarByPhoneFragment bindCarByPhoneFragment) {
        bindCarByPhoneFragment.showVinDialog();
    }

    public static void openPhoneDialog(BindCarByPhoneFragment bindCarByPhoneFragment) {
        bindCarByPhoneFragment.showPhoneDialog();
    }

    public static void openCodeDialog(BindCarByPhoneFragment bindCarByPhoneFragment) {
        bindCarByPhoneFragment.showCodeDialog();
    }

    /**
     * Returns the injected view model typed as BaseViewModel, so callers cast it back to
     * BindCarByPhoneViewModel.
     */
    public static BaseViewModel viewModelOf(BindCarByPhoneFragment bindCarByPhoneFragment) {
        return bindCarByPhoneFragment.viewModel;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Back press pops this fragment off the navigation stack instead of running the default
        // back action.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(BindCarByPhoneFragment.this).popBackStack();
            }
        };
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it is
        // dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Needs viewModel to be injected already by initArguments.
        viewModel.bindSuccess.observe(this, this::onBindResult);
    }

    private void onBindResult(Boolean isSuccess) {
        // Only true acts here; false leaves the page open.
        if (isSuccess) {
            // Notify subscribers that the car was bound
            EventBus.getDefault().post(new MessageEvent(8));
            // If firstBind is true, the set-password string is shown through showErrorRes and a
            // prompt opens whose two buttons both finish the activity. If it is false, the
            // activity finishes at once.
            if (viewModel.firstBind) {
                showErrorRes(R.string.mine_bind_success_set_pwd);
                new AlertDialog.Builder(getContext())
                        .setTitle("设置操作密码")
                        .setMessage("使用APP部分功能时，需要验证操作密码以提高操作安全性。默认操作密码为：123456，点击设置可重新设置操作密码")
                        .setPositiveButton("设置", new PhoneBindSetPwdListener(this))
                        .setNegativeButton("取消", new PhoneBindCancelListener(this))
                        .create().show();
            } else {
                requireActivity().finish();
            }
        }

    }

    @Override
    public void initArguments() {
        // Builds the module's Dagger component with the app-wide component as parent and injects
        // viewModel. initViews and the dialogs dereference that field, so the injection has to
        // come first.
        DaggerMineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectBindCarByPhoneFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_car_by_phone;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // This is how the layout's click bindings reach the methods of PhoneBindActions.
        getBinding().setEventListener(actions);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        // Page name meaning "bind car by phone number".
        return "手机号绑定车辆";
    }

    /**
     * The dialog is shown through the child fragment manager, so after recreation it finds this
     * fragment again through getParentFragment.
     */
    private void showCodeDialog() {
        if (codeDialog == null) {
            codeDialog = new EditCodeDialogFragment(viewModel);
        }
        codeDialog.show(getChildFragmentManager(), EditCodeDialogFragment.TAG);
    }

    private void showPhoneDialog() {
        if (phoneDialog == null) {
            phoneDialog = new EditPhoneDialogFragment(viewModel);
        }
        phoneDialog.show(getChildFragmentManager(), EditPhoneDialogFragment.TAG);
    }

    private void showVinDialog() {
        if (vinDialog == null) {
            vinDialog = new EditVinDialogFragment(viewModel);
        }
        vinDialog.show(getChildFragmentManager(), "EditVin");
    }

    /**
     * Click targets for the layout; each method acts on the enclosing fragment.
     */
    public class PhoneBindActions {
        public void goBack() {
            NavHostFragment.findNavController(BindCarByPhoneFragment.this).popBackStack();
        }

        /**
         * Starts the bind; the result arrives later through bindSuccess and onBindResult.
         */
        public void submitBind() {
            ((BindCarByPhoneViewModel) viewModelOf(BindCarByPhoneFragment.this)).bindCar();
        }

        public void onEditCode() {
            openCodeDialog(BindCarByPhoneFragment.this);
        }

        public void onEditPhone() {
            openPhoneDialog(BindCarByPhoneFragment.this);
        }

        public void onEditVin() {
            openVinDialog(BindCarByPhoneFragment.this);
        }

        /**
         * The hotline string is both the dialog text and the number that callHotline dials. The
         * host activity must be a BaseActivity for these casts.
         */
        public void showHotlineDialog() {
            ((BaseActivity) getActivity()).showDialog(new DialogUtil.DialogParams().setContent(getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(getString(R.string.mine_service_tel_cancel)).setConfirmText(getString(R.string.mine_service_tel_dial))
                    .setCancelListener(this::dismissHotlineDialog).setConfirmListener(this::callHotline));

        }

        /**
         * Shows the loading state, then hands the number to the activity, which dials it with its
         * own permission handling.
         */
        private void callHotline(View view) {
            ((BaseActivity) getActivity()).showLoading();
            ((BaseActivity) getActivity()).callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline));

        }

        private void dismissHotlineDialog(View view) {
            ((BaseActivity) getActivity()).showLoading();

        }

    }
}
