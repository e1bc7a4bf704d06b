/*
 * Drives SDK initialization as a singleton. init validates the configuration, saves it to the
 * account cache and starts ConfigCheckTask; after the runtime check, finishInit loads
 * sdkConfig.json, starts the Stone SDK and posts device registration, whose result reaches
 * verifyListener. That listener completes init offline when a cached token is under 30 days old,
 * refreshing it in the background; otherwise it requests a token online through
 * TokenRequestListener. GlobalCache's ready flag marks an init in progress and its enabled flag
 * marks a finished one, and both onInitError and onInitSuccess clear ready.
 */
package com.quariria.key.business;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.ares.AnalyticsValue;
import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.compat.stone.business.scan.StoneResultListener;
import com.quariria.key.compat.stone.business.manager.StoneBusinessManager;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.TokenRequest;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.QuaririaVersionInfo;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.callback.ResultCallback;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.runtime.InitProvider;
import com.quariria.key.sdk.SDKInfo;
import com.quariria.key.tools.MainHandler;
import com.quariria.key.tools.SPHelper;
import com.quariria.key.tools.StringUtils;
import com.quariria.key.util.AssetReader;
import com.quariria.security.log.DeviceIds;
import com.quariria.security.log.ApplicationProxy;
import com.quariria.security.log.EngineLogger;

import java.util.HashMap;

/**
 * 功能描述： 业务逻辑
 */
public class InitBusiness {

    /**
     * Per-init state. Each init call overwrites the callback and configuration, and the dispatch
     * tasks read them when they run, so they see the most recent values.
     */
    private final ResultCallback verifyListener;
    private QuaririaInitConfiguration initConfiguration;
    private StoneResultListener stoneBusiness;
    private QuaririaCallback callback;

    /**
     * The instance is created eagerly, and the private constructor builds verifyListener once, so
     * every init call shares the same listener.
     */
    private static final InitBusiness instance = new InitBusiness();

    public static InitBusiness getInstance() {
        return instance;
    }


    private InitBusiness() {
        // verifyListener receives the device registration result, and its outcome decides whether
        // init finishes offline, goes online or fails.
        this.verifyListener = new ResultCallback() {
            @Override
            public void onSuccess() {
                // A result of 0 requires a non-empty cached token saved within the last 30 days.
                int verifyResult = checkOfflineAuthorization();
                LogUtils.i("InitBusiness", "offline verify result is " + verifyResult);
                //0 为离线鉴权成功，1为离线鉴权失败
                if (verifyResult == 0) {
                    onInitSuccess(InitBusiness.this);
                    //尝试在后台更新鉴权信息
                    refreshTokenInBackground(InitBusiness.this);
                } else {
                    //离线鉴权失败进行在线鉴权
                    requestToken(InitBusiness.this, getInitConfiguration(InitBusiness.this));
                }
            }

            @Override
            public void onFailure(int code) {
                LogUtils.d(InitBusiness.class, "init() installTA() onFailure() errorCode:" + code);
                // Registration codes are mapped to init error codes: 9801 becomes 1008, 1006
                // passes through, 1900 becomes 9899, and any other code becomes 1000.
                switch (code) {
                    case 9801:
                        QuaririaException exception = new QuaririaException(1008);
                        onInitError(InitBusiness.this, exception);
                        break;
                    case 1006:
                        QuaririaException exception2 = new QuaririaException(code);
                        onInitError(InitBusiness.this, exception2);
                        break;
                    case 1900:
                        QuaririaException exception3 = new QuaririaException(9899);
                        onInitError(InitBusiness.this, exception3);
                        break;
                    default:
                        QuaririaException e = new QuaririaException(1000);
                        onInitError(InitBusiness.this, e);
                        break;
                }
            }
        };
    }

    public static ResultCallback getVerifyListener(InitBusiness business) {
        return business.verifyListener;
    }

    public static QuaririaCallback getCallback(InitBusiness business) {
        return business.callback;
    }

    public static QuaririaInitConfiguration getInitConfiguration(InitBusiness business) {
        return business.initConfiguration;
    }

    public static StoneResultListener getStoneBusiness(InitBusiness business) {
        return business.stoneBusiness;
    }

    /**
     * Clears the in-progress flag so a later init call is accepted. The error is delivered on the
     * main thread.
     */
    public static void onInitError(InitBusiness business, QuaririaException e) {
        GlobalCache.getInstance().setReady(false);
        MainHandler.getInstance().post(new ErrorDispatchTask(business, e));
    }

