package app.config2;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.common.exception.PNXClientException;
import security.ErrorCodes;

/**
 * Process-wide settings of the PKI SDK: the application context and the paths and key type the
 * client context was set up with.
 */
public class AppContextHolder {
    private static Context context;
    private static String hardType;
    private static String certPath;
    private static String certDir;
    private static String sdCertPath;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getInstance() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void setHardType(String type) {
        hardType = type;
    }

    /** The model of the hard key in use: the hard type the client context was set up with. */
    public static String getModelType() {
        return hardType;
    }

    /** The kind of key store (SKF, P11, ...) of the hard type in use. */
    public static String getKeyStoreType() {
        return hardType;
    }

    /** A PIN must be given before a key store is opened with it. */
    public static void checkPin(String pin) throws PNXClientException {
        if (TextUtils.isEmpty(pin)) {
            throw new PNXClientException(ErrorCodes.PASSWORD_ERROR);
        }
    }

    public static void setCertPath(String path) {
        certPath = path;
    }

    public static void setCertDir(String dir) {
        certDir = dir;
    }

    public static void setSdCertPath(String path) {
        sdCertPath = path;
    }
}
