/*
 * Response base class that moves Bluetooth library responses onto the Looper of the thread that
 * created it. onResponse may be called from any thread: it packs the code and Bundle into a
 * Message for the handler. handleMessage then unpacks them on the owning Looper and calls the
 * subclass's onCallback.
 */
package bluetooth2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

/**
 * 将回调切换到创建本对象的线程的Looper上执行
 *
 */
public abstract class MainThreadCallback extends com.inuker.bluetooth.library.connect.response.BluetoothResponse implements Handler.Callback {

    private static final int MSG_CALLBACK = 1;

    private Handler handler;

    public MainThreadCallback() {
        // Construction needs a prepared Looper on the current thread; without one there is nowhere
        // to post results, so it fails fast with a RuntimeException.
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }

        handler = new Handler(Looper.myLooper(), this);
    }

    @Override
    public void onResponse(int code, Bundle data) throws RemoteException {
        // The code travels in arg1 and the Bundle in obj; arg2 is unused.
        handler.obtainMessage(MSG_CALLBACK, code, 0, data).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_CALLBACK) {
            int code = msg.arg1;
            Bundle data = (Bundle) msg.obj;
            onCallback(code, data);
        }

        // Returning true marks the message as handled, including messages with other what values,
        // so the Handler's own handleMessage is never reached.
        return true;
    }

    public abstract void onCallback(int code, Bundle data);
}
