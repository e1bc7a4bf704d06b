package bluetooth2;

/**
 * Base of the BLE client's callbacks: a result code.
 */
public interface BleCallback {
    void onResponse(int code);
}
