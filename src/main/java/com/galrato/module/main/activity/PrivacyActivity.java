/*
 * Shows the first-run agreement screen, with a sentence whose two bracketed titles open the user
 * agreement and the privacy policy in a web view. The OK button shows a loading overlay and, one
 * second later, confirms: it saves acceptance, calls LogoutManager.logout and asks the AdPresenter
 * to sync time and load ads. The cancel button saves refusal and shows a popup that either sends
 * the user to the home screen or confirms the same way. The presenter answers through
 * onStartPageAdResult, which opens AdActivity for the first ad or MainActivity otherwise, then
 * finishes this screen. onCreate must run bindViews, initContent and bindClicks in that order,
 * because each one uses fields the one before it sets.
 */
package com.galrato.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.LogoutManager;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.popwindow.NormalPopupWindow;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.R;
import com.galrato.module.main.presenter.AdPresenter;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.web.WebViewBean;

import contract.AdView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * PrivacyActivity
 * <p>
 * 系统首次启动，隐私协议弹框Activity
 */
@Route(path = "/mainModule/user_agree_view")
public class PrivacyActivity extends AppCompatActivity implements AdView {
    private static final String startPageBeanKey = "key_start_page_bean_value";
    /**
     * Created in initContent with this activity as its AdView, so load results arrive in
     * onStartPageAdResult. It stays null until then, and notifyPresenter allows for that.
     */
    private AdPresenter presenter;
    /**
     * Created in initContent and checked for null before it is shown from the cancel handler.
     */
    private NormalPopupWindow popupWindow;
    private TextView okView;
    private TextView cancelView;
    private TextView bottomValueView;
    /**
     * Anchor view for the refusal popup.
     */
    private RelativeLayout privacyMainView;
    /**
     * Made visible when OK is tapped and hidden again in navigateNext once the presenter answers.
     */
    private LinearLayout loadingView;
    private ImageView loadingImage;
    /**
     * Holds the cancel and OK click subscriptions and every confirm timer, so onDestroy can stop
     * all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The pending confirm timer started by the OK button, if any.
     */
    private Disposable confirmTimer;

    /**
     * 初始化控件
     */
    private void bindViews() {
        // Must run after setContentView. Otherwise findViewById returns null, and the later steps
        // fail on these fields.
        okView = findViewById(R.id.tv_ok_view);
        cancelView = findViewById(R.id.tv_cancel_view);
        bottomValueView = findViewById(R.id.tv_bottom_value);
        privacyMainView = findViewById(R.id.rl_privacy_main_view);
        loadingView = findViewById(R.id.ll_load_ing_main);
        loadingImage = findViewById(R.id.iv_load_img);
    }

