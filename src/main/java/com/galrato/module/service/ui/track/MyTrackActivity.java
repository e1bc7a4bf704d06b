/*
 * Registers an ARouter route for a screen that inflates activity_my_track and adds no behaviour of
 * its own: onCreate only calls the base class, the parameter and data hooks are empty, and the
 * tracking hook returns true.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.service.R;

/**
 * Callers open this activity through ARouter with this exact path string.
 */
@Route(path = "/service/service_my_track_activity")
public class MyTrackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_track;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
