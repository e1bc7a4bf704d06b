package com.galrato.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding, 16-byte key) for the BLE key link: the ICCID key request, the commands
 * written to the car and the notifications it sends back.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    private static byte[] aes(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] k = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(mode, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(data == null ? new byte[0] : data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String encrypt(String key, String text) {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static byte[] decrypt(byte[] value, String key) {
        return aes(Cipher.DECRYPT_MODE, key, value);
    }

    public static byte[] buildCommand(String command, String key) {
        return aes(Cipher.ENCRYPT_MODE, key, command.getBytes(StandardCharsets.UTF_8));
    }

    /** The car's address without separators, upper case: the key the link logs in with. */
    public static String deriveAuthKey(String mac) {
        return mac.replace(":", "").toUpperCase(Locale.ROOT);
    }
}
