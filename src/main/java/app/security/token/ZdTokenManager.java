/*
 * Holds one shared ZDTokenClientByInse and drives its lifecycle. getInstance returns the single
 * manager, createClient builds the client, bindService checks it and unbindService releases it.
 * createClient must run before bindService, and again after unbindService, because the client
 * field is null then.
 */
package app.security.token;

import android.content.Context;

import com.fri.service.ZDTokenClientByInse;

import app.log4.MctkLog;

public class ZdTokenManager {

    private static String TAG = "f";

    public ZDTokenClientByInse tokenClient;

    private ZdTokenManager(Context context) {
    }

    public static ZdTokenManager instance;  //局部单例（懒加载）

    /**
     * On the first call, creates the manager and logs the given context; the constructor ignores
     * that context. Later calls log that the manager exists and ignore their argument.
     */
    public static ZdTokenManager getInstance(Context context) {
        if (instance == null) {
            MctkLog.error(TAG, "cardServ == null ,mContext:" + context);
            instance = new ZdTokenManager(context);
        } else {
            MctkLog.error(TAG, "cardServ != null");
        }
        return instance;
    }

    public void createClient(Context context) {
        tokenClient = new ZDTokenClientByInse(context);
    }

    /**
     * Returns whatever tokenClient.b() reports. When it is true, the calling thread blocks for
     * about one second before returning.
     */
    public boolean bindService() {
        if (tokenClient.b()) {

            MctkLog.error(TAG, "Bind ok --  "
                    + "com.fri.sonicom.sectoken:com.fri.service.ZDTokenService");
            try {
                // An interrupted or failed sleep is logged, and the method still returns true.
                Thread.sleep(1000);
                MctkLog.error(TAG, "sleep 1000 ms....");
            } catch (Throwable e) {
                MctkLog.exception(TAG, "sleep", e);
                MctkLog.error(TAG, "sleep 1000 ms....");
            }
            return true;
        } else {
            MctkLog.error(TAG, "Bind error -- "
                    + "com.fri.sonicom.sectoken:com.fri.service.ZDTokenService");
            return false;
        }
    }


    /**
     * Calls e() on the client and clears the field; a second call only logs.
     */
    public void unbindService() {
        MctkLog.error(TAG, "---------------- onUnbind ok  --  ");
        if (tokenClient != null) {
            tokenClient.e();
            tokenClient = null;
        }

    }


}
