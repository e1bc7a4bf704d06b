/*
 * Mutable result holder for a key entry, a ciphertext and an IV; the byte arrays are stored and
 * returned as given, and all fields start null.
 */
package app.cert.model;

import crypto.api.KeyObject;

public class CryptoResult {

	private KeyObject keyEntry;
	
	private byte[] ciphertext;
	
	private byte[] iv;

	public byte[] getIv() {
		return iv;
	}

	public byte[] getCiphertext() {
		return ciphertext;
	}

	public KeyObject getKeyEntry() {
		return keyEntry;
	}

	public void setIv(byte[] iv) {
		this.iv = iv;
	}

	public void setCiphertext(byte[] ciphertext) {
		this.ciphertext = ciphertext;
	}

	public void setKeyEntry(KeyObject keyEntry) {
		this.keyEntry = keyEntry;
	}
	
	
}
