/*
 * Computes a hex SHA-1 value from a byte array taken through PackageManager and a text value read
 * from the context. getDeviceHash resolves classes, methods and a field by names built at run
 * time. decodeName builds names from encodedBytes and keyConstant. decodeString runs a pair cipher
 * over charTable and tableBase. The first digest is written as upper-case hex, the hex of the text
 * value is spliced into its middle, and the result is hashed again. stateIndex and tempIndex are
 * shared counters. decodeString locks DecodeState.lock because it keeps its working values in
 * DecodeState's static fields.
 */
package com.quariria.key.business;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.decode.common.DecodeState;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.util.SystemUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Locale;

public final class DeviceInfoHasher {
    /**
     * Laid out as rows of tableBase characters, so a character sits at row * tableBase + column.
     */
    private static char[] charTable;
    /**
     * Both the row width and the row count used by decodeString; initTables sets it to 5.
     */
    private static char tableBase;
    /**
     * Works with tempIndex: each step adds a constant to one of them and stores the sum mod 128 in
     * the other. Only the parity of the sum is ever tested.
     */
    private static int stateIndex;
    /**
     * Source bytes for decodeName; getDeviceHash also reads index 38 as a seed for the name
     * lengths and offsets.
     */
    private static byte[] encodedBytes;
    
    /**
     * Used only as keyConstant & 3, which for 253 (binary 11111101) is 1.
     */
    public static final int keyConstant;
    private static int tempIndex;
    
