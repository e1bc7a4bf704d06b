/*
 * Hex codec implementing Encoder: encode writes two lowercase digits per byte and decode packs
 * each digit pair back into one byte, both returning the bytes written.
 */
package cn.com.talvevo.ida.util.pki.encoders;

public class HexEncoder implements Encoder
{
	
	
    private static final byte[] HEX_DIGITS = {
        (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5',
        (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'a', (byte)'b',
        (byte)'c', (byte)'d', (byte)'e', (byte)'f' };

   @Override
   public int decode(
        byte[]  data,
        int     off,
        int     length,
        byte[]  out,
        int     outOff)
    {
        byte    b1, b2;

        // An odd final byte is ignored because only length / 2 pairs are read; no character is
        // validated, and anything below 'a' is treated as a digit.
        int outLen = length / 2;

        for (int i = 0; i < outLen; i++)
        {

            b1 = data[off + i * 2];
            b2 = data[off + i * 2 + 1];

            if (b1 < (byte)'a')
            {
                out[outOff] = (byte)((b1 - '0') << 4);
            }
            else
            {
                out[outOff] = (byte)((b1 - 'a' + 10) << 4);
            }
            if (b2 < (byte)'a')
            {
                out[outOff] += (byte)(b2 - '0');
            }
            else
            {
                out[outOff] += (byte)(b2 - 'a' + 10);
            }

            outOff++;
        }

        return outLen;
    }

    @Override
    public int encode(
        byte[]  data,
        int     off,
        int     length,
        byte[]  out,
        int     outOff)
    {
        for (int i = 0, j = 0; i < length; i++, j += 2)
        {
            // The & 0xf removes the sign extension that >> gives negative bytes: 0xA7 shifts to a
            // negative int whose low nibble 0xA selects 'a', then 7 selects '7'.
            out[outOff + j] = HEX_DIGITS[(data[off] >> 4) & 0xf];
            out[outOff + j + 1] = HEX_DIGITS[data[off] & 0xf];

            off++;
        }

        return length * 2;
    }

    @Override
    public int getEncodedBlockSize()
    {
        return 2;
    }

    @Override
    public int getDecodedBlockSize()
    {
        return 1;
    }

    
 
}
