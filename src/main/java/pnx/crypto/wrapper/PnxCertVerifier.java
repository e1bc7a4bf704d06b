/*
 * Binds the PNX base support to a fresh RequestContext and returns empty text for any error code.
 */
package pnx.crypto.wrapper;

import app.context.RequestContext;
import app.pnx.support.PnxSupportBase;

/**
 * Certificate checks of the PNX crypto API.
 */
public class PnxCertVerifier extends PnxSupportBase<RequestContext> {
    public PnxCertVerifier() {
        super(new RequestContext());
    }

    @Override
    public String getErrorInfo(String errorCode) {
        return "";
    }
}
