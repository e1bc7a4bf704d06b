package com.quariria.key.crypto;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.quariria.key.components.implementation.log.LogUtils;
import org.bouncycastle.util.encoders.Hex;
import com.obfuscator.runtime.DecoderState;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加解密
 */
public final class CipherHelper {
    private final byte[] iv;
    private static byte[] keyBytes;
    private final String label;
    // Byte table read by decodeBytes
    private static byte[] byteTable;
    public static int tableSeed;
    // Square of characters read by decodeChars
    private static char[] charTable;
    private static char charTableWidth;
    // Counters that only steer the obfuscated control flow
    private static int flowCounter;
    private static int flowToggle;

    static {
        tableSeed = 0;
        flowToggle = 1;
        initCharTable();
        initByteTable();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        keyBytes = new byte[0];
        int step = flowCounter + 31;
        flowToggle = step % 128;
        int parity = step % 2;
    }

    private CipherHelper(){
        int labelLength = 20 - Color.argb(0, 0, 0, 0);
        byte labelOffset = (byte) (104 - android.os.Process.getGidForName(""));
        Object[] labelOut = new Object[1];
        decodeChars(labelLength, labelOffset, "", labelOut);
        label = ((String) labelOut[0]).intern();
        iv = new byte[]{0,0,0,0,0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int keyLength = 17 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            float minVolume = AudioTrack.getMinVolume();
            byte keyOffset = (byte) (55 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] keyOut = new Object[1];
            decodeChars(keyLength, keyOffset, "", keyOut);
            keyBytes = ((String) keyOut[0]).intern().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static CipherHelper getInstance(){
        CipherHelper helper = new CipherHelper();
        int step = flowToggle + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        return helper;
    }

    // Decodes an obfuscated string by digraph substitution over charTable, then an XOR mask
    private static void decodeChars(int length, byte offset, String encoded, Object[] out) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            char width = charTableWidth;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (source[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                DecoderState.index = 0;
                while (true) {
                    int current = DecoderState.index;
                    if (current >= pairedLength) {
                        break;
                    }
                    DecoderState.first = source[current];
                    DecoderState.second = source[DecoderState.index + 1];
                    if (DecoderState.first == DecoderState.second) {
                        decoded[DecoderState.index] = (char) (DecoderState.first - offset);
                        decoded[DecoderState.index + 1] = (char) (DecoderState.second - offset);
                    } else {
                        DecoderState.firstRow = DecoderState.first / width;
                        DecoderState.firstColumn = DecoderState.first % width;
                        DecoderState.secondRow = DecoderState.second / width;
                        DecoderState.secondColumn = DecoderState.second % width;
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = (DecoderState.firstRow + width - 1) % width;
                            DecoderState.secondRow = (DecoderState.secondRow + width - 1) % width;
                            int firstIndex = DecoderState.firstRow * width + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.secondColumn;
                            int pair = DecoderState.index;
                            decoded[pair] = table[firstIndex];
                            decoded[pair + 1] = table[secondIndex];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = (DecoderState.firstColumn + width - 1) % width;
                            DecoderState.secondColumn = (DecoderState.secondColumn + width - 1) % width;
                            int firstIndex = DecoderState.firstRow * width + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.secondColumn;
                            int pair = DecoderState.index;
                            decoded[pair] = table[firstIndex];
                            decoded[pair + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecoderState.firstRow * width + DecoderState.secondColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.firstColumn;
                            int pair = DecoderState.index;
                            decoded[pair] = table[firstIndex];
                            decoded[pair + 1] = table[secondIndex];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    public final String decrypt(String src){
        try {
            Class byteArrayClass = byte[].class;
            decode: {
                Object cipher;
                SecretKeySpec keySpec;
                byte[] ivBytes;
                Exception error;
                try {
                    int nameLength = 20 - KeyEvent.normalizeMetaState(0);
                    byte nameOffset = (byte) (TextUtils.getTrimmedLength("") + 105);
                    Object[] nameOut = new Object[1];
                    decodeChars(nameLength, nameOffset, "", nameOut);
                    String cipherName = ((String) nameOut[0]).intern();
                    try {
                        Object[] args = {cipherName};
                        byte[] table = byteTable;
                        byte lengthKey = table[30];
                        byte valueBase = table[16];
                        Object[] classOut = new Object[1];
                        decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                        Class<?> cipherClass = Class.forName((String) classOut[0]);
                        byte methodLengthKey = (byte) (tableSeed & 0x76);
                        byte methodValueBase = byteTable[44];
                        Object[] methodOut = new Object[1];
                        decodeBytes((byte) 34, methodLengthKey, methodValueBase, methodOut);
                        cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    keySpec = new SecretKeySpec(keyBytes, "AES");
                    ivBytes = iv;
                } catch (Exception e) {
                    error = e;
                    break decode;
                }
                int ivStep = flowCounter + 69;
                flowToggle = ivStep % 128;
                int ivParity = ivStep % 2;
                Object ivSpec;
                try {
                    Object[] args = {ivBytes};
                    byte[] table = byteTable;
                    byte start = (byte) -table[1];
                    byte lengthKey = table[22];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes(start, lengthKey, valueBase, classOut);
                    ivSpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break decode;
                    }
                }
                int initStep = flowToggle + 89;
                flowCounter = initStep % 128;
                int initParity = initStep % 2;
                try {
                    Object[] args = new Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    args[0] = 2;
                    byte[] table = byteTable;
                    byte lengthKey = table[30];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = byteTable;
                    byte methodStart = methodTable[20];
                    byte methodLengthKey = methodTable[24];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodStart, methodLengthKey, (byte) (methodLengthKey & 7), methodOut);
                    cipherClass.getMethod((String) methodOut[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break decode;
                    }
                }
                byte[] ctext;
                try {
                    ctext = Hex.decode(src);
                } catch (Exception e) {
                    error = e;
                    break decode;
                }
                int finalStep = flowCounter + 97;
                flowToggle = finalStep % 128;
                int finalParity = finalStep % 2;
                byte[] ptext;
                try {
                    Object[] args = {ctext};
                    byte[] table = byteTable;
                    byte lengthKey = table[30];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte methodValueBase = byteTable[22];
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) 62, 26, methodValueBase, methodOut);
                    ptext = (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break decode;
                    }
                }
                try {
                    return new String(ptext, "utf-8");
                } catch (Exception e) {
                    error = e;
                }
            }
            LogUtils.d(this, "decrypt with exception:" + src);
            return src;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final String encrypt(String src) {
        try {
            Class byteArrayClass = byte[].class;
            int step = flowToggle + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            Throwable error;
            encode: {
                String cipherName;
                try {
                    String decodedName;
                    if (parity == 0) {
                        int nameLength = Color.blue(0) + 20;
                        byte nameOffset = (byte) (TextUtils.indexOf("", '0', 0) + 106);
                        Object[] nameOut = new Object[1];
                        decodeChars(nameLength, nameOffset, "", nameOut);
                        decodedName = (String) nameOut[0];
                    } else {
                        int nameLength = 37 >>> Color.blue(0);
                        byte nameOffset = (byte) (TextUtils.indexOf("", 't', 1) * 39);
                        Object[] nameOut = new Object[1];
                        decodeChars(nameLength, nameOffset, "", nameOut);
                        decodedName = (String) nameOut[0];
                    }
                    cipherName = decodedName.intern();
                } catch (Exception e) {
                    error = e;
                    break encode;
                }
                Object cipher;
                try {
                    Object[] args = {cipherName};
                    byte[] table = byteTable;
                    byte lengthKey = table[30];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte methodLengthKey = (byte) (tableSeed & 0x76);
                    byte methodValueBase = byteTable[44];
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) 34, methodLengthKey, methodValueBase, methodOut);
                    cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break encode;
                    }
                }
                SecretKeySpec keySpec;
                byte[] ivBytes;
                try {
                    keySpec = new SecretKeySpec(keyBytes, "AES");
                    ivBytes = iv;
                } catch (Exception e) {
                    error = e;
                    break encode;
                }
                int ivStep = flowToggle + 27;
                flowCounter = ivStep % 128;
                int ivParity = ivStep % 2;
                Object ivSpec;
                try {
                    Object[] args = {ivBytes};
                    byte[] table = byteTable;
                    byte start = (byte) -table[1];
                    byte lengthKey = table[22];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes(start, lengthKey, valueBase, classOut);
                    ivSpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break encode;
                    }
                }
                try {
                    Object[] args = new Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    args[0] = 1;
                    byte[] table = byteTable;
                    byte lengthKey = table[30];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = byteTable;
                    byte methodStart = methodTable[20];
                    byte methodLengthKey = methodTable[24];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodStart, methodLengthKey, (byte) (methodLengthKey & 7), methodOut);
                    cipherClass.getMethod((String) methodOut[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break encode;
                    }
                }
                byte[] ptext;
                try {
                    ptext = src.getBytes("utf-8");
                } catch (Exception e) {
                    error = e;
                    break encode;
                }
                int finalStep = flowToggle + 115;
                flowCounter = finalStep % 128;
                int finalParity = finalStep % 2;
                byte[] ctext;
                try {
                    Object[] args = {ptext};
                    byte[] table = byteTable;
                    byte lengthKey = table[30];
                    byte valueBase = table[16];
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) 44, lengthKey, valueBase, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte methodValueBase = byteTable[22];
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) 62, 26, methodValueBase, methodOut);
                    ctext = (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        error = e;
                        break encode;
                    }
                }
                try {
                    return toHex(ctext);
                } catch (Exception e) {
                    error = e;
                }
            }
            error.printStackTrace();
            return src;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder(buf.length << 1);
        int length = buf.length;
        int step = flowToggle + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < length) {
            int branch = flowCounter + 123;
            flowToggle = branch % 128;
            if (branch % 2 != 0) {
                result.append(String.format("", Integer.valueOf(buf[index] & 0xff)));
                index++;
                continue;
            }
            result.append(String.format("", Integer.valueOf(buf[index] | 0x1428)));
            index += 54;
        }
        return result.toString();
    }

