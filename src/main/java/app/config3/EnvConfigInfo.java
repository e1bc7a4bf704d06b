/*
 * Carries one environment code; an instance whose setter was never called reports 0, which
 * HostUrls maps to DEV.
 */
package app.config3;

public class EnvConfigInfo {

    private int environment;

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }


}
