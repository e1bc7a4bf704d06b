/*
 * Common setup contract; the implementations here return 0 on success and -1 on failure.
 */
package app.security.token;

public interface TokenInitializer {
    int init();
}
