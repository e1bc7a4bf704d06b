/*
 * Shows a bare test screen at the route "/carModule/car_test" whose only action is a back button
 * that finishes the activity. It does no injection and inflates its own layout in initData.
 */
package com.belsaren.tab.carlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.belsaren.tab.carlibrary.R;

import app.charge.VehicleControlItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/carModule/car_test")
public class CarTestActivity extends BaseActivity {

    private ImageView backButton;
    private ViewDataBinding binding;

    private List<VehicleControlItem> items = new ArrayList<VehicleControlItem>();

    @Override
    public void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_test;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId names and keeps the resulting binding in a
        // field. The class extends the raw BaseActivity without a view model type.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_test);

        (backButton = findViewById(R.id.iv_back)).setOnClickListener((v) -> {
            onBackClick(v);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }
}
