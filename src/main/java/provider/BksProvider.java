package provider;

import app.card.hard.BackendHandle;
import app.card.hard.KeyStoreManager;
import app.keystore.FileKeyStore;
import app.keystore2.AbstractHandler;
import app.provider.ProviderContract;
import cn.com.talvevo.mctk.common.init.ClientContext;

/**
 * The crypto services' view of the soft key store (the client BKS file and its SM2 files).
 */
public class BksProvider extends AbstractHandler implements ProviderContract {

    public BksProvider(ClientContext context) {
        super(context);
    }

    @Override
    public void setUp() {
        this.manager = new FileKeyStore(context, label);
    }

    @Override
    public void setKeyStore(BackendHandle keyStore) {
        ((FileKeyStore) this.manager).setBackend((KeyStoreManager) keyStore);
        ((FileKeyStore) this.manager).setPinMode(label);
        ((FileKeyStore) this.manager).setContext(context);
    }

    @Override
    public void onFinalized() {
    }
}
