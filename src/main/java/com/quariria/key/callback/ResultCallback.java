/*
 * Callback with two outcomes: onSuccess carries nothing, and onFailure carries an int code.
 */
package com.quariria.key.callback;

public interface ResultCallback {
    void onSuccess();
    void onFailure(int reslutCode);
}
