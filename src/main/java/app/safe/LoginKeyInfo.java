/*
 * Holds one process-wide key and mode pair plus an init flag, reached through a lazily created
 * singleton. clearInstance discards it, so the next getInstance starts empty. isComplete reports
 * whether both strings are set. matchesModeAndKey checks the stored pair against parallel lists of
 * modes and keys.
 */
package app.safe;

import android.text.TextUtils;

import java.util.List;

public class LoginKeyInfo {

	private String key; //key
	private String mode; //mode
	private boolean initStatus;
	public static LoginKeyInfo instance;
	
	private LoginKeyInfo() {
		
	}
	
	public static synchronized LoginKeyInfo getInstance() 
	{
		if(instance == null){
			instance = new LoginKeyInfo();
		}
		return instance;
	}
	
	public static void clearInstance(){
		instance = null;
	}
	
	public String getKey() {
		return key;
	}
	
	public String getMode() {
		return mode;
	}
	
	public boolean isComplete(){
		if (TextUtils.isEmpty(mode) || TextUtils.isEmpty(key))
			return false;
		return true;
	}
	
	public boolean matchesModeAndKey(List<String> modeList, List<String> keyList){
		if (keyList == null)
			return false;
		
		System.out.println("modeList:"+modeList + " ,keyList size:"+keyList.size() + ",mode:"+LoginKeyInfo.this.mode);
		for (int i = 0; i < modeList.size(); i++) {
			String mod = modeList.get(i);
			String k = keyList.get(i);
			// The lists are read at the same index. A hit needs an equal mode and a key entry
			// containing the stored key as a substring; for example, stored key "ab" matches entry
			// "xaby".
			if (mod.equals(LoginKeyInfo.this.mode) && (k.indexOf(LoginKeyInfo.this.key)) != -1) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isInitStatus() {
		return initStatus;
	}

	public void setInitStatus(boolean initStatus) {
		this.initStatus = initStatus;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}
	

	@Override
	public String toString() {
		return "LoginKeyInfo [key=" + key + ", mode=" + mode
				+ ", initStatus=" + initStatus + "]";
	}
	
	
}
