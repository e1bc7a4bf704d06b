/*
 * A guide screen that shows the activity_ble_control_guide layout through BaseActivity; its view
 * and data hooks are empty and it ignores the back key.
 */
package com.galrato.basemodule.ui.guide;

import android.os.Bundle;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;

public class BleControlGuide extends BaseActivity {

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_control_guide;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This is left empty and does not call super, so the default back handling that would close
     * the screen never runs.
     */
    @Override
    public void onBackPressed() {
        //不让返回
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
