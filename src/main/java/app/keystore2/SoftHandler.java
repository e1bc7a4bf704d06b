/*
 * Keystore handler of type SOFT. Its initialize builds a fresh KeyStoreManager with store type BKS
 * and password override enabled.
 */
package app.keystore2;

import app.card.hard.BackendHandle;
import app.card.hard.KeyStoreManager;
import app.log4.MctkLog;
import crypto.api.CryptoDeviceManager;

public class SoftHandler extends BaseHandler implements KeyStoreHandler {

    private String tag = getClass().getSimpleName();
    private KeyStoreManager keyStore;

    public SoftHandler() {
        setHandlerType(HandlerType.SOFT);
    }

    @Override
    public void dispose() {
        // Uninstalls the "JHARD_ANDROID" device under "PKITOOL" and logs the boolean result.
        // Exceptions are logged, not thrown, and keyStore is left untouched.
        try {
            boolean isTf = CryptoDeviceManager.getInstance().uninstall("JHARD_ANDROID", "PKITOOL");
            MctkLog.info(tag, "finalizes isTf:" + isTf);
        } catch (Exception e) {
            e.printStackTrace();
            MctkLog.error(tag, "finalizes", e);
        }
    }

    @Override
    public void initialize() throws Exception {
        keyStore = new KeyStoreManager();
        keyStore.setKeyStoreType("BKS");
        keyStore.enablePasswordOverride();
    }

    @Override
    public BackendHandle getKeyStore() {
        // Null until initialize has run.
        return keyStore;
    }

    @Override
    public void setKeyStore(BackendHandle keyStore) {

    }
}
