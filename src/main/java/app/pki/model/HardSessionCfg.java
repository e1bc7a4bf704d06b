package app.pki.model;

/**
 * A hardware crypto session: its configuration name and the native library (path and name) that
 * serves it.
 */
public class HardSessionCfg {
    private String configName;
    private String libPath;
    private String libName;

    public String getConfigName() {
        return configName;
    }

    public String getLibPath() {
        return libPath;
    }

    public String getLibName() {
        return libName;
    }
}
