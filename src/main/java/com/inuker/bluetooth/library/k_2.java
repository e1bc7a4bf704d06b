/*
 * Declares one method, p, that takes no arguments and returns nothing.
 */
package com.inuker.bluetooth.library;

public interface k_2 {

    void p();
}
