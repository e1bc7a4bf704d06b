/*
 * Holds the process-wide client setup: init binds an Android Context, fixes the certificate
 * storage directory and registers the Bouncy Castle provider. After that, selectKeyStore or
 * initKeyStore checks the license and picks a soft or hard key store handler. The chosen handler
 * is kept in keyStore and read back by getDeviceType and getKeyStoreConfig; getDeviceType throws
 * C0000203 until a key store has been initialized. Registered Disposable and LifecycleListener
 * objects are called by reset, which initKeyStore runs after every attempt and release runs after
 * disposing the handler.
 */
package cn.com.talvevo.mctk.common.init;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.card.hard.BackendHandle;
import app.config2.AppContextHolder;
import app.crypto3.ProviderBase;
import keystore.Disposable;
import app.keystore2.HardCardHandler;
import app.keystore2.Handler2;
import app.keystore2.HandlerType;
import app.keystore2.KeyStoreHandler;
import app.keystore2.SoftHandler;
import app.license.service.LicenseUtil;
import licensing.LicenseClient;
import app.log4.MctkLog;
import app.safe.LoginKeyInfo;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.android.ida.util.pki.util.AppExternalDirs;
import cn.com.talvevo.mctk.common.util.file.FileUtil;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.log.LogConfig;
import cn.com.talvevo.mctk.net.exception.NetException;
import security.KeyStoreConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class ClientContext implements LifecycleListener {
    /**
     * While true, the constructor allows only one ClientContext to be created; nothing in this
     * class sets it to false.
     */
    private static boolean singleMode = true;
    /**
     * Cleared by the first constructor call, so any later construction is rejected.
     */
    private static boolean freshInstance = true;
    /**
     * Set by init before the holder instance is first built, so configureLog picks it up as the
     * log file prefix.
     */
    private static String packageName = "";
    public List<LifecycleListener> resettables;
    /**
     * The instance handed out by init; it stays null until init is called with a non-null Context.
     */
    private static ClientContext instance;
    public List<Disposable> disposables;
    private String tag = "init";
    private Context context;
    private String hardType;
    /**
     * The handler created by the latest initKeyStore call; the previous one is disposed when it is
     * replaced.
     */
    private KeyStoreHandler keyStore;

    // Only one instance may be created while single mode is on
    public ClientContext() {
        // Example: the holder builds the first instance while freshInstance is true, which sets it
        // to false, so a second new ClientContext() throws IllegalArgumentException.
        boolean fresh = freshInstance;
        if (!fresh && singleMode) {
            throw new IllegalArgumentException("PNXClientContext is signle mode..");
        }
        if (fresh && singleMode) {
            freshInstance = false;
        }
        configureLog();
    }

    public Enum<HandlerType> getDeviceType() throws PNXClientException {
        Handler2 handler = this.keyStore;
        if (handler == null) {
            throw new PNXClientException("C0000203");
        } else {
            return handler.getHandlerType();
        }
    }

    public String getCertFilePath(String modulePackage) throws PNXClientException {
        String path = "";
        if ( "mounted".equals(Environment.getExternalStorageState())) {
            MctkLog.error(this.tag, "external storage available,certificate store will use the SD card" );
            try {
                // getExternalFilesDir can return null; the resulting exception is caught below and
                // the path is built by hand instead.
                path = this.context.getExternalFilesDir(null).getPath();
                // When the app's external directory contains its package name, the package name
                // held by AppContextHolder is swapped for modulePackage, e.g.
                // /sdcard/Android/data/a.b/files becomes /sdcard/Android/data/c.d/files for module
                // c.d.
                if (path.indexOf(this.context.getPackageName()) > 0) {
                    path = path.replace(AppContextHolder.getInstance().getPackageName(), modulePackage);
                    return path;
                }
            } catch (Exception e) {
                MctkLog.error(this.tag, "getModulCertFilePathByPkg", e);
            }

            // Fallback layout under the external storage root:
            // <root>/Android/data/<modulePackage>/files.
            path = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getAbsolutePath().trim(), modulePackage);
            return path;
        } else {
            MctkLog.error(this.tag, "external storage is not available, certificate store will use internal storage");
            throw new PNXClientException("C0000116", "无 sd存储，无法设置路径");
        }
    }

    /**
     * Expects initKeyStore to have set keyStore first.
     */
    public BackendHandle getKeyStoreConfig() {
        return this.keyStore.getKeyStore();
    }

    @Override
    public void reset() {
        MctkLog.info(tag, "-----------reset---------------");
        // Disposables run before resettables, each in the order added. The lists are not cleared,
        // so every later reset calls them again.
        if (disposables != null) {
            for (int i = 0; i < disposables.size(); i++) {
                disposables.get(i).dispose();

            }
        }
        if (resettables != null) {
            for (int i = 0; i < resettables.size(); i++) {
                resettables.get(i).reset();

            }
        }
    }

    public static class InstanceHolder {
        private InstanceHolder() {
        }
        /**
         * Created on first access to the holder, which happens inside init after packageName is
         * set.
         */
        public static ClientContext instance = new ClientContext();
    }

    public static ClientContext init(Context context, String hardType) {
        ClientContext existing;
        // Later calls reuse the instance: a null context keeps the old one, while hardType is
        // always overwritten, even with null.
        if (instance != null) {
            existing = instance;
            if (context != null) {
                existing.context = context;
            }
            existing.hardType = hardType;
            return existing;
        } else if (context == null) {
            // With no instance and no Context there is nothing to set up, so null is returned.
            return null;
        } else {
            packageName = context.getPackageName();
            instance = InstanceHolder.instance;

            instance.context = context;
            instance.hardType = hardType;
            // Storage is fixed before anything else reads KeyStoreConfig.storageDir.
            instance.configureStorage();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                ProviderBase.useDefaultProvider = true;
            }

            MctkLog.info("init", "provider:" + Security.getProvider("BC") + ",sdk:" + sdkInt + ",isAndroid:" + ProviderBase.useDefaultProvider);
            // The BC provider is added only if it is absent, so it is never registered twice.
            if (Security.getProvider("BC") == null) {
                Security.addProvider(new BouncyCastleProvider());
            }
            return instance;
        }
    }

    private void configureStorage() {
        // Runs only while no storage directory is set, so the first directory chosen stays for the
        // whole process.
        if (KeyStoreConfig.storageDir == null) {
            String state = Environment.getExternalStorageState();
            MctkLog.info(tag, "state:"+state);

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                MctkLog.info(tag, "external storage available,certificate store will use the SD card");

                File dir = context.getExternalFilesDir(null);
                // getExternalFilesDir may return null even when media is mounted, in which case
                // the helper supplies the directory.
                if (dir == null) {
                    dir = AppExternalDirs.ensureExternalAppDir(context);
                }

                KeyStoreConfig.storageDir = dir.getPath();
            } else {
                MctkLog.info(tag, "external storage is not available, certificate store will use internal storage");
                KeyStoreConfig.storageDir = context.getFilesDir().getPath();
            }
        }
    }

    public boolean isEnabled()
    {
        return false;
    }

    private boolean isWithinTrial()
    {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        boolean result = false;
        try {
            // Formatting and then parsing today's date drops the time of day, so the comparison is
            // by whole days.
            Date today = ft.parse(ft.format(new Date()));
            Date deadline = ft.parse("2018-10-31");

            long diff = (deadline.getTime() - today.getTime()) / (1000 * 60 * 60 * 24);

            // True only while the fixed deadline lies strictly after today, so the check fails on
            // the deadline day itself; a parse failure leaves false.
            result =  deadline.getTime() > today.getTime();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    private void configureLog()
    {
        // Turns on both logcat and file logging and keeps up to ten files. The files are named
        // after packageName, which is empty unless init set it first.
        LogConfig.logcatEnabled = true;
        LogConfig.fileEnabled = true;
        LogConfig.setLogcatLevel(6);
        LogConfig.setFileLevel(6);
        LogConfig.dumpConfigEnabled = true;
        LogConfig.maxFiles = 10;
        LogConfig.fileNamePrefix = packageName;
    }

    private final void checkLicense() throws PNXClientException {
        try {
            // License and network failures are both turned into PNXClientException with the same
            // code and text, so callers handle a single type.
            LicenseClient client = LicenseClient.getInstance(this.context);

            client.verify();
        } catch (PNXLicException ex) {
            MctkLog.error(LicenseUtil.LOG_TAG, "checkL", ex);
            throw new PNXClientException(ex.getErrorCode(), ex.getErrorDesc());
        } catch (NetException ex) {
            MctkLog.error(LicenseUtil.LOG_TAG, "checkL", ex);
            throw new PNXClientException(ex.getErrorCode(), ex.getErrorMsg());
        }
    }

    private void loadPkiConfig()
    {
        // Depends on KeyStoreConfig.storageDir having been set by configureStorage.
        File file = new File(KeyStoreConfig.storageDir + "/pkitool.ini");
        // The asset is copied only on first use; an existing file is left unchanged.
        if( !file.exists()) {
            try {
                InputStream is = context.getAssets().open("pkitool.ini");
                FileUtil.writeStreamToFile(is, file);
            }catch(FileNotFoundException ex)
            {
                MctkLog.error(tag, "loadPKIConfig FileNotFoundException", ex);
            }catch(IOException ex)
            {
                MctkLog.error(tag, "loadPKIConfig IOException", ex);
            }

        }
        // The property is set to the path even when copying failed and no file exists.
        System.setProperty("PKIToolConfig",file.getPath());

    }

    @Override
    public void onStart() {
        throw new RuntimeException("stub");
    }

    @Override
    public void onStop() {
        throw new RuntimeException("stub");
    }

    public void addDisposable(Disposable disposable) {
        // Lists are created on demand; adding the same object twice makes reset call it twice.
        if (disposables == null) {
            disposables = new ArrayList<>();
        }

        disposables.add(disposable);
    }

    public void addResettable(LifecycleListener resettable) {
        if (resettables == null) {
            resettables = new ArrayList<>();
        }

        resettables.add(resettable);
    }

    public void release() {
        // The handler is disposed but kept in keyStore, and reset then runs all registered
        // callbacks.
        Disposable disposable = keyStore;

        if (disposable != null) {
            disposable.dispose();
        }
        reset();
    }

    public synchronized LoginKeyInfo selectKeyStore(List<String> keyStoreModeArry, List<String> inithardTypeArry) throws PNXClientException {
        // The license is checked here and again inside every initKeyStore attempt.
        this.checkLicense();
        if (keyStoreModeArry != null && keyStoreModeArry.size() != 0) {
            if (inithardTypeArry != null && inithardTypeArry.size() != 0) {
                boolean initialized = false;
                LoginKeyInfo checkKey = LoginKeyInfo.getInstance();
                boolean flag = checkKey.isComplete();
                // A complete cached LoginKeyInfo skips initialization. The requested modes and
                // hard types must match it or C0000003 is thrown, and on a match it is returned
                // with initStatus false.
                if (flag) {
                    boolean ifKeyChange = checkKey.matchesModeAndKey(keyStoreModeArry, inithardTypeArry);

                    if (!ifKeyChange) {
                        MctkLog.error("findKeyType", "初始化key类型不匹配");
                        throw new PNXClientException("C0000003", "初始化key类型不匹配");
                    }
                    // 公钥模式没有改变 ，直接使用当前实例进行登陆
                    checkKey.setInitStatus(false);
                    return checkKey;
                }

                // Modes are tried in list order, each with the hard type at the same index. Any
                // failure, including a hard-type list shorter than the mode list, is logged and
                // the next mode is tried. Example: with SDKEY then STORAGEAREA, a failing SDKEY
                // falls through to STORAGEAREA.
                for (int i = 0; i < keyStoreModeArry.size(); i++) {
                    try {
                        initKeyStore(keyStoreModeArry.get(i), inithardTypeArry.get(i));
                    } catch (Exception ex) {
                        MctkLog.error(tag, "keystoremode:" + keyStoreModeArry.get(i) + "==>", ex);
                        continue;
                    }
                    // A key store that initialized counts as success even if recording the mode fails
                    initialized = true;
                    // If recording the mode fails, the loop goes on and initializes the next mode,
                    // replacing the handler it just made.
                    try {
                        checkKey.setMode(keyStoreModeArry.get(i));
                        checkKey.setInitStatus(true);
                        break;
                    } catch (Exception ex) {
                        MctkLog.error(tag, "keystoremode:" + keyStoreModeArry.get(i) + "==>", ex);
                    }
                }
                // C0000000 is thrown only when no mode initialized at all.
                if (!initialized) {
                    MctkLog.error(tag, "all mode:"+keyStoreModeArry+",init fail");
                    throw new PNXClientException("C0000000");
                } else {
                    return checkKey;
                }
            }
            MctkLog.error(tag, "inithardTypeArry == null");
            // Null or empty lists are rejected with NullPointerException, with the mode list
            // checked first.
            throw new NullPointerException("inithardTypeArry == null");
        }
        MctkLog.error(tag, "keyStoreModeArry == null");
        throw new NullPointerException("keyStoreModeArry == null");
    }

    public String getHardType() {
        return hardType;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void register(String licenseCode, int licenseType) throws PNXClientException {
        try {
            LicenseClient.getInstance(context).register(licenseCode, licenseType);
        } catch (PNXLicException ex) {
            MctkLog.error(LicenseUtil.LOG_TAG, "register", ex);
            throw new PNXClientException(ex.getErrorCode(), ex.getErrorDesc());
        } catch (NetException ex) {
            MctkLog.error(LicenseUtil.LOG_TAG, "register", ex);
            throw new PNXClientException(ex.getErrorCode(), ex.getErrorMsg());
        }
    }

    public synchronized void verifyLicense(String cliendId, int licenseType, String pnxId, String hashPnxId) throws PNXClientException {
    }

    public void clearCertCache()
    {
        // Drops the shared LoginKeyInfo that selectKeyStore would otherwise reuse.
        LoginKeyInfo.clearInstance();
    }

    public void setCertPath(String certPath)
    {
        AppContextHolder.setCertPath(certPath);

    }

    public void setCertDir(String certPath)
    {
        AppContextHolder.setCertDir(certPath);

    }

    public void setSdCertPath(String certPath) throws PNXClientException
    {
        // 先判断是否有sd卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            MctkLog.info(tag, "external storage available,certificate store will use the SD card");
        } else {
            MctkLog.info(tag, "external storage is not available, certificate store will use internal storage");
            throw new PNXClientException("C0000116", "无 sd外部存储，无法设置路径");
        }
        // Reached only when external storage is mounted.
        AppContextHolder.setSdCertPath(certPath);

    }

    public synchronized void initKeyStore(String keyStoreMode, String hardType) throws PNXClientException {
        checkLicense();
        // An empty mode falls back to the software store, STORAGEAREA.
        if (TextUtils.isEmpty(keyStoreMode)) {
            MctkLog.error(tag, "KeyStoreMode is empty,will use default Configure. ");
            keyStoreMode = "STORAGEAREA";
        }
        // This one hard type is refused once the window checked by isWithinTrial has passed.
        if("FEITIAN_USB_KEY".equals(hardType) && !isWithinTrial())
        {
            throw new PNXClientException("C0000000", "超过有效使用期限");

        }
        try {
            // SDKEY copies the PKI config and uses HardCardHandler, and STORAGEAREA uses
            // SoftHandler. Any other mode throws before the current handler is touched.
            if ("SDKEY".equals(keyStoreMode)) {
                loadPkiConfig();
                if (this.keyStore != null) {
                    // The old handler is disposed before the new one is built, so if initialize
                    // fails below, the new handler stays in keyStore even though its setup failed.
                    this.keyStore.dispose();
                }
                this.keyStore = new HardCardHandler();
            } else {
                if( !"STORAGEAREA".equals(keyStoreMode))
                    throw new PNXClientException("C0000000", "unknow keystoremode");
                if (this.keyStore != null) {
                    this.keyStore.dispose();
                }
                this.keyStore = new SoftHandler();
            }

            // The Context and hard type are handed to the handler and to AppContextHolder before
            // initialize runs.
            keyStore.setContext(context);
            AppContextHolder.init(context);
            AppContextHolder.setHardType(hardType);
            keyStore.initialize();
        } catch (PNXClientException ex) {
            MctkLog.error(tag, "initKeyStore PNXClientExceptions", ex);
            throw ex;
        } catch (Exception ex) {
            MctkLog.error(tag, "initKeyStore Exception", ex);
            throw new PNXClientException("C0000000", ex);
        } finally {
            // reset runs after every attempt, whether it succeeded or failed.
            reset();
        }
    }
}
