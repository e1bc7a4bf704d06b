/*
 * Pairs a byte array with a Mechanism value; the no-argument constructor leaves both null until
 * the setters or the two-argument constructor fill them.
 */
package app.cert.model;

import crypto.api.Mechanism;

public class DataWithKey {
	
	private byte[] data;
	
	private Mechanism key;

	public byte[] getData() {
		return data;
	}

	public Mechanism getKey() {
		return key;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setKey(Mechanism key) {
		this.key = key;
	}

	public DataWithKey() {
		
	}
	
	public DataWithKey(byte[] data, Mechanism key) {
		this.data = data;
		this.key = key;
	}

}
