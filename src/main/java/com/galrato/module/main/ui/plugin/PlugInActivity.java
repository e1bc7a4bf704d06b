/*
 * Shows the plug-in charging screen, whose keep-warm switch is seeded from the intent extra and
 * written into VehicleViewModel.keepWarm. The keep-warm row is drawn white and enabled when
 * keep-warm is on, grey and disabled when off, both at start and when the user toggles the switch.
 * Another tap opens a ChargeDialog that shares the same view model, and the screen closes when
 * finishEvent turns true.
 */
package com.galrato.module.main.ui.plugin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.main.R;

import androidx.lifecycle.Observer;

import app.modules.base.common.AppContext;
import app.modules.main.feature.databinding.PlugInBinding;
import app.modules.main.feature.di.LoginCallback;
import app.modules.main.feature.di.LoginRequest;
import app.modules.main.feature.ui.plugin.ChargeDialog;
import app.modules.main.feature.viewmodel.VehicleViewModel;

public class PlugInActivity extends BaseActivity<PlugInBinding, VehicleViewModel> {

    public class ClickHandler{
        /**
         * Null until the first tap, then reused so the same dialog instance is shown each time.
         */
        public ChargeDialog chargeDialog;

        public void close() {
            finish();
        }

        public void onChargeDialogClick() {
            if (chargeDialog == null){
                chargeDialog = new ChargeDialog(viewModel);
            }
            chargeDialog.show(getSupportFragmentManager(), "PlugIn");
        }

        /**
         * A change that does not come from a press leaves both viewModel.keepWarm and the row
         * styling untouched.
         */
        public void onKeepWarmChanged(CompoundButton buttonView, boolean isChecked) {
            // only react to changes made by the user
            if (buttonView.isPressed()){
                viewModel.keepWarm.n(isChecked);
                // These two branches repeat the styling in initView, so both places must change
                // together for the row to look the same at start and after a toggle.
                if (!isChecked){
                    getBinding().keepWarmTitle.setTextColor(Color.parseColor("#999FA8"));
                    getBinding().keepWarmDesc.setTextColor(Color.parseColor("#999FA8"));
                    getBinding().keepWarmArrow.setImageResource(R.drawable.icon_forward_black_right);
                    getBinding().keepWarmLayout.setEnabled(false);
                }else {
                    getBinding().keepWarmTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    getBinding().keepWarmDesc.setTextColor(Color.parseColor("#FFFFFF"));
                    getBinding().keepWarmArrow.setImageResource(R.drawable.icon_forward);
                    getBinding().keepWarmLayout.setEnabled(true);
                }
            }
        }
    }

    public ClickHandler clickHandler = new ClickHandler();

    @Override
    public void setupComponent() {
        LoginRequest.builder().loginCallback(new LoginCallback(AppContext.getInstance()))
                .appComponent(AppContext.getInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void bindHandler() {
        getBinding().setHandler(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plug_in;
    }

    @Override
    public int getVariableId() {
        return d.l.l.a.a.b;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra counts as 1, so keep-warm starts on; any value other than 1 counts as
        // off.
        int keepWarm = getIntent().getIntExtra("keepWarm", 1);
        if (keepWarm == 1) {
            viewModel.keepWarm.n(true);
            getBinding().keepWarmTitle.setTextColor(Color.parseColor("#FFFFFF"));
            getBinding().keepWarmDesc.setTextColor(Color.parseColor("#FFFFFF"));
            getBinding().keepWarmArrow.setImageResource(R.drawable.icon_forward);
            getBinding().keepWarmLayout.setEnabled(true);
        }else {
            viewModel.keepWarm.n(false);
            getBinding().keepWarmTitle.setTextColor(Color.parseColor("#999FA8"));
            getBinding().keepWarmDesc.setTextColor(Color.parseColor("#999FA8"));
            getBinding().keepWarmArrow.setImageResource(R.drawable.icon_forward_black_right);
            getBinding().keepWarmLayout.setEnabled(false);
        }
        // Only true closes the screen; after finishing, false is handed back to finishEvent
        // through n.
        viewModel.finishEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    finish();
                    viewModel.finishEvent.n(false);
                }
            }
        });
    }
}
