/*
 * Drives the add-fence form screen: a click handler bound into the layout flips reminder flags on
 * the injected AddFenceViewModel, opens a week picker, and leads to the address and to-do screens.
 * Reaching the address screen requires location services to be on and location permissions to be
 * held. If either is missing, a dialog or permission request is shown and navigation stops.
 * Arguments built by AddSceneFragment mark entry from the scene screen, which hides the next-step
 * button.
 */
package com.galrato.module.service.ui.fence.add;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.utils.LocationHelper2;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentAddFenceBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.fence.FenceWeekDialogFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public class AddFenceFragment extends BaseFragment<FragmentAddFenceBinding, AddFenceViewModel> {

    public AddFenceClickHandler clickHandler = new AddFenceClickHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A marquee-ellipsized TextView only scrolls while selected, so if the layout uses
        // marquee, this lets a long address move across the view instead of staying cut off.
        getBinding().tvAddress.setSelected(true);

        // Arguments are optional; with none, the button keeps its layout visibility. fromBundle
        // reads a missing fromSceneFragment as false, so only an explicit true, as sent by
        // AddSceneFragment.onAddFenceClick, hides the next step.
        if (getArguments() != null) {
            AddSceneFragmentArgs args = AddSceneFragmentArgs.fromBundle(getArguments());
            boolean fromSceneFragment = args.getFromSceneFragment();
            if (fromSceneFragment) {
                getBinding().btnNextStep.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initArguments() {
        // viewModel is filled in by this injection, and every handler method below reads it, so
        // they rely on it having run; the component receives the hosting activity through
        // ServiceViewModelModule.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_fence;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // The layout's fragment variable receives the click handler rather than the fragment, so
        // layout click expressions resolve against AddFenceClickHandler.
        getBinding().setFragment(clickHandler);
    }

    public class AddFenceClickHandler {

        /**
         * Created on first use and then reused, so repeated taps show the same dialog instance,
         * which keeps the noticeType it was built with.
         */
        private FenceWeekDialogFragment weekDialog;

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onWeekClick() {
            showWeekPicker();
        }

        public void toggleRepeatFlag() {
            // getValue is unboxed, so enterReminder must already hold a non-null value; each call
            // flips it, e.g. false becomes true.
            boolean enterReminder = viewModel.enterReminder.getValue();
            viewModel.enterReminder.setValue(!enterReminder);
        }

        public void toggleEnabledFlag() {
            // Same flip as above, applied to leaveReminder, with the same non-null requirement.
            boolean leaveReminder = viewModel.leaveReminder.getValue();
            viewModel.leaveReminder.setValue(!leaveReminder);
        }

        public void onAddressClick(View view) {
            // Navigation happens only when every check passes; after the user grants permission or
            // enables location they must tap again, since nothing here retries.
            if (checkLocationAndPermissions()) {
                Navigation.findNavController(view).navigate(R.id.action_addFenceFragment_to_setFenceAddressFragment);
            }
        }

        public void onToDoClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_addFenceFragment_to_addFenceToDoFragment);
        }

        private void onLocationDialogCancel(View view) {
            getBaseActivity().showLoading();
        }

        private void onLocationDialogConfirm(View view) {
            getBaseActivity().showLoading();
            // Opens the system location settings; nothing rechecks on return, so the next address
            // tap runs checkLocationAndPermissions again.
            LocationHelper2.openLocationSettings(getBaseActivity(), 0);
        }

        private void showWeekPicker() {
            if (weekDialog == null) {
                weekDialog = new FenceWeekDialogFragment(viewModel.noticeType);
            }
            weekDialog.show(getActivity().getSupportFragmentManager(), "week");
        }

        /**
         * Checks run in order, location service first and permissions second, and each failure
         * returns false after starting its own prompt, so at most one prompt appears per tap. With
         * no attached activity the checks are skipped and true is returned.
         */
        private boolean checkLocationAndPermissions() {
            if (getActivity() == null) {
                return true;
            }
            if (!LocationHelper2.isLocationEnabled(getActivity())) {
                getBaseActivity().showDialog(new DialogUtil.DialogParams()
                        .setContent(getString(R.string.location_request))
                        .setCancelText(getString(R.string.not_open))
                        .setConfirmText(getString(R.string.open))
                        .setCancelListener(view -> onLocationDialogCancel(view))
                        .setConfirmListener(view -> onLocationDialogConfirm(view))
                );
                return false;
            }
            // The permissions come from PermissionGroups.FIXED_LOCATION_PERMISSIONS; the request
            // carries REQUEST_LOCATION_PERMISSION so its result can be told apart from other
            // requests.
            if (!PermissionUtils.hasPermissions(getActivity(), LOCATION_PERMISSIONS)) {
                requestPermissions(REQUEST_LOCATION_PERMISSION,
                        getString(com.galrato.module.map.R.string.base_permission_rationale),
                        getString(com.galrato.module.map.R.string.permission_location_setting),
                        LOCATION_PERMISSIONS
                );
                return false;
            }
            return true;
        }
    }

    public static final int REQUEST_LOCATION_PERMISSION = 0x1001;
    private static final String[] LOCATION_PERMISSIONS = PermissionGroups.FIXED_LOCATION_PERMISSIONS;
}
