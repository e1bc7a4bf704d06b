/*
 * Runs the biometric check through androidx BiometricPrompt, binding it to an AES/CBC cipher from
 * the Android keystore when one can be prepared. startAuthentication lazily creates the key, then
 * the cipher, then the prompt, and keeps each in a field for reuse. On success the activity gets a
 * true ControlPwdResult and finishes. A user cancel finishes it without setting a result. Any
 * other error switches the host to the password fragment.
 */
package com.galrato.basemodule.ui.verify;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.tencent.mars.xlog.Log;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerControlFragment extends Fragment {
    public static final String TAG = "FingerControlFragment";
    private static final String DEFAULT_KEY_ALIAS = "default_key";

    private BiometricPrompt biometricPrompt;

    private KeyStore keyStore;
    private Cipher cipher;
    private String title;

    @TargetApi(Build.VERSION_CODES.M)
    private void initCipher() {
        if (cipher != null) return;
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_ALIAS, null);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            // Failures are only printed; if Cipher.getInstance fails, cipher stays null and
            // startAuthentication prompts without a CryptoObject.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initKey() {
        if (keyStore != null) return;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // Block mode and padding must match the transformation in initCipher;
            // setUserAuthenticationRequired makes the key usable only after the user
            // authenticates.
            keyGenerator.init(new KeyGenParameterSpec.Builder(DEFAULT_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT
                    | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            keyGenerator.generateKey();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBiometricPrompt() {
        // 避免从密码输入上退回来时重复创建
        if (biometricPrompt != null) return;

        final BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.d(TAG, "onAuthenticationError errorCode" +
                        errorCode + ", " + errString);
                // Lockout codes show the system message as a toast, then still fall through to the
                // password fragment below.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    ToastHelper.showShortToast(FingerControlFragment.this.getActivity(), errString.toString());
                }

                // ERROR_USER_CANCELED closes the activity without setting a result; every other
                // code, including a tap on the negative button labelled as the password option,
                // switches to the keypad.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {//取消
                    FingerControlFragment.this.getActivity().finish();
                } else if (FingerControlFragment.this.getActivity() != null) {
                    ((ControlPasswordActivity) FingerControlFragment.this.getActivity()).showPasswordFragment();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.d(TAG, "onAuthenticationFailed ");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Log.d(TAG, "onAuthenticationSucceeded ");
                // Sets the same timestamp and true result as a correct password in
                // PasswordControlFragment.
                DialogUtil.lastShowTime = System.currentTimeMillis();
                Intent intent = new Intent().putExtra("ControlPwdResult", true);
                FingerControlFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                FingerControlFragment.this.getActivity().finish();
            }
        };

        // Callbacks arrive on the main thread through the main executor.
        biometricPrompt = new BiometricPrompt(getActivity(),
                ContextCompat.getMainExecutor(getActivity()), authenticationCallback);
    }

    private BiometricPrompt.PromptInfo buildPromptInfo() {
        // build() rejects an empty title, so the launching intent must carry ControlTitleStr; with
        // confirmation off, passive biometrics finish without an extra tap.
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(getString(R.string.base_control_finger_hint))
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(R.string.base_control_pwd))
                .build();
    }


    public void startAuthentication() {
        // Order matters: the cipher needs the key from initKey, and authenticate needs the prompt.
        initKey();
        initCipher();
        initBiometricPrompt();
        BiometricPrompt.PromptInfo promptInfo = buildPromptInfo();
        if (cipher != null) {
            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    public void stopAuthentication() {
        // Only valid after startAuthentication has created biometricPrompt.
        biometricPrompt.cancelAuthentication();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title = getActivity().getIntent().getStringExtra("ControlTitleStr");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