    /**
     * Leaves ready false and enabled true, so any later init returns success at once. The flags
     * are set before the success callback is posted.
     */
    public static void onInitSuccess(InitBusiness business) {
        GlobalCache.getInstance().setReady(false);
        GlobalCache.getInstance().setEnabled(true);
        // The analytics strategy is initialised again on its own thread. That thread uses the
        // device id saved in the account cache, which may be the platform fallback rather than the
        // configured id.
        new Thread(new AuthUploadTask(business)).start();
        AnalyticsClient.getInstance().report(
                "001012001",
                new AnalyticsValue()
                        .put("user_id", business.initConfiguration.getUserId())
                        .put("state", 1)
                        .put("error_code", ""));
        MainHandler.getInstance().post(new SuccessDispatchTask(business));
    }

    /**
     * 核心初始化
     * 主要包含参数校验、本地数据存储、在线鉴权工作
     * 加载SDK初始化配置 sdkConfig.json
     * 注册客户设备
     *
     * @param context       上下文
     * @param configuration 初始化参数
     */
    @SuppressWarnings("unchecked")
    public final void init(
        Context context, QuaririaInitConfiguration configuration, final QuaririaCallback callback) {
        LogUtils.i("InitBusiness", "enter sdk init");
        // The callback is stored before the enabled and ready checks, so even a call rejected as
        // in progress replaces the callback that the running init will notify.
        this.callback = callback;
        ApplicationProxy.getInstance().setContext(context);
        EngineLogger.setLogListener(InitBusiness::logMessage);
        LogUtils.d(
            InitBusiness.class,
            "init() start..." + ",sdkVersionName:3.0.4"
                + ",sdkVersionCode:304");

        InitProvider.setContext(context);

        //已经初始化完成
        if (GlobalCache.getInstance().isEnabled()) {
            //直接返回成功
            callback.onSuccess();
            // This shortcut skips validation and all caching, and the onSuccess above ran directly
            // on the caller's thread rather than through the main handler.
            return;
        } else if (GlobalCache.getInstance().isReady()) {
            LogUtils
                .i(InitBusiness.class, "初始化进行中，请勿重复调用");
            // A call made while an init is running gets no result of its own; the outcome arrives
            // later through the stored callback.
            return;
        }

        //标志位设置为处于初始化阶段,避免app层重复调用
        GlobalCache.getInstance().setReady(true);
        GlobalCache.getInstance().setEnabled(false);
        boolean supportMobile = false;
        if (configuration.getExtraFeatureList() != null
            && configuration.getExtraFeatureList().containsKey("com.quariria.extra.config")) {

            // The flag must map to a non-null Boolean, because it is unboxed into supportMobile.
            HashMap<String, Boolean> map = (HashMap) configuration.getExtraFeatureList()
                .get("com.quariria.extra.config");
            if (map != null && map.containsKey("com.quariria.extra.support_empty_mobile")) {
                supportMobile = map.get("com.quariria.extra.support_empty_mobile");
            }
        }
        // With the flag on, a missing or short mobile is replaced through resetMobile using the
        // user id. The length check below still applies to whatever getMobile then returns.
        if (supportMobile && (TextUtils.isEmpty(configuration.getMobile()) || configuration.getMobile().length() < 11)) {
            configuration.resetMobile(configuration.getUserId());
        }

        boolean isInitParameterValid = true;
        // The checks run in order and only the first failure is reported. Each failure clears
        // ready so that init can be retried.
        if (TextUtils.isEmpty(configuration.getMobile()) || configuration.getMobile().length() < 11) {
            LogUtils.d(InitBusiness.class, "非法的mobileNo");
            QuaririaException e = new QuaririaException(3000);
            GlobalCache.getInstance().setReady(false);
            MainHandler.getInstance().post(new ErrorDispatchTask(this, e));
            isInitParameterValid = false;
        } else if (StringUtils.isEmpty(configuration.getUserId())) {
            LogUtils.d(InitBusiness.class, "空user id");
            QuaririaException e = new QuaririaException(3000);
            GlobalCache.getInstance().setReady(false);
            MainHandler.getInstance().post(new ErrorDispatchTask(this, e));
            isInitParameterValid = false;
        } else if (StringUtils.isEmpty(configuration.getAppId())) {
            LogUtils.d(InitBusiness.class, "空appId");
            QuaririaException e = new QuaririaException(3000);
            GlobalCache.getInstance().setReady(false);
            MainHandler.getInstance().post(new ErrorDispatchTask(this, e));
            isInitParameterValid = false;
        } else if (StringUtils.isEmpty(configuration.getBaseUrl())) {
            LogUtils.d(InitBusiness.class, "base url is empty");
            QuaririaException e = new QuaririaException(3000);
            GlobalCache.getInstance().setReady(false);
            MainHandler.getInstance().post(new ErrorDispatchTask(this, e));
            isInitParameterValid = false;
        } else {
            // This runs only when every field check passed, and a non-null exception from the
            // Stone command check is reported as it is.
            QuaririaException e = new StoneCommandBuilder().prepare().check(context);
            if (e != null) {
                GlobalCache.getInstance().setReady(false);
                MainHandler.getInstance().post(new ErrorDispatchTask(this, e));
                isInitParameterValid = false;
            }
        }

        // The configuration is assigned whether or not validation passed, but only calls that got
        // past the enabled and ready checks reach this line.
        this.initConfiguration = configuration;

        if (isInitParameterValid) {
            String hostUrl = configuration.getBaseUrl();
            String sdkServerPath = configuration.getPath();
            // The server path is only overridden when the configuration supplies one; otherwise
            // the current QuaririaSdkConfig path stays.
            if (!TextUtils.isEmpty(sdkServerPath)) {
                QuaririaSdkConfig.setSdkServerPath(sdkServerPath);
            }

            GlobalCache.getInstance().setProfileName(hostUrl);

            GlobalCache.getInstance().setDataMap(configuration.getExtraFeatureList());

            String phoneNumber = configuration.getMobile();
            String companyId = configuration.getCompanyId();
            String userId = configuration.getUserId();
            String appToken = configuration.getAppToken();
            String appSessionToken = configuration.getSession();
            String appId = configuration.getAppId();
            String mobileDeviceId = configuration.getDeviceId();

            // When no device id is configured, the platform-derived id is used instead, and that
            // fallback is what gets saved to the account cache below.
            if (TextUtils.isEmpty(mobileDeviceId)) {
                mobileDeviceId = DeviceIds.getDeviceId(context);
            }

            // A change in mobile, user id, app id or host URL compared with the cached account
            // clears the saved SDK token and its time. checkOfflineAuthorization then returns 1,
            // so the next registration result triggers online authentication.
            if (!(phoneNumber.equals(
                AccountCache.getInstance().loadIfChanged(context).getPhoneNumber()) &&
                userId.equals(
                    AccountCache.getInstance().loadIfChanged(context).getUserId()) &&
                appId.equals(
                    AccountCache.getInstance().loadIfChanged(context).getAppId()) &&
                hostUrl
                    .equals(AccountCache.getInstance().loadIfChanged(context).getHostUrl()))) {
                LogUtils.i(this, "mobile or userId changed, now delete authorization");
                AccountCache.getInstance().setSdkLoginToken("").onSave(context);
                AccountCache.getInstance().setSdkTokenTime(0L).onSave(context);
            }
            SPHelper.getIns(context).setUserId(userId);
            // The new account data is saved after the token is cleared, so the next init compares
            // against these values.
            AccountCache.getInstance().loadIfChanged(context).setUserId(userId)
                .setCompanyId(companyId).setHostUrl(hostUrl).setPhoneNumber(phoneNumber)
                .setAppLoginToken(appToken).setAppId(appId).setDeviceId(mobileDeviceId)
                .setAppSession(appSessionToken).onSave(context);
        }
        //启动异步线程
        if (isInitParameterValid) {
            // The thread starts only after the account cache is saved, and it reports its outcome
            // through the callbacks rather than back to init.
            new Thread(new ConfigCheckTask(this, configuration, context)).start();
        }
    }


