package listener;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.BaseCallback;

/**
 * Hands the phone's Bluetooth on/off changes to registered listeners, as one Boolean (true: on).
 */
public final class ListenerRegistry extends BroadcastReceiver {
    private static ListenerRegistry instance;
    private final List<BaseCallback> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ListenerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerRegistry();
            context.getApplicationContext().registerReceiver(instance, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        return instance;
    }

    public void register(BaseCallback listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(BaseCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        if (state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_OFF) return;
        for (BaseCallback listener : listeners) listener.dispatch(state == BluetoothAdapter.STATE_ON);
    }
}
