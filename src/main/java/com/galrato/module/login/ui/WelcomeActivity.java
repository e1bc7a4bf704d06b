/*
 * Splash screen that runs a three-second countdown, then leaves either to the main screen or to
 * the login screen. Both the countdown reaching 100 percent and a tap on the skip view lead to
 * navigateNext. navigateNext stops the countdown, chooses the target from the user component's
 * login state and finishes this activity. onDestroy stops the countdown again in case the screen
 * closes by another route.
 */
package com.galrato.module.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.view.BindingAdapters.DebouncedClickListener;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.MyLoginActivity;

public class WelcomeActivity extends AppCompatActivity {

    public CountDownProgressView countDownView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.processType = 1;
        BarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));

        // 设置显示的文字
        countDownView.setText(getString(R.string.login_welcome_skip));

        // 设置 3000 毫秒完成 100%
        countDownView.setTimeMillis(3000);

        // 设置进度样式为计时
        countDownView.setProgressType(CountDownProgressView.ProgressType.COUNT);

        // 启动倒计时
        countDownView.startCountdown();

        // The listener receives progress values, and navigateNext runs only once the value is
        // exactly 100.
        countDownView.setProgressListener(this::onCountdownFinished);
        countDownView.setOnClickListener(new DebouncedClickListener(view -> {
            onSkipClick(view);
        }));
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even when no countdown view is present.
        if (countDownView != null) {
            countDownView.stopCountdown();
        }
        super.onDestroy();
    }

    private void onCountdownFinished(int progress) {
        if (progress == 100) {
            navigateNext();
        }
    }

    private void onSkipClick(View view) {
        navigateNext();
    }

    private void navigateNext() {
        if (countDownView != null) {
            countDownView.stopCountdown();
        }
        // A login state of 1 goes to the routed main screen; every other value opens
        // MyLoginActivity.
        if(BaseApplication.getInstance().getAppComponent().getUserComponent().getLoginState()==1) {
            // 如果已经登录，跳转到主页
            ARouter.getInstance().build("/main/main_activity").navigation();
        } else{
            startActivity(new Intent(this, MyLoginActivity.class));
            // 如果未登录，跳转到登录页面
        }
        // Finishing here keeps the splash out of the back stack, so Back from the next screen does
        // not return to it.
        finish();
    }
}
