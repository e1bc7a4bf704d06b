/*
 * TokenInitializer that does nothing and reports success with 0.
 */
package app.security.token;

public class EmptyInitializer implements TokenInitializer {
    @Override
    public int init() {
        return 0;
    }
}
