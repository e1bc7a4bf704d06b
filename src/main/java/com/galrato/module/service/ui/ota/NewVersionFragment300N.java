/*
 * Runs the 300N new-version screen on MyVehicleOtaViewModel300N, in the same way as
 * NewVersionFragment but using installIdle and installStarted. It queries the install state once
 * when the view is set up. It then polls from a Timer thread while installStarted is true, and
 * queries once more a second after confirm. When installIdle turns true the screen closes with a
 * success toast, and onDestroy cancels the polling timer.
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
import com.galrato.module.service.databinding.FragmentNewVersionFragment300NBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.TimePickerDialog;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import java.util.Timer;
import java.util.TimerTask;

public class NewVersionFragment300N extends BaseFragment<FragmentNewVersionFragment300NBinding, MyVehicleOtaViewModel300N> {


    public Animation loadingAnimation;

    private OtaDownloadDialogFragment downloadDialog;

    public ClickHandler clickHandler = new ClickHandler();
    private TimePickerDialog timeDialog;

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.upgradeBlocked.setValue(false);
                Navigation.findNavController(getBinding().backImage).navigateUp();
            }
        });
        viewModel.installIdle.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // Going through the back dispatcher reaches the callback registered below,
                    // which clears installStarted and navigates up; the toast follows.
                    getActivity().onBackPressed();
                    ToastHelper.showShortToast(getActivity(), getString(R.string.ota_update_success));
                }
            }
        });

        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.service_checking_bg_anim);
        loadingAnimation.setInterpolator(new LinearInterpolator());

        viewModel.installStarted.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getBinding().versionActionButton.setVisibility(View.INVISIBLE);
                    Log.w("NewVersion", "jdoe version changed:installing");
                    viewModel.otaState.setValue(260);
                } else {
                    Log.w("NewVersion", "jdoe version changed:install failed");
                }
            }
        });
        // Added after the callback at the top, so while both are enabled the dispatcher runs this
        // one on back press, and that earlier upgradeBlocked reset is not reached.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.installStarted.setValue(false);
                Navigation.findNavController(root).navigateUp();
            }
        });
        setupViews();
        // Queries once right away, so the state is known before the first timer tick ten seconds
        // later.
        viewModel.queryInstallState();
        // Poll the install state every 10 seconds while an install is running
        refreshTimer = new Timer();
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. Queries go out only while installStarted
                // is true, but the timer keeps ticking when it is false.
                if (viewModel.installStarted.getValue()) {
                    viewModel.queryInstallState();
                }
            }
        };
        // The first run comes after 10,000 ms and then every 10,000 ms, so a view set up at t=0
        // polls at 10 s, 20 s, 30 s and so on until the timer is cancelled.
        refreshTimer.schedule(refreshTask, 10 * 1000, 10 * 1000);
    }

    public Timer refreshTimer;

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
        return R.layout.fragment_new_version_fragment300_n;
    }

    @Override
    public int getBindingVariableId() {
        return com.galrato.module.service.BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }



    private boolean initialized=false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the polling thread. The null check covers a fragment destroyed before
        // initViews ran.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    public class ClickHandler {

        public void startCheck() {
            viewModel.scheduleInstall("", true);
        }

        public void onCancelClick(View view) {
            // Clearing installStarted makes the periodic task stop querying before this fragment
            // navigates up.
            viewModel.installStarted.setValue(false);
            Navigation.findNavController(view).navigateUp();
        }

        public void onConfirmClick(View view) {
            viewModel.startUpgrade();
            // A one-shot timer whose task cancels its own Timer first, so its thread ends after
            // this single run. Confirming at t=0 gives one query near t=1 s if installStarted is
            // true by then, on top of the 10 s polling.
            final Timer confirmTimer = new Timer();
            confirmTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    confirmTimer.cancel();
                    if (viewModel.installStarted.getValue()) {
                        viewModel.queryInstallState();
                    }
                }
            },1000);
        }

        public void showTimeDialog() {
            // The dialog is created only on the first call, so the start and end times from
            // otaTask.getNewVersionInfo() are read then and kept for later openings.
            if(timeDialog==null)
                timeDialog=new TimePickerDialog(getContext(), "",  viewModel.otaTask.getNewVersionInfo().getTaskStartTime(), viewModel.otaTask.getNewVersionInfo().getTaskEndTime(),(time)->{
                    // Sends the picked time's string with false to scheduleInstall and returns the
                    // same string to the dialog.
                    viewModel.scheduleInstall(time.toString(), false);
                    return time.toString();
                });
            timeDialog.show();
        }
    }

    private void setupViews() {
    }


}
