/*
 * Confirmation page shown after a code scan. It reads a sign string from its arguments, decodes it
 * with DecodeUtils and fills the view model's vin and scanCode, and vin is observed so it appears
 * in curVinText. Clicks go to ScanBindActions, whose submitBind calls bindByScan. The result
 * returns through bindSuccess. On success an event is posted, and then the activity either closes
 * or, on a first bind, shows a password prompt handled by ScanBindSetPwdListener and
 * ScanBindCancelListener.
 */
package com.galrato.module.mine.ui.bind;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.utils.DecodeUtils;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentBindCarByScanSuccessBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BindCarByScanSuccessFragment extends BaseFragment<FragmentBindCarByScanSuccessBinding, BindCarByScanViewModel> {

    /**
     * Handed to the layout as its event listener in bindExtraVariables.
     */
    public ScanBindActions actions = new ScanBindActions();

    /**
     * Returns the view model typed as BaseViewModel; submitBind casts it back to
     * BindCarByScanViewModel.
     */
    public static BaseViewModel viewModelOf(BindCarByScanSuccessFragment bindCarByScanSuccessFragment) {
        return bindCarByScanSuccessFragment.viewModel;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The observer is registered before loadVinFromSign sets vin, so the value set there
        // reaches setVinText once the fragment is active.
        viewModel.vin.observe(this, this::setVinText);
        loadVinFromSign();
        viewModel.bindSuccess.observe(this, this::onBindResult);
    }

    /**
     * vin and scanCode stay unchanged in each of these cases: no arguments, a missing or empty
     * sign, a failing decode, or decoded text shorter than 17 characters. The short case throws
     * StringIndexOutOfBoundsException from substring, and the catch swallows it together with
     * decode errors.
     */
    private void loadVinFromSign() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String sign = arguments.getString("sign");
            if (!TextUtils.isEmpty(sign)) {
                try {
                    String source = DecodeUtils.decode(sign);
                    // The VIN is the first 17 characters of the decoded sign
                    viewModel.vin.setValue(source.substring(0, 17));
                    // scanCode holds the raw sign, not the decoded text, and is set only after vin
                    // succeeded.
                    viewModel.scanCode.setValue(sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setVinText(String vin) {
        // A null or empty vin leaves the text already on screen.
        if (!TextUtils.isEmpty(vin)) {
            getBinding().curVinText.setText(vin);
        }
    }

    private void onBindResult(Boolean isSuccess) {
        // Only true acts here; false leaves the page open.
        if (isSuccess) {
            // Notify subscribers that the car was bound
            EventBus.getDefault().post(new MessageEvent(8));
            // If firstBind is true, the set-password string is shown and a prompt opens whose two
            // buttons both finish the activity. If it is false, the activity finishes at once.
            if (viewModel.firstBind) {
                showErrorRes(R.string.mine_bind_success_set_pwd);
                new AlertDialog.Builder(getContext())
                        .setTitle("设置操作密码")
                        .setMessage("使用APP部分功能时，需要验证操作密码以提高操作安全性。默认操作密码为：123456，点击设置可重新设置操作密码")
                        .setPositiveButton("设置", new ScanBindSetPwdListener(this))
                        .setNegativeButton("取消", new ScanBindCancelListener(this))
                        .create().show();
            } else {
                requireActivity().finish();
            }
        }

    }

    @Override
    public void initArguments() {
        DaggerMineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectBindCarByScanSuccessFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_car_by_scan_success;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Besides the action handlers, the fragment itself is bound to the layout variable named
        // position.
        getBinding().setVariable(DataBindingIds.position, this);
        getBinding().setEventListener(actions);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "扫码绑定车辆成功";
    }

    public class ScanBindActions {
        public void goBack() {
            NavHostFragment.findNavController(BindCarByScanSuccessFragment.this).popBackStack();
        }

        /**
         * The outcome comes back later through bindSuccess and onBindResult.
         */
        public void submitBind() {
            ((BindCarByScanViewModel) viewModelOf(BindCarByScanSuccessFragment.this)).bindByScan();
        }

        /**
         * The hotline string is both the dialog text and the number callHotline dials. The host
         * activity must be a BaseActivity.
         */
        public void showHotlineDialog() {
            ((BaseActivity) getActivity()).showDialog(new DialogUtil.DialogParams().setContent(getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(getString(R.string.mine_service_tel_cancel)).setConfirmText(getString(R.string.mine_service_tel_dial))
                    .setCancelListener(this::dismissHotlineDialog).setConfirmListener(this::callHotline));
        }

        /**
         * Shows the loading state, then lets the activity dial with its own permission handling.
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
