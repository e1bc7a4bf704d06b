/*
 * Lazily created singleton that holds the current EnvConfigInfo and reports its environment code.
 * It falls back to the production code 1 until a non-null info is set.
 */
package app.config3;

/**
 * app动态配置数据管理
 */
public class AppConfigManager {
    private static AppConfigManager instance;
    private EnvConfigInfo appConfigInfo;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    /**
     * HostUrls calls this on every URL lookup, so a later setAppConfigInfo changes the hosts it
     * returns from then on.
     */
    public int getEnvironmentType() {
        if (null != appConfigInfo) {
            return appConfigInfo.getEnvironment();
        }
        //默认正式环境
        return HostConstants.PRODUCT_ENV_CODE;

    }

    public void setAppConfigInfo(EnvConfigInfo appConfigInfo) {
        this.appConfigInfo = appConfigInfo;
    }

}
