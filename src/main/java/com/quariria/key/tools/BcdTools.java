package com.quariria.key.tools;

import java.util.Arrays;

public class BcdTools {
    public static String bcd2String(byte[] b) {
        String str = "";
        for (int i = 0; i < b.length; i++) {
            str = str + String.format("%02X", b[i]);
        }
        return str;
    }

    public static byte[] str2Bcd(String asc, int len) {
      
        byte[] result = new byte[len];

        /* if str length is too long extract byte from left to right */
        int aLen = (len << 1);
        byte []bBuf = new byte[aLen];

        /* fill the buffer with '0x30' ascii char */
        Arrays.fill(bBuf, (byte) '0');

        /* convert char into bcd code */
        int bCount = 0;
        // Non-digit characters are skipped and only the first len*2 digits are kept. Missing
        // digits stay '0', so "12a3" with len 2 gives digits "1230".
        for(int i = 0, bStrLen = asc.length(); i < bStrLen && bCount < aLen; i++) {
            char c = asc.charAt(i);
            if (c >= 0x30 && c <= 0x39) {
                bBuf[bCount] = (byte) c;
                bCount++;
            }
        }

        /* bcd coding */
        for (int i = 0, j = 0; i < len; i++, j+=2) {
            // Two digits per byte, first digit in the high nibble: "1230" becomes {0x12, 0x30}.
            result[i] = (byte) (((bBuf[j] - '0') << 4) | (bBuf[j + 1] - '0'));
        }

        return result;
    }
}
