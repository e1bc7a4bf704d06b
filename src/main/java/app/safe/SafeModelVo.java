/*
 * Carries the inputs for a key and certificate operation: library and device file paths, a unique
 * identifier, administrator and user PINs, an algorithm flag, and signing and encryption
 * certificates and private keys. Each string setter throws a checked Exception on null or empty
 * input and then leaves the field unchanged. setEccRsaFlag accepts only 0 or 1. Byte arrays are
 * stored and returned as given, except that getEncCert and getEncPrivKey replace null with an
 * empty array.
 */
package app.safe;

import android.text.TextUtils;

import java.util.Arrays;

public class SafeModelVo {

	//密钥证书相关的输入参数
	private String soFilePath;//so文件路径	
	private String devFilePath;//设备文件路径
	private String imei;//唯一标识
	private String adminPin;//管理员口令
	private String userPin;//用户口令
	private int eccRsaFlag;//只能为0或1
	private byte[] signCert;//签名证书
	private byte[] signPrivKey;//签名私钥
	private byte[] encCert;//加密证书
	private byte[] encPrivKey;//加密私钥

	public String getAdminPin() {
		return adminPin;
	}

	public String getDevFilePath() {
		return devFilePath;
	}

	public int getEccRsaFlag() {
		return eccRsaFlag;
	}

	public byte[] getEncCert() {
		// Null is replaced by a stored empty array, so this getter never returns null, unlike
		// getSignCert.
		if (null == encCert) {
			encCert = new byte[0];
		}
		return encCert;
	}

	public byte[] getEncPrivKey() {
		if (null == encPrivKey) {
			encPrivKey = new byte[0];
		}
		return encPrivKey;
	}

	public String getImei() {
		return imei;
	}

	public byte[] getSignCert() {
		return signCert;
	}

	public byte[] getSignPrivKey() {
		return signPrivKey;
	}

	public String getSoFilePath() {
		return soFilePath;
	}

	public String getUserPin() {
		return userPin;
	}

	public void setAdminPin(String adminPin) throws Exception {			
		if (TextUtils.isEmpty(adminPin)) {
			throw new Exception("adminpin为空");
		}
			this.adminPin = adminPin;
	}

	public void setDevFilePath(String devFilePath) throws Exception {		
		if (TextUtils.isEmpty(devFilePath)) {
			throw new Exception("devfilepath为空");
		}
			this.devFilePath = devFilePath;
	}

	public void setEccRsaFlag(int eccRsaFlag) throws Exception {
		// Any other value, such as 2 or -1, throws and keeps the previous flag, which starts at 0.
		if ((0 != eccRsaFlag) && (1 != eccRsaFlag)) {
			throw new Exception("eccrsaflag异常");
		}
			this.eccRsaFlag = eccRsaFlag;
	}

	public void setEncCert(byte[] encCert) {
		this.encCert = encCert;
	}

	public void setEncPrivKey(byte[] encPrivKey) {
		this.encPrivKey = encPrivKey;
	}

	public void setImei(String imei) throws Exception {
		if (TextUtils.isEmpty(imei)) {
			throw new Exception("imei为空");
		}
			this.imei = imei;
	}

	public void setSignCert(byte[] signCert) throws Exception {	
		this.signCert = signCert;
	}

	public void setSignPrivKey(byte[] signPrivKey) {
		this.signPrivKey = signPrivKey;
	}

	public void setSoFilePath(String soFilePath) throws Exception {
		if (TextUtils.isEmpty(soFilePath)) {
			throw new Exception("sofilepath为空");
		}
		    this.soFilePath = soFilePath;
	}

	public void setUserPin(String userPin) throws Exception {
		if(TextUtils.isEmpty(userPin)){
			throw new Exception("userpin为空");
		}
		   this.userPin = userPin;
	}

	@Override
	public String toString() {
		return "SafeModelVo [sofilepath=" + soFilePath
				+ ", devfilepath=" + devFilePath + ", imei=" + imei
				+ ", adminpin=" + adminPin + ", userpin="
				+ userPin + ", eccrsaflag=" + eccRsaFlag
				+ ", signcert=" + Arrays.toString(signCert) + ", signprivkey="
				+ Arrays.toString(signPrivKey) + ", enccert="
				+ Arrays.toString(encCert) + ", encprivkey="
				+ Arrays.toString(encPrivKey) + "]";
	}
	
}
