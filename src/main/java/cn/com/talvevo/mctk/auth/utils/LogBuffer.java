/*
 * Collects text lines in one static StringBuffer shared across the process; getLog returns
 * everything appended since the last clear.
 */
package cn.com.talvevo.mctk.auth.utils;

public class LogBuffer {

	public static String status = "OPEN";
    public static StringBuffer logBuffer = new StringBuffer();
    
    public static void append(String data) {
        String separator = "\n";
        logBuffer.append(data).append(separator);
    }
    
    public static String getLog(){
    	return logBuffer.toString();
    }

    public static void clear(){
		if(logBuffer!=null){
			int num = logBuffer.length();
			logBuffer.delete(0, num);
		}
	}
}
