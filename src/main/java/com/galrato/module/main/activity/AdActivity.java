/*
 * Shows a start-page ad for a few seconds before the main screen. The ad bean arrives as a
 * Parcelable extra through start. initData sizes the ad area to 16:9 when it fits, loads the image
 * and starts a countdown that opens MainActivity when it completes. A skip or detail tap sets
 * adClicked and cancels the countdown so that only one path launches the main screen, and the
 * detail tap also stores the ad as JSON and records an analytics event.
 */
package com.galrato.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.BR;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.R;
import com.galrato.module.main.databinding.ActivityAdViewLayoutBinding;
import com.galrato.module.main.di.DaggerMainComponent;
import com.galrato.module.main.di.MainModule;
import com.galrato.module.main.viewmodel.AdViewModel;
import com.belsaren.bean.StartPageAdBean;

import analytics2.AdAnalytics;

import app.image.glide.GlideImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import logging2.AppLogger;

public class AdActivity extends BaseActivity<ActivityAdViewLayoutBinding, AdViewModel> {
    private Disposable timerDisposable;
    /**
     * Set by either tap, so a countdown that completes later does not open MainActivity a second
     * time.
     */
    private boolean adClicked = false;


    private StartPageAdBean adBean;
    private static final String EXTRA_START_PAGE_BEAN = "key_start_page_bean_value";

    private void disposeTimerSubscription() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * intervalRange(0, 4, 0, 1s) emits 0 through 3, the first value immediately and the rest one
     * second apart; ticks are observed on the main thread because they update a view, and
     * completion follows the last emission.
     */
    private void startCountdown() {
        // rxjava 倒计时
        timerDisposable = Observable.intervalRange(0, 4L, 0, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each value n shows 3 − n, so the label reads 3S, 2S, 1S, 0S.
                        long tick = 3L - aLong;
                        String last = (tick) + "S";
                        AppLogger.log(" 时间 : " + aLong + " last : " + last);
                        getBinding().tvTimeView.setText(last);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion opens the main screen only when no tap has already done so.
                        if (!adClicked)
                            openMainAndFinish();
                    }
                })
                .subscribe();


    }

    public static void start(Context context, StartPageAdBean bean) {
        Intent starter = new Intent(context, AdActivity.class);
        // This flag is required when the caller's context is not an Activity, such as an
        // application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_START_PAGE_BEAN, bean);
        context.startActivity(starter);
    }


    private void openMainAndFinish() {
        // Launches the main screen from this activity's base context and then finishes the ad, so
        // back navigation does not return to it.
        MainActivity.launch(AdActivity.this.getBaseContext());
        finish();
    }

    @Override
    public void initParams() {
        // Builds the Dagger component from MainModule and the application component, then injects
        // this activity.
        DaggerMainComponent.builder()
                .mainModule(new MainModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent()).build().injectAd(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_view_layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        adClicked = false;
        // Disposing here stops the countdown from calling openMainAndFinish after the activity is
        // gone.
        disposeTimerSubscription();
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        //跳过广告
        setThrottledClick(getBinding().llJumpOver, 3000, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is set and the timer disposed, so the countdown cannot launch
                // MainActivity a second time.
                adClicked = true;
                openMainAndFinish();
                disposeTimerSubscription();
            }
        });
        //跳转详情
        setThrottledClick(getBinding().flCheckDetails, 3000, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without an ad bean the detail tap does nothing and the countdown keeps running.
                if (adBean != null) {
                    adClicked = true;
                    disposeTimerSubscription();
                    // The ad is saved as JSON in app state before the main screen opens.
                    AppSpState.getInstance().setAppStartAdType(new Gson().toJson(adBean));
                    AdAnalytics.getInstance().trackOpeningAd();
                    openMainAndFinish();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        adBean = this.getIntent().getParcelableExtra(EXTRA_START_PAGE_BEAN);

        //开始第一步设置布局的高度
        //当前设置的宽度是屏幕的宽度

        int w = ScreenUtils.getScreenWidth();
        ScreenUtils.getAppScreenHeight();
        int th = ScreenUtils.getScreenHeight();
        // Ad height for a 16:9 portrait area: a screen 1080 wide gives 1920.
        int bh = w * 16 / 9;
        int bsh = SizeUtils.getMeasuredHeight(getBinding().llBottomFilling);

        AppLogger.log("底部区域的高度: " + bsh);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // e.g. with a screen height of 2340 and a bottom area of 300, 1920 + 300 = 2220 fits, so
        // the ad gets 1920; when the sum exceeds the screen height, the ad takes the full screen
        // height.
        if (bh + bsh <= th) {
            //这里直接按照16:9计算
            params.height = bh;
        } else {
            params.height = th;
        }
        getBinding().rlAdViewMain.setLayoutParams(params);
        // With no bean no image is loaded, but the countdown still starts.
        if (adBean != null) {
            String imageUrl = adBean.getAdvertiseImage();
            GlideImageLoader.loadWebpImage(getBaseContext(), imageUrl, getBinding().adImgView);
        }
        startCountdown();
    }


}
