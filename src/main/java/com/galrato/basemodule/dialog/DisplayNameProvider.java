/*
 * Declares a single method for objects that supply a display string.
 */
package com.galrato.basemodule.dialog;

public interface DisplayNameProvider {
    String getDisPlay();
}
