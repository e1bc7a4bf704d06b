/*
 * Keeps one process-wide key support object, created on the first getInstance call from the client
 * context's device type, Android context and key store config, and registered with the context as
 * resettable. Later calls return the same object and only refresh its Android context when the new
 * one is non-null. The device mode decides which operations run: exporting the card device number
 * needs hard mode, while reading or setting the certificate path needs soft mode and mounted
 * external storage. reset clears the handler and then drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package app.pnx.support;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.card.hard.BackendHandle;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;
import cn.com.talvevo.mctk.common.init.LifecycleListener;
import app.config2.AppContextHolder;
import app.keystore2.HandlerType;
import app.keystore2.KeyStoreBinding;
import app.keystore2.SoftKeyStoreBinder;
import app.log4.MctkLog;
import security.ErrorCodes;
import security.KeyStoreConfig;

public class PnxKeySupport implements LifecycleListener {
    /**
     * Holds the single instance; getInstance is synchronized on the class while creating or
     * reusing it.
     */
    private static PnxKeySupport instance;
    private String tag;
    private Context context;
    private KeyStoreBinding handler;
    /**
     * Compared by identity with HandlerType.HADR in isHadrMode; any other value, null included,
     * counts as soft mode.
     */
    public Enum<HandlerType> mode;

    public PnxKeySupport() {
        this.tag = this.getClass().getSimpleName();
        this.context = null;
        this.handler = null;
        this.mode = null;
    }

    public static synchronized PnxKeySupport getInstance(ClientContext ctx) throws PNXClientException {
        if (null != instance) {
            // A null context on a later call keeps the earlier one instead of clearing it.
            if (null != ctx.getContext()) {
                instance.context = ctx.getContext();
            }
            return instance;
        } else {
            MctkLog.info("PnxKeySupport", "--------new getInstance --------------");
            instance = new PnxKeySupport();

            instance.mode = ctx.getDeviceType();

            instance.context = ctx.getContext();
            // The handler is a SoftKeyStoreBinder, configured with the context's key store config
            // before the instance is registered for reset.
            instance.handler = new SoftKeyStoreBinder();
            instance.registerHandler(ctx.getKeyStoreConfig());
            // Registration lets the context call reset, which clears this instance.
            ctx.addResettable(instance);
            return instance;
        }
    }

    private void registerHandler(BackendHandle conf) {
        this.handler.setKeyStore(conf);
    }

    @Override
    public void onStart() {
        MctkLog.info(this.tag, "------------clearHandler----------");
        // After this the handler is null, so getCardDeviceNo fails with GET_CARD_NUMBER_ERROR,
        // because the resulting NullPointerException is caught there.
        this.handler = null;
    }

    @Override
    public void onStop() {
        MctkLog.info(this.tag, "---------------clearSupport--------------");
        // Dropping the static reference makes the next getInstance build and register a new
        // object.
        instance = null;
    }

    public String getCardDeviceNo() throws PNXClientException {
        if (!this.isHadrMode()) {
            throw new PNXClientException(ErrorCodes.SOFT_KEY_UNSUPPORTED);
        } else {
            try {
                // Any failure, including a null handler, is logged and reported as
                // GET_CARD_NUMBER_ERROR.
                return this.handler.exportData();
            } catch (Exception e) {
                e.printStackTrace();
                MctkLog.error("getCardDeviceNo", "Exception", e);
                throw new PNXClientException(ErrorCodes.GET_CARD_NUMBER_ERROR);
            }
        }
    }

    public String getCertFilePath(String pkgName) throws PNXClientException {
        if (!this.isHadrMode()) {
            // Environment reports "mounted" when external storage is readable and writable; any
            // other state ends with NO_SD_STORAGE.
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                Log.i("certificate store", "external storage is not available, certificate store will use internal storage");
                throw new PNXClientException(ErrorCodes.NO_SD_STORAGE, "无 sd存储，无法设置路径");
            } else {
                Log.i("certificate store", "external storage available,certificate store will use the SD card");
                String storeLocation = "";
                String sdCardPath = "";
                boolean substituteSuc = false;

                try {
                    sdCardPath = this.context.getExternalFilesDir(null).getPath();
                    // indexOf > 0 needs the app's package name after the first character of the
                    // path, and replace swaps every occurrence for pkgName;
                    // /storage/emulated/0/Android/data/com.a/files with pkgName com.b becomes
                    // /storage/emulated/0/Android/data/com.b/files.
                    if (sdCardPath.indexOf(AppContextHolder.getContext().getPackageName()) > 0) {
                        sdCardPath = sdCardPath.replace(AppContextHolder.getContext().getPackageName(), pkgName);
                        substituteSuc = true;
                    }
                } catch (Exception e) {
                    // A null external files dir or null context lands here with substituteSuc
                    // still false, so the fallback path is used.
                    Log.e("getCertFilePathByPkg", e.toString());
                }

                // The fallback builds <external storage root>/Android/data/<pkgName>/files.
                if (!substituteSuc)
                    storeLocation = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getAbsolutePath().trim(), pkgName);
                else
                    storeLocation = sdCardPath;

                return storeLocation;
            }
        } else {
            throw new PNXClientException(ErrorCodes.HARD_KEY_NO_PATH, "硬key无法设置自定义路径");
        }
    }

    public boolean isHadrMode() {
        return HandlerType.HADR == this.mode;
    }

    public void setCertFilePath(String certStorePath) throws PNXClientException {
        if (!this.isHadrMode()) {
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                MctkLog.info("certificate store", "external storage is not available, certificate store will use internal storage");
                throw new PNXClientException(ErrorCodes.NO_SD_STORAGE, "无 sd存储，无法设置路径");
            } else {
                MctkLog.info("certificate store", "external storage available,certificate store will use the SD card");
                // This is a static config value, so the path applies to every user of
                // KeyStoreConfig, not only this instance.
                KeyStoreConfig.storageDir = certStorePath;
            }
        } else {
            throw new PNXClientException(ErrorCodes.HARD_KEY_NO_PATH, "硬key无法设置自定义路径");
        }
    }

    @Override
    public void reset() {
        MctkLog.info(this.tag, "------------reset--------------");
        // onStart runs first so the handler is cleared on this object, then onStop drops the
        // shared reference.
        this.onStart();
        this.onStop();
    }
}
