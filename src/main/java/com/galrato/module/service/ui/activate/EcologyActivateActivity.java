/*
 * Screen for activating the ecology service. It gets its EcologyActivateViewModel through a Dagger
 * component, binds a click handler to the layout and asks the view model to fetch the current
 * state when data is set up. Back, activate and policy taps from the layout reach the inner
 * handler, which passes them on to onBackPressed, the view model or PolicyLinkActivity.
 */
package com.galrato.module.service.ui.activate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityEcologyActivateBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;

public class EcologyActivateActivity extends BaseActivity<ActivityEcologyActivateBinding, EcologyActivateViewModel> {
    /**
     * Created along with the activity and set as the binding's event listener in initViews; its
     * methods read viewModel at tap time.
     */
    public ActivateClickHandler clickHandler = new ActivateClickHandler();

    @Override
    public void initParams() {
        // Builds the component from the application-wide component plus a module given this
        // activity, then injects this activity.
        ServiceActivityComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(clickHandler);
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return getString(R.string.service_vehicle_activate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecology_activate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts loading the current activation state through the injected view model.
        viewModel.fetchEcoState();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    public class ActivateClickHandler {
        public void onBackClick() {
            EcologyActivateActivity.this.onBackPressed();
        }

        public void onActivateClick() {
            viewModel.activateEcology();
        }

        public void onPolicyClick() {
            startActivity(new Intent(EcologyActivateActivity.this, PolicyLinkActivity.class));
        }
    }
}
