package com.quariria.key.business;

/**
 * The wait, after an activation, for the vehicle's BLE link to go down: the listener hears of the
 * disconnect when cancel reports it, or once ConnectTask's wait has passed. It reports once.
 */
public final class BleConnection {
    private final ConnectTask task = new ConnectTask();

    public interface ConnectListener {
        void onDisconnectSuccess();
    }

    public void setDisconnectListener(final ConnectListener listener) {
        task.setCallback(new ConnectTask.Callback() {
            @Override
            public void onFinish() {
                listener.onDisconnectSuccess();
            }
        });
    }

    public void start() {
        task.start();
    }

    /**
     * Ends the wait now: the link is down.
     */
    public void cancel() {
        task.cancel();
    }
}