    // Pair-wise table cipher: each pair is shifted by row or column in the table, then XOR-masked.
    private static void decodeString(int length, String encodedStr, byte shift, Object[] result) {
        // A null encodedStr leaves encodedChars null, so any positive length fails on the first
        // read.
        char[] encodedChars = encodedStr != null ? encodedStr.toCharArray() : null;
        // Held for the whole decode because the loop index and pair coordinates are static fields
        // shared by every caller.
        synchronized (DecodeState.lock) {
            char[] table = charTable;
            char base = tableBase;
            char[] decoded = new char[length];
            int n = length;
            
            // With an odd length the last character has no partner, so it is decoded by
            // subtracting shift alone. For length 7, characters 0 to 5 are decoded in pairs and
            // character 6 by shift.
            if (length % 2 != 0) {
                decoded[n - 1] = (char) (encodedChars[n - 1] - shift);
                n--;
            }
            
            // Each code splits into row = code / base and column = code % base; with base 5, code
            // 17 gives row 3, column 2.
            if (n > 1) {
                for (DecodeState.index = 0; DecodeState.index < n; DecodeState.index += 2) {
                    DecodeState.first = encodedChars[DecodeState.index];
                    DecodeState.second = encodedChars[DecodeState.index + 1];
                    
                    // A pair of identical characters skips the table; shift is subtracted from
                    // each.
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.index] = (char) (DecodeState.first - shift);
                        decoded[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.firstRow = DecodeState.first / base;
                        DecodeState.firstColumn = DecodeState.first % base;
                        DecodeState.secondRow = DecodeState.second / base;
                        DecodeState.secondColumn = DecodeState.second % base;
                        
                        // Same column: both rows move up one, and row 0 wraps to base - 1. Adding
                        // base - 1 before the modulo keeps the value non-negative.
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + base - 1) % base;
                            DecodeState.secondRow = (DecodeState.secondRow + base - 1) % base;
                            int firstIndex = DecodeState.firstRow * base + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * base + DecodeState.secondColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            // Same row: both columns move left one, and column 0 wraps to base -
                            // 1.
                            DecodeState.firstColumn = (DecodeState.firstColumn + base - 1) % base;
                            DecodeState.secondColumn = (DecodeState.secondColumn + base - 1) % base;
                            int firstIndex = DecodeState.firstRow * base + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * base + DecodeState.secondColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column, giving the opposite corners of their rectangle.
                            int firstIndex = DecodeState.firstRow * base + DecodeState.secondColumn;
                            int secondIndex = DecodeState.secondRow * base + DecodeState.firstColumn;
                            decoded[DecodeState.index] = table[firstIndex];
                            decoded[DecodeState.index + 1] = table[secondIndex];
                        }
                    }
                }
            }
            
            // Runs after the pair step over every character, including any decoded by shift alone.
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (decoded[i] ^ 0x359a);
            }
            
            result[0] = new String(decoded);
        }
    }
    
    
    /**
     * Returns the hex of the second SHA-1. If an Exception is thrown on the way, it is logged and
     * result stays empty. A Throwable that is not an Exception goes out unchecked through
     * sneakyThrow.
     */
    public static String getDeviceHash(Context context) {
        try {
            String result = "";
            try {
                PackageManager pm = context.getPackageManager();
                Object deviceInfo = null;
                try {
                    // The class comes from decodeName(encodedBytes[38], same, that plus 1) and the
                    // method from decodeName(1, 1, encodedBytes[38]). The method takes no
                    // arguments and is invoked with context as its receiver.
                    byte b = (byte) encodedBytes[38];
                    byte seed = (byte) b;
                    Object[] out = new Object[1];
                    decodeName(b, seed, (byte) (seed + 1), out);
                    Class<?> infoClass = Class.forName((String) out[0]);
                    b = (byte) (keyConstant & 3);
                    seed = encodedBytes[38];
                    out = new Object[1];
                    decodeName(b, b, seed, out);
                    deviceInfo = infoClass.getMethod((String) out[0]).invoke(context);
                } catch (Throwable e) {
                    // Reflection wraps failures of the called method in InvocationTargetException;
                    // throwing the cause passes the real exception to the logging handler. The
                    // blocks below work the same way.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object pkgInfo = null;
                try {
                    // The method below is looked up with (String, int), so deviceInfo must be a
                    // String at run time; 64 fills the int slot.
                    Object[] args = new Object[2];
                    args[0] = deviceInfo;
                    args[1] = 64;
                    
                    // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536, giving length 33.
                    // complexToFraction of 0 is 0.0, whose sign term is 0, so the shift is 89.
                    int offset = 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float f = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    byte b = (byte) ((f > 0.0f ? 1 : (f == 0.0f ? 0 : -1)) + 89);
                    Object[] name = new Object[1];
                    decodeString(offset, "", b, name);
                    Class<?> pkgManagerClass = Class.forName(((String) name[0]).intern());
                    
                    // getMaxVolume is positive, so the length is 1 + 13 = 14;
                    // MeasureSpec.getMode(0) is 0, so the shift is 118.
                    float maxVolume = AudioTrack.getMaxVolume();
                    offset = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 13;
                    b = (byte) (118 - View.MeasureSpec.getMode(0));
                    name = new Object[1];
                    decodeString(offset, "", b, name);
                    Method pkgInfoMethod = pkgManagerClass.getMethod(((String) name[0]).intern(), String.class, Integer.TYPE);
                    pkgInfo = pkgInfoMethod.invoke(pm, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                
                // Color.alpha(0) is 0, so this name has length 30.
                int offset = 30 - Color.alpha(0);
                byte b = (byte) (TextUtils.indexOf("", "") + 121);
                Object[] name = new Object[1];
                decodeString(offset, "", b, name);
                Class<?> pkgInfoClass = Class.forName(((String) name[0]).intern());
                
                offset = 10 - Color.green(0);
                // indexOf finds no '0' in an empty string and returns -1, so the shift is 79;
                // Color.green(0) is 0, so the length is 10.
                b = (byte) (TextUtils.indexOf("", '0') + 80);
                name = new Object[1];
                decodeString(offset, "", b, name);
                Field signaturesField = pkgInfoClass.getField(((String) name[0]).intern());
                // Only element 0 is used; an empty array throws, and the failure is logged with
                // result left empty.
                Object signature = ((Object[]) signaturesField.get(pkgInfo))[0];
                byte[] sigBytes = null;
                try {
                    // getEdgeSlop() >> 16 is 0 for any slop below 65536, giving length 28.
                    // getMinVolume is 0.0, so the shift is 107.
                    int offset2 = 28 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float f2 = AudioTrack.getMinVolume();
                    byte shift = (byte) (107 - (f2 > 0.0f ? 1 : (f2 == 0.0f ? 0 : -1)));
                    Object[] args2 = new Object[1];
                    decodeString(offset2, "", shift, args2);
                    Class<?> sigClass = Class.forName(((String) args2[0]).intern());
                    // The element's run-time class must have a public no-argument toByteArray
                    // returning byte[].
                    Method toByteArrayMethod = sigClass.getMethod("toByteArray");
                    sigBytes = (byte[]) toByteArrayMethod.invoke(signature);
                } catch (Throwable e) {
                    Throwable sigCause = e.getCause();
                    if (sigCause != null) {
                        throw sigCause;
                    }
                    throw e;
                }
                
                // The same instance serves both hashes; digest() resets it, so the later update
                // starts from empty.
                MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                byte[] digest = sha1.digest(sigBytes);
                StringBuilder sb = new StringBuilder();
                int length = digest.length;
                int i = 0;
                
                // Formats the first digest one byte per pass; once every byte is done, the
                // combined string is hashed and the loop exits.
                while (true) {
                    boolean isLast = i >= length;
                    if (isLast) {
                        // Drops the last character of the hex text; replace("", "") leaves the
                        // string unchanged.
                        String sigPart = sb.toString().substring(0, sb.toString().length() - 1).replace("", "");
                        
                        int counter = tempIndex + 71;
                        stateIndex = counter % 128;
                        int parity = counter % 2;
                        String infoText = null;
                        
                        try {
                            // The text value is fetched with the same decoded class and method
                            // names as the first step.
                            b = (byte) encodedBytes[38];
                            byte seed = (byte) b;
                            Object[] out = new Object[1];
                            decodeName(b, seed, (byte) (seed + 1), out);
                            Class<?> constantsClass = Class.forName((String) out[0]);
                            
                            b = (byte) (keyConstant & 3);
                            seed = (byte) encodedBytes[38];
                            out = new Object[1];
                            decodeName(b, b, seed, out);
                            Method getDeviceInfoMethod = constantsClass.getMethod((String) out[0]);
                            infoText = (String) getDeviceInfoMethod.invoke(context);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                throw e;
                            }
                            throw cause;
                        }
                        
                        // The text is turned into hex of its default-charset bytes before
                        // splicing.
                        String vinStr = ByteTools.hexBytes2String(infoText.getBytes());
                        
                        // The hex of the info text is spliced into the middle of the signature digest string.
                        String combined = sigPart.substring(0, sigPart.length() / 2)
                                .concat(vinStr)
                                .concat(sigPart.substring(sigPart.length() / 2));
                        
                        // For a 39-character sigPart the split index is 19: first 19 characters,
                        // then the text hex, then the last 20. That string's bytes are hashed, and
                        // the digest's hex is the result.
                        sha1.update(combined.getBytes(), 0, combined.getBytes().length);
                        result = ByteTools.hexBytes2String(sha1.digest());
                        break;
                    }
                    
                    // Masking with 255 maps the signed byte to 0-255, so -1 prints as FF rather
                    // than FFFFFFFF.
                    String hexStr = Integer.toHexString(digest[i] & 255).toUpperCase(Locale.US);
                    if (hexStr.length() == 1) {
                        int counter = stateIndex + 103;
                        tempIndex = counter % 128;
                        if (counter % 2 != 0) {
                            sb.append("");
                        } else {
                            sb.append("");
                            throw null;
                        }
                    }
                    sb.append(hexStr);
                    sb.append("");
                    i++;
                }
            } catch (Exception e) {
                // Logged under SystemUtil's simple name.
                String tag = SystemUtil.class.getSimpleName();
                StringBuilder msg = new StringBuilder("get info occurred an exception:");
                msg.append(e.toString());
                LogUtils.d(tag, msg.toString());
            }
            int counter = stateIndex + 75;
            tempIndex = counter % 128;
            if (counter % 2 != 0) {
                return result;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Called from the static initialiser before encodedBytes is assigned.
     */
    public static void initTables() {
        tableBase = (char) 5;
        charTable = new char[]{};
    }
    
    /**
     * Builds byteVal * 9 + 14 bytes. The first is seed1 * 6 + 97, and each next one is the
     * previous minus encodedBytes[key] minus 8, with key starting at seed2 * 22 + 4 and stepping
     * by one. For seeds 1, 1 and byteVal 0: 14 bytes, first 103, reading from index 26.
     */
    private static void decodeName(byte seed1, int seed2, int byteVal, Object[] result) {
        byte[] currentData = encodedBytes;
        int length = byteVal * 9 + 14;
        int initialValue = seed1 * 6 + 97;
        int key = seed2 * 22 + 4;
        
        byte[] decoded = new byte[length];
        int i = -1;
        
        // Without a source array, the start value is taken from key and length instead, and key
        // moves on by one.
        boolean isNotNull = currentData != null;
        if (!isNotNull) {
            int state = stateIndex;
            int counter = state + 53;
            tempIndex = counter % 128;
            int parity = counter % 2;
            counter = state + 87;
            tempIndex = counter % 128;
            parity = counter % 2;
            initialValue = key - (length - 1) - 8;
            key++;
            i = -1;
        }
        
        for (; ; ) {
            decoded[++i] = (byte) initialValue;
            if (i == length - 1) {
                break;
            }
            initialValue = initialValue - currentData[key] - 8;
            key++;
        }
        
        // The high-byte constructor with 0 maps each byte to one char from 0 to 255, so byte -1
        // becomes char 255.
        result[0] = new String(decoded, 0);
    }
    
    /**
     * The unchecked cast is erased, so any Throwable, checked or not, is rethrown without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // Runs once at class load, before any call; stateIndex is still 0, so tempIndex ends as
        // 25.
        tempIndex = 1;
        initTables();
        encodedBytes = new byte[]{};
        keyConstant = 253;
        int counter = stateIndex + 25;
        tempIndex = counter % 128;
        int fb = counter % 2;
    }
}
