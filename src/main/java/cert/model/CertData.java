/*
 * Holds raw certificate bytes with a string naming their encoding, as public fields and through
 * accessors.
 */
package cert.model;

public class CertData {
	public byte[] data;
	public String encoding;

	public byte[] getData() {
		return data;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

}
