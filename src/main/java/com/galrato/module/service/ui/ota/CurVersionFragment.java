/*
 * Shows the current-version screen bound to MyVehicleOtaViewModel, which is injected through a
 * component built on the hosting activity. Its layout reaches back navigation through the
 * eventListener variable, and the log title text view scrolls inside its own bounds.
 */
package com.galrato.module.service.ui.ota;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentCurVersionBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public class CurVersionFragment extends BaseFragment<FragmentCurVersionBinding, MyVehicleOtaViewModel> {

    public NavigationHandler clickHandler = new NavigationHandler();

    private boolean hasLoaded = false;

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        setupViews();
        // ScrollingMovementMethod lets the text view scroll its own content when the text is
        // taller than the view, rather than cutting it off.
        getBinding().tvLogTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initArguments() {
        // Builds the component from the application-wide component plus a module made from the
        // hosting activity, then injects this fragment's fields.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cur_version;
    }

    @Override
    public int getBindingVariableId() {
        return com.galrato.module.service.BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Hands clickHandler to the layout so that click expressions on eventListener can call
        // navigateBack.
        getBinding().setEventListener(clickHandler);
    }

    private void setupViews() {
    }

    public class NavigationHandler {
        public void navigateBack(View v) {
            Navigation.findNavController(v).navigateUp();
        }
    }

}
