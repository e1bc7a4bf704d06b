/*
 * Extends the PNX base support with a fresh RequestContext and a key-store handler set through
 * setHandler. Every error code maps to empty text.
 */
package pnx.crypto.wrapper;

import app.context.RequestContext;
import app.pnx.support.PnxSupportBase;
import app.provider.ProviderContract;

/**
 * Symmetric encryption of the PNX crypto API.
 */
public class PnxSymmetricCrypto extends PnxSupportBase<RequestContext> {
    private ProviderContract handler;

    public PnxSymmetricCrypto() {
        super(new RequestContext());
    }

    public void setHandler(ProviderContract handler) {
        this.handler = handler;
    }

    @Override
    public String getErrorInfo(String errorCode) {
        return "";
    }
}
