/*
 * Drives the phone-verification account cancellation screen. The activity injects its view model,
 * binds ConfirmHandler as the layout's event listener, and restyles the get-code button each time
 * the view model's buttonState changes. Confirming checks buttonState and the entered code held in
 * the view model. It then shows a confirmation dialog whose confirm action calls
 * submitVerificationCode. The dialog is created in initData, so confirmCancel depends on initData
 * having run before any click.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.galrato.basemodule.ui.ToastHelper;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountByPhoneBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel;

/**
 * @desc-通过手机号注销
 */
@Route(path = "/mineModule/mine_cancleaccount_byphone_activity")
public class CancleAccountByPhoneActivity extends
        BaseActivity<ActivityCancleAccountByPhoneBinding, MineCancleAccountByPhoneViewModel> implements NormalDialogTextPopWindow.ConfirmListener  {
    /**
     * Public so the layout can reach it through setEventListener in initViews; its methods read
     * the activity's viewModel and popWindow.
     */
    public ConfirmHandler handler = new ConfirmHandler();
    private NormalDialogTextPopWindow popWindow;

    @Override
    public void initParams() {
        // Builds the dependency component from the application's app component and injects this
        // activity; initData reads viewModel, so this injection has to have happened by then.
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectCancleAccountByPhoneActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(handler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_account_by_phone;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Observed with this activity as lifecycle owner, so updates are delivered only while the
        // screen is alive.
        viewModel.buttonState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //联动请求验证码按钮状态
                if(integer == 10)
                {
                    // A value of 10 selects the 33020c23 outline and text colour; every other
                    // value, including 100, falls to the ff2878b9 pair below.
                    getBinding().getCodeText.setBackground(getResources().getDrawable(R.drawable.bg_hollow_33020c23));
                    getBinding().getCodeText.setTextColor(getResources().getColor(R.color.color_33020C23));
                }
                else
                {
                    getBinding().getCodeText.setBackground(getResources().getDrawable(R.drawable.bg_hollow_ff2878b9));
                    getBinding().getCodeText.setTextColor(getResources().getColor(R.color.color_ff2878b9));
                }
            }
        });

        // Built against the base context; until confirmCancel runs, confirming this dialog reaches
        // the activity's empty onConfirm.
        popWindow = new NormalDialogTextPopWindow(getBaseContext());
        popWindow.setConfirmListener(this);
    }

    @Override
    public void onConfirm() {

    }

    public class ConfirmHandler
    {
        //确认并注销
        public void confirmCancel()
        {
            //请求验证码成功，才能执行下一步确认并注销的动作
            if(viewModel.buttonState.getValue() == null
                    || viewModel.buttonState.getValue() == 100)
            {
                // A null or 100 buttonState stops the flow here; any other value, such as 10, lets
                // it continue to the code check.
                ToastHelper.showShortToast(getBaseContext(),"请先获取验证码");
                return;
            }

            // Both null and empty strings count as no code entered.
            if(viewModel.validationCode.getValue() == null || StringUtils.isEmpty(viewModel.validationCode.getValue())) {
                ToastHelper.showShortToast(getBaseContext(),"请输入验证码");
                return;
            }

            //网络请求注销操作
            popWindow.setContent("确定注销账号吗？账号关联服务和权益将立即失效无法恢复", "取消", "继续注销");
            // Anchored to the captcha input view. The listener is set after the dialog is shown
            // and replaces the one set in initData, so confirming submits the code rather than
            // calling the activity's onConfirm.
            popWindow.showAtCenter(getBinding().captchaInput);
            popWindow.setConfirmListener(new NormalDialogTextPopWindow.ConfirmListener() {
                @Override
                public void onConfirm() {
                    viewModel.submitVerificationCode();
                }
            });
        }

        //返回安全中心
        public void goBackToSafe()
        {
            // false keeps AccountSafeActivity open and finishes only what sits above it, this page
            // included.
            ActivityUtils.finishToActivity(AccountSafeActivity.class,false);

        }
    }
}
