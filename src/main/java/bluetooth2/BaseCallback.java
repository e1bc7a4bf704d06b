package bluetooth2;

/**
 * Subtype of BleCallback that declares no methods of its own.
 */
public interface BaseCallback extends BleCallback {

}
