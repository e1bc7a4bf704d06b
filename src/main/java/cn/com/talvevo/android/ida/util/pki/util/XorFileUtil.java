/*
 * Splits a byte array into three files that, XORed together with the static mask, rebuild the
 * original. It also offers single-key XOR. writeSplitFiles writes two random shares, then a third
 * from xorThree, so that share1 ^ share2 ^ share3 ^ mask equals the data.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class XorFileUtil {

    public static final byte KEY_1 = 0x01;
    public static final byte KEY_2 = 0x02;
    public static final byte KEY_3 = 0x03;

    public static final String SUFFIX_1 = "_1";
    public static final String SUFFIX_2 = "_2";
    public static final String SUFFIX_3 = "_3";

    public static final String EXT_JIT = ".jit";
    public static final String EXT_DOUBLE_JIT = ".doublejit";


    /**
     * xorThree reads this on every call, so it must hold the same value when splitting and when
     * recombining.
     */
    public static byte mask;

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void writeBytes(byte[] data, String name) throws IOException {
        FileOutputStream fos = new FileOutputStream(name);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
    }

    /**
     * For "key.bin" the files are key_1.bin, key_2.bin and key_3.bin. A name without a dot makes
     * lastIndexOf return -1, so substring throws. The shares are written in order, so a write
     * failure can leave earlier shares on disk.
     */
    public static void writeSplitFiles(byte[] origineData, String fileName) throws IOException {
        byte[] xorData1 = new byte[origineData.length];
        RANDOM.nextBytes(xorData1);
        writeBytes(xorData1, fileName.substring(0, fileName.lastIndexOf("."))
                + "_" + "1"
                + fileName.substring(fileName.lastIndexOf("."))
        );
        byte[] xorData2 = new byte[origineData.length];
        RANDOM.nextBytes(xorData2);
        writeBytes(xorData2, fileName.substring(0, fileName.lastIndexOf("."))
                + "_" + "2"
                + fileName.substring(fileName.lastIndexOf("."))
        );
        byte[] xorData3 = xorThree(origineData, xorData1, xorData2);
        writeBytes(xorData3, fileName.substring(0, fileName.lastIndexOf("."))
                + "_" + "3"
                + fileName.substring(fileName.lastIndexOf("."))
        );
    }


    /**
     * Returns a new array, and XORing twice with the same key restores the original bytes.
     */
    public static byte[] xorWithKey(byte[] data, byte key) {
        byte[] newData = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            newData[i] = (byte) (data[i] ^ key);
        }
        return newData;
    }

    /**
     * The output length comes from data1, so data2 and data3 must be at least that long or
     * indexing throws. Example with mask 0x01: 0x5A ^ 0x0F = 0x55, 0x55 ^ 0x33 = 0x66, and 0x66 ^
     * 0x01 = 0x67.
     */
    public static byte[] xorThree(byte[] data1, byte[] data2, byte[] data3) {
        byte[] newData = new byte[data1.length];
        for (int i = 0; i < data1.length; i++) {
            newData[i] =(byte) (data1[i] ^ data2[i] ^ data3[i] ^ mask);
        }
        return newData;
    }

}
