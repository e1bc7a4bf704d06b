/*
 * Binds a HardCardManager backend to a PinGuardedKeyStore. setUp creates the PinGuardedKeyStore in
 * the inherited manager field, and setKeyStore later hands it the backend, so setUp must run
 * first. onFinalized drops the presenter's own reference to the backend.
 */
package app.sign.presenter;

import app.card.hard.BackendHandle;
import app.card.hard.HardCardManager;
import app.keystore.PinGuardedKeyStore;
import app.keystore2.AbstractHandler;
import cert.CertEntry;
import cn.com.talvevo.mctk.common.init.ClientContext;

import java.util.List;

public class SignPresenter extends AbstractHandler implements SignContract {

    private static List<CertEntry> signers;
    private HardCardManager signTarget;

    private String tag = getClass().getSimpleName();



    public SignPresenter(ClientContext clientContext){
        super(clientContext);
    }


    @Override
    public void setKeyStore(BackendHandle keyStore) {
        // This cast throws ClassCastException unless the handle is a HardCardManager.
        HardCardManager certManager = (HardCardManager) keyStore;
        this.signTarget = certManager;
        ((PinGuardedKeyStore) manager).setBackend(certManager);
    }

    @Override
    public void onFinalized() {
        signTarget = null;
    }

    @Override
    public void setUp() {
        manager = new app.keystore.PinGuardedKeyStore();
    }

}
