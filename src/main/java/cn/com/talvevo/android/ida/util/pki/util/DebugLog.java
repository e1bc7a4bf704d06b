/*
 * Gathers debug messages in a static buffer while the PRINT_FLAG/SWITCH config value is "OPEN".
 * init must run before log is called with the switch open, because the buffer is created only in
 * init. getLog returns an empty string for any other switch value.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.text.TextUtils;

import app.config2.IniConfig;

public class DebugLog {

	public static String printSwitch = "CLOSE";
	public static StringBuffer buffer;

	public static void log(String msg) {
		if ("OPEN".equals(printSwitch)) {
			buffer.append(msg).append("\n");
		}
	}

	public static void init(IniConfig conf) {
		buffer = new StringBuffer();
		String values = conf.getValue("PRINT_FLAG", "SWITCH");
		if (!TextUtils.isEmpty(values)) {
			printSwitch = values;
		}
	}

	public static String getLog() {
		if ("OPEN".equals(printSwitch)) {
			return buffer.toString();
		}
		return "";
	}

	public static void clearLog() {
		if (buffer != null) {
			int length = buffer.length();
			buffer.delete(0, length);
		}
	}

}
