/*
 * Answers whether biometrics are available by asking AndroidX BiometricManager for the application
 * context. The answers come from a singleton that its holder class creates on first access.
 */
package com.galrato.basemodule.ui;

import androidx.biometric.BiometricManager;

import com.galrato.basemodule.base.BaseApplication;

public class BiometricUtil {

    private BiometricUtil() {

    }

    public static class BiometricHolder {
        private static BiometricUtil INSTANCE = new BiometricUtil();

        private BiometricHolder() {

        }

        public static BiometricUtil getInstance() {
            return INSTANCE;
        }
    }

    public static BiometricUtil getInstance() {
        return BiometricHolder.getInstance();
    }

    public boolean canUseBiometric() {
        return BiometricManager.from(BaseApplication.getInstance()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public boolean isBiometricSupported() {
        // Any result except the code 12 counts as supported, so this can be true while
        // canUseBiometric is false.
        return BiometricManager.from(BaseApplication.getInstance()).canAuthenticate() != 12;
    }
}
