/*
 * Hosts the charging-history screen as an ARouter destination: it supplies only its layout, opts
 * into tracking and leaves parameter and data setup empty, so what the layout embeds does the
 * work.
 */
package com.galrato.module.service.ui.charging;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.service.R;

// 充电历史记录页面
@Route(path = "/service/service_charging_history_activity")
public class ChargingHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 instead of a BR id, unlike the fragments in this package.
        return 0;
    }

    @Override
    public boolean isTrackingEnabled() {
        // true opts this screen into whatever tracking BaseActivity performs for pages that enable
        // it.
        return true;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
