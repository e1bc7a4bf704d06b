/*
 * Collects encoded input in a fixed buffer and passes it to the Encoder's decode only in
 * whole-buffer runs, keeping any leftover bytes for later calls. Both process methods share buffer
 * and bufOff, so successive calls continue one stream. The constructor's size check makes every
 * flushed run a whole number of encoded blocks.
 */
package cn.com.talvevo.ida.util.pki.encoders;

public class BufferedDecoder
{
    public Encoder  encoder;
    public byte[] buffer;
    public int bufOff;

    public BufferedDecoder(
        Encoder  encoder,
        int             bufSize)
    {
        this.encoder = encoder;

        // With a block size of 2, a bufSize of 64 is accepted and 63 is rejected.
        if ((bufSize % encoder.getEncodedBlockSize()) != 0)
        {
            throw new IllegalArgumentException("buffer size not multiple of input block size");
        }

        buffer = new byte[bufSize];
        bufOff = 0;
    }

    public int processByte(
        byte    in,
        byte[]  out,
        int     outOff)
    {
        int resultLen = 0;

        buffer[bufOff++] = in;
        
        if (bufOff == buffer.length)
        {
            resultLen = encoder.decode(buffer, 0, buffer.length, out, outOff);
            
            bufOff = 0;
        }       
        
        return resultLen;
    }

    public int processBytes(
        byte[]  in,
        int     inOff,
        int     length,
        byte[]  out,
        int     outOff)
    {
        if (length < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        
        int resultLen = 0;
        // Trace with buffer length 4, bufOff 1 and length 10: gapLen 3 fills and decodes the
        // buffer, leaving 7. A chunkSize of 4 is decoded straight from the input after the
        // buffer's output, and the last 3 bytes are kept with bufOff 3.
        int gapLen = buffer.length - bufOff;
        
        if (length >= gapLen)
        {
            System.arraycopy(in, inOff, buffer, bufOff, gapLen);
            
            resultLen += encoder.decode(buffer, 0, buffer.length, out, outOff);
            
            bufOff = 0;
            
            length  -= gapLen;
            inOff   += gapLen;
            
            int chunkSize = length - (length % buffer.length);
            
            resultLen += encoder.decode(in, inOff, chunkSize, out, outOff + resultLen);
            
            length  -= chunkSize;
            inOff   += chunkSize;
        }
        
        if (length != 0)
        {
            System.arraycopy(in, inOff, buffer, bufOff, length);
            
            bufOff += length;
        }
        
        return resultLen;
    }
}
