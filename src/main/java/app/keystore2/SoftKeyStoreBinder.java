/*
 * Binds a HardCardManager backend and exports its card serial as a string.
 */
package app.keystore2;

import app.card.hard.BackendHandle;
import app.card.hard.HardCardManager;
import app.log4.MctkLog;

public class SoftKeyStoreBinder implements KeyStoreBinding {

    private HardCardManager keyStore;
    @Override
    public void setKeyStore(BackendHandle backend) {
        // Any other backend, null included, is only logged and leaves the previous keyStore as it
        // was.
        if (backend instanceof HardCardManager){
            keyStore = (HardCardManager) backend;
        }else{
            MctkLog.info("setKeyStoreManger", String.format("Class[%s] no support soft", getClass().getSimpleName()));
        }
    }

    @Override
    public String exportData() throws Exception {
        // Needs an earlier setKeyStore call with a HardCardManager; otherwise keyStore is null
        // here.
        return keyStore.getCardSerial();
    }
}
