/*
 * Passes the app context and the string "SKFInterface" to SKFInterface.a, then returns 0.
 */
package app.security.token;

import com.SKFInterface.SKFInterface;

import app.config2.AppContextHolder;

public class SkfInitializer implements TokenInitializer {

    @Override
    public int init() {
        SKFInterface.a(AppContextHolder.getContext(),
                "SKFInterface");
        return 0;
    }
}
