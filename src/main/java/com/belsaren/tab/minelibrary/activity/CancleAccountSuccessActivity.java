/*
 * Shown after an account has been cancelled. In initData it inflates its layout, creates a
 * LogoutPresenter with this activity as callback, and requests logout straight away. When the
 * presenter reports through onSaveResult, the view model clears stored user data; onBooleanResult
 * does nothing. The back key and the finish button both call finishToActivity on SettingActivity
 * with the include-self flag true, so SettingActivity closes as well.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountSuccessBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineCancleAccountSuccessViewModel;
import com.belsaren.tab.minelibrary.presenter.LogoutPresenter;

import app.util.function.ActionConsumer;

import app.callback.BooleanPairCallback;

/**
 * @desc-注销成功页
 */
@Route(path = "/mineModule/mine_cancleaccountsuccess_activity")
public class CancleAccountSuccessActivity extends
        BaseActivity<ActivityCancleAccountSuccessBinding, MineCancleAccountSuccessViewModel> implements BooleanPairCallback {
    private ActivityCancleAccountSuccessBinding binding;
    private LogoutPresenter presenter;

    private TextView finishButton;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectCancleAccountSuccessActivity(this);
    }

    @Override
    public void onSaveResult(BaseNetResponse<Boolean> response) {
        // Guarded against a null viewModel, which stays null if injection in initParams did not
        // set it.
        if(viewModel != null)
            viewModel.clearUserData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_account_success;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never simply pops this page; true also finishes
        // SettingActivity itself.
        ActivityUtils.finishToActivity(SettingActivity.class,true);
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Inflates the layout directly and keeps the binding in this class's own field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancle_account_success);
        finishButton = findViewById(R.id.tv_finish);

        presenter = new LogoutPresenter(this);
        // Logout is requested as soon as the page opens; the outcome arrives through the
        // BooleanPairCallback methods implemented here.
        presenter.logout();

        // Registered through the base class's setThrottledClick500 helper; the action is the same
        // one onBackPressed takes.
        setThrottledClick500(finishButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //完成之后，直接退出到设置页
                ActivityUtils.finishToActivity(SettingActivity.class,true);
            }
        });
    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {

    }
}
