/*
 * Shows the fence being edited from EditFenceViewModel and routes the user to the condition and
 * phone sub-screens, or to save and delete. The fence passed in the navigation arguments is loaded
 * into the view model once, and the arguments are then cleared. Save and delete report back
 * through editSuccess and deleteSuccess; a true value on either pops this screen and resets the
 * view model.
 */
package com.galrato.module.service.ui.fence.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentEditFenceBinding;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.ui.fence.FenceListFragmentArgs;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

public class EditFenceFragment extends BaseFragment<FragmentEditFenceBinding, EditFenceViewModel> {

    public FenceClickHandler clickHandler = new FenceClickHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The bundle is parsed with the list screen's generated navigation args class.
            ElectricFenceBean fence = FenceListFragmentArgs.fromBundle(getArguments()).getFenceBean();
            viewModel.loadFence(fence);
            // Clearing the arguments stops later initViews calls, such as on return from a
            // sub-screen, from loading the fence over the view model's current state.
            setArguments(null);
        }
        viewModel.editSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true value acts; false leaves the screen open.
                if (success) {
                    Navigation.findNavController(getBinding().ivConfirm).navigateUp();
                    viewModel.reset();
                }
            }
        });
        viewModel.deleteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Navigation.findNavController(getBinding().ivConfirm).navigateUp();
                    viewModel.reset();
                }
            }
        });
    }

    @Override
    public void initArguments() {
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_fence;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    public class FenceClickHandler {

        public void navigateBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        /**
         * The outcome arrives through editSuccess, observed in initViews.
         */
        public void submitFence() {
            viewModel.saveFence();
        }

        public void openCondition(View view) {
            Navigation.findNavController(view)
                    .navigate(R.id.action_editFenceFragment_to_editFenceConditionFragment);
        }

        public void submitFenceAndReturn() {
            // Calls deleteFence; the outcome arrives through deleteSuccess, which pops the screen
            // on success.
            viewModel.deleteFence();
        }

        public void openPhoneSettings(View view) {
            Navigation.findNavController(view)
                    .navigate(R.id.action_editFenceFragment_to_editFencePhoneFragment);
        }
    }
}
