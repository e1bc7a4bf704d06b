/*
 * Carries an error code and message with a list of MapEntry objects as a serializable response;
 * all fields start null and no serialVersionUID is declared.
 */
package cert.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MapListResponse implements Serializable{
	private String errCode;
	private String message;
	private ArrayList<MapEntry> maps;
	public String getErrCode() {
		return errCode;
	}
	public ArrayList<MapEntry> getMaps() {
		return maps;
	}
	public String getMessage() {
		return message;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setMaps(ArrayList<MapEntry> maps) {
		this.maps = maps;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
