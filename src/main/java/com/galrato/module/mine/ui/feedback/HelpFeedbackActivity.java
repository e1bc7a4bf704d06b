/*
 * Help-and-feedback host screen, reachable through an ARouter path. After Dagger injection, it
 * seeds two view model fields from CommonUtil's login data. It opts into tracking under the
 * help-and-feedback page name.
 */
package com.galrato.module.mine.ui.feedback;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityFeedbackBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

/**
 * Other modules navigate here through ARouter using this path string, so the string must stay in
 * step with those callers.
 */
@Route(path = "/vehicle/service_feedback_activity")
public class HelpFeedbackActivity extends BaseActivity<ActivityFeedbackBinding, HelpFeedbackViewModel> {

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new MineViewModelModule(this))
                .build()
                .injectHelpFeedbackActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 in place of DataBindingIds.viewModelVariableId, which the detail screens
        // return.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel.photo.setValue(CommonUtil.getLoginMobile());
        viewModel.phone.setValue(CommonUtil.getNickname());
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "帮助与反馈";
    }
}
