/*
 * Drives an air-conditioner control screen. It injects its view model through a LoginRequest
 * component, binds itself to the layout, and turns button actions into numbered commands on the
 * view model. In virtual experience mode, commands are simulated locally: the state changes at
 * once, then moves to 12 with a toast 2000 ms later. Disinfection may first pass through a
 * control-password screen opened via ARouter, and its result comes back through onActivityResult.
 */
package com.galrato.module.main.ui.ac;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.main.R;

import app.shared.base.core.AppContext;
import app.shared.module.main.databinding.ActivityAcControlBinding;
import app.shared.module.main.di.LoginCallback;
import app.shared.module.main.di.LoginRequest;
import app.shared.module.main.helper.AcCommandText;
import app.shared.module.main.helper.dialog.DurationPickerDialog;
import app.shared.module.main.viewmodel.AcControlViewModel;
import f.m.b.b.e_2;

/**
 * 空调控制页
 */
public class AcControlActivity extends BaseActivity<ActivityAcControlBinding, AcControlViewModel> {
    @Override
    public void initInject() {
        // The component gets a LoginCallback tied to this activity and the app-wide component
        // before it injects this activity.
        LoginRequest.LoginRequestBuilder builder = LoginRequest.builder();

        builder.loginCallback(new LoginCallback(this));
        builder.appComponent(AppContext.getInstance().getAppComponent());
        builder.build().injectAcControl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac_control;
    }

    @Override
    public int getVariableId() {
        return d.l.l.a.a.b;
    }

    public DurationPickerDialog durationDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Virtual experience and a vehicle status of 5 take the same early-return path; any other
        // status sets the opposite value.
        if (viewModel.isVirtualExperience()) {
            viewModel.reserveEnabled.n(true);
            return;
        }

        if (viewModel.getVehicleInfo().getStatus() == 5) {
            viewModel.reserveEnabled.n(true);
            return;
        }

        viewModel.reserveEnabled.n(false);
    }

    @Override
    public void bindVariables() {
        getBinding().setVariable(d.l.l.a.a.a, this);
    }

    /**
     * 发送空调控制指令
     */
    public void sendCommand11() {
        if (viewModel.isVirtualExperience()) {
            viewModel.commandState.l(11);
            ((ActivityAcControlBinding) getBinding()).contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.commandState.l(12);
                    viewModel.showToast(AcCommandText.getName(11) + e_2.b(R.string.base_success));
                }
            }, 2000);
        } else {
            // Outside virtual mode the command goes straight to the view model with no password
            // step, unlike disinfection.
            viewModel.sendControlCommand(11);
        }

    }

    /**
     * 发送空调控制指令
     */
    public void sendCommand10() {
        // Same simulated flow as sendCommand11, but with 10 as the first state.
        if (viewModel.isVirtualExperience()) {
            viewModel.commandState.l(10);
            ((ActivityAcControlBinding) getBinding()).contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.commandState.l(12);
                    viewModel.showToast(AcCommandText.getName(10) + e_2.b(R.string.base_success));
                }
            }, 2000);
        } else {
            viewModel.sendControlCommand(10);
        }

    }

    public void openReserveList() {
        // Virtual mode blocks the reservation list with a toast; otherwise the list opens
        // directly.
        if (viewModel.isVirtualExperience()) {
            viewModel.showToast("虚拟体验暂未开放此功能");
            return;
        }
        startActivity(new Intent(this, ReserveListActivity.class));
    }

    /**
     * 消毒页面
     */
    public void openDisinfection() {
        if (viewModel.needsControlPassword()) {
            String title = getString(R.string.main_ac_disinfection);

            // LogisticsCenter.completion resolves the route to its destination class, so an
            // explicit Intent can be built and started for a result. The title travels as the
            // "ControlTitleStr" extra.
            Postcard postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                    .withString("ControlTitleStr", title);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(this, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            // Request code 4099 matches the branch in onActivityResult that sends command 12.
            startActivityForResult(intent, 4099);
        } else {
            viewModel.sendControlCommand(12);
        }
    }

    public void showDurationPicker() {
        showDurationDialog();
    }

    public final void showDurationDialog() {
        // The dialog is created once, bound to viewModel.duration, and reused on later calls under
        // the tag "duration".
        if (durationDialog == null) {
            durationDialog = new DurationPickerDialog(viewModel.duration);
        }
        durationDialog.show(getSupportFragmentManager(), "duration");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and a true "ControlPwdResult" extra. The request code picks
        // the action: 4096 opens the reservation list, 4097 sends 10, 4098 sends 11, and 4099
        // sends 12.
        if (requestCode == 4096 && resultCode == RESULT_OK) {
            //验证成功

            if (data.getBooleanExtra("ControlPwdResult", false)) {

                startActivity(new Intent(this, ReserveListActivity.class));
            }
        } else if (requestCode == 4099 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("ControlPwdResult", false)) {
                viewModel.sendControlCommand(12);
            }
        } else if (requestCode == 4097 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("ControlPwdResult", false)) {
                viewModel.sendControlCommand(10);
            }
        } else if (requestCode == 4098 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("ControlPwdResult", false)) {
                viewModel.sendControlCommand(11);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
