/*
 * Build-time constants describing this release build; as static final literals they are inlined
 * into any class that reads them.
 */
package buildinfo;

final public class BuildInfo {

    public static final String flavor = "unknown";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String packageName = "com.github.gzuliyujiang.wheelview";

    public static final String commitId = "ea6657a";
    public static final String buildTime = "2021-09-26 09:59";

}
