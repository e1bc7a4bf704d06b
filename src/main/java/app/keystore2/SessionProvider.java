/*
 * Declares one method that returns a PkiDevice session or throws PKIException.
 */
package app.keystore2;

import cn.com.talvevo.ida.util.pki.PKIException;
import crypto.api.PkiDevice;

/**
 * Device session provider.
 */
public interface SessionProvider {

    public PkiDevice getSession() throws PKIException;
}
