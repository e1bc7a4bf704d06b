/*
 * Result callback whose payload is an Integer count.
 */
package bluetooth2;

public interface CountCallback extends ResultCallback<Integer> {
}
