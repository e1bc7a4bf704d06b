/*
 * Maps numeric SDK error codes to messages. The setters modify the enum constant itself, so any
 * change is seen by every later lookup in the process.
 */
package cn.com.talvevo.android.ida.util.pki.util;

/**
 * SDK错误码和错误信息
 * 
 *
 */
public enum SdkError {
	EXCEPTION0(-1, "和服务器端协商错误"),
	EXCEPTION1(-2, "和服务端网络断开"),
	EXCEPTION2(-3, "获取摄像头数据错误"),
	EXCEPTION3(-4, "获取陀螺仪数据错误");
	
	SdkError(int errCode, String errMsg){
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
	
	private int errCode;
	private String errMsg;

	public int getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
	
	public void setErrCode(int errCode){
		this.errCode = errCode;
	}
	
	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	/**
	 * Searches the four constants in order. Any other code, such as 0, gets the generic
	 * initialization-failure message.
	 */
	public static String getErrMsg(int errCode) {
		SdkError[] values = SdkError.values();
		for(SdkError value:values){
			if(errCode == value.getErrCode()){
				return value.getErrMsg();
			}
		}
		return "初始化异常";
	}
}
