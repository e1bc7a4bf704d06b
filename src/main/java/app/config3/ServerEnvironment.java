/*
 * Enumerates the three server setups, each bundling a scheme, a display name and the host strings
 * that HostUrls joins into base URLs. The constants mix hosts. DEV pairs the development auth,
 * app, OSS, web and picture hosts with the production portal. JMEV_DEV pairs the production
 * service hosts with the development portal. PRODUCT uses production values in every slot, and all
 * three share the same scheme.
 */
package app.config3;

public enum ServerEnvironment {

    /**
     * Arguments follow the constructor order: scheme, auth, app, OSS, portal, name, web, then OSS
     * picture host.
     */
    DEV(HostConstants.SCHEME, HostConstants.DEV_AUTH_HOST, HostConstants.DEV_APP_HOST, HostConstants.DEV_OSS_HOST,
            HostConstants.PRODUCT_PORTAL_HOST, HostConstants.DEV_ENV_NAME, HostConstants.DEV_WEB_HOST, HostConstants.DEV_OSS_PIC_HOST),
    JMEV_DEV(HostConstants.SCHEME, HostConstants.PRODUCT_AUTH_HOST, HostConstants.PRODUCT_APP_HOST, HostConstants.PRODUCT_OSS_HOST,
            HostConstants.DEV_PORTAL_HOST, HostConstants.PRODUCT_ENV_NAME, HostConstants.PRODUCT_WEB_HOST, HostConstants.PRODUCT_OSS_PIC_HOST),
    PRODUCT(HostConstants.SCHEME, HostConstants.PRODUCT_AUTH_HOST, HostConstants.PRODUCT_APP_HOST, HostConstants.PRODUCT_OSS_HOST,
            HostConstants.PRODUCT_PORTAL_HOST, HostConstants.PRODUCT_ENV_NAME, HostConstants.PRODUCT_WEB_HOST, HostConstants.PRODUCT_OSS_PIC_HOST);

    private final String scheme;
    private final String youngAuthHost;
    private final String youngAPPHost;
    private final String youngOSSHost;
    private final String jmevHost;
    /**
     * Display label taken from HostConstants; getName returns it, whereas the built-in name()
     * still gives the constant's identifier, such as "DEV".
     */
    private final String name;
    private final String youngWebHost;
    private final String youngOSSPicHost;

    ServerEnvironment(String scheme, String youngAuthHost, String youngAPPHost, String youngOSSHost,
                      String jmevHost, String name, String youngWebHost, String youngOSSPicHost) {
        this.scheme = scheme;
        this.youngAuthHost = youngAuthHost;
        this.youngAPPHost = youngAPPHost;
        this.youngOSSHost = youngOSSHost;
        this.jmevHost = jmevHost;
        this.name = name;
        this.youngWebHost = youngWebHost;
        this.youngOSSPicHost = youngOSSPicHost;
    }

    public String getJmevHost() {
        return jmevHost;
    }

    public String getName() {
        return name;
    }

    public String getScheme() {
        return scheme;
    }

    public String getYoungAPPHost() {
        return youngAPPHost;
    }

    public String getYoungAuthHost() {
        return youngAuthHost;
    }

    public String getYoungOSSHost() {
        return youngOSSHost;
    }

    public String getYoungOSSPicHost() {
        return youngOSSPicHost;
    }

    public String getYoungWebHost() {
        return youngWebHost;
    }
}
