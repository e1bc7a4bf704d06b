/*
 * Binds a vehicle by certificate number as one step of the bind navigation graph. The layout's
 * taps go through the bound click handler: the certificate and VIN dialogs are built around this
 * fragment's view model, and submitting calls its bindCar. The bindSuccess observer reacts to the
 * outcome by posting an EventBus event and then either closing the host activity or, on a first
 * bind, showing a set-password dialog whose two listener classes each finish the activity. Back
 * presses and goBack pop the navigation back stack rather than finishing the activity.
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
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentBindCarByHegeBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BindCarByHegeFragment extends BaseFragment<FragmentBindCarByHegeBinding, BindCarByHegeViewModel> {
    public BindCarClickHandler clickHandler = new BindCarClickHandler();
    private EditVinDialogFragment vinDialog;
    private EditCertificateDialogFragment certificateDialog;

    /**
     * A false value leaves the user on this screen to correct the input and retry.
     */
    private void onBindResult(Boolean result) {
        if (result) {
            // Posted before either branch, so subscribers are told of the bind whether the
            // activity closes now or after the dialog.
            EventBus.getDefault().post(new MessageEvent(8));
            if (viewModel.firstBind) {
                showErrorRes(R.string.mine_bind_success_set_pwd);
                // The activity stays open until a button is chosen, since both listeners finish
                // it.
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle("设置操作密码")
                        .setMessage("使用APP部分功能时，需要验证操作密码以提高操作安全性。默认操作密码为：123456，点击设置可重新设置操作密码")
                        .setPositiveButton("设置", new HegeBindSetPwdListener(BindCarByHegeFragment.this))
                        .setNegativeButton("取消", new HegeBindCancelListener(BindCarByHegeFragment.this))
                        .create();
                alertDialog.show();
            } else {
                requireActivity().finish();
            }
        }
    }

    private void showCertificateDialog() {
        // Created once and reused on later taps; it is built with this fragment's view model, the
        // same one submitVerification's bindCar call runs on.
        if (certificateDialog == null) {
            certificateDialog = new EditCertificateDialogFragment(viewModel);
        }
        certificateDialog.show(getChildFragmentManager(), "EditCertificate");
    }

    private void showVinDialog() {
        // Same lazy reuse as the certificate dialog, sharing the same view model.
        if (vinDialog == null) {
            vinDialog = new EditVinDialogFragment(viewModel);
        }
        vinDialog.show(getChildFragmentManager(), "EditVin");
    }

    @Override
    public void initViews(@NonNull View rootView, Bundle savedInstanceState) {

        // Enabled from the start and registered with this fragment as the lifecycle owner, so it
        // applies only while the fragment is started and is dropped when the fragment is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(BindCarByHegeFragment.this).popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        viewModel.bindSuccess.observe(this, this::onBindResult);
    }

    @Override
    public void initArguments() {
        // Unlike MineFragment, the module here is built from the host activity instead of the
        // fragment.
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectBindCarByHegeFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_car_by_hege;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Tracking is turned off for this step, while the host BindCarActivity turns it on.
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "合格证号绑定车辆";
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventHandler(clickHandler);
    }

    public class BindCarClickHandler {

        /**
         * 返回上一页
         */
        public void goBack() {
            NavHostFragment.findNavController(BindCarByHegeFragment.this).popBackStack();
        }

        /**
         * 提交验证，绑定车辆
         */
        public void submitVerification() {
            viewModel.bindCar();
        }

        /**
         * 打开拨打热线弹窗
         */
        public void showHotlineDialog() {
            ((BaseActivity) getActivity()).showDialog(
                    new DialogUtil.DialogParams()
                            .setContent(getString(R.string.mine_bind_consumer_hotline))
                            .setCancelText(getString(R.string.mine_service_tel_cancel))
                            .setConfirmText(getString(R.string.mine_service_tel_dial))
                            .setCancelListener(this::onCancelDialClick)
                            .setConfirmListener(this::onConfirmDialClick)
            );
        }

        public void onCertificateClick() {
            showCertificateDialog();
        }

        public void onVinClick() {
            showVinDialog();
        }

        private void onCancelDialClick(View view) {
            ((BaseActivity) getActivity()).showLoading();
        }

        /**
         * The number dialed is the same string resource the dialog shows as its content.
         */
        private void onConfirmDialClick(View view) {
            ((BaseActivity) getActivity()).showLoading();
            ((BaseActivity) getActivity()).callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline));
        }
    }

}
