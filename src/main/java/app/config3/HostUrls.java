package app.config3;

public class HostUrls {

    /**
     * Code 0 gives DEV and 2 gives JMEV_DEV; 1 and any unknown code fall back to PRODUCT.
     */
    public static ServerEnvironment getCurrentEnvironment(){
        int envVersion = AppConfigManager.getInstance().getEnvironmentType();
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
        int envVersion = AppConfigManager.getInstance().getEnvironmentType();
        if (envVersion == HostConstants.PRODUCT_ENV_CODE_ALT){
            return "http://" + getCurrentEnvironment().getJmevHost();
        }
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getJmevHost();
    }

    public static String getYoungAppUrl(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungAPPHost();
    }

    public static String getYoungAuthUrl(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungAuthHost();
    }

    public static String getYoungOssUrl(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungOSSHost();
    }

    public static String getYoungOssPicUrl(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungOSSPicHost();
    }

    /**
     * The web hosts carry no trailing slash, unlike the other hosts, so a path needs its own "/".
     */
    public static String getYoungWebUrl(){
        return getCurrentEnvironment().getScheme() + "://" + getCurrentEnvironment().getYoungWebHost();
    }

}
