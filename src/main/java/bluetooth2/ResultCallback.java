/*
 * Generic callback that delivers a result code and a typed payload.
 */
package bluetooth2;

public interface ResultCallback<T> {

	void onResult(int code, T data);

}
