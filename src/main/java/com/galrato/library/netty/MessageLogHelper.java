package com.galrato.library.netty;

import com.tencent.mars.xlog.Log;

/**
 * The log of the long connection's commands: each entry is the command's code, the step it
 * reached ("sendCommand", "sendCallBack", "fail", "fail_success", ...) and a detail. Entries
 * marked for upload are written at warning level, the others at info level.
 */
public class MessageLogHelper {

    private static final String TAG = "MessageLog";

    public void saveMessageLog(int commandId, String state, String message, boolean upload) {
        String line = "command " + commandId + " " + state + ": " + message;
        if (upload) {
            Log.w(TAG, line);
        } else {
            Log.i(TAG, line);
        }
    }
}
