/*
 * Combines Handler2 and Disposable. HardCardHandler and SoftHandler create their store in
 * initialize and return it from getKeyStore.
 */
package app.keystore2;

import app.card.hard.BackendHandle;
import keystore.Disposable;

/**
 * client Handler interface
 */
public interface KeyStoreHandler extends Handler2, Disposable {

    void initialize() throws Exception;

    BackendHandle getKeyStore();
}
