/*
 * Runs the launch screen. On a first launch it shows a modal agreement dialog; otherwise, or once
 * the user agrees, it plays the logo animation and routes to the login screen after one second. A
 * SharedPreferences flag decides which branch onCreate takes: isFirstEnter reads it, and
 * markFirstEnterDone and refuseAndExit write it, so declining makes the dialog appear again next
 * time. Agreeing also calls initSdks on the application before the animation starts. The splash
 * timer is kept in a field so that onDestroy can dispose it.
 */
package com.galrato.module.login.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivityAppLogoBinding;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class AppLogoActivity extends BaseActivity {

    private AlertDialog dialog;
    private final String tag = "AppLogoActivity";
    private ActivityAppLogoBinding binding;
    /**
     * Handle to the one-second splash timer. It stays null until startSplashAnimation runs, which
     * is why onDestroy checks it.
     */
    private Disposable splashTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_logo;
    }

    @Override
    public void initParams() {
    }

    /**
     * 引导页默认路由到登录模块
     */
    public void startSplashAnimation() {
        //开始动画
        Animation animation = AnimationUtils.loadAnimation(AppLogoActivity.this, R.animator.launch_page_animator);
        binding.ivLogo.startAnimation(animation);
        // The timer emits once after 1000 ms. Its callback is observed on the main thread because
        // navigation starts an activity and finishes this one.
        splashTimer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onSplashTimeout(aLong));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.processType = 1;
        setContentView(R.layout.activity_app_logo);
        binding = DataBindingUtil.setContentView(AppLogoActivity.this, R.layout.activity_app_logo);
        // A missing preference counts as a first launch, so a fresh install or cleared app data
        // shows the dialog before anything else.
        if (isFirstEnter()) {
            showPolicyDialog();
        } else {
            startSplashAnimation();
        }
    }

    private void navigateToLogin() {
        Log.e(tag, "AppLogoActivity checkToMain");
        // Calling finish() after navigating removes the launch screen from the back stack, so
        // pressing Back on the login screen does not return here.
        ARouter.getInstance().build("/login/login_main_activity").navigation();
        finish();
    }

    private void showPolicyDialog() {
        // The window is configured only after show(), because AlertDialog installs its own content
        // when it is shown and that would replace a layout set earlier. setCancelable(false) then
        // forces a choice through the two buttons.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimate);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Plain assignment replaces every existing window flag with dim-behind alone, and a
            // dimAmount of 0.5 shades the screen behind the dialog halfway.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
            TextView textView = window.findViewById(R.id.tv_1);
            TextView cancelV = window.findViewById(R.id.tv_cancel);
            TextView confirmV = window.findViewById(R.id.tv_agree);
            cancelV.setOnClickListener(this::onDisagreeClick);
            confirmV.setOnClickListener(this::onAgreeClick);

            String str = getString(R.string.string_login_user_agreement);
            textView.setText(str);

            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(str);

            // Two clickable ranges are cut from the agreement text. The one at the first 《 opens
            // AgreementActivity and the one at the last 《 opens UserPolicyActivity, each eleven
            // characters long. The string resource must contain a 《 with at least eleven
            // characters from each start: a missing mark gives -1, and an out-of-range end makes
            // setSpan throw. With only one 《, both spans cover the same range.
            int startIndex = str.indexOf("《");
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(AppLogoActivity.this, AgreementActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.btn_blue_bg));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + 11, 0);

            int endIndex = str.lastIndexOf("《");
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(AppLogoActivity.this, UserPolicyActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.btn_blue_bg));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, endIndex, endIndex + 11, 0);

            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges
            // would be coloured but not clickable.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(style, TextView.BufferType.SPANNABLE);
        }
    }

    private void onDisagreeClick(View v) {
        refuseAndExit();
    }

    private void onAgreeClick(View v) {
        agreeAndContinue();
    }

    private void onSplashTimeout(Long aLong) throws Exception {
        navigateToLogin();
    }

    /**
     * 标记已同意
     */
    public static void markFirstEnterDone() {
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
    }

    /**
     * 是否第一次进入APP
     */
    public static boolean isFirstEnter() {
        return SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", true);
    }

    private void agreeAndContinue() {
        dialog.cancel();
        // The SDKs are initialised only after consent, and in this class only on this path, before
        // the flag is cleared and the animation begins.
        BaseApplication.getInstance().initSdks();
        //设置第一次标志
        markFirstEnterDone();
        //开启动画
        startSplashAnimation();
    }

    /**
     * 退出程序
     */
    private void refuseAndExit() {
        //设置第一次标志
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
        // The flag was written back as true just above, so the next launch shows the dialog again.
        // Finishing then ends the launch without routing anywhere.
        dialog.cancel();
        finish();
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "启动页";
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // An AppStart event with this page's properties is sent every time the activity stops,
        // including when it finishes after routing to login.
        com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent("AppStart", getTrackProperties(this));
    }

    @Override
    public void onDestroy() {
        if (splashTimer != null) {
            // Disposing cancels a pending timer, so onSplashTimeout cannot route to login after
            // the activity has been destroyed.
            splashTimer.dispose();
        }
        super.onDestroy();
    }

}
