/*
 * Loads a native library from the working directory and exposes one native call that renews a key
 * pair, passing it the path of a second library. getInstance creates the single instance on first
 * use, which is when the library is loaded. renewKeyPair turns any nonzero native status into a
 * PKIException and otherwise returns true, and main runs one such renewal.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;

public class JMRTDLib {
	private static JMRTDLib instance = null;
	private static String updateDllPath = System.getProperty("user.dir")
			+ "/updatekeypair.dll";
	private static String pkiLibPath = System.getProperty("user.dir")
			+ "/lib/native/updatekey/pkilib.dll";

	private JMRTDLib() {
		System.out.println("call load before");
		System.load(updateDllPath);
		System.out.println("call load after");
	}

	public static JMRTDLib getInstance() {
		if (instance == null) {
			instance = new JMRTDLib();
		}
		return instance;
	}

	public static void main(String[] args) {
		try {
			JMRTDLib jmrtd = getInstance();
			jmrtd.renewKeyPair(1, 1024, 3);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean renewKeyPair(int keyNo, int keyBits, int keyLen)
			throws PKIException {
		System.out.println("updateKeyPair: iKeyNo:" + keyNo + " keyLen:"
				+ keyLen + " sjyLibPath" + pkiLibPath);
		int s = updateKeyPair(keyNo, keyBits, keyLen, pkiLibPath);
		System.out.println("return value:" + s);
		if (s != 0)
			throw new PKIException("PKIERRORNO", "Error updating key pair");
		return true;
	}

	private native int updateKeyPair(int keyNo, int keyBits,
			int keyLen, String libPath);
}
