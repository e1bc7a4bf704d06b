/*
 * Activity for the fence list screen, reachable through the ARouter path in its @Route annotation
 * and built on BaseActivity with the fence list layout and MyFenceViewModel. initParams builds a
 * ServiceActivityComponent from the application's component plus a ServiceViewModelModule for this
 * activity, then injects this activity.
 */
package com.galrato.module.service.ui.fence;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityFenceListBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.MyFenceViewModel;

@Route(path = "/service/service_my_fence_activity")
public class MyFenceActivity extends BaseActivity<ActivityFenceListBinding, MyFenceViewModel> {

    @Override
    public void initParams() {
        ServiceActivityComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fence_list;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 rather than a binding variable id; how the base class treats 0 is decided
        // there.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }
}
