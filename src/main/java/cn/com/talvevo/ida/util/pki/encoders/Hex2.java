/*
 * Static hex helpers built on one shared HexEncoder, plus a string parser that decodes two
 * characters per byte after lowercasing.
 */
package cn.com.talvevo.ida.util.pki.encoders;

public class Hex2
{
    private static HexEncoder codec = new HexEncoder();
    
    public static byte[] fromHexString(String dataString)
    {
        byte[]  data = new byte[dataString.length() / 2];
        int     b1, b2;
       
        dataString = dataString.toLowerCase();

        // Odd-length input makes charAt(i + 1) throw on the last pass, and characters below 'a'
        // are read as digits. Example: "3F" becomes "3f", giving 0x30 plus 15, so 0x3F.
        for (int i = 0; i < dataString.length(); i += 2)
        {
            b1 = dataString.charAt(i);
            b2 = dataString.charAt(i + 1);

            if (b1 < (byte)'a')
            {
                data[i / 2] = (byte)((b1 - '0') << 4);
            }
            else
            {
                data[i / 2] = (byte)((b1 - 'a' + 10) << 4);
            }
            if (b2 < (byte)'a')
            {
                data[i / 2] += (byte)(b2 - '0');
            }
            else
            {
                data[i / 2] += (byte)(b2 - 'a' + 10);
            }
        }
        
        return data;
    }

    
    public static byte[] decodeHex(
        byte[]  data)
    {  
        // Output is half the input length; an odd trailing byte is dropped by HexEncoder.decode.
        byte[]  out = new byte[data.length / 2];
        codec.decode(data, 0, data.length, out, 0);
        return out;
    }
    

    public static byte[] encodeHex(
        byte[]  data)
    {
        return encodeHexRange(data, 0, data.length);
    }
    
   
    public static byte[] encodeHexRange(
        byte[] data,    
    	int offset,
        int len)
    {
        byte[] out = new byte[len * 2];
        codec.encode(data, offset, len, out, 0);
        return out;
    }
    
    
    public static String encodeHexString(
        byte[]  data)
    {
       // The hex bytes become a String through the platform default charset.
       return new String(encodeHexRange(data, 0, data.length));
    }
}
