package app.provider;

import app.card.hard.BackendHandle;
import app.card.hard.HardCardManager;
import app.keystore.PinGuardedKeyStore;
import app.keystore2.AbstractHandler;
import cn.com.talvevo.mctk.common.init.ClientContext;

/**
 * The crypto services' view of the hard key store (the card, opened with its PIN).
 */
public class JsoftProvider extends AbstractHandler implements ProviderContract {

    public JsoftProvider(ClientContext context) {
        super(context);
    }

    @Override
    public void setUp() {
        this.manager = new PinGuardedKeyStore();
    }

    @Override
    public void setKeyStore(BackendHandle keyStore) {
        ((PinGuardedKeyStore) this.manager).setBackend((HardCardManager) keyStore);
    }

    @Override
    public void onFinalized() {
    }
}
