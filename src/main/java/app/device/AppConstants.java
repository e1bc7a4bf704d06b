/*
 * Shared static values for the device code: certificate and key file suffixes, algorithm and type
 * labels, interface action names, a timeout, and the storage directory from which the client
 * keystore path is built. Most values are final constants, but rootPath, delayMarker and baseDir
 * are mutable statics that any class can reassign.
 */
package app.device;

import device2.DeviceInfo;
import security.KeyStoreConfig;

public class AppConstants {
    public static final String TEMP_DIR_NAME = "tmp";
    /**
     * Same string as the attribute of DeviceAttributeType.DEVICEID, just as DEVICE_TYPE_KEY
     * matches DEVICE_TYPE; keep them equal if either changes.
     */
    public static final String DEVICE_ID_KEY = "deviceID";

    public static final String DEVICE_TYPE_KEY = "deviceType";
    // 证书后缀
    public static final String P12_SUFFIX = ".p12";
    public static final String JIT_SUFFIX = ".jit";
    public static final String SM_SUFFIX = ".sm";
    public static final String CER_SUFFIX = ".cer";
    public static final String RSA_ALGORITHM = "RSA";
    public static final String SM2_ALGORITHM = "SM2";
    public static final String DLE_SUFFIX = "_dle";
    public static final String SKF_TYPE = "SKF";
    public static final String P11_TYPE = "P11";

    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String KEYSTORE_TYPE_BKS = "BKS";
    /**
     * Lists P12_SUFFIX and the literal ".pfx", which equals PFX_SUFFIX declared further down.
     */
    public static final String[] CERT_SUFFIXES = {P12_SUFFIX, ".pfx"};
    public static String rootPath = "";
    public static String delayMarker = "delay";

    /**
     * Copied from KeyStoreConfig.storageDir once, when this class initialises; reassigning
     * storageDir later does not change baseDir.
     */
    public static String baseDir = KeyStoreConfig.storageDir;//根目录

    public static String getClientKeystorePath() {
        // Reads baseDir on every call, so reassigning baseDir also moves the keystore path.
        return DeviceInfo.joinStrings(baseDir, "/client.bks");
    }

    // 接口函数名：
    public static final String CERT_MAKE_BY_IDENTIFIER_ACTION = "CERTMAKEBYIDENTIFIER";
    public static final String CERT_DOWNLOAD_BY_IDENTIFIER_ACTION = "CERTDOWNLOADBYIDENTIFIER";
    public static final String UNBIND_BY_IDENTIFIER_ACTION = "UNBINDINGBYIDENTIFIER";
    public static final String GET_RANDOM_ACTION = "GETRANDOM";
    public static final String CERT_UPDATE_ACTION = "CERTUPDATE";
    public static final String ACHIEVE_IDENTIFIER_ACTION = "ACHIEVEIDENTIFIER";
    /**
     * Unlike the upper-case action names above, this value and APPLY_USER_CERT_REQUEST_ACTION are
     * mixed case, so they must be used exactly as written.
     */
    public static final String UPDATE_CERT_STATUS_ACTION = "UpdateCertStatus";

    public static final String APPLY_USER_CERT_ACTION = "APPLYUSERCERT";
    public static final String APPLY_USER_CERT_REQUEST_ACTION = "ApplyUserCertRequest";

    public static final int TIMEOUT_SECONDS = 30;

    // 证书后缀
    public static final String DOUBLE_P12_SUFFIX = ".doublep12";
    public static final String DOUBLE_JIT_SUFFIX = ".doublejit";
    public static final String DOUBLE_CER_SUFFIX = ".doublecer";
    public static final String PFX_SUFFIX = ".pfx";
    public static final String DOUBLE_PFX_SUFFIX = ".doublepfx";
    public static final String DOUBLE_SM2_SUFFIX = ".doublesm2";
    /**
     * ".sm2" differs from SM_SUFFIX ".sm" above; the two are separate strings and cannot stand in
     * for each other.
     */
    public static final String SM2_SUFFIX = ".sm2";
    public static final String SOFT_PRI_SUFFIX = ".softpri";
    public static final String SOFT_PUB_SUFFIX = ".softpub";
    public static final String HARD_PRI_SUFFIX = ".hardpri";
    public static final String HARD_PUB_SUFFIX = ".hardpub";

}
