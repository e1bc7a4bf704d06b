/*
 * Wraps Android Log calls so that output appears only while config.LogConfig.isLogEnabled() is
 * true; debug text goes to one fixed tag, and tracking text goes to the tag named by the first
 * argument.
 */
package analytics;

import android.util.Log;

public final class AnalyticsLog {

    public static void logDebug(String s) {
        if(config.LogConfig.isLogEnabled()){
        	Log.d("AnalyticsTag", String.valueOf(s));
        }
    }

    /**
     * Only the three exact, case-sensitive tag names produce output, so any other first argument,
     * null included, logs nothing; String.valueOf turns a null message into "null".
     */
    public static void logTracking(String s, String s1) {
        if("AnalyticsTagPage".equals(s)){
        	if(config.LogConfig.isLogEnabled()){
        		Log.i("AnalyticsTagPage", String.valueOf(s1));
        	}
        }
        if("AnalyticsTagEvent".equals(s)){
        	if(config.LogConfig.isLogEnabled()){
        		Log.i("AnalyticsTagEvent", String.valueOf(s1));
        	}
        }
        if("AnalyticsTagSession".equals(s)){
        	if(config.LogConfig.isLogEnabled()){
        		Log.i("AnalyticsTagSession", String.valueOf(s1));
        	}
        }
    }
}
