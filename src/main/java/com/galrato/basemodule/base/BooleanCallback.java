/*
 * Callback that hands one boolean result back to its caller.
 */
package com.galrato.basemodule.base;

public interface BooleanCallback {
    void onResult(boolean data);
}
