/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with the
 * high nibble first.
 */
package app.license.service;

public class HexUtil {
    private static String HEX_CHARS = "0123456789ABCDEF";

    public static String bytesToHex(byte[] bArr) {
        String str = "";
        for (int i = 0; i < bArr.length; i++) {
            StringBuilder sb = new StringBuilder();
            // Masking with 240 before shifting yields the high nibble as 0 to 15 regardless of
            // sign; for example, byte -1 (0xFF) gives indexes 15 and 15, so "FF".
            sb.append(String.valueOf(HEX_CHARS.charAt((bArr[i] & 240) >> 4)));
            sb.append(String.valueOf(HEX_CHARS.charAt(bArr[i] & 15)));
            str = str + sb.toString();
        }
        return str;
    }

    public static byte[] hexToBytes(String str) {
        // With an odd-length input the last character is ignored, because the length is halved and
        // rounded down.
        byte[] bArr = new byte[(str.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            // Only uppercase digits are found by indexOf; for example, "1F" gives 1<<4 | 15 = 31.
            bArr[i] = (byte) (((byte) (HEX_CHARS.indexOf(str.charAt(i * 2)) << 4)) | ((byte) HEX_CHARS.indexOf(str.charAt((i * 2) + 1))));
        }
        return bArr;
    }
}
