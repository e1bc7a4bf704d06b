package cert.model;

import java.io.Serializable;
import java.util.List;

public class ApplicationCodes implements Serializable {

	private String errCode;
	private List<DnParts> list;
	private String message;

	/**
	 * @return the errCode
	 */
	public String getErrCode() {
		return errCode;
	}

	/**
	 * @return the list
	 */
	public List<DnParts> getList() {
		return list;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param errCode
	 *            the errCode to set
	 */
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(List<DnParts> list) {
		this.list = list;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "ApplicationCodes{" +
				"errCode='" + errCode + '\'' +
				", message='" + message + '\'' +
				", list=" + list +
				'}';
	}
}
