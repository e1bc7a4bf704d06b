package com.galrato.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 for the car's Bluetooth link and the key request: a key is the UTF-8 bytes of its text,
 * cut or zero-filled to 16 bytes. Bluetooth frames are ECB blocks without padding (a frame is
 * zero-filled to whole blocks); text for the server is ECB with PKCS#5 padding, in Base64.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** Text encrypted for the server (Base64). */
    public static String encrypt(String key, String text) {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding", key,
                text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String encryptText(String key, String text) {
        return encrypt(key, text);
    }

    /** A Bluetooth frame encrypted for the car. */
    public static byte[] encryptBytes(byte[] frame, String key) {
        byte[] data = frame == null ? new byte[0] : frame;
        return aes(Cipher.ENCRYPT_MODE, "AES/ECB/NoPadding", key, Arrays.copyOf(data, (data.length + 15) / 16 * 16));
    }

    /** A frame the car sent, decrypted. */
    public static byte[] decrypt(byte[] value, String key) {
        byte[] data = value == null ? new byte[0] : value;
        return aes(Cipher.DECRYPT_MODE, "AES/ECB/NoPadding", key, Arrays.copyOf(data, data.length / 16 * 16));
    }

    public static byte[] decryptBytes(byte[] value, String key) {
        return decrypt(value, key);
    }

    /** A command written in hex ("F810..."), as an encrypted frame. */
    public static byte[] buildCommand(String hexCommand, String key) {
        String hex = hexCommand == null ? "" : hexCommand;
        byte[] frame = new byte[hex.length() / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return encryptBytes(frame, key);
    }

    public static byte[] encryptCommand(String hexCommand, String key) {
        return buildCommand(hexCommand, key);
    }

    /** The MAC as 12 hex digits, without separators. */
    public static String formatMac(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase(Locale.ROOT);
    }

    /** The authentication command for the car with this MAC, as the parking link sends it. */
    public static String deriveAuthKey(String mac) {
        return "F810" + formatMac(mac);
    }

    private static byte[] aes(int mode, String transformation, String key, byte[] data) {
        if (data.length == 0 && transformation.endsWith("NoPadding")) {
            return data;
        }
        byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 16);
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
