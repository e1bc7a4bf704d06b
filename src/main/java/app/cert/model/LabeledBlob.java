/*
 * Names a byte array with a string label; the only constructor takes both, though setters can
 * later replace either.
 */
package app.cert.model;

public class LabeledBlob {
	
	private byte[] data;
	
	private String label;

	public LabeledBlob(byte[] blob, String label) {
		this.data = blob;
		this.label = label;
	}

	public byte[] getData() {
		return data;
	}

	public String getLabel() {
		return label;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
