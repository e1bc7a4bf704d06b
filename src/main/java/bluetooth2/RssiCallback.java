/*
 * Result callback whose payload is an Integer RSSI reading.
 */
package bluetooth2;

public interface RssiCallback extends ResultCallback<Integer> {
}
