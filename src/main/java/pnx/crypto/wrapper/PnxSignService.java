/*
 * Holds a key-store handler and a signing mechanism name on top of the PNX base support. The
 * three-argument constructor binds the base to an app context and id through setbind before
 * storing the mechanism.
 */
package pnx.crypto.wrapper;

import app.context.RequestContext;
import app.pnx.support.PnxSupportBase;
import app.provider.ProviderContract;

/**
 * Signatures (PKCS#1) of the PNX crypto API with the keys of the key store.
 */
public class PnxSignService extends PnxSupportBase<RequestContext> {
    private ProviderContract handler;

    private String signMechanism;

    public PnxSignService() {
        super(new RequestContext());
    }

    public PnxSignService(android.content.Context context, String appId, String signMechanism) {
        this();
        setbind(context, appId);
        this.signMechanism = signMechanism;
    }

    public void setHandler(ProviderContract handler) {
        this.handler = handler;
    }

    @Override
    public String getErrorInfo(String errorCode) {
        return "";
    }
}
