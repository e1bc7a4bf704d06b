/*
 * Shows an address management menu with two entries, each of which opens another screen by ARouter
 * path. It uses the raw BaseActivity with no view model or injection, so initParams is empty and
 * getBindingVariableId returns 0. initData sets the content view through DataBindingUtil itself
 * and then finds views by id. The first entry is made visible only when AppSpState reports a car
 * owner, and the second entry is always wired.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.tab.minelibrary.R;

@Route(path= "/mineModule/mine_addressadmin_activity")
public class AddressAdminActivity extends BaseActivity {



    private TextView tvNavigation;
    private TextView tvTakeover;

    private void onBackClick(View view){finish();}


    @Override
    public void initParams() {

    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_admin;

    }

    private ViewDataBinding binding;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The content view is set here, so the findViewById calls below search this layout.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_address_admin);

        TextView title = findViewById(R.id.main_title);
        title.setText("地址管理");
        findViewById(R.id.main_back).setOnClickListener((view)->onBackClick(view));

        tvNavigation=findViewById(R.id.tv_navigation);
        tvTakeover=findViewById(R.id.tv_takeover);
        // Visibility only ever changes to VISIBLE; otherwise the entry keeps whatever the layout
        // sets, and its listener is attached in both cases.
        if(AppSpState.getInstance().getUserCarOwner()){
            tvNavigation.setVisibility(View.VISIBLE);
        }
        tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/address_set_activity").navigation();
            }
        });

        tvTakeover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mineModule/mine_shippingaddress_activity").navigation();
            }
        });
    }
}
