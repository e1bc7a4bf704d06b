/*
 * Collects reminder phone numbers and a fence name, then adds the fence, sharing form state
 * through the injected AddFenceViewModel. The confirm tap first has joinPhones validate and
 * combine the numbers, then opens a name dialog whose confirm callback calls addFence. When
 * addSuccess turns true, the screen moves to the fence list and resets the form.
 */
package com.galrato.module.service.ui.fence.add;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentAddFenceToDoBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.fence.SetFenceNameDialogFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

/**
 * Last add-fence step: reminder phone numbers, then the fence name, then submission through
 * addFence.
 */
public class AddFenceToDoFragment extends BaseFragment<FragmentAddFenceToDoBinding, AddFenceViewModel> {

    public AddFenceToDoClickHandler clickHandler = new AddFenceToDoClickHandler();

    private SetFenceNameDialogFragment fenceNameDialog;

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fragment itself is the lifecycle owner, so the observer stays registered for the
        // fragment's life rather than its view's. A null value would fail on unboxing, and false
        // does nothing.
        viewModel.addSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Navigation.findNavController(getBinding().btnSetComplete)
                            .navigate(R.id.action_addFenceToDoFragment_to_fenceListFragment);
                    // The reset follows navigation so the next add flow does not inherit this
                    // fence's values; resetForm decides what is cleared.
                    viewModel.resetForm();
                }
            }
        });
    }

    @Override
    public void initArguments() {
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_fence_to_do;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setUiEventListener(clickHandler);
    }

    public class AddFenceToDoClickHandler implements SetFenceNameDialogFragment.OnConfirmListener {

        @Override
        public void onConfirm(String name) {
            viewModel.addFence(name);
        }

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onEmptyClick(View view) {
        }

        public void onCloseClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onSetPhoneClick(View view) {
            Navigation.findNavController(view)
                    .navigate(R.id.action_addFenceToDoFragment_to_setFencePhoneFragment);
        }

        public void onConfirmClick(View view) {
            // joinPhones both checks and combines the numbers; on false an error hint is shown and
            // the name dialog is not opened.
            if (!viewModel.joinPhones()) {
                showErrorRes(R.string.service_fence_phone_error_hint);
                return;
            }

            showFenceNameDialog();
        }
    }

    private void showFenceNameDialog() {
        // The dialog is built once, with the fenceName LiveData and this handler as listener;
        // later taps reuse that instance.
        if (fenceNameDialog == null) {
            fenceNameDialog = new SetFenceNameDialogFragment(viewModel.fenceName);
            fenceNameDialog.setOnConfirmListener(clickHandler);
        }
        fenceNameDialog.show(getActivity().getSupportFragmentManager(), "fencePhone");
    }
}
