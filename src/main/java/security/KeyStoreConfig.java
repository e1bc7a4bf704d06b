/*
 * Shared constants for key-store handling, plus one mutable static storage directory from which
 * the client key-store path is built.
 */
package security;

import device2.DeviceInfo;

public class KeyStoreConfig {
    public static final String SDCARD_DIR = "/sdcard";// sdcard文件夹名称
    public static final String KEYSTORE_TYPE_BKS = "BKS";// key和证书库格式，
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String EMPTY = "";
    /**
     * Not final and not set here, so it must be assigned before getClientBksPath is called.
     */
    public static  String storageDir; // 路径

    public static final String LINE_SEPARATOR = "\r\n";
    public static final String COLON = ":";
    public static final String DOT = ".";
    public static final String STORAGE_AREA = "STORAGEAREA";// Storage area
    public static final String OLD_DEVICE_KEY = "OLDHAIDUNSDKEY";
    public static final String JAVA_INTERFACE_KEY = "SDKEY_JAVA_INTERFACE";

    public static final String SKF_TYPE = "SKF";
    public static final String P11_TYPE = "P11";
    public static final String SDKEY_NAME = "SDKEY";

    /**
     * Passes storageDir and the fixed "/client.bks" suffix to DeviceInfo.joinStrings, so the
     * result follows whatever storageDir holds at call time.
     */
    public static  String getClientBksPath() {
        return DeviceInfo.joinStrings(storageDir, "/client.bks");
    }

}
