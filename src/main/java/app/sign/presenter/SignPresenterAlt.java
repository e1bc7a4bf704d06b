/*
 * Binds a KeyStoreManager backend to a FileKeyStore. setUp builds the FileKeyStore from the
 * inherited context and label. setKeyStore then gives it the backend, the label as PIN mode and
 * the context again, so setUp must run first. onFinalized clears the kept backend reference.
 */
package app.sign.presenter;

import app.card.hard.BackendHandle;
import app.card.hard.KeyStoreManager;
import app.keystore.FileKeyStore;
import app.keystore2.AbstractHandler;
import cn.com.talvevo.mctk.common.init.ClientContext;

public class SignPresenterAlt extends AbstractHandler implements SignContract{
    private KeyStoreManager signTarget;
    private static final String APP_TAG = "jitbks";

    public SignPresenterAlt(ClientContext clientContext){
        super(clientContext);
    }


    @Override
    public void setKeyStore(BackendHandle keyStore) {
        // This cast throws ClassCastException if the handle is not a KeyStoreManager.
        KeyStoreManager certManager = (KeyStoreManager) keyStore;
        this.signTarget = certManager;
        ((FileKeyStore) manager).setBackend(certManager);
        ((FileKeyStore) manager).setPinMode(label);
        ((FileKeyStore) manager).setContext(context);
    }

    @Override
    public void onFinalized() {
        signTarget = null;
    }

    @Override
    public void setUp() {
        manager = new FileKeyStore(context, label);
    }

}
