/*
 * Shows a static repair page with a transparent status bar; its only behaviour is a back icon that
 * closes the page.
 */
package com.galrato.module.mine.ui.ble;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.galrato.module.mine.R;

/**
 * 蓝牙修复页面
 */
public class BleRepairActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_ble_repair);
        // The iv_back id must exist in activity_ble_repair, or findViewById returns null and this
        // line fails.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }
}
