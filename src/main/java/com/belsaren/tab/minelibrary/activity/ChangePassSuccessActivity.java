/*
 * Shown after a password change. Like the cancellation success page, it inflates its own layout,
 * starts a logout through LogoutPresenter, and clears user data in onSaveResult. Leaving by the
 * back key or the login button finishes SettingActivity and everything above it when
 * SettingActivity is in the stack, and otherwise only this page. It then sets
 * BaseApplication.initialized to false and calls AppRouteNavigator.navigateToLoginIfNeeded. The
 * generic arguments reuse the cancellation-success binding and view model types, while the layout
 * inflated is activity_change_pass_success.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountSuccessBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineCancleAccountSuccessViewModel;
import com.belsaren.tab.minelibrary.presenter.LogoutPresenter;

import app.callback.BooleanPairCallback;

/**
* @desc-修改密码成功页-需要到登录页
*/
@Route(path = "/mineModule/mine_changepasssuccess_activity")
public class ChangePassSuccessActivity extends
        BaseActivity<ActivityCancleAccountSuccessBinding, MineCancleAccountSuccessViewModel> implements BooleanPairCallback {
    private ViewDataBinding binding;
    private LogoutPresenter presenter;
    private TextView loginButton;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectChangePassSuccessActivity(this);
    }

    @Override
    public void onSaveResult(BaseNetResponse<Boolean> response) {
        // Guarded so the callback does nothing to user data if injection left viewModel null.
        if(viewModel != null)
            viewModel.clearUserData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pass_success;
    }

    @Override
    public void onBackPressed() {
        // The stack check picks the exit: with SettingActivity present, it and everything above it
        // close; without it, finish closes only this page.
        if(ActivityUtils.isActivityExistsInStack(SettingActivity.class)) {
            ActivityUtils.finishToActivity(SettingActivity.class, true);
        }
        else
        {
            finish();
        }

        //起始页
        BaseApplication.initialized = false;
        // Reached after either branch; the initialized flag is cleared just before this call on
        // every exit path.
        AppRouteNavigator.navigateToLoginIfNeeded();
    }

        @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pass_success);
        loginButton = findViewById(R.id.tv_tologin);

        presenter = new LogoutPresenter(this);
        // Logout is requested on entry; stored user data is cleared only when onSaveResult is
        // called back.
        presenter.logout();

        // A plain click listener, not the throttled helper used on other pages; its body repeats
        // onBackPressed so both exits leave the same way.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成之后，直接退出到设置页
                if(ActivityUtils.isActivityExistsInStack(SettingActivity.class)) {
                    ActivityUtils.finishToActivity(SettingActivity.class, true);
                }
                else
                {
                    finish();
                }

                //起始页
                BaseApplication.initialized = false;
                AppRouteNavigator.navigateToLoginIfNeeded();
            }
        });

    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {

    }
}
