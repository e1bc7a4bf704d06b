/*
 * Buffers raw bytes and encodes them through an Encoder one full buffer at a time, holding back a
 * partial tail between calls in buffer and bufferPos. The buffer length must be a multiple of the
 * encoder's encoded block size or construction fails.
 */
package cn.com.talvevo.ida.util.pki.encoders;

public class BufferedEncoder
{
    public Encoder  encoder;
    public byte[] buffer;
    public int bufferPos;

    public BufferedEncoder(
        Encoder  encoder,
        int             bufSize)
    {
        this.encoder = encoder;

        if ((bufSize % encoder.getEncodedBlockSize()) != 0)
        {
            throw new IllegalArgumentException("buffer size not multiple of input block size");
        }

        buffer = new byte[bufSize];
        bufferPos = 0;
    }

    public int processByte(
        byte    in,
        byte[]  out,
        int     outOff)
    {
        int resultLen = 0;

        buffer[bufferPos++] = in;

        // Each full buffer is encoded and the position reset, so this returns either 0 or the
        // encoder's output length.
        if (bufferPos == buffer.length)
        {
            resultLen = encoder.encode(buffer, 0, buffer.length, out, outOff);
            bufferPos = 0;
        }
        
        return resultLen;
    }

    public int processBytes(
        byte[]  in,
        int     inOff,
        int     len,
        byte[]  out,
        int     outOff)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        
        int resultLen = 0;
        int gapLen = buffer.length - bufferPos;
        
        if (len >= gapLen)
        {
            System.arraycopy(in, inOff, buffer, bufferPos, gapLen);
            
            resultLen += encoder.encode(buffer, 0, buffer.length, out, outOff);
            
            bufferPos = 0;
            
            len  -= gapLen;
            inOff   += gapLen;
            
            // Rounds the rest down to whole buffer lengths: with a 6-byte buffer and 14 bytes
            // left, chunkSize is 12 and 2 bytes go to the buffer.
            int chunkSize = len - (len % buffer.length);
            
            // Output for the direct chunk starts after what the buffer flush wrote.
            resultLen += encoder.encode(in, inOff, chunkSize, out, outOff + resultLen);
            
            len  -= chunkSize;
            inOff   += chunkSize;
        }
        
        if (len != 0)
        {
            System.arraycopy(in, inOff, buffer, bufferPos, len);
            
            bufferPos += len;
        }
        
        return resultLen;
    }
}
