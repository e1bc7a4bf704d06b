/*
 * Process-wide application setup for the app, and the static access point to it. Work that needs
 * user consent (crash reporting, logging, location privacy, routing, key-value storage, the
 * dependency component and the shared ViewModelStore) sits behind initSdks. onCreate runs initSdks
 * only when the stored user-agreement flag is set, and a guard makes later calls no-ops. Until
 * initSdks has run in the main process, getAppComponent and getViewModelStore return null. Tracker
 * configuration and network monitoring start on every launch regardless of consent.
 */
package com.galrato.basemodule.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.foolchen.lib.tracker.Tracker;
import com.foolchen.lib.tracker.data.TrackerMode;
import com.foolchen.lib.tracker.service.TrackerService;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.di.component.DaggerApplicationComponent;
import com.galrato.basemodule.ui.web.WebViewProcessHelper;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.NetworkMonitor;
import com.galrato.basemodule.utils.XLogManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import di.module.AppModule;

import io.reactivex.plugins.RxJavaPlugins;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import app.config3.AppConfigManager;
import app.config3.EnvConfigInfo;

import tracker.ApplicationContextProvider;

public class BaseApplication extends Application implements ViewModelStoreOwner, ApplicationContextProvider {

    /**
     * Assigned in onCreate, so getInstance returns null for code that runs before it.
     */
    public static BaseApplication instance;
    private String TAG = BaseApplication.class.getSimpleName();
    private ApplicationComponent appComponent;
    private ViewModelStore viewModelStore;
    public static int processType = -1;
    public static boolean initialized = false;
    /**
     * Per-instance guard that keeps initSdks to one run in each process.
     */
    private boolean sdksStarted;

    static {
        // The native libraries are loaded when the class loads, ahead of any xlog use in initSdks.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    public Tracker tracker = Tracker.INSTANCE;

    private void configAutoSize() {
        // Disables dp and sp adaptation and scales only by pt subunits, so standard dp layouts are
        // unaffected.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.PT);
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    private EnvConfigInfo buildTrackerConfig() {
        EnvConfigInfo configInfo = new EnvConfigInfo();
        configInfo.setEnvironment(1);
        return configInfo;
    }


    public static BaseApplication getInstance() {
        return instance;
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports are uploaded only from the main process, or when the process name cannot be
        // read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setDeviceID(DeviceUtils.getUniqueDeviceId());
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setDeviceModel(this, Build.MODEL);
        CrashReport.setUserId(CommonUtil.getLoginMobile());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context attaches, before onCreate touches
        // classes from secondary dex files.
        MultiDex.install(this);
    }

    public void initTracker(BaseApplication baseApplication, TrackerService baseApi) {
        // Any setup failure is printed and swallowed, so a tracker problem never stops the caller.
        try {
            tracker.setService(baseApi);
            tracker.setChannelId("gse");
            tracker.setMode(TrackerMode.RELEASE);
            tracker.initialize(baseApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Installed as the RxJava global handler: undeliverable errors are printed instead of reaching
     * the thread's uncaught-exception handler and crashing the process.
     */
    private static void handleError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public void registerTrackerConfig() {
        EnvConfigInfo info = buildTrackerConfig();
        AppConfigManager.getInstance().setAppConfigInfo(info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WebViewProcessHelper.setWebViewDataDirectorySuffix(this);

        BaseApplication.instance = this;
        // Without stored consent none of the SDKs start here; initSdks must be called later, after
        // the user agrees.
        if (AppSpState.getInstance().getAppStartUserAgreement()) {
            initSdks();
        }
        registerTrackerConfig();
        WebViewProcessHelper.setWebViewDataDirectorySuffix(this);

        NetworkMonitor.INSTANCE.init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Null until initSdks has run in the main process.
        return viewModelStore;
    }

    public void initSdks() {
        // Both the start (with consent given) and LogoutManager ask for this; the SDKs, the
        // component and the store are made once per process.
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        // Set first, so errors raised during the rest of SDK setup go to handleError.
        RxJavaPlugins.setErrorHandler(BaseApplication::handleError);

        Utils.init(this);
        XLogManager.getSharedInstance().init();

        // Records privacy display and consent with the AMap location SDK, which needs both before
        // its location clients are used.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);

        // Routing, storage, the view-model store and the component are built only in the main
        // process; other processes keep them null.
        if (ProcessUtils.isMainProcess()) {
            ARouter.init(BaseApplication.getInstance());
            MMKV.initialize(this);

            viewModelStore = new ViewModelStore();
            appComponent = DaggerApplicationComponent.builder()
                    .appModule(new AppModule(this))
                    .build();

        }
        initCrashReport();
        configAutoSize();
    }
}
