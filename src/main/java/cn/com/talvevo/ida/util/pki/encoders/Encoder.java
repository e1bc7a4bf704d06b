/*
 * Block codec contract: each call writes into a caller's array at an offset and returns the number
 * of bytes written.
 */
package cn.com.talvevo.ida.util.pki.encoders;

public interface Encoder
{
	    public int getEncodedBlockSize();
	    
	    public int encode(byte[] in, int inOff, int length, byte[] out, int outOff);
	        
	    public int getDecodedBlockSize();
	    
	    public int decode(byte[] in, int inOff, int length, byte[] out, int outOff);
	     
}
