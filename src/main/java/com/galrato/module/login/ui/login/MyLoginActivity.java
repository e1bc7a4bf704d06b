/*
 * Hosts the login screens as an activity reachable by route path. On API 23 and up it lays the
 * content out behind the status bar with dark status icons. It injects itself through the login
 * Dagger component and requests the default permissions when hasPermissions reports they are not
 * held.
 */
package com.galrato.module.login.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivityMyLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.MyLoginViewModel;

/**
 * Registered with ARouter under this path, so other code can open it by path instead of by class.
 */
@Route(path = "/login/login_activity")
public class MyLoginActivity extends BaseActivity<ActivityMyLoginBinding, MyLoginViewModel> {

    private static final int PERMISSION_REQUEST_CODE = 0x1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the version check; older
        // versions keep the default window look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // 申请权限
        requestPermissions();
    }

    private void requestPermissions() {
        // Asks only when hasPermissions returns false. It passes null as the first argument, then
        // this activity, the request code, two rationale strings and the permission list.
        if (!PermissionUtils.hasPermissions(this, DEFAULT_PERMISSIONS)) {
            PermissionUtils.requestPermissions(null,
                    this, PERMISSION_REQUEST_CODE
                    , getString(R.string.base_permission_rationale),
                    getString(R.string.permission_write_location_setting),
                    DEFAULT_PERMISSIONS);
        }
    }


    @Override
    public void initParams() {
        // Passes this activity to LoginModule, where the login fragments pass their host activity
        // instead.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).activityModule(new LoginModule(this)).build().injectMyLoginActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_login;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

}
