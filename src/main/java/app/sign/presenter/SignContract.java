/*
 * Joins three keystore2 interfaces into one type and adds no members.
 */
package app.sign.presenter;

import app.keystore2.CertificateManager;
import app.keystore2.Handler2;
import app.keystore2.SessionProvider;

public interface SignContract extends CertificateManager, Handler2, SessionProvider {

}
