/*
 * Activity for the personal-information page, registered with ARouter under its route path; it
 * injects MyPersonViewModel through the mine DI component in initParams, inflates its layout, and
 * ends with RESULT_OK when back is pressed.
 */
package com.galrato.module.mine.ui.person;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityMyPersonBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * 个人信息
 */
@Route(path = "/vehicle/person_activity")
public class MyPersonActivity extends BaseActivity<ActivityMyPersonBinding, MyPersonViewModel> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initParams() {
        // Builds the component from this activity and the application component, then injects the
        // activity, which provides its view model.
        MineActivityComponent.builder()
                .activityModule(new MineViewModelModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectMyPersonActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_person;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, whatever was changed, and closes the activity in place of
        // the default back handling.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "个人信息";
    }
}
