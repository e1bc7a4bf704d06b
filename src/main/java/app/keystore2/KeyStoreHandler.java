package app.keystore2;

import app.card.hard.BackendHandle;

/**
 * client Handler interface
 */
public interface KeyStoreHandler extends Handler2, NotNull2 {

    /**
     * In the shown implementations getKeyStore() returns null until this has run.
     */
    void initialize() throws Exception;

    BackendHandle getKeyStore();
}
