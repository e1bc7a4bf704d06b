/*
 * Keeps one process-wide ZDTokenMan. createStick builds it from a context, startService starts it
 * and reports the outcome, and stopService stops and releases it. Calls must run in the order
 * create, start, stop. After a stop, create must run again before another start.
 */
package app.security.token;

import android.content.Context;

import com.fri.sonicom.ZDTokenMan;

import app.log4.MctkLog;

public class YiSuoStickManager {
    private static String TAG = "YiSuoStickCardServ";

    private ZDTokenMan stick;

    private YiSuoStickManager() {
    }


    private static YiSuoStickManager instance;

    public static YiSuoStickManager getInstance() {
        if (instance == null) {
            instance = new YiSuoStickManager();
        }
        return instance;
    }

    public void createStick(Context context) {
        stick = new ZDTokenMan(context);
    }

    /**
     * Throws NullPointerException if createStick has not run or stopService has already cleared
     * stick. Both outcomes are logged at error level.
     */
    public boolean startService() {
        boolean ok = stick.start();
        if (ok) { //绑定服务完成，绑定成功
            MctkLog.error(TAG, "YISUO STICK Bind service ok --  ");
        } else { //绑定服务完成，绑定失败
            MctkLog.error(TAG, "YISUO STICK Bind service error --   ");
        }
        return ok;
    }

    public void stopService() {
        MctkLog.error(TAG, "onUnbind");
        // The null check makes repeated calls harmless. Any Throwable from stop is logged, and the
        // reference is dropped either way.
        if (stick != null) {
            MctkLog.error(TAG, "stop");
            try {
                stick.stop();
            } catch (Throwable e) {
                MctkLog.exception(TAG, "onUnbind", e);
            }

            stick = null;
        }
    }

}
