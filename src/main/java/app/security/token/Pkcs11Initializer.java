/*
 * Passes the app context and the string "tfk_pkcs11" to mTokenTFSettings.a, then returns 0.
 */
package app.security.token;

import com.longmai.mtoken.mTokenTFSettings;

import app.config2.AppContextHolder;

public class Pkcs11Initializer implements TokenInitializer {

    @Override
    public int init() {
        mTokenTFSettings.a(AppContextHolder.getContext(), "tfk_pkcs11");
        return 0;
    }
}
