/*
 * Receives, on the main looper, the message the import worker thread posts once its test import
 * ends. It turns TaAdmin's key pair check into a success or error call on the stored callback.
 */
package com.quariria.security.keyadmin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quariria.security.exception.DefaultSecurityException;
import com.quariria.security.log.EngineLogger;

final class TaAdminHandler extends Handler {
    private TaAdmin admin;

    public TaAdminHandler(TaAdmin taAdmin, Looper looper) {
        super(looper);
        this.admin = taAdmin;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other what value are ignored. hasKeyPair may also delete a stale
        // empty-alias entry before deciding, and the callback must already be set by setCallback.
        if (message.what == 1) {
            // 检查wrapped key的初始化结果
            if (this.admin.hasKeyPair()) {
                TaAdmin.getCallback(this.admin).onSuccess();
                return;
            }
            EngineLogger.logError("TaAdmin", "MSG_WHAT_IMPORT_TEST_WRAPPED_KEY_FINISH： can't generate wrapped keypair ");
            TaAdmin.getCallback(this.admin).onError(new DefaultSecurityException((byte) 0));
        }
    }
}
