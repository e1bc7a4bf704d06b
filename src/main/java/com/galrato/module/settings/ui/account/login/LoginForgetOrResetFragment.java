/*
 * Placeholder screen that only inflates fragment_forget_or_reset and reports a fixed page name. It
 * injects nothing, sets up no views and turns tracking off. getBindingVariableId returns 0 rather
 * than a BR id, because this class declares no binding or view-model type.
 */
package com.galrato.module.settings.ui.account.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.R;

public class LoginForgetOrResetFragment extends BaseFragment {

    @Override
    public void initArguments() {

    }

    @Override
    public void initViews(@NonNull View v, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_or_reset;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录密码";
    }
}
