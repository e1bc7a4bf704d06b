/*
 * Reads the serial numbers of revoked-certificate entries one at a time from a CrlParser
 * positioned inside the revoked-certificates SEQUENCE. position counts the bytes of that SEQUENCE
 * already consumed and persists across calls, so readIntegers can be called repeatedly to fetch
 * serials in batches.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;

public class CrlIntegerReader implements Closeable {
	
	private int position = 0;

    private CrlParser input = null;
	
	private CrlParser.TLV sequence = null;
	
	public CrlIntegerReader(CrlParser input, CrlParser.TLV sequence) {
		this.input = input;
		this.sequence = sequence;
	}
	
	/**
	 * Fills integers from index 0 and returns how many were read. A result of 0 means the sequence
	 * is used up or the array is empty.
	 */
	public int readIntegers(BigInteger[] integers) throws IOException, PKIException {
		int i = 0;
		
		while (position < sequence.getLength() && i < integers.length) {
			//读取构建RevokedCert中的SEQUENCE对象
			
			input.readTag();
			CrlParser.TLV seq = input.readTlv();
			// Rejects an entry whose declared length is negative or exceeds what is left of the
			// outer sequence, which keeps the reads below inside it.
			checkLength(seq.getLength(), sequence.getLength() - position - 1 - seq.getLengthSize());
			
			//读取SEQUENCE对象中的Serial Number 
			
			int asn1Tag = input.readTag();
			// Tag 2 is INTEGER. Any other tag skips the rest of the sequence and ends reading.
			if (2 != asn1Tag) {
				int skip = sequence.getLength() - position - 1 - 1 - seq.getLengthBytes().length;
				checkLength(skip, sequence.getLength());
				byte[] data = new byte[skip];
				input.readBytes(data);
				break;
			}
			
			CrlParser.TLV num = input.readTlv();
			checkLength(num.getLength(), seq.getLength() - 1 - num.getLengthSize());
			byte[] data = new byte[num.getLength()];
			input.readBytes(data);
			
			//读取完成后，返回值的总位置就是当前读取的位数
			int state = num.getLengthSize() + 1 + num.getLength() + 0;
			
			BigInteger integer = new BigInteger(data);
			
			integers[i++] = integer;
			
			//读取SEQUENCE对象中剩下的内容
			
			int remain = seq.getLength() - state; 
			if (remain > 0) {
				data = new byte[remain];
				input.readBytes(data);
			}
			
			//读取下一个构建
			
			position += seq.getLengthSize() + 1 + seq.getLength();
		}

		return i;
	}

	private static void checkLength(int length, int limit) throws IOException {
		if (length < 0 || length > limit) {
			throw new IOException("Invalid length in CRL entry: " + length);
		}
	}

	@Override
	public void close() throws IOException {
		input.close();
	}
	
}
