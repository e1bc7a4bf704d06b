package com.quariria.key.tools;

import android.annotation.SuppressLint;

import com.guard.runtime.Mechanism;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class ByteTools {

    public static final String DEF_CHARSET = "utf-8";

    private static char[] ENCODED_CHARS = {'\u0016', '/', '3', '5', 'D', 'M', 'D'};

    /**
     * 解码混淆字符串
     *
     * @param params  {偏移, 长度, 减量, 旋转位数}
     * @param mask    逐字符掩码
     * @param reverse 是否反转
     * @param out     out[0] 存放结果
     */
    private static void decodeString(int[] params, String mask, boolean reverse, Object[] out) {
        byte[] maskBytes = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
        String result;
        synchronized (Mechanism.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(ENCODED_CHARS, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                Mechanism.index = 0;
                char previous = '\0';
                while (true) {
                    int index = Mechanism.index;
                    if (index >= length) {
                        break;
                    }
                    if (maskBytes[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    index++;
                    Mechanism.index = index;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                Mechanism.index = 0;
                while (true) {
                    int index = Mechanism.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    Mechanism.index = index;
                }
                chars = reversed;
            }
            if (shift > 0) {
                Mechanism.index = 0;
                while (true) {
                    int index = Mechanism.index;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                    Mechanism.index = index;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * 将byte转换成2进制字符串
     * @param b to byte
     * @return 2进制字符串
     */
    public static String byte2Bits(byte b) {
        return Integer.toBinaryString(b & 0xFF | 0x100).substring(1);
    }

    /**
     * byte 数组转 int，为大端模式（如0x12345678 byte[0]=0x12）
     * @param src 输入数组
     * @return int
     */
    public static int byteArrayToInt(byte[] src) {
        return (src[3] & 0xFF)
                | ((src[2] & 0xFF) << 8)
                | ((src[1] & 0xFF) << 16)
                | ((src[0] & 0xFF) << 24);
    }

    /**
     *  byte 转 ascii
     * @param bByteArray bytes
     * @return 按 utf-8 解码的字符串，失败返回空字符串
     */
    public static String byteToASCIIString(byte[] bByteArray) {
        String str = "";
        try {
            str = new String(bByteArray, DEF_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 转换成int
     * @param b to byte
     * @return int
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * byte 数组 转换成 string
     *
     * @param bytes bytes
     * @return string
     */
    public static String bytesToString(byte[] bytes) {

        String result = "";

        if (bytes == null) {
            return result;
        }

        try {
            result = new String(bytes);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 复制字节数组
     *
     * @param src 源数组
     * @return 复制数组
     */
    public static byte[] cloneBytes(byte[] src) {

        if (src == null) {
            return null;
        }
        final int destLength = src.length;
        byte[] dest = new byte[destLength];
        System.arraycopy(src, 0, dest, 0, destLength);
        return dest;

    }

    /**
     * 获取字节SHA256字符串
     * @param bytes 原始字节数组
     * @return String
     */
    public static String getSHA256(byte[] bytes) {
        return hexBytes2String(getSHA256Array(bytes));
    }

    /**
     * 获取字节SHA256字节
     * @param bytes 原始字节数组
     * @return byte[]
     */
    public static byte[] getSHA256Array(byte[] bytes) {
        byte[] sha256 = new byte[0];
        try {
            int[] params = {0, 7, 0, 4};
            Object[] out = new Object[1];
            decodeString(params, "\u0001\u0001\u0001\u0001\u0001\u0001\u0001", false, out);
            MessageDigest messageDigest = MessageDigest.getInstance(((String) out[0]).intern());
            messageDigest.update(bytes);
            sha256 = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha256;
    }

    /**
     * 将一个byte的数组转化为short
     *
     * @param src    源数组
     * @param offset 偏移量
     * @return short
     */
    public static short getShort(byte[] src, int offset) {
        return (short) ((src[offset] << 8) | (src[offset + 1] & 0xff));
    }

    /**
     * 开始截取字节数组
     *
     * @param array 被截取的数组
     * @param len   截取的长度
     * @return byte[]
     */
    public static byte[] getStartBytes(byte[] array, int len) {
        if (array == null || array.length == 0) {
            return new byte[0];
        }
        if (len > array.length) {
            len = array.length;
        }
        if (len < 0) {
            len = 0;
        }
        byte[] buffer = new byte[len];
        System.arraycopy(array, 0, buffer, 0, len);
        return buffer;
    }


    /**
     * 将字节数组转16进制字符串
     *
     * @param bytes 源字节数组
     * @return String
     */
    public static String hexBytes2String(byte[] bytes) {
        String string = "";
        if (null == bytes) {
            return string;
        }
        Formatter fmt = new Formatter();
        for (byte b : bytes) {
            string = fmt.format("%02X", b).toString();
        }
        return string;
    }

    /**
     * 将16进制字符串转换成字节数组
     *
     * @param hexString 16进制字符串
     * @return byte[]
     */
    @SuppressLint("DefaultLocale")
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.length() == 0) {
            return new byte[0];
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0; i < length; ++i) {
            int pos = i * 2;
            bytes[i] = (byte) (
                    "0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | "0123456789ABCDEF".indexOf(hexChars[pos + 1]));
        }
        return bytes;
    }

    /**
     * 将一个short类型的值，填充至字节数组，通常用于填充可包含多字节字段的位置
     *
     * @param arr   字节数组
     * @param value short值
     * @param offset 偏移量
     */
    public static void putShort(byte[] arr, short value, int offset) {

        arr[offset] = (byte) (value >> Byte.SIZE);
        arr[offset + 1] = (byte) (value);

    }

}
