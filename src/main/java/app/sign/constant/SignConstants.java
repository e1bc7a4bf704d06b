/*
 * Shared string constants for signature mode, digest names and a log tag, plus one mutable static
 * result holder.
 */
package app.sign.constant;

public class SignConstants {

    public static final String ATTACH_MODE = "ATTACH";
    public static final String DETACH_MODE = "DETACH";

    public static final String SHA1_DIGEST = "SHA1";
    public static final String SHA256_DIGEST = "SHA256";
    public static final String MD5_DIGEST = "MD5";


    public static final String APP_TAG = "jitbks";

    public static String cachedResult = "";

}
