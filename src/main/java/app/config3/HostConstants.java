/*
 * Fixed scheme, environment codes, display names and host strings that ServerEnvironment combines
 * into its constants. Codes 0, 1 and 2 are what AppConfigManager reports and what HostUrls
 * switches on.
 */
package app.config3;

public class HostConstants {

    public static final String SCHEME = "https";

    //开发环境
    public static final int DEV_ENV_CODE = 0;
    public static final String DEV_ENV_NAME = "开发环境";
    /**
     * Portal hosts carry an explicit port. Like the auth, app, OSS and picture hosts, they end in
     * "/" so a path can be appended directly.
     */
    public static final String DEV_PORTAL_HOST = "203.0.113.34:8086/";
    public static final String DEV_AUTH_HOST = "auth-test.carmaker.example/";
    public static final String DEV_APP_HOST = "api-test.carmaker.example/";
    public static final String DEV_OSS_HOST = "oss-api-test.carmaker.example/";
    /**
     * Web hosts have no trailing "/", which is why HostUrls strips the slash from an override
     * before returning a web URL.
     */
    public static final String DEV_WEB_HOST = "m-test.carmaker.example";
    public static final String DEV_OSS_PIC_HOST = "oss-offline.carmaker.example/";

    //生产环境
    public static final int PRODUCT_ENV_CODE = 1;
    public static final String PRODUCT_ENV_NAME = "生产环境";
    public static final String PRODUCT_PORTAL_HOST = "apps.carmaker.example:8086/";
    public static final String PRODUCT_AUTH_HOST = "auth.carmaker.example/";
    public static final String PRODUCT_APP_HOST = "api.carmaker.example/";
    public static final String PRODUCT_OSS_HOST = "oss-api.carmaker.example/";
    public static final String PRODUCT_WEB_HOST = "m-cdn.carmaker.example";
    public static final String PRODUCT_OSS_PIC_HOST = "oss.carmaker.example/";
    /**
     * A third code, which selects ServerEnvironment.JMEV_DEV in HostUrls rather than the
     * production constant.
     */
    public static final int PRODUCT_ENV_CODE_ALT = 2;

}
