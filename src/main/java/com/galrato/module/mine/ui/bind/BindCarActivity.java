package com.galrato.module.mine.ui.bind;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityBindCarBinding;
import com.galrato.module.mine.viewmodel.BindCarViewModel;

/**
 * Route path that lets other modules open vehicle binding through ARouter.
 */
@Route(path = "/vehicle/bind_activity")
public class BindCarActivity extends BaseActivity<ActivityBindCarBinding, BindCarViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its back, hotline and step bar are the car tab's screen's (not wired here); the host page has its own.
        findViewById(R.id.bind_bar).setVisibility(android.view.View.GONE);
        // The layout (shared with the car tab's bind screen, whose binding fits it) holds the
        // container; this screen's steps are the bind graph: scan, phone or certificate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, NavHostFragment.create(R.navigation.nav_bind_car_host, getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public void initParams() {

    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 rather than a generated BR id, so no view model variable is bound by id here.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
