/*
 * Lets the user re-enter a vehicle licence plate, one character per box across eight EditText
 * fields, using a custom plate keyboard instead of the system input method. initData fills the
 * boxes from the view model's current plate, wires each box to PlateKeyboardHelper and watches
 * isLicenseUpdated. The layout calls ModifyLicenseActions through the binding. submit joins the
 * boxes, checks the plate format and passes the result to MyVehicleViewModel.updateLicensePlate,
 * and a later true in isLicenseUpdated closes the screen.
 */
package com.galrato.module.mine.ui.vehicle;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityModifyLicenseBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import java.util.ArrayList;
import java.util.List;

public class ModifyLicenseActivity extends BaseActivity<ActivityModifyLicenseBinding, MyVehicleViewModel> {

    /**
     * Public so the data-binding layout can reach it; initViews installs it as the binding's
     * listener.
     */
    public ModifyLicenseActions actions = new ModifyLicenseActions();
    private PlateKeyboardHelper plateHelper;
    private List<EditText> editTextList;


    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(BaseApplication.getInstance()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectModifyLicenseActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_license;
    }

    @Override
    public void initViews() {
        getBinding().setListener(actions);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "设置车牌";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //兼容8.0系统
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: index i is box i+1, and both the prefill below and submit read the boxes
        // in this order.
        editTextList = new ArrayList<>();
        editTextList.add(getBinding().editLicense1);
        editTextList.add(getBinding().editLicense2);
        editTextList.add(getBinding().editLicense3);
        editTextList.add(getBinding().editLicense4);
        editTextList.add(getBinding().editLicense5);
        editTextList.add(getBinding().editLicense6);
        editTextList.add(getBinding().editLicense7);
        editTextList.add(getBinding().editLicense8);

        String licensePlate = viewModel.licensePlate.getValue();
        if (!TextUtils.isEmpty(licensePlate)) {
            // Each character goes into its own box and characters past the eighth are dropped; a
            // four-character plate fills boxes one to four and leaves the rest empty.
            for (int i = 0; i < licensePlate.length(); i++) {
                if (i < editTextList.size()) {
                    EditText et = editTextList.get(i);
                    et.setText(Character.toString(licensePlate.charAt(i)));
                }
            }
        }
        // The system keyboard is kept hidden here and disableSoftInput is applied to each box, so
        // only PlateKeyboardHelper's keyboard supplies characters.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        plateHelper = new PlateKeyboardHelper(this, editTextList);
        for (int i = 0; i < editTextList.size(); i++) {
            // Copied into a per-iteration local because the anonymous listener can only capture an
            // effectively final variable.
            int position = i;
            EditText et = editTextList.get(i);
            et.setLongClickable(false);
            PlateKeyboardHelper.disableSoftInput(et);
            et.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    plateHelper.focusEditText(position);
                    // Returning false lets the EditText still handle the touch itself after the
                    // helper has moved focus.
                    return false;
                }
            });
        }
        editTextList.get(0).requestFocus();
        plateHelper.focusEditText(0);
        viewModel.isLicenseUpdated.observe(this, isUpdated -> {
            if (isUpdated) {
                finish();
                // Resetting to false means the stored true does not finish the screen again when
                // it is observed later.
                viewModel.isLicenseUpdated.setValue(false);
            }
        });
    }


    public class ModifyLicenseActions {
        public void close() {
            finish();
        }

        public void submit() {
            StringBuilder licensePlate = new StringBuilder();
            for (int i = 0; i < editTextList.size(); i++) {
                licensePlate.append(editTextList.get(i).getText().toString());
            }
            String plate = licensePlate.toString();
            // If the boxes hold fewer than eight characters in total, for example seven filled
            // boxes, submit returns silently without a toast.
            if (plate.length() < editTextList.size()) {
                return;
            }
            // matches() needs the whole string to fit: one character from the fixed set of region
            // characters, one uppercase letter, then six digits or uppercase letters, eight
            // characters in all.
            if (!plate.matches("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][0-9A-Z]{6}")) {
                ToastHelper.showShortToast(ModifyLicenseActivity.this, "车牌格式不对");
                return;
            }
            viewModel.updateLicensePlate(plate);
        }
    }

}
