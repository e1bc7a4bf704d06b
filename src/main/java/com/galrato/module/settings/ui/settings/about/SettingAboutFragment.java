/*
 * About page. It binds itself into its layout as the fragment variable, so the layout's click
 * bindings call onBackClick, openPolicy and openAgreement. Back pops this destination off the
 * navigation stack. The two document links open activities by ARouter path. Unlike the other
 * settings fragments, initArguments performs no injection here.
 */
package com.galrato.module.settings.ui.settings.about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentSettingAboutBinding;
import com.galrato.module.settings.viewmodel.MySettingViewModel;

public class SettingAboutFragment extends BaseFragment<FragmentSettingAboutBinding, MySettingViewModel> {
    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "关于";
    }

    @Override
    public void initArguments() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_about;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }


    @Override
    public void bindExtraVariables() {
        // Without this binding the layout's click expressions have no target for the three
        // handlers below.
        getBinding().setFragment(this);
    }

    /**
     * 返回按钮
     */
    public void onBackClick(View view){
        // navigateUp returns to the previous destination in the graph that holds this view.
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * 隐私政策
     */
    public void openPolicy(View view) {
        // Both paths must match routes registered elsewhere. If no route matches, no activity
        // opens.
        ARouter.getInstance().build("/login/policy_activity").navigation();
    }


    public void openAgreement(View view) {
        ARouter.getInstance().build("/login/agreement_activity").navigation();
    }
}
