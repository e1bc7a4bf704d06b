package com.quariria.key.security.check;

/**
 * The runtime environment check run before a key query (resolved at run time, see
 * SecureKeyBusiness): its result listener, told the expected value and the one the check found;
 * they differ when the environment is at risk.
 */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    public interface Listener {
        void onResult(int okValue, int returnValue);
    }
}
