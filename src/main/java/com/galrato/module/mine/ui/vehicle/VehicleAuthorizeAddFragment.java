/*
 * Screen for adding a vehicle authorization share. initViews copies the intent's "vin" and "mac"
 * extras into the view model, fetches the Bluetooth adapter, and observes share completion and
 * offline state, while bindExtraVariables hands clickHandler to the binding. Submitting logs a
 * tracking event. When offline it then shares directly; otherwise it first asks the key client
 * whether the vehicle's key is activated and, if not, offers to enable Bluetooth, activate the key
 * and share. The edit dialogs are created on first use with the view model and then reused.
 */
package com.galrato.module.mine.ui.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.bluetooth.ResultCallback;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentVehicleAuthorizeAddBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.person.dialog.AcountDialogFragment;
import com.galrato.module.mine.ui.person.dialog.AuthorizeContentFragment;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;
import com.galrato.module.mine.ui.person.dialog.RemarksDialogFragment;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

import java.util.HashMap;

public class VehicleAuthorizeAddFragment extends BaseFragment<FragmentVehicleAuthorizeAddBinding, VehicleAuthorizeAddModel> {

    /**
     * Handed to the binding through setEventListener in bindExtraVariables.
     */
    public AuthorizeClickHandler clickHandler = new AuthorizeClickHandler();

    /**
     * Each dialog is built lazily with the view model and kept in its field, so reopening shows
     * the same instance.
     */
    private AuthorizeContentFragment authorizeContentDialog;
    private AcountDialogFragment accountDialog;
    private RemarksDialogFragment remarksDialog;
    private BirthdayDialogFragment birthdayDialog;

    public class AuthorizeClickHandler {
        public void onBackClick() {
            getActivity().onBackPressed();
        }

        public void onAccountClick() {
            showAccountDialog();
        }

        public void onBirthdayClick() {
            showBirthdayDialog();
        }

        public void onRemarksClick() {
            showRemarksDialog();
        }

        public void onSubmitClick() {
            // The "key" label goes in first, so a page parameter with the same key would replace
            // it during putAll.
            HashMap<String, Object> params = new HashMap<>();
            params.put("key", "确认授权");
            params.putAll(getPageParams(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(params);

            // isOffline mirrors the app's offline LiveData through the observer set in initViews.
            // Offline submits skip the key-activation check.
            if (viewModel.isOffline) {
                viewModel.validateAndShare();
            } else {
                // The check is keyed by vehicleId, which holds the intent's "vin" extra.
                viewModel.bluetoothManager.getKeyClient().checkKeyActivated(viewModel.vehicleId.getValue(), new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        viewModel.validateAndShare();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // When the check fails, the user is asked whether to activate the
                        // Bluetooth key and share. Confirming starts requestBluetoothAndActivate
                        // and then shows the loading indicator.
                        showDialog("检测到您当前蓝牙钥匙未激活,是否激活蓝牙钥匙并分享",
                                "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestBluetoothAndActivate();
                                        showLoading();
                                    }
                                });
                    }
                });
            }
        }

        /**
         * Cancel has no effect here.
         */
        public void onCancelClick() {
        }
    }

    private void showAccountDialog() {
        if (accountDialog == null) {
            accountDialog = new AcountDialogFragment(viewModel);
        }
        accountDialog.show(getChildFragmentManager(), "EditAcount");
    }

    private void showAuthorizeContentDialog() {
        if (authorizeContentDialog == null) {
            authorizeContentDialog = new AuthorizeContentFragment(viewModel);
        }
        authorizeContentDialog.show(getChildFragmentManager(), "EditAuthorizeContent");
    }

    private void showRemarksDialog() {
        if (remarksDialog == null) {
            remarksDialog = new RemarksDialogFragment(viewModel);
        }
        remarksDialog.show(getChildFragmentManager(), "EditRemarks");
    }

    private void showBirthdayDialog() {
        if (birthdayDialog == null) {
            birthdayDialog = new BirthdayDialogFragment(viewModel);
        }
        birthdayDialog.show(getChildFragmentManager(), "EditBirthday");
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return getString(R.string.mine_authorize_add);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A missing "vin" or "mac" extra makes getStringExtra return null, and that null is stored
        // in the view model.
        Intent intent = getActivity().getIntent();
        viewModel.vehicleId.setValue(intent.getStringExtra("vin"));
        viewModel.vehicleName.setValue(intent.getStringExtra("mac"));
        // bluetoothAdapter is set only here, so requestBluetoothAndActivate relies on initViews
        // having run first.
        bluetoothAdapter = ((BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        // Only a true value ends the screen, setting RESULT_OK for the caller before going back;
        // false is ignored.
        viewModel.shareComplete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                }
            }
        });

        viewModel.getDataManager2().getAppState().getOfflineLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                viewModel.isOffline = s;
            }
        });
    }

    @Override
    public void initArguments() {
        // Builds a MineActivityComponent from a view-model module for the host activity and the
        // application component, then injects this fragment.
        MineActivityComponent
                .builder()
                .activityModule(new MineViewModelModule(requireActivity()))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectVehicleAuthorizeAddFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_authorize_add;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    /**
     * Request code sent with the enable-Bluetooth intent and matched again in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 0x1001;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * For example, with Bluetooth off the system enable prompt is launched, and on RESULT_OK
     * onActivityResult calls this method again, which now takes the activate branch. Activation
     * uses vehicleId and vehicleName. Success calls share rather than validateAndShare, and
     * failure shows the message as a toast.
     */
    @SuppressLint("MissingPermission")
    public void requestBluetoothAndActivate() {
        //判断蓝牙适配器是否可用
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            viewModel.bluetoothManager.getKeyClient().activateKey(viewModel.vehicleId.getValue(), viewModel.vehicleName.getValue(), new ResultCallback() {
                @Override
                public void onSuccess() {
                    viewModel.share();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user declining, ends the flow without activating the
        // key.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                requestBluetoothAndActivate();
            }
        }
    }
}
