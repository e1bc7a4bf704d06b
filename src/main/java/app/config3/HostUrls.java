/*
 * Resolves the base URL for each backend service. The environment code from AppConfigManager picks
 * a ServerEnvironment, whose scheme and host are joined with "://". When the ezoom.baseUrl system
 * property is set, that single value replaces every base URL instead. Both the property and the
 * environment are read on each call, so nothing is cached and changes take effect at once. The
 * public getters near the end only forward to the young-prefixed ones.
 */
package app.config3;

public class HostUrls {

    /**
     * The one setting that points every base URL (and, through OkHttpManager, every absolute URL)
     * at another server, e.g. -Dezoom.baseUrl=http://127.0.0.1:8080/ for the stand-in on this
     * machine. Unset, the environment's hosts below are used.
     */
    public static final String BASE_URL_PROPERTY = "ezoom.baseUrl";

    /** The override with its trailing "/", or null when the property is unset. */
    public static String getOverrideUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Shared by every service getter except the web one, which needs the trailing slash removed.
     */
    private static String pick(String envUrl) {
        String override = getOverrideUrl();
        return override != null ? override : envUrl;
    }

    public static ServerEnvironment getCurrentEnvironment(){
        int envVersion = AppConfigManager.getInstance().getEnvironmentType();
        // Code 0 gives DEV and code 2 gives JMEV_DEV, while 1 or any unknown code falls through to
        // PRODUCT.
        switch (envVersion){
            case HostConstants.DEV_ENV_CODE:
                return ServerEnvironment.DEV;
            case HostConstants.PRODUCT_ENV_CODE_ALT:
                return ServerEnvironment.JMEV_DEV;
            default:
                return ServerEnvironment.PRODUCT;
        }
    }

    public static String getPortalBaseUrl(){
        return pick(getPortalBaseUrlFromEnvironment());
    }

    private static String getPortalBaseUrlFromEnvironment(){
        int envVersion = AppConfigManager.getInstance().getEnvironmentType();
        // Code 2 is served over plain http instead of the environment's scheme, together with
        // JMEV_DEV's development portal host.
        if (envVersion == HostConstants.PRODUCT_ENV_CODE_ALT){
            return "http://" + getCurrentEnvironment().getJmevHost();
        }
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getJmevHost();
    }

    public static String getYoungAppUrl(){
        return pick(getYoungAppUrlFromEnvironment());
    }

    private static String getYoungAppUrlFromEnvironment(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungAPPHost();
    }

    public static String getYoungAuthUrl(){
        return pick(getYoungAuthUrlFromEnvironment());
    }

    private static String getYoungAuthUrlFromEnvironment(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungAuthHost();
    }

    public static String getYoungOssUrl(){
        return pick(getYoungOssUrlFromEnvironment());
    }

    private static String getYoungOssUrlFromEnvironment(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungOSSHost();
    }

    public static String getYoungOssPicUrl(){
        return pick(getYoungOssPicUrlFromEnvironment());
    }

    private static String getYoungOssPicUrlFromEnvironment(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungOSSPicHost();
    }

    public static String getYoungWebUrl(){
        String override = getOverrideUrl();
        return override != null ? override.substring(0, override.length() - 1) : getYoungWebUrlFromEnvironment();
    }

    private static String getYoungWebUrlFromEnvironment(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungWebHost();
    }

    // The names the callers use, on the methods that give those hosts.
    public static String getAppServerUrl() {
        return getYoungAppUrl();
    }

    public static String getJmevBaseUrl() {
        return getPortalBaseUrl();
    }

    public static String getLoginHostUrl() {
        return getYoungAuthUrl();
    }

    public static String getWebBaseUrl() {
        return getYoungWebUrl();
    }

    public static String getOssPicUrl() {
        return getYoungOssPicUrl();
    }

}
