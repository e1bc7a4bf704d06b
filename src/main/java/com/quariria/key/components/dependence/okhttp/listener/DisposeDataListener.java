package com.quariria.key.components.dependence.okhttp.listener;

import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;

/**
 * Result of a server call, on the main thread: the parsed response object, or the failure.
 */
public interface DisposeDataListener<T> {
    void onSuccess(T responseObj);

    void onFailure(OkHttpException reasonObj);
}
