/*
 * Wraps one byte array that starts empty rather than null until setData replaces it.
 */
package app.cert.model;

public class DataHolder {
	
    private byte[] data;
    
    public DataHolder() {
        data = new byte[0];
    }
    
	public byte[] getData() {
		return data;
	}
	
	public void setData(byte[] data) {
		this.data = data;
	}

}