    /**
     * This public wrapper is used by the background refresh task and builds the same request that
     * requestToken sends.
     */
    public static TokenRequest createTokenRequest(QuaririaInitConfiguration configuration) {
        return buildTokenRequest(configuration);
    }

    private static TokenRequest buildTokenRequest(QuaririaInitConfiguration configuration) {
        String userId = configuration.getUserId();
        String mobileNumber = configuration.getMobile();
        String sdkPublicKey = CsrManager.getInstance().getCsrPublicKey();
        String androidId = CsrManager.getInstance().getCsrSignature();
        String random = CsrManager.getInstance().getCsrRandom();
        String hash = DeviceInfoHasher.getDeviceHash(GlobalCache.getInstance().getAppContext());

        return new TokenRequest(userId, mobileNumber, random,
            sdkPublicKey, androidId, hash);
    }

    public static void requestToken(InitBusiness business, QuaririaInitConfiguration configuration) {
        TokenRequest request = buildTokenRequest(configuration);
        // TokenRequestListener completes or fails init when the response arrives.
        RequestCenter.requestTokenData(request, new TokenRequestListener(business));
    }

    /**
     * 运行时检测通过后调用此方法
     * 返回0  表示初始化流程完成。
     */
    public static int finishInit(InitBusiness business, Context context) {
        // The load result is only logged. finishInit returns 0 whatever it is, and the check task
        // that posts it ignores the return value.
        int loadResult = ConfigJsonManager.loadConfigJson(AssetReader.read(context, "sdkConfig.json"));
        LogUtils.d("InitBusiness", "加载configJson结果" + loadResult);
        ConfigJsonManager.updateConfig("");

        // 初始化STONE SDK
        StoneBusinessManager.getInstance().init(context, null);

        StringBuilder str = new StringBuilder();
        str.append("init() end... ").append("\n").append(SDKInfo.getDetail(context));
        LogUtils.d(InitBusiness.class, str.toString());
        // Registration is posted after Stone init, and its verify result continues the init flow
        // asynchronously.
        MainHandler.getInstance().post(new DeviceRegisterTask(business));

        QuaririaVersionInfo.getInstance().setServerVersion();
        return 0;
    }

