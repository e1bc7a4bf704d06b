/*
 * Drives the new-version OTA screen through MyVehicleOtaViewModel. Buttons bound through
 * eventListener start a check, confirm an install, cancel, or pick a time for a scheduled install.
 * LiveData observers on autoUpgradeEnabled, upgradeEnabled and isUpgrading hide buttons, write
 * otaState, or leave the screen with a success toast. The back path and the cancel path both clear
 * isUpgrading before navigating up.
 */
package com.galrato.module.service.ui.ota;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentNewVersionBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.TimePickerDialog;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public class NewVersionFragment extends BaseFragment<FragmentNewVersionBinding, MyVehicleOtaViewModel> {


    public Animation loadingAnimation;
    private boolean isInstalling = false;
    private OtaDownloadDialogFragment downloadDialog;
    /**
     * Creates the dialog once and then reuses it. Showing it through the child fragment manager
     * makes this fragment its parent, which OtaDownloadDialogFragment relies on to get the view
     * model back after it is recreated. The tag equals OtaDownloadDialogFragment.TAG.
     */
    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new OtaDownloadDialogFragment(viewModel);
        }
        downloadDialog.show(getChildFragmentManager(), "OtaDownload");
    }

    public ClickHandler clickHandler = new ClickHandler();
    private TimePickerDialog timeDialog;

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.autoUpgradeEnabled.setValue(false);
                Navigation.findNavController(getBinding().backImage).navigateUp();
            }
        });
        viewModel.autoUpgradeEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Setting the value back to false inside the observer fires this observer again
                // with false, which takes no branch, so each true is handled once.
                if (aBoolean){
                    getBinding().versionActionButton.setVisibility(View.GONE);
                    viewModel.autoUpgradeEnabled.setValue(false);
                }
            }
        });
        viewModel.upgradeEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // onBackPressed goes through the activity's back dispatcher, so the callback
                    // registered below clears isUpgrading and navigates up, and then the toast is
                    // shown.
                    getActivity().onBackPressed();
                    ToastHelper.showShortToast(getActivity(), getString(R.string.ota_update_success));
                }
            }
        });

        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.service_checking_bg_anim);
        // A linear interpolator makes the loaded animation run at a constant rate.
        loadingAnimation.setInterpolator(new LinearInterpolator());

        viewModel.isUpgrading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // INVISIBLE keeps the space of both buttons in the layout, so the rest of the
                    // screen does not shift while installing.
                    getBinding().subscribeButton.setVisibility(View.INVISIBLE);
                    getBinding().versionActionButton.setVisibility(View.INVISIBLE);
                    Log.w("NewVersion", "jdoe version changed:installing");
                    viewModel.otaState.setValue(260);
                } else {
                    Log.w("NewVersion", "jdoe version changed:install failed");
                }
            }
        });
        // This callback is registered after the one above, and the dispatcher calls the most
        // recently added enabled callback, so while both are enabled only this one runs on back
        // press.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.isUpgrading.setValue(false);
                Navigation.findNavController(root).navigateUp();
            }
        });
        setupViews();
    }

    @Override
    public void initArguments() {
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_version;
    }

    @Override
    public int getBindingVariableId() {
        return com.galrato.module.service.BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    public class ClickHandler {

        public void startCheck() {
            // Passes an empty time with true; showTimeDialog instead passes a picked time with
            // false.
            viewModel.scheduleInstall("", true);
        }

        public void onCancelClick(View view) {
            viewModel.isUpgrading.setValue(false);
            Navigation.findNavController(view).navigateUp();
        }

        public void onConfirmClick(View view) {
           viewModel.startInstall();
        }

        public void showTimeDialog() {
            // The dialog is built only on the first call, so the start and end times read from
            // otaTask at that moment are kept for every later opening.
            if(timeDialog==null)
            timeDialog=new TimePickerDialog(getContext(), "",  viewModel.otaTask.getNewVersionInfo().getTaskStartTime(), viewModel.otaTask.getNewVersionInfo().getTaskEndTime(),(time)->{
              // Receives the picked time, schedules the install with its string form and false,
              // and returns the same string to the dialog.
              viewModel.scheduleInstall(time.toString(), false);

                return time.toString();
            });
            timeDialog.show();
        }
    }

    private void setupViews() {
    }


}
