/*
 * Keystore handler of type HADR that owns one HardCardManager, created by initialize and released
 * by dispose. initialize disposes any previous manager before building a new one.
 */
package app.keystore2;

import android.content.Context;

import app.card.hard.BackendHandle;
import app.card.hard.HardCardManager;
import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import security.ErrorCodes;

public class HardCardHandler extends BaseHandler implements KeyStoreHandler {

    private String tag = getClass().getSimpleName();
    private HardCardManager keyStore;

    public HardCardHandler() {
        setHandlerType(HandlerType.HADR);
    }

    @Override
    public void dispose() {
        // Release failures are logged and not thrown, and keyStore is cleared either way, so
        // dispose can safely run more than once.
        try {
            if (keyStore != null) {
                MctkLog.info(tag, "finalize...");
                keyStore.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MctkLog.error("finalizes", "Finalize hard card exception.",e);
        }
        keyStore = null;
    }

    @Override
    public void initialize() throws Exception {
        try {
            dispose();
            keyStore = new HardCardManager();
        } catch (PKIException e) {
            dispose();
            throw new PNXClientException(ErrorCodes.CERT_MANAGER_INIT_ERROR,e);
        }
    }

    @Override
    public BackendHandle getKeyStore() {
        // Null before initialize and after dispose.
        return keyStore;
    }

    @Override
    public void setKeyStore(BackendHandle keyStore) {

    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
