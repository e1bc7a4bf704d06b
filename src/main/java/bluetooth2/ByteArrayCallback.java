/*
 * Result callback whose payload is a raw byte array.
 */
package bluetooth2;

public interface ByteArrayCallback extends ResultCallback<byte[]> {
}
