/*
 * Shows a modal alert or yes/no dialog and holds the calling thread until a button is pressed, by
 * running a nested Looper.loop() on that thread. Each show call installs a Handler whose only job
 * is to throw when a message arrives. The button listeners record the choice and call
 * finishDialog, which posts that message, so the throw unwinds out of the nested loop and the show
 * call returns. The calling thread must have a Looper, because the Handler and the loop both bind
 * to it.
 */
package cn.com.talvevo.android.test;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows an alert or confirm dialog and blocks the caller in a nested message
 * loop until a button is pressed.
 */
public class BlockingDialog {
    /**
     * Rebuilt by each show call and bound to the caller's Looper; sendUnblockMessage dereferences
     * it, so finishDialog before any show call throws NullPointerException.
     */
    private Handler    handler = null;
    private String     message = "";
    /**
     * Set by the confirm buttons before the unblock message is posted, so it already holds the
     * choice when the loop unwinds.
     */
    private boolean    confirmed = false;
    private AlertDialog dialog  = null;

    /**
     * An empty message is enough, because the handler ignores its content and only its delivery
     * matters.
     */
    private void sendUnblockMessage() {
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
    }

    private void showAlert(Context content, String title, String msg) {
        // The dialog is not cancelable, so the back key cannot close it and the nested loop ends
        // only through a button.
        new AlertDialog.Builder(content).setTitle(title).setMessage(msg)
                .setCancelable(false).setPositiveButton("\u0237\ufffd\ufffd",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                BlockingDialog.finishDialog(BlockingDialog.this);
                            }
                        }).show();
    }

    private void showConfirm(Context content, String title, String msg) {
        new AlertDialog.Builder(content).setTitle(title).setMessage(msg)
                .setCancelable(false).setNegativeButton("\u0221\ufffd\ufffd",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The choice must be stored before finishDialog, because the
                                // message ends the wait and the caller reads confirmed right
                                // after.
                                BlockingDialog.setConfirmed(BlockingDialog.this,
                                        false);
                                BlockingDialog.finishDialog(BlockingDialog.this);
                            }
                        }).setPositiveButton("\u0237\ufffd\ufffd",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                BlockingDialog.setConfirmed(BlockingDialog.this,
                                        true);
                                BlockingDialog.finishDialog(BlockingDialog.this);
                            }
                        }).show();
    }

    public static void finishDialog(BlockingDialog dlg) {
        dlg.sendUnblockMessage();
    }

    public static void setConfirmed(BlockingDialog dlg, boolean confirm) {
        dlg.confirmed = confirm;
    }

    public void showAlertAndWait(Context content, String title, String msg) {
        // Handler() with no argument attaches to the current thread's Looper, so the message is
        // handled inside the nested loop below.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                throw new RuntimeException();
            }
        };
        showAlert(content, title, msg);
        try {
            Looper.getMainLooper();
            // Start the looper.
            Looper.loop();
        } catch (RuntimeException e2) {
            // The handler throws to leave the loop once a button is pressed.
            return;
        }
    }

    public boolean showConfirmAndWait(Context content, String title, String msg) {
        // Reset so a result from an earlier call cannot carry into this one.
        confirmed = false;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                throw new RuntimeException();
            }
        };

        // Show Confirm dialog.
        showConfirm(content, title, msg);
        try {
            Looper.getMainLooper();
            // Dispatches events, including the button clicks, until the handler's exception
            // escapes loop() and lands in the catch.
            Looper.loop();
        } catch (RuntimeException e2) {
            // The handler throws to leave the loop once a button is pressed.
            return confirmed;
        }
        return confirmed;
    }

    public String getMessage() {
        return message;
    }
}
