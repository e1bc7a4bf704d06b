/*
 * Callback that hands one result of type T to its listener.
 */
package com.galrato.basemodule.base;

public interface GenericResultCallback<T> {
    void onResult(T result);
}
