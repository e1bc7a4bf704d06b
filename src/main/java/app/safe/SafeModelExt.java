/*
 * Extends ProcessOptions with an enable flag, a user name and a token value, which start as false
 * and empty strings and are reached through plain getters and setters.
 */
package app.safe;

import app.cert.model.ProcessOptions;

public class SafeModelExt extends ProcessOptions{

	//登录密钥组输入参数
	private boolean enabled2 = false;//是否启用，false禁用，true启用;
	private String userName = "";//用户名
	private String token = "";//密钥值
	
	public String getUserName() {
		return userName;
	}
	public String getToken() {
		return token;
	}
	public boolean isEnabled2() {
		return enabled2;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setEnabled2(boolean enabled2) {
		this.enabled2 = enabled2;
	}
	
}