    /**
     * 获取SDK初始化状态
     *
     * @return 0 初始化成功 1  SDK未初始化
     */
    public static int getInitStatus() {
        if (GlobalCache.getInstance().isEnabled()) {
            return 0;
        }
        return 1;
    }

    public static void saveSessionString(String sessionToken) {
        // A null or empty token is ignored, which leaves the saved app login token unchanged.
        if (sessionToken != null && sessionToken.length() > 0) {
            AccountCache.getInstance().loadIfChanged(InitProvider.getContext2())
                    .setAppLoginToken(sessionToken).onSave(InitProvider.getContext2());
        }
    }

    /**
     * 获取SDK鉴权状态
     *
     * @return 0 已初始化，1 或 3 未初始化
     */
    public static int getAuthStatus(Context context) {
        int result = 0;
        // An enabled SDK returns 0 even when not authorized. Otherwise the result is 1 if
        // CsrManager reports authorization and 3 if it does not.
        if (GlobalCache.getInstance().isEnabled()) {
            result = 0;
        } else if (CsrManager.getInstance().isAuthorized(context)) {
            result = 1;
        } else {
            result = 3;
        }
        return result;
    }

    /**
     * 设置SDK开关
     *
     * @param flag true 打开，false 关闭
     */
    public static void setSdkFlag(boolean flag) {
        // This only forwards to CsrManager and leaves the init flags in GlobalCache untouched.
        CsrManager.getInstance().setEnabled(flag);
    }

    /**
     * 后台线程刷新票据
     */
    public static void refreshTokenInBackground(InitBusiness business) {
        new Thread(new BackgroundTokenRefreshTask(business)).start();
    }

    /**
     * 离线鉴权（单次）
     * 当Token不合法时请进行在线鉴权
     *
     * @return int
     */
    public static int checkOfflineAuthorization() {
        LogUtils.d(InitBusiness.class, "enter offline verify cache authorization");
        long authorizationTime = AccountCache.getInstance().loadIfChanged(getContext()).getSdkTokenTime();
        String sdkLoginToken = AccountCache.getInstance().loadIfChanged(getContext()).getSdkLoginToken();
        //limit the date to 30 days
        if (!StringUtils.isEmpty(sdkLoginToken) && (System.currentTimeMillis() - authorizationTime) <= 2592000000L) {
            return 0;
        } else {
            return 1;
        }
    }

    public static Context getContext() {
        // The app context held by GlobalCache is preferred, and the one saved by InitProvider is
        // used when that is null.
        return GlobalCache.getInstance().getAppContext() == null ? InitProvider.getContext2() : GlobalCache.getInstance().getAppContext();
    }

    private static void logMessage(String tag, String message) {
        LogUtils.d(tag, message);
    }

    public static boolean isInitialized() {
        return GlobalCache.getInstance().isEnabled();
    }

    public static void resetInitState() {
        // Only enabled is cleared. ready is left as it is, so a reset during an init in progress
        // still blocks new init calls.
        GlobalCache.getInstance().setEnabled(false);

    }

}