    public static void initByteTable() {
        int toggle = flowToggle;
        int step = toggle + 93;
        flowCounter = step % 128;
        int parity = step % 2;
        byteTable = new byte[]{};
        tableSeed = 159;
        int check = toggle + 93;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return;
        }
        // Deliberately throws an ArithmeticException
        try {
            int quotient = 37 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds a string from running sums over byteTable
    private static void decodeBytes(byte index, int lengthKey, int valueBase, Object[] out) {
        int step = flowCounter + 19;
        flowToggle = step % 128;
        int value;
        int position;
        byte[] table;
        byte[] decoded;
        int last;
        int written;
        if (step % 2 == 0) {
            value = valueBase + 54;
            position = index + 71;
            int size = lengthKey * 119;
            table = byteTable;
            decoded = new byte[size];
            last = size + 86;
            if (table != null) {
                written = 0;
            } else {
                written = 0;
                value = value + last - 2;
            }
        } else {
            value = valueBase + 100;
            position = index + 4;
            int size = 33 - lengthKey;
            table = byteTable;
            decoded = new byte[size];
            last = size - 1;
            if (table != null) {
                written = 0;
            } else {
                written = 0;
                value = value + last - 2;
            }
        }
        while (true) {
            position++;
            decoded[written] = (byte) value;
            if (written == last) {
                String result = new String(decoded, 0);
                int check = flowCounter + 45;
                flowToggle = check % 128;
                if (check % 2 != 0) {
                    out[0] = result;
                    return;
                }
                throw null;
            }
            byte delta = table[position];
            written++;
            value = value + delta - 2;
        }
    }

    public static void initCharTable() {
        charTableWidth = '\u0005';
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
