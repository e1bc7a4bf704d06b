/*
 * Shows the OTA settings screen bound to OtaSetViewModel, which is injected through the service
 * component built on the hosting activity. Its layout reaches navigateBack, onSaveClick and
 * onResetClick through the eventListener variable set in bindExtraVariables.
 */
package com.galrato.module.service.ui.ota;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentOtaSetBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.OtaSetViewModel;

public class OtaSetFragment extends BaseFragment<FragmentOtaSetBinding, OtaSetViewModel> {

    public ActionHandler clickHandler = new ActionHandler();

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        
    }

    @Override
    public void initArguments() {
        // Uses the same component steps as the other OTA fragments: the application component plus
        // a module on requireActivity(), then field injection into this fragment.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ota_set;
    }

    @Override
    public int getBindingVariableId() {
        return com.galrato.module.service.BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    public class ActionHandler {
        public void navigateBack(View v) {
            // Uses the NavController found from the clicked view to go up one level in the
            // navigation graph.
            Navigation.findNavController(v).navigateUp();
        }

        public void onSaveClick(View v) {
        }

        public void onResetClick(View v) {
        }
    }

}