    private void initContent() {
        presenter = new AdPresenter(this);
        popupWindow = new NormalPopupWindow(this);
        // Needs loadingImage from bindViews, so this runs second in onCreate.
        Glide.with(this).load(R.mipmap.icon_jmev_loading).into(loadingImage);
        // 点击事件
        ClickableSpan uClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the superclass link styling, then overrides the color, shadow and
                // underline so the title reads as colored plain text.
                super.updateDrawState(ds);
                // 删除下划线
                ds.setColor(Color.parseColor("#FF2878B9"));
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                // Opens the user agreement page with setToTitle(true). The privacy span differs
                // only in its title and URL, and it does not call setToTitle.
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName("用户协议");
                webViewBean.setToTitle(true);
                webViewBean.setUrl(WebUrlProvider.getUserAgreementUrl());
                AppRouteNavigator.openNormalWebView(PrivacyActivity.this, webViewBean);
            }
        };

        ClickableSpan pClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 删除下划线
                ds.setColor(Color.parseColor("#FF2878B9"));
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName("隐私政策");
                // setToTitle is not called here, so this page keeps whatever default WebViewBean
                // has for that flag.
                webViewBean.setUrl(WebUrlProvider.getUserPolicyUrl());
                AppRouteNavigator.openNormalWebView(PrivacyActivity.this, webViewBean);
            }
        };

        // Each setClickSpan applies to the segment appended just before it, so only the two
        // bracketed titles are clickable and the joining text stays plain.
        SpanUtils.with(bottomValueView)
                .append("您可以阅读完整版")
                .append("《用户协议》")
                .setClickSpan(uClickableSpan)
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(pClickableSpan)
                .append("来了解详细信息。如您同意，请点击同意并开始接受我们的服务吧。")
                .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .create();
    }

    private void bindClicks() {
        // throttleFirst handles only the first tap in each 500 ms window, so a double tap opens
        // one popup, not two.
        Disposable cancelDisposable = RxView.clicks(cancelView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 弹出提示
                        AppSpState.getInstance().setAppStartUserAgreement(false);
                        // Refusal is already stored at this point, so if the user leaves through
                        // onCancel, the next SplashActivity launch sees no agreement and routes
                        // back here.
                        if (popupWindow != null) {
                            // The popup offers two choices on the privacy description text: leave,
                            // which goes to onCancel, or agree and continue, which goes to onOk.
                            popupWindow.showWithContent(
                                    privacyMainView,
                                    null,
                                    getResources().getString(R.string.item_app_privacy_describe_popup_text),
                                    "狠心离开",
                                    "同意并继续",
                                    new NormalPopupWindow.WindowListener() {
                                        @Override
                                        public void onCancel() {
                                            // Brings up the launcher home screen with a new-task
                                            // intent. This activity is not finished here.
                                            Intent intent = new Intent(Intent.ACTION_MAIN);
                                            intent.addCategory(Intent.CATEGORY_HOME);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onOk() {
                                            // Agreeing from the popup skips the loading overlay
                                            // and the one-second timer and confirms at once.
                                            confirmAgreement(PrivacyActivity.this);
                                        }
                                    });
                        }
                    }
                });
        disposables.add(cancelDisposable);

        // 同意并开始点击事件
        Disposable okDisposable = RxView.clicks(okView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Ignores taps while a timer is still pending. Together with throttling,
                        // this keeps confirmAgreement from being scheduled twice, and once the
                        // timer has completed or been disposed, a later tap can schedule again.
                        if (confirmTimer != null && !confirmTimer.isDisposed()) {
                            return;
                        }
                        // The overlay stays up through the delay and the presenter request, until
                        // navigateNext hides it.
                        loadingView.setVisibility(View.VISIBLE);
                        // Observable.timer emits once after one second on RxJava's computation
                        // scheduler. observeOn moves the callback to the main thread, because
                        // confirmAgreement leads to view and activity changes.
                        confirmTimer = Observable
                                .timer(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        confirmAgreement(PrivacyActivity.this);
                                    }
                                });
                        // Tracked so that destroying the activity within that second cancels the
                        // pending confirmation.
                        disposables.add(confirmTimer);
                    }
                });
        disposables.add(okDisposable);
    }

    /**
     * 确认同意隐私协议
     *
     * @param context 上下文
     */
    private static void confirmAgreement(PrivacyActivity context) {
        // Order matters: acceptance is saved first, then logout runs with the application context,
        // then the presenter starts loading. Navigation happens only later, in
        // onStartPageAdResult. The method is static and takes the activity explicitly, so the
        // popup listener and the timer both call it the same way.
        AppSpState.getInstance().setAppStartUserAgreement(true);
        LogoutManager.getInstance().logout(context.getApplicationContext());
        context.notifyPresenter();
    }

    /**
     * open PrivacyActivity
     *
     * @param context Context
     */
    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the
        // application, to startActivity.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openAd(StartPageAdBean startPageBean) {
        // Passes the base context rather than this activity. finish then removes this screen, so
        // Back does not return to it.
        AdActivity.start(getBaseContext(), startPageBean);
        finish();
    }

    private void openMain() {
        MainActivity.launch(this);
        finish();
    }

    /**
     * Hides the overlay first, then opens the ad screen for a non-null bean and the main screen
     * for null.
     */
    private void navigateNext(StartPageAdBean startPageBean) {
        loadingView.setVisibility(View.GONE);
        if (startPageBean != null) {
            openAd(startPageBean);
        } else {
            openMain();
        }
    }

    @Override
    public void showLoading(boolean dataType) {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result) {
        // Picks the first ad only when the result flag is true and the list is non-empty. A null
        // result, a false flag or an empty list leaves null and opens MainActivity. Example: a
        // true flag with [adA, adB] opens AdActivity with adA.
        StartPageAdBean startPageBean = null;
        if (result != null) {
            boolean anyData = result.getResult();
            List<StartPageAdBean> dataArray = result.getData();
            if (anyData && dataArray.size() > 0) {
                StartPageAdBean temp = dataArray.get(0);
                // A null first element also leaves startPageBean null, which leads to
                // MainActivity.
                startPageBean = (temp == null) ? null : temp;
            }
        }
        navigateNext(startPageBean);
    }

    /**
     * Public so the static confirmAgreement can reach it through the activity. It does nothing
     * before initContent has created the presenter, and it passes true to loadAds where
     * SplashActivity passes false.
     */
    public void notifyPresenter() {
        if (presenter != null) {
            presenter.syncServiceTime();
            presenter.loadAds(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_view_layout);
        // Hides the status bar so the agreement screen uses the full height.
        BarUtils.setStatusBarVisibility(this, false);

        // Order is required: views first, then the presenter, popup and spans that use them, then
        // the click handlers that use all of these.
        bindViews();
        initContent();
        bindClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放引用，避免内存泄漏
        if (disposables != null) {
            // Disposing cancels the click subscriptions and any pending confirm timer, so no
            // callback runs on a destroyed activity.
            disposables.dispose();
            disposables.clear();
        }
    }

}
