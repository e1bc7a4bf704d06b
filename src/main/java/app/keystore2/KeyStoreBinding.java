package app.keystore2;

import app.card.hard.BackendHandle;

/**
 * Handler bind key store instance.
 */
public interface KeyStoreBinding {

    /**
     * exportData() needs a store set here first.
     */
    void setKeyStore(BackendHandle keyStore);

    String exportData() throws Exception;
}
